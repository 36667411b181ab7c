package app.contract2;

import app.base.BaseView;
import app.base.Subscribable;

import com.velderio.valmerio.bean.AddressBookEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.LoadTokenEntity;
import com.velderio.valmerio.bean.MyPatientListEntity;
import com.velderio.valmerio.bean.ZalleLiaVideoListEntity;
import com.velderio.valmerio.bean.ShareInfoEntity;
import com.velderio.valmerio.bean.UploadEntity;

import java.io.File;
import java.util.List;

/**
 * activity和fragment的对应页面的视图接口的继承和实现
 */
public interface ViewContracts {
    /**
     * 回调手术人员回调接口
     */
    interface MemberView extends Subscribable {
        /**
         * 手术人员变更
         *
         * @param surgeryId 手术id
         * @param doctorIds 手术人员
         */
        void onMembersChanged(Integer surgeryId, List<Integer> doctorIds);

        /**
         * 手术成员清除
         */
        void onMembersCleared();
    }

    /**
     * 标签数据变更回调
     */
    interface TagView extends Subscribable {
        /**
         * 标签数据变更
         *
         * @param ids  标签id
         * @param tags 标签
         */
        void onTagsChanged(List<Integer> ids, List<String> tags);

        /**
         * 标签清除
         */
        void onTagsCleared();
    }

    /**
     * 文件上传回调
     */
    interface UploadView extends Subscribable {
        /**
         * 开始上传
         *
         * @param fileName 文件名
         * @param type     类型
         */
        void onUploadStarted(String fileName, boolean type);

        /**
         * 上传附件详情
         *
         * @param fileName 文件名
         * @param url      文件url
         * @param size     文件大小
         * @param mime     mime
         * @param imgW     图片宽
         * @param imgH     图片高
         * @param duration 视频时长
         */
        void onUploadDetails(String fileName, String url,
                             Integer size, String mime, Integer imgW, Integer imgH, Integer duration);

        /**
         * 上传文件成功
         *
         * @param uploadFile 文件
         * @param filePath   文件路径
         */
        void onFileUploaded(File uploadFile, String filePath);
    }

    /**
     * 数量变更回调
     */
    interface CountView extends Subscribable {

        /**
         * 数量变更
         *
         * @param type  消息类型
         * @param count 消息数
         */
        void onCountChanged(Integer type, Integer count);
    }

    /**
     * 已读表示状态回调
     */
    interface ReadStatusView extends Subscribable {

        /**
         * 已读状态更新
         *
         * @param finishStatus 完成状态
         * @param readStatus   已读状态
         */
        void onStatusUpdated(Integer finishStatus, Integer readStatus);

        /**
         * 已读状态变化
         *
         * @param readStatus 已读状态
         */
        void onStatusChanged(Integer readStatus);
    }

    /**
     * 通讯录数据
     */
    interface AddressBookView extends BaseView {
        /**
         * Loading the address book reports through this pair: the list on success, the throwable
         * on failure.
         */
        void showAddressBook(List<AddressBookEntity> entity);

        void showAddressBookError(Throwable throwable);

        /**
         * This separate result/failure pair covers calls answering with a DataBean. A view
         * implements both pairs even if it uses only one.
         */
        void showAddressBookResult(DataBean dataBean);

        void showAddressBookFailure(Throwable throwable);
    }

    /**
     * token数据
     */
    interface TokenView extends BaseView {
        /**
         * A single view receives token loading, DataBean actions and upload results.
         */
        void showToken(LoadTokenEntity bean);

        void showTokenError(Throwable throwable);

        void showTokenResult(DataBean dataBean);

        void showTokenFailure(Throwable throwable);

        /**
         * Besides showTokenError and showTokenFailure, retry is a third throwable callback, and
         * each one needs its own handling.
         */
        void showTokenRetry(Throwable throwable);

        /**
         * The upload result arrives here as an entity. UploadView is a Subscribable and only
         * reports names, urls and files.
         */
        void showUploadResult(UploadEntity entity);
    }

    /**
     * 我的患者数据
     */
    interface MyPatientListView extends BaseView {
        /**
         * Loading the patient list has its own success/error pair, and the DataBean result/failure
         * pair below is kept apart from it.
         */
        void showPatientList(List<MyPatientListEntity> entityList);

        void showPatientListError(Throwable throwable);

        void showPatientResult(DataBean dataBean);

        void showPatientListFailure(Throwable throwable);
    }

    /**
     * 科普视频数据
     */
    interface ZalleLiaVideoView extends BaseView {
        /**
         * Loading one video and its favourite state are reported separately.
         */
        void showVideo(ZalleLiaVideoListEntity entity);

        void showVideoError(Throwable throwable);

        void showVideoFailure(Throwable throwable);

        /**
         * The Boolean type allows null, and unboxing it directly throws NullPointerException.
         */
        void showVideoFavorite(Boolean isFavorite);
    }

    /**
     * 消息提醒数据
     */
    interface NoticeView extends Subscribable {
        /**
         * 提醒通知已读
         *
         * @param nType   通知类型
         * @param nodeVal 节点参数
         */
        void onNoticeRead(Integer nType, String nodeVal);
    }

    /**
     * 结果数据
     */
    interface DataResultView extends BaseView {
        /**
         * This is the minimal view: one DataBean result and one error.
         */
        void showDataResult(DataBean dataBean);

        void showDataResultError(Throwable throwable);
    }

    /**
     * 文章操作
     */
    interface ArticleActionView extends Subscribable {
        /**
         * 文章数量变更
         *
         * @param dataType  数据类型
         * @param articleId 文章id
         */
        void onArticleCountChanged(Integer dataType, Integer articleId);

        /**
         * 文章更新
         *
         * @param articleId 文章id
         */
        void onArticleChanged(Integer articleId);

        /**
         * 文章绑定标签
         *
         * @param tags 标签
         * @param id   文章id
         */
        void onArticleTagged(String tags, Integer id);

        /**
         * 文章更新
         *
         * @param articleId 文章id
         * @param isEdit    是否编辑
         */
        void onArticleUpdated(Integer articleId, Integer isEdit);

        /**
         * 文章删除
         *
         * @param articleId 文章id
         */
        void onArticleDeleted(Integer articleId);

        /**
         * SmallVideoChinaSoActivity makes these requests under its own names: the doctor's video
         * pages (type 1), all video pages (type 2), the delete check, the delete and the share
         * info.
         */
        default void loadVideos(Integer pageNum, Integer pageSize) {
            onArticleUpdated(pageNum, pageSize);
        }

        default void loadVideoList(Integer pageNum, Integer pageSize) {
            onArticleCountChanged(pageNum, pageSize);
        }

        default void checkVideoDeleted(Integer articleId) {
            onArticleChanged(articleId);
        }

        default void deleteVideo(Integer articleId) {
            onArticleDeleted(articleId);
        }

        default void getShareInfo(String type, Integer id) {
            onArticleTagged(type, id);
        }
    }

    /**
     * 视频列表数据
     */
    interface VideoListView extends BaseView {
        /**
         * The whole list entity is delivered at once, not as separate items.
         */
        void showVideoListResult(ZalleLiaVideoListEntity bean);

        void showVideoListError(Throwable throwable);
    }

    /**
     * 分享相关接口
     */
    interface ShareInfoView extends BaseView {
        /**
         * Five of this view's ten callbacks take a throwable, so an implementer must decide which
         * failure each one stands for.
         */
        void showShareInfo(ShareInfoEntity bean);

        void showShareInfoError(Throwable throwable);

        void showShareError(Throwable throwable);

        /**
         * A single video, its favourite state and a video list each have their own callback.
         */
        void showShareVideo(ZalleLiaVideoListEntity entity);

        void showShareFavorite(Boolean isFavorite);

        void showShareVideoList(ZalleLiaVideoListEntity entity);

        void showShareResult(DataBean bean);

        void showShareVideoFailure(Throwable throwable);

        /**
         * Retry is reported apart from the other share errors.
         */
        void showShareRetry(Throwable throwable);

        void showShareFailure(Throwable throwable);
    }

    /**
     * The patient-list view under the name that PatientListPresenter and
     * ShareVideoGivePatientActivity use.
     */
    interface PatientListView extends MyPatientListView {
    }

    /**
     * The video view under the name that ScienceVideoPresenter and DoctorZalleLiaFragment use.
     */
    interface ScienceVideoView extends ZalleLiaVideoView {
    }

    /**
     * The result view of ConsultDataPresenter and PublishCopywritingActivity, whose error callback
     * is showDataError.
     */
    interface DataLoadView extends DataResultView {
        void showDataError(Throwable throwable);

        @Override
        default void showDataResultError(Throwable throwable) {
            showDataError(throwable);
        }
    }
}
