package tv.aniu.dzlc.user.login;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import tv.aniu.dzlc.common.http.okhttp.response.Response4Data;
import tv.aniu.dzlc.common.http.retrofit.calladapter.RCall;
import tv.aniu.dzlc.user.bean.UserInfo;

/**
 * Account calls of the app backend (RetrofitHelper.getNewApi).
 */
public interface LoginApi {

    /**
     * 登录: mobile and password (or sms code) give the user with a fresh token.
     */
    @FormUrlEncoded
    @POST("user/login")
    RCall<Response4Data<UserInfo>> login(@FieldMap Map<String, String> params);

    /**
     * 用户信息: the user of the token in params.
     */
    @GET("user/info")
    RCall<Response4Data<UserInfo>> getUserInfo(@QueryMap Map<String, String> params);

    /**
     * 修改个人信息: token, userId and the one changed key with its value; answers the updated user.
     */
    @FormUrlEncoded
    @POST("user/updateInfo")
    RCall<Response4Data<UserInfo>> postPersonalInfo(@FieldMap Map<String, String> params);

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("user/logout")
    RCall<Response4Data<Object>> logout(@Field("aniuUid") String aniuUid);
}
