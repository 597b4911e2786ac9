package tv.aniu.dzlc.common.http;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import tv.aniu.dzlc.bean.DxcglBean;
import tv.aniu.dzlc.bean.IndexSimpleInfoBean;
import tv.aniu.dzlc.bean.MarketQuoteBeanNew;
import tv.aniu.dzlc.bean.StockSimpleInfoBean;
import tv.aniu.dzlc.bean.WenDongMiBean;
import tv.aniu.dzlc.common.bean.AnswerQuestionBean;
import tv.aniu.dzlc.common.http.okhttp.response.Response4Data;
import tv.aniu.dzlc.common.http.retrofit.calladapter.RCall;
import tv.aniu.dzlc.wintrader.bean.KLineEntity;
import tv.aniu.dzlc.wintrader.bean.MinuteData;
import tv.aniu.dzlc.wintrader.bean.StockInfoData;

/**
 * Quote API of stocks and indexes.
 */
public interface NewStockApi {

    //个股简况
    @GET("api/v3/stockSimpleInfo")
    RCall<Response4Data<StockSimpleInfoBean>> getStockSimpleInfo(@Query("symbol") String symbol);

    //指数简况
    @GET("api/v3/indexSimpleInfo")
    RCall<Response4Data<IndexSimpleInfoBean>> getIndexSimpleInfo(@Query("symbol") String symbol);

    //个股行情
    @GET("api/v3/marketData")
    RCall<Response4Data<StockInfoData>> marketData(@QueryMap Map<String, String> map);

    //指数行情
    @GET("api/v3/marketDataZs")
    RCall<Response4Data<StockInfoData>> marketDataZs(@QueryMap Map<String, String> map);

    //财富密码权限
    @GET("api/v3/stockRight")
    RCall<Response4Data<List<Map<String, Object>>>> stockRight(@QueryMap Map<String, String> map);

    //分时
    @GET("api/v3/searchMarketMinute")
    RCall<Response4Data<MinuteData>> searchMarketMinute(@QueryMap Map<String, String> map);

    //K线 (period: day, week, month)
    @GET("api/v3/searchKline")
    RCall<Response4Data<List<KLineEntity>>> searchKline(@QueryMap Map<String, String> map);

    //问董秘
    @GET("api/v3/wenDongMi")
    RCall<Response4Data<WenDongMiBean>> wenDongMi(@QueryMap Map<String, String> map);

    //短线出击概率
    @GET("api/v3/dxcglData")
    RCall<Response4Data<DxcglBean>> getDxcglData();

    //指数行情列表
    @GET("api/v3/marketindex")
    RCall<AnswerQuestionBean<MarketQuoteBeanNew>> marketindex(@QueryMap Map<String, String> params);
}
