/*
 * Turns an OkHttp response body into the caller's type T and can keep a copy of the raw text on
 * disk. When mClass is String, the text goes straight to fastjson with AppUtils.type(mClass).
 * Otherwise it is first read as a JSON object to see whether its data field is an array. Any
 * failure is logged, reported through OkHttpUtils with errorMsg, and then handed to the parent
 * implementation.
 */
package tv.aniu.dzlc.wintrader.https.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import okhttp3.Response;

import java.io.IOException;

import tv.aniu.dzlc.common.http.okhttp.OkHttpUtils;
import tv.aniu.dzlc.common.http.okhttp.callback.Callback;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.GsonUtils;
import tv.aniu.dzlc.common.util.ListCacheUtil;
import tv.aniu.dzlc.common.util.LogUtils;

public class SBCallBack<T> extends Callback<T> {
    private String cache;
    private Class<T> mClass;

    public SBCallBack(Class<T> cls) {
        this.mClass = cls;
    }

    @Override
    public T parseNetworkResponse(Response response) throws IOException {
        try {
            // The body can be read only once, so this single string feeds both parsing and the
            // cache write.
            String string = response.body().string();
            LogUtils.d(string);
            // A bean class stands for the list its callers read (SearchStockAdapter casts the
            // group answer to List): an envelope whose data is an array gives that list.
            JSONObject body = mClass == String.class ? null : JSON.parseObject(string);
            T ob = (T) (body != null && body.get("data") instanceof JSONArray
                    ? GsonUtils.getArray(body.getString("data"), mClass)
                    : JSON.parseObject(string, AppUtils.type(mClass)));
            // Caching runs only after parsing succeeded, so a body that fails to parse is never
            // written to the cache file.
            if (!TextUtils.isEmpty(cache) && !TextUtils.isEmpty(string)) {
                ListCacheUtil.saveValueToJsonFile(cache, string);
            }
            return ob;
        } catch (Exception e) {
            LogUtils.w(e.toString());
            e.printStackTrace();
            // The fail callback fires here from the parsing step, before the parent's result is
            // returned.
            OkHttpUtils.getInstance().sendFailResultCallback(errorMsg,this);
            return super.parseNetworkResponse(response);
        }
    }

    /**
     * A null or empty cache name leaves caching off, the same as the one-argument constructor.
     */
    public SBCallBack(Class<T> cls, String cache) {
        this.mClass = cls;
        this.cache = cache;
    }
}
