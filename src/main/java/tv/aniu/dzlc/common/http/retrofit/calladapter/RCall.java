/*
 * Wraps a Retrofit Call for API methods declared to return RCall<X>. Factory creates these
 * wrappers and passes in the Retrofit's callback executor. execute enqueues the call and, through
 * that executor, hands a successful non-null body to onBody and any other outcome to onError, with
 * onAfter always coming last.
 */
package tv.aniu.dzlc.common.http.retrofit.calladapter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.RetrofitCallBack;

/**
 * Return type of every API method: {@link #execute} sends the request and answers the callback on
 * the main thread.
 */
public class RCall<T> {

    private final Call<T> call;
    private final Executor callbackExecutor;

    RCall(Call<T> call, Executor callbackExecutor) {
        this.call = call;
        this.callbackExecutor = callbackExecutor;
    }

    /**
     * A Retrofit Call can be enqueued only once, so running execute twice on the same RCall throws
     * IllegalStateException.
     */
    public void execute(RetrofitCallBack<?> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                callbackExecutor.execute(() -> {
                    // A 2xx answer with no body, such as 204, also goes to onError, with the HTTP
                    // code.
                    if (response.isSuccessful() && response.body() != null) {
                        callback.onBody(response.body());
                    } else {
                        // Callback4Data's onError receives the same BaseResponse type for HTTP
                        // failures as for envelope codes other than 0.
                        callback.onError(new BaseResponse(response.code(), response.message()));
                    }
                    callback.onAfter();
                });
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callbackExecutor.execute(() -> {
                    // Cancelled calls, for example from cancelTag, skip onError, but onAfter still
                    // runs.
                    if (!call.isCanceled()) {
                        // IOExceptions (no network, timeouts) get the fixed text. Other
                        // throwables, such as a Gson parse error thrown by the converter, pass on
                        // their own message.
                        callback.onError(new BaseResponse(-1, t instanceof IOException ? "网络连接失败" : t.getMessage()));
                    }
                    callback.onAfter();
                });
            }
        });
    }

    /**
     * Makes Retrofit return {@link RCall} for methods declared so.
     */
    public static class Factory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null lets Retrofit fall back to its other adapters for return types that
            // are not RCall.
            if (getRawType(returnType) != RCall.class) {
                return null;
            }
            // For RCall<Response4Data<Foo>>, the response type becomes Response4Data<Foo>, which
            // the Gson converter then parses.
            Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, RCall<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public RCall<Object> adapt(Call<Object> call) {
                    return new RCall<>(call, retrofit.callbackExecutor());
                }
            };
        }
    }
}
