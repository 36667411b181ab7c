package operators;

import com.velderio.base.base.Response;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import retrofit2.HttpException;

/**
 * Turns a failed call into an envelope, so BaseRetrofitManager.handleResponse reports transport
 * failures like server ones: the error's message is the text and its cause holds the code. The
 * code is the HTTP status for an HTTP error and -1 for anything else (e.g. no connection).
 */
public class ResponseFunction<T> implements FlowableTransformer<Response<T>, Response<T>> {

    public static final int TRANSPORT_ERROR = -1;

    @Override
    public Publisher<Response<T>> apply(Flowable<Response<T>> upstream) {
        return upstream.onErrorReturn(error -> new Response<T>(
                error instanceof HttpException ? ((HttpException) error).code() : TRANSPORT_ERROR,
                error.getMessage()));
    }
}
