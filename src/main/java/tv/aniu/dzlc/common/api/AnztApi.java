package tv.aniu.dzlc.common.api;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import tv.aniu.dzlc.bean.Adbean;
import tv.aniu.dzlc.bean.SearchFundBean;
import tv.aniu.dzlc.bean.SearchGuestBean;
import tv.aniu.dzlc.bean.TopicBean;
import tv.aniu.dzlc.common.http.okhttp.response.Response4Data;
import tv.aniu.dzlc.common.http.retrofit.calladapter.RCall;
import tv.aniu.dzlc.wintrader.SearchData;
import tv.aniu.dzlc.wintrader.SearchDataByType;
import tv.aniu.dzlc.wintrader.SearchItemData;
import tv.aniu.dzlc.wintrader.SearchStokeData;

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

    /** Stocks and sectors whose code or name holds "keyword" (combined search, first tab). */
    @GET("search/aniuSearch")
    RCall<Response4Data<SearchData>> aniuSearch(@QueryMap Map<String, String> params);

    /** One page ("pNo") of stocks ("type" 1) holding "keyword". */
    @GET("search/aniuSearchItem")
    RCall<Response4Data<SearchStokeData>> aniuSearchItem(@QueryMap Map<String, String> params);

    /** One page ("pNo") of sectors ("type" 2) holding "keyword". */
    @GET("search/aniuSearchPlatItem")
    RCall<Response4Data<SearchDataByType<List<SearchData.IndexBasePeriodsBean>>>> aniuSearchPlatItem(@QueryMap Map<String, String> params);

    /** One page ("pNo") of items of "type" (8: funds) holding "keyword". */
    @GET("search/aniuSearchByType")
    RCall<Response4Data<SearchItemData>> aniuSearchByType(@QueryMap Map<String, String> params);

    /** Advisors whose name holds "userName", paged by "page"/"pageSize". */
    @GET("guest/searchGuestNew")
    RCall<Response4Data<SearchGuestBean>> searchGuestNew(@QueryMap Map<String, String> params);

    /** Community topics whose title holds "keyword" (all when absent), page "pageNo" of 10. */
    @GET("community/topic/list")
    RCall<Response4Data<TopicBean>> getTopic(@QueryMap Map<String, String> params);

    /** Interests whose title holds "keyword", paged by "pageNo"/"pageSize". */
    @GET("interest/search")
    RCall<Response4Data<List<TopicBean.Topic>>> searchInterest(@QueryMap Map<String, String> params);

    /** Funds and fund managers whose name holds "keyWord", page "pageNo". */
    @GET("fund/queryFund")
    RCall<Response4Data<List<SearchFundBean.DataDTO>>> queryFund(@QueryMap Map<String, String> params);
}
