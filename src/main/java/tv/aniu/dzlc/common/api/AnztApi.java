package tv.aniu.dzlc.common.api;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import tv.aniu.dzlc.bean.Adbean;
import tv.aniu.dzlc.common.http.okhttp.response.Response4Data;
import tv.aniu.dzlc.common.http.retrofit.calladapter.RCall;

/**
 * The app's own backend API.
 */
public interface AnztApi {

    /** Ads of one ad position ("id"). */
    @GET("advertise/search")
    RCall<Response4Data<List<Adbean>>> searchAdvertise(@QueryMap Map<String, String> params);

    /** Points for a done task (taskCode) of the user. */
    @GET("integral/addIntegral")
    RCall<Response4Data<Integer>> addIntegral(@QueryMap Map<String, String> params);
}
