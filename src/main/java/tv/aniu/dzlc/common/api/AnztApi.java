package tv.aniu.dzlc.common.api;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import androidx.collection.ArrayMap;

import tv.aniu.dzlc.bean.CourseState;
import tv.aniu.dzlc.bean.DzcjVipLivingDetailBean;
import tv.aniu.dzlc.bean.SecretCourseCouponBean;
import tv.aniu.dzlc.bean.SmkListBean;
import tv.aniu.dzlc.bean.UgcLivingAdBean;
import tv.aniu.dzlc.bean.AssessmentResult;
import tv.aniu.dzlc.bean.AssessmentQuestion;
import tv.aniu.dzlc.bean.CustomerInfoBean;
import tv.aniu.dzlc.bean.MySpecialCourseBean;
import tv.aniu.dzlc.bean.UserCommentBean;
import tv.aniu.dzlc.bean.UserPostBean;
import tv.aniu.dzlc.bean.IntegralDetailBean;
import tv.aniu.dzlc.bean.MyIntegralScoreBean;
import tv.aniu.dzlc.bean.MyWelfareBean;
import tv.aniu.dzlc.bean.MessageBean;
import tv.aniu.dzlc.bean.OrderBean;
import tv.aniu.dzlc.bean.UserAuthority;
import tv.aniu.dzlc.bean.UserState;
import tv.aniu.dzlc.bean.UserTypeBean;
import tv.aniu.dzlc.bean.CombineCount;
import tv.aniu.dzlc.bean.Combine;
import tv.aniu.dzlc.bean.StrategyProductInfoBean;
import tv.aniu.dzlc.bean.PurchaseInfoBean;
import tv.aniu.dzlc.bean.InvestHome;
import tv.aniu.dzlc.bean.CeLueSiHeYiBean;
import tv.aniu.dzlc.bean.NewStrategyBean;
import tv.aniu.dzlc.bean.CreateOrderBean;
import tv.aniu.dzlc.bean.DiscountBean;
import tv.aniu.dzlc.bean.Adbean;
import tv.aniu.dzlc.bean.AnztDyLivingBean;
import tv.aniu.dzlc.bean.HomeTopDataBean;
import tv.aniu.dzlc.bean.BaseContentListBean;
import tv.aniu.dzlc.bean.ProductFlowByType;
import tv.aniu.dzlc.bean.Adbean;
import tv.aniu.dzlc.bean.DxjxGpcBean;
import tv.aniu.dzlc.bean.DxjxGpcDetailBean;
import tv.aniu.dzlc.bean.DxjxListBean;
import tv.aniu.dzlc.bean.DxjxSuccessRatio;
import tv.aniu.dzlc.bean.DxzyDetailBean;
import tv.aniu.dzlc.bean.DxzyListBean;
import tv.aniu.dzlc.bean.AnztSubCourseBean;
import tv.aniu.dzlc.bean.FollowInvest;
import tv.aniu.dzlc.bean.InterestSubscriptionListBean;
import tv.aniu.dzlc.bean.InvestBean;
import tv.aniu.dzlc.bean.LiveChatBean;
import tv.aniu.dzlc.bean.PurchaseInfoBean;
import tv.aniu.dzlc.bean.ReliveChatBean;
import tv.aniu.dzlc.bean.SearchFundBean;
import tv.aniu.dzlc.bean.SearchGuestBean;
import tv.aniu.dzlc.bean.GuestCourseBean;
import tv.aniu.dzlc.bean.GuestJinGuBaoBean;
import tv.aniu.dzlc.bean.NewGuestInfoBean;
import tv.aniu.dzlc.bean.ReportBean;
import tv.aniu.dzlc.bean.WelfareStocksBean;
import tv.aniu.dzlc.bean.StrategyDetailBean;
import tv.aniu.dzlc.bean.StrategyExplainBean;
import tv.aniu.dzlc.bean.StrategyNewOrderBean;
import tv.aniu.dzlc.bean.StrategyProductNoteBean;
import tv.aniu.dzlc.bean.TopicBean;
import tv.aniu.dzlc.bean.UserStrategyListBean;
import tv.aniu.dzlc.bean.ProductInfoBean;
import tv.aniu.dzlc.bean.StockOneYearBean;
import tv.aniu.dzlc.bean.TopicBean;
import tv.aniu.dzlc.bean.TranscriptBean;
import tv.aniu.dzlc.bean.UpStockBean;
import tv.aniu.dzlc.bean.UserAuthority;
import tv.aniu.dzlc.bean.AliyunVoiceTokenBean;
import tv.aniu.dzlc.bean.NewBondStockBean;
import tv.aniu.dzlc.bean.NewAnswerBean;
import tv.aniu.dzlc.bean.NewGuestBean;
import tv.aniu.dzlc.bean.ZnzgData;
import tv.aniu.dzlc.common.bean.LHDSBean;
import support.collection.ParamMap;
import tv.aniu.dzlc.common.bean.CountRespose;
import tv.aniu.dzlc.common.bean.Lable;
import tv.aniu.dzlc.common.bean.NewCollectsBean;
import tv.aniu.dzlc.common.bean.UserEvaluationLevelBean;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.okhttp.response.Response4Data;
import tv.aniu.dzlc.common.http.retrofit.calladapter.RCall;
import tv.aniu.dzlc.wintrader.SearchData;
import tv.aniu.dzlc.common.bean.TranscriptItemBean;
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

    /** The home page header of advisor "aniuUid", with the follow action open to "userAniuUid". */
    @GET("guest/guestInfo")
    RCall<Response4Data<NewGuestInfoBean>> getGuestInfo(@QueryMap Map<String, String> params);

    /** The user "aniuUid" follows ("type" 0) or unfollows ("type" 1) advisor "guestAniuUid". */
    @FormUrlEncoded
    @POST("guest/editAttention")
    RCall<Response4Data<Object>> editAttention(@FieldMap Map<String, String> params);

    /** Page "pageNo" of "pageSize" research reports, of advisor "aniuUid" when given. */
    @GET("report/list")
    RCall<Response4Data<ReportBean>> getReportList(@QueryMap Map<String, String> params);

    /** The research report "id". */
    @GET("report/detail")
    RCall<Response4Data<ReportBean.ReportData>> getReportDetail(@Query("id") String id);

    /** The right of the user "aniuUid" to product "productId" of "productType"; no userAuthority when none. */
    @GET("welfare/freeCodeAuthority")
    RCall<Response4Data<WelfareStocksBean.DataX>> getFreeCodeAuthority(@QueryMap Map<String, String> params);

    /** Page "pNo" of the viewpoints of advisor "aniuUid". */
    @GET("transcripts/guestList")
    RCall<Response4Data<TranscriptBean.DataBean.TransBean>> getGuestTranscripts(@QueryMap Map<String, String> params);

    /** Page "pageNo" of "pageSize" stock packages of advisor "aniuUid". */
    @GET("guest/jinGuBaoList")
    RCall<Response4Data<GuestJinGuBaoBean>> getGuestJinGuBao(@QueryMap Map<String, String> params);

    /** Page "pageNo" of "pageSize" courses of the advisor with "uid" and "certificateCode". */
    @GET("guest/courseList")
    RCall<Response4Data<GuestCourseBean>> getGuestCourses(@QueryMap Map<String, String> params);

    /** Community topics whose title holds "keyword" (all when absent), page "pageNo" of 10. */
    @GET("community/topic/list")
    RCall<Response4Data<TopicBean>> getTopic(@QueryMap Map<String, String> params);

    /** Interests whose title holds "keyword", paged by "pageNo"/"pageSize". */
    @GET("interest/search")
    RCall<Response4Data<List<TopicBean.Topic>>> searchInterest(@QueryMap Map<String, String> params);

    /** Funds and fund managers whose name holds "keyWord", page "pageNo". */
    @GET("fund/queryFund")
    RCall<Response4Data<List<SearchFundBean.DataDTO>>> queryFund(@QueryMap Map<String, String> params);

    /** Product names that hold "keyword" (hot products when it is empty). */
    @GET("portfolio/searchSuggestion")
    RCall<Response4Data<List<Lable>>> searchSuggestion(@QueryMap Map<String, String> params);

    /** Page "pno" of "psize" products matching keyword, seriesId, labels and price, sorted by "orderBy" 0..7. */
    @GET("portfolio/search")
    RCall<Response4Data<List<InvestBean>>> portfolioSearch(@QueryMap Map<String, String> params);

    /** Products recommended to the user. */
    @GET("portfolio/recommend")
    RCall<Response4Data<List<InvestBean>>> recommend(@Query("aniuUid") String aniuUid);

    /** The filters of the product search: series, price groups, label groups. */
    @GET("portfolio/filter")
    RCall<Response4Data<FollowInvest>> portfolioFilter();

    /** The label groups of "我要投资". */
    @GET("portfolio/iwantinvest")
    RCall<Response4Data<FollowInvest>> iwantinvest();

    /** How many products carry all the comma-separated label "ids". */
    @GET("portfolio/searchCount")
    RCall<Response4Data<Integer>> searchCount(@Query("ids") String ids);

    /** How many products the user's cart holds. */
    @GET("cart/count")
    RCall<Response4Data<CountRespose>> searchMyCart(@Query("token") String token);

    /** A strategy ("id") with its yields, indicators and advisor, as the user ("aniuUid") sees it. */
    @GET("strategy/detail")
    RCall<Response4Data<StrategyDetailBean>> getStrategyDetail(@QueryMap Map<String, String> params);

    /** The sale information of a product ("id"), with whether the user collected it. */
    @GET("product/info")
    RCall<Response4Data<StrategyProductInfoBean>> getProductInfo(@QueryMap Map<String, String> params);

    /** Sets whether the user collected a product ("productId"): "attentionFlag" 1 collects, 0 uncollects. */
    @FormUrlEncoded
    @POST("product/attention")
    RCall<Response4Data<Object>> addOrDelAttention(@FieldMap Map<String, String> params);

    /** The advisor's explanation of a strategy ("tpfId"). */
    @GET("strategy/explain")
    RCall<Response4Data<StrategyExplainBean>> getStrategyExplain(@QueryMap Map<String, String> params);

    /** The latest trade instruction of a strategy ("pfId"). */
    @GET("strategy/tradeInstruct")
    RCall<Response4Data<StrategyNewOrderBean>> tradeInstruct(@QueryMap Map<String, String> params);

    /** One page of the strategies the user follows, sorted by "sortColumn" and "sortDirection". */
    @GET("strategy/userList")
    RCall<Response4Data<UserStrategyListBean>> getUserStrategyList(@QueryMap Map<String, String> params);

    /** One page ("pNo", "pSize") of the notes of a product ("tpfId"). */
    @GET("product/notes")
    RCall<Response4Data<StrategyProductNoteBean>> getProductNoteInfo(@QueryMap Map<String, String> params);

    /** One page ("pageNo", "pageSize") of the messages of a chat ("bizId", "targetId"), newest first. */
    @GET("chat/newqueryQuestion")
    RCall<Response4Data<List<LiveChatBean.DataBean>>> newqueryQuestion(@QueryMap Map<String, String> params);

    /** Posts a message (a reply when "parentId" is given) in a chat ("bizId", "targetId"). */
    @FormUrlEncoded
    @POST("chat/save")
    RCall<Response4Data<LiveChatBean.DataBean>> save(@FieldMap Map<String, String> params);
    /** Page "pNo" of "pSize" short-term pick groups, sorted by "sortColumn" ("sortDirection" 1: descending). */
    @GET("dxjx/list")
    RCall<Response4Data<DxjxListBean>> getDxjxList(@QueryMap Map<String, String> params);

    /** The earlier selections of a pick group, newest first. */
    @GET("dxjx/gpc")
    RCall<Response4Data<List<DxjxGpcBean>>> getJxgpc(@Query("groupId") String groupId);

    /** The stocks of a pick group's latest selection, or of "selectionId" when given. */
    @GET("dxjx/gpcDetail")
    RCall<Response4Data<List<DxjxGpcDetailBean>>> getJxgpcDetail(@QueryMap Map<String, String> params);

    /** The best cases ("精彩案例") of a pick group. */
    @GET("dxjx/ggal")
    RCall<Response4Data<List<DxjxGpcDetailBean>>> getJxgpcGgal(@Query("groupId") String groupId);

    /** A year of prices of each of the comma-separated "stockCodes". */
    @GET("dxjx/stockOneYear")
    RCall<Response4Data<List<StockOneYearBean>>> getStockOneYear(@QueryMap Map<String, String> params);

    /** The success rate of a pick group's pool against the market's. */
    @GET("dxjx/successRatio")
    RCall<Response4Data<DxjxSuccessRatio>> getSuccessRatio(@Query("groupId") String groupId);

    /** Page "page" of the strategies matching keyword, type and subType, for the user. */
    @GET("strategy/queryNewStrategy")
    RCall<Response4Data<BaseContentListBean<NewStrategyBean>>> queryNewStrategy(@QueryMap Map<String, String> params);

    /** The user's rights to a product (productId, productType); no userAuthority without rights. */
    @GET("product/queryProductRights")
    RCall<Response4Data<UserAuthority.DataBean>> queryProductRights(@QueryMap Map<String, String> params);

    /** The products of the comma-separated "productIds". */
    @GET("product/info")
    RCall<Response4Data<List<ProductInfoBean>>> getDxzyProductInfo(@QueryMap Map<String, String> params);

    /** One daily pick of the chief ("id"; the latest when empty) of column "jgwId". */
    @GET("jgw/detail")
    RCall<Response4Data<DxzyDetailBean>> getJgwDetail(@QueryMap Map<String, String> params);

    /** Page "pNo" of "pSize" daily picks of a product's column, newest first. */
    @GET("jgw/list")
    RCall<Response4Data<DxzyListBean>> getJgwList(@QueryMap Map<String, String> params);

    /** The daily picks of a product's column made on "createDate" (yyyyMMdd). */
    @GET("jgw/listByDate")
    RCall<Response4Data<List<DxzyListBean.DxzyListItem>>> getJgwDetailByDate(@QueryMap Map<String, String> params);

    /** Likes a message ("dataId", "dataType"). */
    @FormUrlEncoded
    @POST("comment/editUp")
    RCall<BaseResponse> editUp(@FieldMap Map<String, String> params);
    /** Page "pageNo" of the viewpoints the user "aniuUid" collected on "plat". */
    @GET("collect/list")
    RCall<Response4Data<NewCollectsBean.DataBean>> getCollectList(@QueryMap Map<String, String> params);

    /** Page "pageno" of "pagesize" interest videos the user "aniuUid" collected. */
    @GET("collect/interestList")
    RCall<Response4Data<InterestSubscriptionListBean>> getCollectInterestList(@QueryMap Map<String, String> params);

    /** Page "pageno" of "pagesize" courses the user "aniuUid" collected, with hasBuy. */
    @GET("collect/courseList")
    RCall<Response4Data<AnztSubCourseBean>> getAnztCollectList(@QueryMap Map<String, String> params);

    /** Page "pno" of "psize" products the user "aniuUid" subscribed. */
    @GET("portfolio/mySubscription")
    RCall<Response4Data<List<InvestBean>>> mySubscription(@QueryMap ArrayMap<String, String> params);

    /** Whether the user "aniuUid" bought product "productId". */
    @GET("portfolio/purchaseInfo")
    RCall<Response4Data<PurchaseInfoBean>> getPurchaseInfo(@QueryMap Map<String, String> params);

    /** Cancels the user's subscriptions of the comma-separated product "ids". */
    @FormUrlEncoded
    @POST("portfolio/deleteSubscription")
    RCall<BaseResponse> deleteSubscription(@Field("aniuUid") String aniuUid, @Field("ids") String ids);

    /** Today's new stocks and new bonds with their counts. */
    @GET("stock/newBondStock")
    RCall<Response4Data<NewBondStockBean>> getNewBondStockData();

    /** How many stocks of the market rise, stay flat and fall ("rise", "flat", "fall"). */
    @GET("stock/riseFall")
    RCall<Response4Data<Map<String, Integer>>> getRiseFallData();

    /** Whether the user "aniuUid" has the authority of product "productId". */
    @GET("user/queryUserAuthority")
    RCall<Response4Data<LHDSBean.DataBean>> queryUserAuthority(@QueryMap Map<String, String> params);

    /** The AI comment of stock "sCode" of market type "type", without the envelope. */
    @GET("stock/chart")
    RCall<ZnzgData> chart(@QueryMap ParamMap params);

    /** A token of the speech service. */
    @GET("voice/aliyunToken")
    RCall<Response4Data<AliyunVoiceTokenBean>> aliyunVoiceToken();
    /** The user's unfinished purchase steps of a series ("seriesId", "productType", "courseType"). */
    @GET("productFlow/getFlowsByProductType")
    RCall<Response4Data<List<ProductFlowByType.DataDTO>>> getFlowsByProductType(@QueryMap Map<String, String> params);

    /** As queryNewStrategy for the 投顾定制 series, whose tab comes in "type". */
    @GET("strategy/queryTGDZNewStrategy")
    RCall<Response4Data<BaseContentListBean<NewStrategyBean>>> queryTGDZNewStrategy(@QueryMap Map<String, String> params);

    /** Page "page" of the user's strategies of "type". */
    @GET("strategy/getMyPortfolioByType")
    RCall<Response4Data<CeLueSiHeYiBean>> getMyPortfolioByType(@QueryMap Map<String, String> params);

    /** The carousel of the investment home. */
    @GET("portfolio/carouselAndNavigation")
    RCall<Response4Data<InvestHome>> carouselAndNavigation();

    /** The home tab's banners and navigation entries. */
    @GET("home/topData")
    RCall<Response4Data<HomeTopDataBean.DataBean>> getHomeTopData();

    /** The live rooms on air now. */
    @GET("live/dyLiving")
    RCall<Response4Data<List<AnztDyLivingBean>>> getAnztDYLivingData();

    /** Page "pno" of the user's portfolios of status "type" (0 all, 1 expiring, 2 new instruction, 3 expired). */
    @GET("portfolio/getMyPortfolioList")
    RCall<Response4Data<List<Combine>>> getMyPortfolioList(@QueryMap Map<String, String> params);

    /** How many of the user's portfolios are in each status. */
    @GET("portfolio/getMyPortfolioCount")
    RCall<Response4Data<CombineCount>> getMyPortfolioCount(@Query("aniuUid") String aniuUid);
    /** Page "pNo" of "pSize" of today's hot-searched stocks. */
    @GET("wgp/upStock")
    RCall<Response4Data<UpStockBean>> getUpStock(@QueryMap Map<String, String> params);

    /** Whether the user "aniuUid" finished the customer questionnaire. */
    @GET("wgp/customerInfoStatus")
    RCall<Response4Data<UserEvaluationLevelBean.DataBean>> getStatusOfCustomerInfo(@QueryMap Map<String, String> params);

    /** Page "pNo" of the viewpoints tagged "keyword", for the user "aniuUid" when signed in. */
    @GET("transcripts/searchByTag")
    RCall<Response4Data<TranscriptBean.DataBean.TransBean>> searchTranscriptsByTag(@QueryMap Map<String, String> params);
    /** Creates an order of "orderType" for the token's user from the items in "data" (JSON). */
    @FormUrlEncoded
    @POST("order/createOrder")
    RCall<Response4Data<CreateOrderBean>> createQuestionOrder(@FieldMap Map<String, String> params);

    /** Pays order "aniuOrderNumber" by "paymentType" (16 WeChat, 15 Alipay, 1 coins) with "coin" and "cash". */
    @FormUrlEncoded
    @POST("order/toPayment")
    RCall<Response4Data<Object>> toPayment(@FieldMap Map<String, String> params);
    /** Comments made between startTime and endTime (a replayed broadcast). */
    @GET("chat/queryReliveComment")
    RCall<Response4Data<ReliveChatBean>> queryReliveComment(@QueryMap Map<String, String> params);
    /** Page "pageno" of the private-course sessions of product "productId" between "start" and "end". */
    @GET("smk/courseList")
    RCall<Response4Data<List<SmkListBean>>> getSmkCourseList(@QueryMap Map<String, String> params);

    /** The id of the latest private-course session. */
    @GET("smk/lastCourse")
    RCall<Response4Data<String>> getFindLastSmkCourse();

    /** The private-course session "id". */
    @GET("smk/detail")
    RCall<Response4Data<DzcjVipLivingDetailBean>> getDzcjLivingDetail(@QueryMap Map<String, String> params);

    /** Whether the user "aniuUid" is on the whitelist of course package "coursePackageId". */
    @GET("smk/equityWhite")
    RCall<Response4Data<Boolean>> getCustomerEquityWhite(@QueryMap Map<String, String> params);

    /** The rights of the user "aniuUid" on course package "coursePackageId". */
    @GET("smk/equity")
    RCall<Response4Data<CourseState>> getCustomerEquity(@QueryMap Map<String, String> params);

    /** The end of session "id", in ms. */
    @GET("smk/info")
    RCall<Response4Data<String>> searchSmkInfo(@QueryMap Map<String, String> params);

    /** Enters the user ("aniuUid", "uid") into the room "liveId". */
    @FormUrlEncoded
    @POST("live/online")
    RCall<Response4Data<Object>> online(@FieldMap Map<String, String> params);

    /** Takes the user ("aniuUid", "uid") out of the room "liveId"; the number left. */
    @FormUrlEncoded
    @POST("live/offline")
    RCall<Response4Data<Integer>> offline(@FieldMap Map<String, String> params);

    /** How many users are in the room "liveId". */
    @GET("live/onlineCount")
    RCall<Response4Data<Integer>> getOnlineCount(@QueryMap Map<String, String> params);

    /** Records a visit of session "courseId" at "entryTime". */
    @FormUrlEncoded
    @POST("smk/visitHistory")
    RCall<Response4Data<Object>> addCourseVisitHistory(@FieldMap Map<String, String> params);

    /** Records that the visit of session "courseId" from "entryTime" goes on. */
    @FormUrlEncoded
    @POST("smk/entryHistory")
    RCall<Response4Data<Object>> addCourseEntryHistory(@FieldMap Map<String, String> params);

    /** Records an event ("eventType", "subEventType", "eventData") of the user "aniuUid". */
    @FormUrlEncoded
    @POST("smk/callback")
    RCall<Response4Data<Object>> addCourseCallback(@FieldMap Map<String, String> params);

    /** The private-course coupons of type "type". */
    @GET("smk/coupon")
    RCall<Response4Data<SecretCourseCouponBean>> getSecretCouponData(@Query("type") String type);

    /** The advertising slot "id" of product "productid". */
    @GET("live/ad")
    RCall<Response4Data<List<UgcLivingAdBean.DataBean>>> getLivingAd(@QueryMap Map<String, String> params);

    /** How often (in seconds) a live room refreshes its chat and likes. */
    @GET("live/hdlx")
    RCall<Response4Data<String>> getHdlx();

    /** Adds "count" likes of the user ("aniuUid", "uid") to the room "liveId". */
    @FormUrlEncoded
    @POST("live/up")
    RCall<Response4Data<List<Adbean>>> up(@FieldMap Map<String, String> params);

    /** The likes counted for the live room "liveId". */
    @GET("sb/count")
    RCall<Response4Data<Integer>> count(@QueryMap Map<String, String> params);

    /** How many messages of app "appCode" the user "aniuUid" has not read. */
    @GET("message/nonReadCount")
    RCall<Response4Data<Integer>> getNonReadCount(@QueryMap Map<String, String> params);

    /** The points balance of the user "aniuUid". */
    @GET("integral/myIntegral")
    RCall<Response4Data<MyIntegralScoreBean>> getMyIntegral(@QueryMap Map<String, String> params);

    /** Page "pageNo" of the user's points records of "integralCode" between startTime and endTime. */
    @GET("integral/detail")
    RCall<Response4Data<IntegralDetailBean>> getIntegralDetail(@QueryMap Map<String, String> params);

    /** Page "pageNo" of the messages of app "appCode" to the user "aniuUid", newest first. */
    @GET("message/list")
    RCall<Response4Data<List<MessageBean>>> getMessageList(@QueryMap Map<String, String> params);

    /** Marks the message "id" of the user "aniuUid" read. */
    @FormUrlEncoded
    @POST("message/read")
    RCall<Response4Data<Object>> readMessage(@FieldMap Map<String, String> params);

    /** The orders of the token's user, newest first, with their paid state. */
    @GET("order/list")
    RCall<Response4Data<List<OrderBean>>> getOrderList(@QueryMap Map<String, String> params);

    /** The welfare items (free codes of products) of the user "aniuUid". */
    @GET("welfare/myWelfare")
    RCall<MyWelfareBean> getMyWelfare(@QueryMap Map<String, String> params);

    /** Which compliance steps (real name, investment, contract) the customer has done. */
    @GET("customer/infoByAniuuid")
    RCall<Response4Data<UserState>> getCustomerInfoByAniuuid(@Query("aniuUid") String aniuUid);

    /** The user's risk assessment result; null data while none was taken. */
    @GET("assessment/result")
    RCall<Response4Data<AssessmentResult>> getAssessmentResult(@Query("aniuUid") String aniuUid);

    /** The risk questionnaire: its questions and their options. */
    @GET("assessment/questions")
    RCall<Response4Data<List<AssessmentQuestion>>> getAssessmentQuestions();

    /** Submits the user's ("aniuUid") "answers" (questionId:optionKey, comma separated); answers the stored result. */
    @FormUrlEncoded
    @POST("assessment/submit")
    RCall<Response4Data<AssessmentResult>> submitAssessment(@FieldMap Map<String, String> params);

    /** The customer information the user ("aniuUid") entered; null data while none was entered. */
    @GET("customer/info")
    RCall<Response4Data<CustomerInfoBean>> getCustomerInfo(@Query("aniuUid") String aniuUid);

    /** Saves the customer information ("realName", "idCard", "occupation") of the user "aniuUid". */
    @FormUrlEncoded
    @POST("customer/saveInfo")
    RCall<Response4Data<CustomerInfoBean>> saveCustomerInfo(@FieldMap Map<String, String> params);

    /** Page "pageNo" of "pageSize" community posts of the user "aniuUid", newest first. */
    @GET("community/userPosts")
    RCall<Response4Data<List<UserPostBean>>> getUserPosts(@QueryMap Map<String, String> params);

    /** Page "pageNo" of "pageSize" community comments of the user "aniuUid", newest first. */
    @GET("community/userComments")
    RCall<Response4Data<List<UserCommentBean>>> getUserComments(@QueryMap Map<String, String> params);

    /** Page "pageNo" of the community topics the user "aniuUid" hosts. */
    @GET("community/topic/my")
    RCall<Response4Data<TopicBean>> getMyTopic(@QueryMap Map<String, String> params);

    /** Page "pageNo" of "pageSize" special courses of the user "aniuUid". */
    @GET("course/mySpecialCourse")
    RCall<Response4Data<List<MySpecialCourseBean>>> getMySpecialCourse(@QueryMap Map<String, String> params);

    /** How many strategies the user manages and advises on. */
    @GET("user/userType")
    RCall<Response4Data<UserTypeBean>> getUserType(@Query("aniuUid") String aniuUid);

    /** The count of news behind the red dot of strategy tile "type" for the user "aniuUid". */
    @GET("strategy/redPoint")
    RCall<Response4Data<String>> getRedPoint(@QueryMap Map<String, String> params);

    /** The user's right to product "productId" of "productType"; no userAuthority when none. */
    @GET("user/userAuthority")
    RCall<Response4Data<UserAuthority.DataBean>> getUserAuthority(@QueryMap Map<String, String> params);

    /** Page "pageNo" of the user's question coupons. */
    @GET("wgp/couponList")
    RCall<Response4Data<Object>> getWgpCouponList(@QueryMap Map<String, String> params);

    /** The user's rights to the chief training camp; empty when none. */
    @GET("dxzy/userSXSXYAuthority")
    RCall<Response4Data<List<Object>>> getUserSXSXYAuthority(@QueryMap Map<String, String> params);
    /** The advisors who take questions ("advisorAniuUid" picks one), with the follow state of "userAniuUid". */
    @GET("ask/guestList")
    RCall<Response4Data<List<NewGuestBean>>> askGuestNew(@QueryMap Map<String, String> params);
    /** Page "pno" of "psize" answered questions ("advisorAniuUid" picks one advisor's), with the follow state of "userAniuUid". */
    @GET("ask/answeredList")
    RCall<Response4Data<List<NewAnswerBean>>> newQueryAnswered(@QueryMap Map<String, String> params);
    /** Saves the question "content" of the questioner to advisor "advisorAniuUid" (privateType 0 public, 1 private); answers its id. */
    @FormUrlEncoded
    @POST("ask/saveQuestion")
    RCall<Response4Data<String>> saveQuestion(@FieldMap Map<String, String> params);
    /** Page "page" of the question discounts of "aniuUid", of "type" (ALL for every type). */
    @GET("ask/discountList")
    RCall<Response4Data<List<DiscountBean>>> getDiscountList(@QueryMap Map<String, String> params);
    /** The questions "aniuUid" asked, newest first, page "pno" of "psize", each with its answer once given. */
    @GET("ask/myQuestions")
    RCall<Response4Data<List<NewAnswerBean>>> myQuestions(@QueryMap Map<String, String> params);
    /** Question "id", with its answer once given. */
    @GET("ask/questionDetail")
    RCall<Response4Data<NewAnswerBean>> questionDetail(@QueryMap Map<String, String> params);
    /** The topic "id", or the one titled "title". */
    @GET("community/topic/detail")
    RCall<Response4Data<TopicBean.Topic>> getTopicDetail(@QueryMap Map<String, String> params);
    /** The fund of code "jjdm". */
    @GET("fund/detail")
    RCall<Response4Data<SearchData.FundBean>> getFundDetail(@QueryMap Map<String, String> params);
    /** The viewpoint "id". */
    @GET("transcripts/detail")
    RCall<Response4Data<TranscriptItemBean>> getTranscriptDetail(@QueryMap Map<String, String> params);
    /** The unfinished step of the user's order "orderDetailNumber". */
    @GET("productFlow/getFlowByOrderNumber")
    RCall<Response4Data<ProductFlowByType.DataDTO>> getFlowByOrderNumber(@QueryMap Map<String, String> params);
}
