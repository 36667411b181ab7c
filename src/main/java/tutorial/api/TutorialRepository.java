/*
 * A lazily created shared wrapper over TutorialApiService. It builds the Retrofit proxy once and
 * returns each request with applySchedulers() applied, which turns the Response-wrapped list into
 * a Flowable of the plain list.
 */
package tutorial.api;

import com.velderio.valmerio.bean.OperationTutorialEntity;

import java.util.List;

import app.base.BaseRetrofitManager;

import io.reactivex.Flowable;

public class TutorialRepository extends BaseRetrofitManager {
    public TutorialApiService service;

    // 单例实现
    public static volatile TutorialRepository instance;

    public TutorialRepository() {
        service = createRetrofit().create(TutorialApiService.class);
    }

    /**
     * Uses the same double-checked locking as DoctorRepository; the volatile field lets other
     * threads see a fully constructed instance.
     */
    public static TutorialRepository getInstance() {
        if (instance == null) {
            synchronized (TutorialRepository.class) {
                if (instance == null) {
                    instance = new TutorialRepository();
                }
            }
        }
        return instance;
    }

    public Flowable<List<OperationTutorialEntity>> getOperationTutorials(String code) {
        return service.getTutorialsByCode(code)
                .compose(applySchedulers());
    }
}
