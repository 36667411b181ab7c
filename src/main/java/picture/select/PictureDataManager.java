/*
 * Holds one shared set of picture-picker data, namely folders, media and selected media, plus a
 * list of PictureDataListener objects, all reached through getInstance. Callers add and remove
 * listeners, clear the lists, and read or replace them. The getters hand out the live lists rather
 * than copies, so a change made through one shows up for every other user. None of these methods
 * calls the listeners.
 */
package picture.select;

import com.hulujianyi.picmodule.picture.entity.LocalMedia;
import com.hulujianyi.picmodule.picture.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片选择的数据管理器
 */
public class PictureDataManager implements PictureDataObservable {
    public static volatile PictureDataManager instance;

    /**
     * A listener added twice is stored twice, and each removeListener call drops only the first
     * matching entry.
     */
    public List<PictureDataListener> listeners = new ArrayList<>();
    public List<LocalMediaFolder> folders = new ArrayList<>();
    public List<LocalMedia> medias = new ArrayList<>();
    /**
     * These are plain ArrayLists with no locking; the volatile instance field covers only the
     * creation of the manager.
     */
    public List<LocalMedia> selectedMedias = new ArrayList<>();

    public static PictureDataManager getInstance() {
        if (instance == null) {
            synchronized (PictureDataManager.class) {
                if (instance == null) {
                    instance = new PictureDataManager();
                }
            }
        }

        return instance;
    }

    @Override
    public void addListener(PictureDataListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(PictureDataListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * 清除图片文件夹
     */
    public void clearFolders() {
        if (folders != null) {
            folders.clear();
        }
    }

    /**
     * 清除图片数据源
     */
    public void clearMedias() {
        if (medias != null) {
            medias.clear();
        }
    }

    /**
     * 清除已选中的图片数据源
     */
    public void clearSelectedMedias() {
        if (selectedMedias != null) {
            selectedMedias.clear();
        }
    }

    /**
     * 获取图片文件夹数据源
     *
     * @return 图片文件夹数据源
     */
    public List<LocalMediaFolder> getFolders() {
        if (folders == null) {
            folders = new ArrayList<>();
        }
        return folders;
    }

    /**
     * 获取图片数据源
     *
     * @return 图片数据源
     */
    public List<LocalMedia> getMedias() {
        // medias can be null after setMedias(null), so this getter rebuilds an empty list rather
        // than returning null. getSelectedMedias has no such check.
        if (medias == null) {
            medias = new ArrayList<>();
        }
        return medias;
    }

    /**
     * 获取已选中的图片数据源
     *
     * @return 已选中的图片数据源
     */
    public List<LocalMedia> getSelectedMedias() {
        return selectedMedias;
    }

    /**
     * 设置图片文件夹数据源
     *
     * @param folders 图片文件夹数据源
     */
    public void setFolders(List<LocalMediaFolder> folders) {
        // A null argument is ignored and the old folders stay, whereas setMedias accepts null.
        if (folders != null) {
            this.folders = folders;
        }
    }

    /**
     * 设置图片数据源
     *
     * @param medias 图片数据源
     */
    public void setMedias(List<LocalMedia> medias) {
        this.medias = medias;
    }

}
