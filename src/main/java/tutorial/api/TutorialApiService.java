/*
 * Declares one Retrofit POST that fetches the tutorial list for a code sent as the meterialCode
 * query parameter.
 */
package tutorial.api;

import com.velderio.base.base.Response;
import com.velderio.valmerio.bean.OperationTutorialEntity;

import java.util.List;

import io.reactivex.Flowable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TutorialApiService {
    @POST("hulu-common/api/platformMeterial/v1/meterialByCode")
    Flowable<Response<List<OperationTutorialEntity>>> getTutorialsByCode(@Query("meterialCode") String code);
}
