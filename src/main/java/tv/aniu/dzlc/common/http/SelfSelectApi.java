/*
 * Declares Retrofit endpoints and URL constants for watchlist groups, stocks, column headers and
 * market quotes. GET methods send their map as query parameters, and POST methods send a HashMap
 * as the request body. Every method returns an RCall, so the call adapter decides when and how the
 * request runs. The string constants are full URLs built from two base addresses, DATAAPI and API.
 * Of these constants, only SEARCH_HEAD appears in an annotation here.
 */
package tv.aniu.dzlc.common.http;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import tv.aniu.dzlc.bean.GroupStockBean;
import tv.aniu.dzlc.bean.OutletStatisticBean;
import tv.aniu.dzlc.bean.TongHuaShunStockListBean;
import tv.aniu.dzlc.common.http.okhttp.response.Response4Data;
import tv.aniu.dzlc.common.http.retrofit.calladapter.RCall;


/**
 * Interface fields are implicitly static and final, so each URL is a compile-time constant that
 * annotations and callers can use.
 */
public interface SelfSelectApi {

    //数据接口
    String DATAAPI = "https://dataapi.market.example/";

    //获取自选分组
    String GET_GROUPS = DATAAPI + "zxg/getGroups";
    //创建、修改分组
    String EDIT_GROUP = DATAAPI + "zxg/editGroup";
    //删除分组
    String DEL_GROUP = DATAAPI + "zxg/delGroup";
    //获取分组个股
    String SEARCH_ZXG = DATAAPI + "zxg/searchZxg";
    //自选标签搜索
    String SEARCH_HEAD = DATAAPI + "zxg/searchHead";
    //编辑股票分组
    String EDIT_STOCK_GROUPS = DATAAPI + "zxg/editStockGroups";
    //自选分组排序
    String DATA_SORT_GROUP = DATAAPI + "zxg/sortGroup";
    //查询自选股
    String DATA_CHECK_MY_STOCK = DATAAPI + "zxg/checkMyStock";
    //自选分组个股排序
    String DATA_SORT_STOCK = DATAAPI + "zxg/sortStock";
    //自选表头排序
    String DATA_SORT_HEAD = DATAAPI + "zxg/sortHead";

    /**
     * 查询龙虎榜个股
     */
    @GET("https://datacenter.market.example/datacenter/outlet/outletStatistic")
    RCall<Response4Data<OutletStatisticBean.DataBean>> getContractNextStep(@QueryMap Map<String, String> params);
    /**
     * 查询个股行情
     */
    @GET("https://datacenter.market.example/datacenter/stockMarket/queryStockMarket")
    RCall<Response4Data<TongHuaShunStockListBean.DataBean>> queryStockMarket(@QueryMap Map<String, String> params);
    /**
     * 获取自选个股行情大类表头信息
     */
    @GET("https://datacenter.market.example/datacenter/stockMarket/getColumn")
    RCall<Response4Data<List<String>>> getColumn(@QueryMap Map<String, String> params);

    /**
     * An absolute URL in the annotation makes Retrofit ignore the client's base URL. The literal
     * equals DATAAPI + "zxg/searchSpZxg" but is written out in full.
     */
    @GET("https://dataapi.market.example/zxg/searchSpZxg")
    RCall<Response4Data<List<GroupStockBean.DataBean.ItemsBean>>> searchSpZxg(@QueryMap Map<String, String> map);

    /**
     * SEARCH_HEAD can serve as an annotation value because concatenating constant strings is a
     * constant expression. It resolves to DATAAPI + "zxg/searchHead".
     */
    @GET(SEARCH_HEAD)
    RCall<Response4Data<List<String>>> searchHead(@QueryMap Map<String, String> map);

    //添加股票
    @POST("https://dataapi.market.example/zxg/addStock")
    RCall<Response4Data> addStock(@Body HashMap<String,String> stringMap);
    //排序接口
    @POST("https://dataapi.market.example/zxg/sortStocks")
    RCall<Response4Data> sortStocks(@Body HashMap<String,String> stringMap);
    //删除股票接口
    @POST("https://dataapi.market.example/zxg/delStocks")
    RCall<Response4Data> delStocks(@Body HashMap<String,String> stringMap);

    /**
     * This is a second base address, with the same value as StockApi.API. Each constant below
     * appends an "api/v2/..." path to it.
     */
    String API = "https://stockapi2.market.example/algoquote-api/";

    //查询自选分组
    String CHECK_MY_STOCK = API + "api/v2/checkMyStock";
    //获取股票分组信息
    String GET_GROUP = API + "api/v2/getGroup2";
    //获取分组股票信息
    String GET_GROUP_STOCK = API + "api/v2/getGroupStock";
    /**
     * This path already ends in ".html", unlike its neighbours, so callers must not add the suffix
     * again.
     */
    String GET_GROUP_STOCK3 = API + "api/v2/getGroupStock3.html";
    //创建股票分组
    String CREAT_GROUP = API + "api/v2/createGroup";
    //删除分组
    String DELETE_GROUP = API + "api/v2/deleteGroup";
    //重命名分组
    String RENAME_GROUP = API + "api/v2/renameGroup";
    //sort分组,排序股票分组信息
    String SORT_GROUP = API + "api/v2/sortGroup";
    //从分组删除股票
    String DELETE_STOCK = API + "api/v2/deleteStockFromGroup2";
    //添加到分组
    String ADD_STOCK_STOCK = API + "api/v2/addStockToGroup2";
    //批量添加自选
    String ADD_STOCKLIST_TO_GROUP = API + "api/v2/addStockListToGroup";
    //移动分组
    String MOVE_STOCK = API + "api/v2/moveStock";
    //排序股票
    String SORT_STOCK = API + "api/v2/sortStock";
    //排序股票头部
    String SORT_HEAD = API + "api/v2/sortHead";
    //获取股票头部信息
    String GET_HEAD = API + "api/v2/getHead";

    /**
     * This URL is built from neither base: it uses plain http with its own host and port.
     */
    String stock_scan = "http://stockimg.market.example:59481/stock_scan";

    /**
     * Resolves to API + "api/v2/getIndexMarket".
     */
    String INDEX_MARKET = API + "api/v2/getIndexMarket";

}
