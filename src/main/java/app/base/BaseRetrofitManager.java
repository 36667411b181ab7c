/*
 * Builds the Retrofit instance for the app's APIs and turns their wrapped responses into plain
 * data streams. createRetrofit pairs a Gson converter and an RxJava 2 call adapter with the OkHttp
 * client from createHttpClient. That client's interceptors force the disk cache when offline and
 * add content-type, token, client and version headers to every request. Callers put
 * applySchedulers on a response stream so the work runs on the io scheduler, results arrive on the
 * main thread, and handleResponse unwraps each Response into its data or an error. Subclasses can
 * override getTimeoutSeconds and isRetryEnabled to tune the client.
 */
package app.base;

import android.text.TextUtils;

import com.velderio.base.MainApplication;
import com.velderio.base.base.BaseEntity;
import com.velderio.base.base.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Flowable;
import io.reactivex.BackpressureStrategy;
import io.reactivex.FlowableTransformer;

import io.reactivex.functions.Function;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Interceptor;
import okhttp3.Cache;

import okhttp3.logging.HttpLoggingInterceptor;

import io.reactivex.android.schedulers.AndroidSchedulers;

import operators.ResponseFunction;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import tools.AppUtils;
import utils.NetworkUtils;
import util.SpHelper;

public abstract class BaseRetrofitManager {
    public static final String TAG = "BaseRetrofitManager";
    public static final int TIMEOUT_SECONDS = 60;
    /**
     * 50 MiB, which is 52,428,800 bytes, for the OkHttp disk cache in the app cache directory.
     */
    public final static int CACHE_SIZE_BYTES = 1024 * 1024 * 50;

    /**
     * These static factories are shared by every Retrofit built here.
     */
    public static Converter.Factory gsonConverterFactory = GsonConverterFactory.create();
    public static CallAdapter.Factory rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();
    /**
     * This is added last among the interceptors, so by the time it runs the request already
     * carries the headers the earlier interceptors added.
     */
    public HttpLoggingInterceptor logger = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            // the message is built but not written anywhere
            new StringBuilder().append("retrofitBack = ").append(message);
        }
    });

    public <T> FlowableTransformer<Response<T>, T> applySchedulers() {
        return new FlowableTransformer<Response<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<Response<T>> upstream) {
                // flatMap comes after observeOn, so handleResponse and the item it emits both run
                // on the main thread.
                return upstream
                        .compose(new ResponseFunction<>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<Response<T>, Flowable<T>>() {
                            @Override
                            public Flowable<T> apply(final Response<T> response) throws Exception {
                                return handleResponse(response);
                            }
                        });
            }
        };
    }

    /**
     * Code 20000 counts as success and emits the data. Any other code signals an error whose
     * message is the server message and whose cause carries the code as text, so callers read the
     * code from getCause().getMessage().
     */
    public <T> Flowable<T> handleResponse(final Response<T> response) {
        return Flowable.create(new FlowableOnSubscribe<T>() {// 服务器请求成功消息处理
                          @Override
                          public void subscribe(FlowableEmitter<T> emitter) throws Exception {
                              if (null != response) {
                                  if (response.getCode() == 20000) {
                                      T data = response.getData();
                                      // RxJava 2 rejects null items, so missing data is replaced
                                      // by an empty BaseEntity before onNext.
                                      if (null == data) {
                                          try {
                                              data = (T) new BaseEntity();
                                          } catch (ClassCastException ex) {
                                          }
                                      }
                                      emitter.onNext(data);
                                  } else {
                                      // 服务器请求失败消息处理
                                      emitter.onError(new Throwable(response.getMessage(), new Throwable("" + response.getCode())));
                                  }
                                  emitter.onComplete();
                              }
                          }
                      },
                BackpressureStrategy.BUFFER);
    }

    public String getBaseUrl() {
        return System.getProperty("valmerio.baseUrl", "https://api.example");
    }

    public OkHttpClient createHttpClient() {
        Cache cache = new Cache(MainApplication.getInstance().getCacheDir(), CACHE_SIZE_BYTES);
        // OkHttp runs application interceptors in the order they are added, and each one builds on
        // the request the previous one passed on.
        return new OkHttpClient.Builder()
                .addInterceptor(new NetworkCacheInterceptor())
                .addInterceptor(new ContentTypeInterceptor())
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new ClientTypeInterceptor())
                .addInterceptor(new SystemClientTypeInterceptor())
                .addInterceptor(logger)
                .retryOnConnectionFailure(isRetryEnabled())
                .connectTimeout(getTimeoutSeconds(), TimeUnit.SECONDS)
                .readTimeout(getTimeoutSeconds(), TimeUnit.SECONDS)
                .writeTimeout(getTimeoutSeconds(), TimeUnit.SECONDS)
                .cache(cache)
                .build();
    }

    /**
     * The base URL comes from getBaseUrl: the valmerio.baseUrl system property, by default
     * https://api.example.
     */
    public Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .client(createHttpClient())
                .baseUrl(getBaseUrl())
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();
    }

    /**
     * The same value is used for the connect, read and write timeouts, so overriding this changes
     * all three.
     */
    public int getTimeoutSeconds() {
        return TIMEOUT_SECONDS;
    }

    /**
     * This is passed to retryOnConnectionFailure, so OkHttp may retry a failed connection without
     * the caller seeing it.
     */
    public boolean isRetryEnabled() {
        return true;
    }


    /**
     * When offline, FORCE_CACHE makes OkHttp answer only from the cache and return a 504 response
     * if nothing is cached. Online requests go out unchanged.
     */
    public class NetworkCacheInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
            Request.Builder requestBuilder = chain.request().newBuilder();
            if (!NetworkUtils.isConnected()) {
                requestBuilder.cacheControl(CacheControl.FORCE_CACHE);
            }
            return chain.proceed(requestBuilder.build());
        }
    }

    /**
     * addHeader appends rather than replaces, so a request that already sets Content-Type ends up
     * with two values.
     */
    public class ContentTypeInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
            Request.Builder requestBuilder = chain.request().newBuilder();
            requestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
            return chain.proceed(requestBuilder.build());
        }
    }

    /**
     * Adds a fixed clientType header to every request.
     */
    public class ClientTypeInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
            Request.Builder requestBuilder = chain.request().newBuilder();
            requestBuilder.addHeader("clientType", "1");
            return chain.proceed(requestBuilder.build());
        }
    }

    /**
     * Adds a fixed systemClientType header to every request.
     */
    public class SystemClientTypeInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
            Request.Builder requestBuilder = chain.request().newBuilder();
            requestBuilder.addHeader("systemClientType", "E");
            return chain.proceed(requestBuilder.build());
        }
    }


    /**
     * The token is read on each request, so a value stored under user_token applies to the next
     * call without rebuilding the client. A missing token is sent as an empty header, together
     * with the current time in milliseconds and the app version name.
     */
    public class TokenInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
            Request.Builder requestBuilder = chain.request().newBuilder();
            String token = SpHelper.getInstance().getString("user_token");
            requestBuilder.addHeader("token", TextUtils.isEmpty(token) ? "" : token);
            requestBuilder.addHeader("timestamp", String.valueOf(System.currentTimeMillis()));
            requestBuilder.addHeader("version", AppUtils.getVersionName(MainApplication.getInstance()));
            return chain.proceed(requestBuilder.build());
        }
    }
}
