package tv.aniu.dzlc.common.http;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import tv.aniu.dzlc.bean.AllGuestSimpleInfoBean;
import tv.aniu.dzlc.bean.DragonHeadBean;
import tv.aniu.dzlc.bean.HistoryMonthStatisticBean;
import tv.aniu.dzlc.bean.StrategyAdjustBean;
import tv.aniu.dzlc.bean.StrategyDxbyStatusBean;
import tv.aniu.dzlc.bean.StrategyHoldShareBean;
import tv.aniu.dzlc.bean.StrategyIndustryBean;
import tv.aniu.dzlc.bean.StrategyStokePoolDetailBean;
import tv.aniu.dzlc.bean.StrategyTrendBean;
import tv.aniu.dzlc.common.http.okhttp.response.Response4Data;
import tv.aniu.dzlc.common.http.retrofit.calladapter.RCall;

/**
 * The portfolio data API (NKM): trends, holdings, adjustments, industries and stock pools.
 */
public interface AniuApi {

    /** The strategy's trend ("pfid") against the index of "data_type" over "yield_type". */
    @GET("nkm/portfolio/trend")
    RCall<Response4Data<StrategyTrendBean>> getStrategyTrendData(@QueryMap Map<String, String> params);

    /** Theme ("type" 0) or industry (1) distribution of "tpfId", now ("hisType" 0) or over a year (1). */
    @GET("nkm/portfolio/industry")
    RCall<Response4Data<List<StrategyIndustryBean>>> getStrategyIndustry(@QueryMap Map<String, String> params);

    /** Holdings of "pfid". */
    @GET("nkm/portfolio/holdShare")
    RCall<Response4Data<StrategyHoldShareBean>> getStrategyHoldShare(@QueryMap Map<String, String> params);

    /** Holdings of "pfid" (products of paid type 5). */
    @GET("nkm/v2/portfolio/holdShare")
    RCall<Response4Data<StrategyHoldShareBean>> getStrategyHoldShareV2(@QueryMap Map<String, String> params);

    /** Holdings of "pfid" (products of paid type 18 and 19). */
    @GET("nkm/v3/portfolio/holdShare")
    RCall<Response4Data<StrategyHoldShareBean>> getStrategyHoldShareV3(@QueryMap Map<String, String> params);

    /** Monthly returns of "pfid". */
    @GET("nkm/portfolio/historyMonth")
    RCall<Response4Data<HistoryMonthStatisticBean>> getHistoryMonth(@QueryMap Map<String, String> params);

    /** Monthly returns of "pfid" (paid type 5). */
    @GET("nkm/v2/portfolio/historyMonth")
    RCall<Response4Data<HistoryMonthStatisticBean>> getHistoryMonthV2(@QueryMap Map<String, String> params);

    /** Monthly returns of "pfid" (paid type 18 and 19). */
    @GET("nkm/v3/portfolio/historyMonth")
    RCall<Response4Data<HistoryMonthStatisticBean>> getHistoryMonthV3(@QueryMap Map<String, String> params);

    /** One page of the adjustments of "pfid", newest first. */
    @GET("nkm/portfolio/latestHis")
    RCall<Response4Data<StrategyAdjustBean>> getStrategyLatestHis(@QueryMap Map<String, String> params);

    /** One page of the adjustments of "pfid" (paid type 5). */
    @GET("nkm/product/latestHis")
    RCall<Response4Data<StrategyAdjustBean>> getProductLatestHis(@QueryMap Map<String, String> params);

    /** The adjustments of one stock ("instrument_code") of "pfid", between "start_date" and "end_date" when given. */
    @GET("nkm/portfolio/stockHis")
    RCall<Response4Data<StrategyAdjustBean>> getStrategyStokeHis(@QueryMap Map<String, String> params);

    /** The same as getStrategyStokeHis for products of paid type 5. */
    @GET("nkm/product/stockHis")
    RCall<Response4Data<StrategyAdjustBean>> getProductStokeHis(@QueryMap Map<String, String> params);

    /** The periods of the stock pool of "tpf_id". */
    @GET("nkm/pool/collect")
    RCall<DragonHeadBean> getPoolCollect(@QueryMap Map<String, String> params);

    /** The stocks of one period ("serial_num") of the pool of "tpf_id". */
    @GET("nkm/pool/detail")
    RCall<Response4Data<List<StrategyStokePoolDetailBean>>> getStockPoolDetail(@QueryMap Map<String, String> params);

    /** Every advisor by name. */
    @GET("nkm/guest/all")
    RCall<Response4Data<List<AllGuestSimpleInfoBean>>> getAllGuest();

    /** Whether the user ("aniu_uid") may see the instructions of a short-term strategy ("tpf_id"). */
    @GET("nkm/dxby/status")
    RCall<Response4Data<StrategyDxbyStatusBean>> getDxbyStatus(@QueryMap Map<String, String> params);
}
