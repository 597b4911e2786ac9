/*
 * Sends GET requests to absolute URLs on its own OkHttpClient. The client is built from the same
 * builder as RetrofitHelper's, so the backend override applies, but its dispatcher is separate, so
 * RetrofitHelper.cancelTag does not reach these requests. GetBuilder collects the URL and query,
 * build freezes them into a RequestCall, and execute enqueues that call on the singleton's client.
 * Parsing happens on OkHttp's thread, and then either the result or an error is posted to the main
 * thread, always followed by onAfter.
 */
package tv.aniu.dzlc.common.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.callback.Callback;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;

/**
 * Requests to absolute URLs outside the Retrofit APIs: {@code get().url(..).signNoneParams(..)
 * .build().execute(callback)}. The body is parsed by the callback off the main thread; its
 * result or the failure reaches the callback on the main thread.
 */
public class OkHttpUtils {

    private static volatile OkHttpUtils instance;

    /**
     * Not the client held by RetrofitHelper, only one with the same setup.
     */
    private final OkHttpClient client = RetrofitHelper.newClientBuilder().build();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    /**
     * Code -1 marks failures that did not come from a server envelope. onAfter runs in the same
     * posted runnable, so it always follows onError.
     */
    public void sendFailResultCallback(String errorMsg, Callback callback) {
        main.post(() -> {
            callback.onError(new BaseResponse(-1, errorMsg));
            callback.onAfter();
        });
    }

    @SuppressWarnings("unchecked")
    private void sendSuccessResultCallback(Object result, Callback callback) {
        main.post(() -> {
            callback.onResponse(result);
            callback.onAfter();
        });
    }

    public static class GetBuilder {
        /**
         * Null until url() is called, so url() must come before signNoneParams or build.
         */
        private HttpUrl.Builder url;

        public GetBuilder url(String url) {
            // HttpUrl.get throws IllegalArgumentException for text that is not an http or https
            // URL.
            this.url = HttpUrl.get(url).newBuilder();
            return this;
        }

        /**
         * Adds the parameters to the query as they are, without a signature.
         */
        public GetBuilder signNoneParams(Map<String, String> params) {
            // Any query already in the URL is kept. A key added again gets a second parameter
            // instead of replacing the first.
            for (Map.Entry<String, String> e : params.entrySet()) {
                url.addQueryParameter(e.getKey(), e.getValue());
            }
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(url.build()).get().build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public void execute(Callback<?> callback) {
            // Uses the singleton, so a RequestCall can be run without the caller holding
            // OkHttpUtils.
            OkHttpUtils utils = getInstance();
            utils.client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Every transport failure reports the same fixed text; the IOException's own
                    // message is dropped.
                    utils.sendFailResultCallback("网络连接失败", callback);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // For a non-2xx answer the parser is not called, and the HTTP reason
                        // phrase becomes the error message.
                        if (!response.isSuccessful()) {
                            utils.sendFailResultCallback(response.message(), callback);
                            return;
                        }
                        // Parsing runs on OkHttp's thread. Callback4Data throws an IOException
                        // carrying the envelope's msg when the code is not 0, and the catch below
                        // turns that into onError with that msg.
                        utils.sendSuccessResultCallback(callback.parseNetworkResponse(response), callback);
                    } catch (Exception e) {
                        utils.sendFailResultCallback(e.getMessage(), callback);
                    } finally {
                        // Releases the response on every path, whether or not the parser read the
                        // body.
                        response.close();
                    }
                }
            });
        }
    }
}
