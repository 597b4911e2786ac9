package tv.aniu.dzlc.common.http;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import tv.aniu.dzlc.bean.ChoseCompareStokeBean;
import tv.aniu.dzlc.bean.DragonHeadBean;
import tv.aniu.dzlc.bean.GgttjBean;
import tv.aniu.dzlc.bean.GphqtjBean;
import tv.aniu.dzlc.bean.GphqtjzdfBean;
import tv.aniu.dzlc.bean.HomeStockBean;
import tv.aniu.dzlc.bean.MarketQuoteBean;
import tv.aniu.dzlc.common.bean.MDAiData;
import tv.aniu.dzlc.common.bean.RResponse4Data;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.calladapter.RCall;
import tv.aniu.dzlc.wintrader.bean.LinesData;
import tv.aniu.dzlc.wintrader.bean.MinuteData;
import tv.aniu.dzlc.wintrader.bean.RResponse4List;

/**
 * 股票API
 */
public interface StockApi {

    /**
     * @desc 线上地址
     */
    static final String API = "https://stockapi2.market.example/algoquote-api/";

    //    临时策略
    @GET("api/v2/{data}.html")
    RCall<LinesData> getTimeData(@Path("data") String data,
                                 @QueryMap Map<String, String> requestUrl);

    //    龙头
    @GET("api/v1/gphqtjdata")
    RCall<RResponse4Data<List<GphqtjBean>>> getGphqtjData();

    //    龙头
    @GET("api/v1/gphqtjzdfdata")
    RCall<RResponse4Data<List<GphqtjzdfBean>>> getGphqtjzdfData();

    //    龙头对战
    @GET("api/v1/ggttjdata")
    RCall<RResponse4Data<GgttjBean>> getGgttjData();

    //    首页四大指数
    @GET("api/v3/marketindex.html")
    RCall<RResponse4List<MarketQuoteBean>> marketindex(@QueryMap Map<String, String> param);

    //    行情中心 A股市场
    @GET("api/v3/marketquote.html")
    RCall<RResponse4List<MarketQuoteBean>> getMarketQuote();

    //    对比选股
    @GET("api/v1/bklist.html?lb=ALL")
    RCall<RResponse4Data<List<ChoseCompareStokeBean>>> getAllBk();

    //    龙头战法
    @GET("rest/api/v1/stockpooldata.html")
    RCall<RResponse4Data<DragonHeadBean>> getDragonHeadData(@QueryMap Map<String, String> param);

    //    首页 重要指数、重要板块、领涨个股
    @GET("api/v1/homestock.html")
    RCall<RResponse4Data<HomeStockBean>> getHomeStockData();

    //   分时线
    @GET("api/v2/minutedata.html")
    RCall<MinuteData> minuteData(
            @Query("symbol") String symbol,
            @Query("market") int market,
            @Query("gptype") int gptype,
            @Query("ctime") String ctime
    );

//    数据分析
    @GET("api/v1/stockscoring")
    RCall<RResponse4Data<MDAiData>> stockScoring(@Query("symbol") String symbol);

    //获取token
    @GET("api/v2/getkey?type=3&ctime=201730")
    RCall<HashMap<String, String>> getToken();
    //路演权限
    @GET("api/v2/zqxs/trial")
    RCall<BaseResponse> trial(
            @Query("aniuUid") String aniuUid);

}
