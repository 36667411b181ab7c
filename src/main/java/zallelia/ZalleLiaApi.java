/*
 * Process-wide client for the video list, publishing, sharing and file upload endpoints declared
 * in ZalleLiaService. getInstance lazily builds one instance, and its constructor creates the
 * Retrofit proxy once. Each public method packs its arguments into the request bean or query
 * values the service expects, then passes the resulting stream through applySchedulers. The
 * service streams carry Response<T> while these methods return Flowable<T>, so applySchedulers is
 * what unwraps the response envelope, and callers receive only the inner data.
 */
package zallelia;

import okhttp3.MultipartBody;

import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.LoadTokenEntity;
import com.velderio.valmerio.bean.MyPatientListEntity;
import com.velderio.valmerio.bean.ZalleLiaVideoListEntity;
import com.velderio.valmerio.bean.ShareInfoEntity;
import com.velderio.valmerio.bean.UploadAlterAllotmentEntity;
import com.velderio.valmerio.bean.UploadEntity;
import com.velderio.valmerio.bean.UploadZalleLiaVideoListEntity;
import com.velderio.valmerio.bean.UploadPublishEntity;
import com.velderio.valmerio.bean.UploadShareVideoGivePatientBody;

import java.util.List;

import app.base.BaseRetrofitManager;

import io.reactivex.Flowable;

public class ZalleLiaApi extends BaseRetrofitManager {

    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check of getInstance also
     * sees the fully constructed object.
     */
    public static volatile ZalleLiaApi instance;

    public static ZalleLiaApi getInstance() {
        // Double-checked locking: the first check skips the lock once the instance exists. The
        // second check, inside the lock, stops two threads that both saw null from creating two
        // instances.
        if (instance == null) {
            synchronized (ZalleLiaApi.class) {
                if (instance == null) {
                    instance = new ZalleLiaApi();
                }
            }
        }
        return instance;
    }

    public ZalleLiaService service;

    public ZalleLiaApi() {
        service = createRetrofit().create(ZalleLiaService.class);
    }

    /**
     * currPage and pageSize travel in a JSON body rather than the query string; getDoctorPageList
     * uses the same bean type and differs only in the endpoint it calls.
     */
    public Flowable<ZalleLiaVideoListEntity> getPageList(Integer currPage, Integer pageSize) {
        UploadZalleLiaVideoListEntity entity = new UploadZalleLiaVideoListEntity();
        entity.setCurrPage(currPage);
        entity.setPageSize(pageSize);
        return service.getPageList(entity).compose(applySchedulers());
    }

    public Flowable<ZalleLiaVideoListEntity> getDoctorPageList(Integer currPage, Integer pageSize) {
        UploadZalleLiaVideoListEntity entity = new UploadZalleLiaVideoListEntity();
        entity.setCurrPage(currPage);
        entity.setPageSize(pageSize);
        return service.getDoctorPageList(entity).compose(applySchedulers());
    }

    /**
     * All thirteen values are copied into one UploadPublishEntity, so the cover image and video
     * details (sizes, dimensions, MD5 values and duration) travel with psUrls in a single JSON
     * body.
     */
    public Flowable<DataBean> publish(String frontCoverImg, String psAllotment, Integer psType, String psUrls,
        Integer videoDuration, Integer frontCoverImgHeight, Integer frontCoverImgWidth, String frontCoverImgMd5,
        Long frontCoverImgSize, Integer videoH, Integer videoW, Long videoSize, String videoMd5) {
        UploadPublishEntity uploadPublishEntity = new UploadPublishEntity();
        uploadPublishEntity.setFrontCoverImg(frontCoverImg);
        uploadPublishEntity.setPsAllotment(psAllotment);
        uploadPublishEntity.setPsType(psType);
        uploadPublishEntity.setPsUrls(psUrls);
        uploadPublishEntity.setFrontCoverImgHeight(frontCoverImgHeight);
        uploadPublishEntity.setFrontCoverImgWidth(frontCoverImgWidth);
        uploadPublishEntity.setVideoDuration(videoDuration);
        uploadPublishEntity.setFrontCoverImgMd5(frontCoverImgMd5);
        uploadPublishEntity.setFrontCoverImgSize(frontCoverImgSize);
        uploadPublishEntity.setVideoH(videoH);
        uploadPublishEntity.setVideoW(videoW);
        uploadPublishEntity.setVideoSize(videoSize);
        uploadPublishEntity.setVideoMd5(videoMd5);
        return service.publish(uploadPublishEntity).compose(applySchedulers());
    }

    public Flowable<DataBean> alterAllotment(Integer id, String psAllotment) {
        UploadAlterAllotmentEntity entity = new UploadAlterAllotmentEntity();
        entity.setId(id);
        entity.setPsAllotment(psAllotment);
        return service.alterAllotment(entity).compose(applySchedulers());
    }

    /**
     * delete and checkDelete send only the id, as a query parameter; checkDelete yields a Boolean
     * taken from the server response.
     */
    public Flowable<DataBean> delete(Integer id){
        return service.delete(id).compose(applySchedulers());
    }

    public Flowable<Boolean> checkDelete(Integer id){
        return service.checkDelete(id).compose(applySchedulers());
    }

    public Flowable<ShareInfoEntity> shareInfo(String bizNo, Integer bizType) {
        return service.shareInfo(bizNo, bizType).compose(applySchedulers());
    }

    public Flowable<List<MyPatientListEntity>> myPatients() {
        return service.myPatients().compose(applySchedulers());
    }

    /**
     * The patient id list is placed in the body as given, so an empty list produces a request that
     * names no patients.
     */
    public Flowable<DataBean> shareToPatient(Integer id,List<Integer>patientId) {
        UploadShareVideoGivePatientBody body = new UploadShareVideoGivePatientBody();
        body.setId(id);
        body.setPatientIdList(patientId);
        return service.shareToPatient(body).compose(applySchedulers());
    }


    public Flowable<UploadEntity> uploadFiles(List<MultipartBody.Part> part) {
        return service.uploadFile(part).compose(applySchedulers());
    }

    public Flowable<LoadTokenEntity> loadToken(String fileBizType, boolean isNeedRandomPath) {
        return service.loadToken(fileBizType, isNeedRandomPath).compose(applySchedulers());
    }


}
