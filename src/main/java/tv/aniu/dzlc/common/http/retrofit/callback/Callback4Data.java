package tv.aniu.dzlc.common.http.retrofit.callback;

import com.google.gson.Gson;

import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.okhttp.response.Response4Data;
import tv.aniu.dzlc.common.util.SharedPreferencesUtil;

/**
 * Callback of the app APIs that answer the {@link Response4Data} envelope: code 0 hands its data
 * to {@link #onResponse}, any other code goes to {@link #onError}.
 */
public class Callback4Data<T> extends RetrofitCallBack<T> {

    /** When set, the data of every successful answer is kept as JSON under this key. */
    private final String cacheKey;

    public Callback4Data() {
        this(null);
    }

    public Callback4Data(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBody(Object body) {
        Response4Data<T> response = (Response4Data<T>) body;
        if (response.getCode() != 0) {
            onError(response);
            return;
        }
        if (cacheKey != null) {
            SharedPreferencesUtil.putData(cacheKey, new Gson().toJson(response.getData()));
        }
        onResponse(response.getData());
    }
}
