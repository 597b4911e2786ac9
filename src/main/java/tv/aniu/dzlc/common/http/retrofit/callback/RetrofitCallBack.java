package tv.aniu.dzlc.common.http.retrofit.callback;

import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;

/**
 * Callback of an API call whose whole body is handed over as it is. Every answer ends with
 * {@link #onAfter()}, after a response or an error.
 */
public class RetrofitCallBack<T> {

    public void onResponse(T response) {
    }

    public void onError(BaseResponse response) {
    }

    public void onAfter() {
    }

    /**
     * Receives the parsed body of a successful HTTP answer.
     */
    @SuppressWarnings("unchecked")
    public void onBody(Object body) {
        onResponse((T) body);
    }
}
