package picture.select;

import com.hulujianyi.picmodule.picture.entity.LocalMedia;
import com.hulujianyi.picmodule.picture.entity.LocalMediaFolder;

import java.util.List;

/**
 * 图片监听
 */
public interface PictureDataListener {

    /**
     * 图片文件夹改变
     *
     * @param folders 文件夹
     */
    void onFoldersChanged(List<LocalMediaFolder> folders);

    /**
     * 图片改变
     *
     * @param medias 图片
     */
    void onMediaChanged(List<LocalMedia> medias);
}
