package tv.aniu.dzlc.common.api;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import tv.aniu.dzlc.common.http.okhttp.response.Response4Data;
import tv.aniu.dzlc.common.http.retrofit.calladapter.RCall;

/**
 * The popularity server of the live rooms.
 */
public interface SBApi {

    /** The likes counted for the room "liveId". */
    @GET("sb/count")
    RCall<Response4Data<Integer>> count(@QueryMap Map<String, String> params);
}
