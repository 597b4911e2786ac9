/*
 * Builds one Retrofit per base URL constant, and all of them run on the single OkHttpClient made
 * in the constructor. That shared client gives every service the same timeouts, dispatcher and
 * backend-override interceptor, and lets cancelTag reach requests from any of the six services.
 * getInstance creates the helper lazily, and each Retrofit turns the declared RCall return types
 * into calls whose callbacks are posted to the main looper.
 */
package tv.aniu.dzlc.common.http;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import tv.aniu.dzlc.common.http.retrofit.calladapter.RCall;

/**
 * Builds the app's API services, one Retrofit per backend host, all on one OkHttp client.
 */
public class RetrofitHelper {

    public static final String NEW_API = "https://newapi.anzt.example/";
    public static final String API = "https://api.anzt.example/";
    public static final String AD_NEW_API = "https://ad.anzt.example/";
    public static final String NKM_API = "https://nkm.anzt.example/";
    public static final String SB_API = "https://sb.anzt.example/";
    public static final String STOCK_API = "https://stockapi2.market.example/algoquote-api/";

    /**
     * System property naming a backend (scheme://host:port) that receives every request instead of
     * the hosts above, keeping the path and query.
     */
    public static final String BACKEND_PROPERTY = "anzt.backend";

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a
     * half-built helper.
     */
    private static volatile RetrofitHelper instance;

    private final OkHttpClient client;
    private final Retrofit newApi;
    private final Retrofit api;
    private final Retrofit adNewApi;
    private final Retrofit nkmApi;
    private final Retrofit stockApi;
    private final Retrofit sbApi;

    private RetrofitHelper() {
        // build reads the client field, so the client has to be assigned before any Retrofit is
        // built.
        client = newClientBuilder().build();
        newApi = build(NEW_API);
        api = build(API);
        adNewApi = build(AD_NEW_API);
        nkmApi = build(NKM_API);
        stockApi = build(STOCK_API);
        sbApi = build(SB_API);
    }

    public static RetrofitHelper getInstance() {
        if (instance == null) {
            synchronized (RetrofitHelper.class) {
                if (instance == null) {
                    instance = new RetrofitHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The OkHttp setup shared by every client of the app, with the backend override.
     */
    public static OkHttpClient.Builder newClientBuilder() {
        // Added with addInterceptor, so the override runs once per call, ahead of OkHttp's own
        // retries and redirects.
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(BACKEND_OVERRIDE);
    }

    /**
     * The property is read on every request, so setting or clearing it takes effect on the next
     * request without rebuilding anything.
     */
    private static final Interceptor BACKEND_OVERRIDE = chain -> {
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (backend == null || backend.isEmpty()) {
            return chain.proceed(chain.request());
        }
        // Only the scheme, host and port are taken from the property; any path in it is ignored,
        // so STOCK_API's algoquote-api path prefix survives the rewrite. When the property names
        // no port, port() gives the scheme's default.
        HttpUrl target = HttpUrl.get(backend);
        HttpUrl url = chain.request().url().newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(chain.request().newBuilder().url(url).build());
    };

    /**
     * RCall.Factory gets this executor back through retrofit.callbackExecutor(), so every RCall
     * answer runs on the main thread.
     */
    private Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addCallAdapterFactory(new RCall.Factory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Each call returns a new service proxy, but all the proxies share this Retrofit and the
     * client.
     */
    public <T> T getNewApi(Class<T> service) {
        return newApi.create(service);
    }

    public <T> T getApi(Class<T> service) {
        return api.create(service);
    }

    public <T> T getADNewApi(Class<T> service) {
        return adNewApi.create(service);
    }

    public <T> T getNKMApi(Class<T> service) {
        return nkmApi.create(service);
    }

    public <T> T getStockApi(Class<T> service) {
        return stockApi.create(service);
    }

    public <T> T getSBApi(Class<T> service) {
        return sbApi.create(service);
    }

    /**
     * Cancels the queued and running requests whose url carries the tag, e.g. an old search word.
     */
    public void cancelTag(String tag) {
        // A null tag cancels nothing.
        if (tag == null) return;
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        for (Call call : calls) {
            // Matching is by parameter value under any name. With tag "abc", ?q=abc and ?word=abc
            // are cancelled, but ?q=abcd is not.
            if (call.request().url().queryParameterNames().stream()
                    .anyMatch(name -> tag.equals(call.request().url().queryParameter(name)))) {
                // A cancelled Retrofit call lands in RCall's onFailure, which skips onError
                // because isCanceled is true but still calls onAfter.
                call.cancel();
            }
        }
    }
}
