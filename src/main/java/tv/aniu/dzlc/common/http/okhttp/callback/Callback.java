package tv.aniu.dzlc.common.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;

/**
 * Callback of an {@link tv.aniu.dzlc.common.http.okhttp.OkHttpUtils} request.
 * {@link #parseNetworkResponse} runs off the main thread; the other methods on it, and every
 * answer ends with {@link #onAfter()}.
 */
public abstract class Callback<T> {

    protected String errorMsg = "数据解析失败";

    /**
     * The body as the response of this callback; the base knows no type and gives null.
     */
    public T parseNetworkResponse(Response response) throws IOException {
        return null;
    }

    public void onResponse(T response) {
    }

    public void onError(BaseResponse errorResponse) {
    }

    public void onAfter() {
    }
}
