package picture.select;

/**
 * 数据监听管理
 */
public interface PictureDataObservable {

    /**
     * 添加监听
     *
     * @param listener 监听
     */
    void addListener(PictureDataListener listener);

    /**
     * 移除监听
     *
     * @param listener 监听
     */
    void removeListener(PictureDataListener listener);
}
