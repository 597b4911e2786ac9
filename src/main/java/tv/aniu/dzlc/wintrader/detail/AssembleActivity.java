/*
 * Shows a detail screen for one stock or index, identified by symbol, market and type taken from a
 * launch URI or from intent extras. Each onStart creates a TimeCount that calls getLastMarketData
 * every REFRESH_TIME ms. That method first resolves a simple-info bean, reusing the cached one
 * while its id matches symbol, then fetches a quote into lastMarketData; handleMarketData pushes
 * the quote to ContentView and the title bar, and certain status values stop the timer. The
 * watchlist button goes through changeStockState: removal calls delStocks, while adding loads
 * groups into MoveStocksListDialog and ends in moveStock, with showAddDialog and creatGroup for
 * making a new group. EventBus is registered in beforeViews and unregistered in onDestroy; between
 * those calls, refresh bundles, user updates and assessment status strings trigger reloads or
 * navigation.
 */
package tv.aniu.dzlc.wintrader.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.CheckMyStockBean;
import tv.aniu.dzlc.bean.IndexSimpleInfoBean;
import tv.aniu.dzlc.bean.SelfSelectTabsBean;
import tv.aniu.dzlc.bean.SortHeadBean;
import tv.aniu.dzlc.bean.StockParams;
import tv.aniu.dzlc.bean.StockSimpleInfoBean;
import tv.aniu.dzlc.common.BaseApp;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.base.BaseEventBusBean;
import tv.aniu.dzlc.common.http.NewStockApi;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.SelfSelectApi;
import tv.aniu.dzlc.common.http.okhttp.OkHttpUtils;
import tv.aniu.dzlc.common.http.okhttp.callback.Callback4List;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.CollectionUtils;
import tv.aniu.dzlc.common.util.GsonUtils;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.common.util.ParseUtil;
import tv.aniu.dzlc.common.util.TimeCount;
import tv.aniu.dzlc.common.widget.pop.AchievementDialog;
import tv.aniu.dzlc.common.widget.pop.ShareDialog;
import tv.aniu.dzlc.common.widget.pop.TitleEditDialog;
import tv.aniu.dzlc.common.widget.ptrlib.widget.PtrScrollView;
import tv.aniu.dzlc.community.activity.TopicDetailActivity;
import tv.aniu.dzlc.integral.IntegralUtils;
import tv.aniu.dzlc.pop.MoveStocksListDialog;
import tv.aniu.dzlc.pop.WealthTokenDialog;
import tv.aniu.dzlc.step.assessment.AssessmentActivity;
import tv.aniu.dzlc.step.assessment.AssessmentResultActivity;
import tv.aniu.dzlc.step.information.InformationActivity;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginManager;
import tv.aniu.dzlc.wintrader.bean.StockInfoData;
import tv.aniu.dzlc.wintrader.https.callback.SBCallBack;

/**
 * 股票详情页
 * */
public class AssembleActivity extends BaseActivity {

    /**
     * Pull-to-refresh container that hosts mContentView; initView and StartActivity set its
     * canRefresh to false, and the quote callbacks call onRefreshComplete on it.
     */
    private PtrScrollView mPtrScrollView;

    /**
     * Created in initView and fed every quote through setData, setSszt and getTabData; it stays
     * null if initView hands off to AssembleDzcjActivity, which is why onDestroy checks it.
     */
    private ContentView mContentView;
    /**
     * View R.id.tv_advance_notice: handleMarketData writes lastMarketData.hsl into it, and
     * clicking it opens the announcement dialog built from the yglx fields.
     */
    TextView indexDesction;

    /**
     * Rebuilt on every onStart and cancelled in onStop; the quote callbacks also cancel it when
     * runcode is "1003", when the status text is "已收盘", or when statusdesNumber is "3" or "4",
     * which stops polling for the rest of that start.
     */
    private TimeCount mTimeCount;

    /**
     * Tick interval in milliseconds passed to TimeCount: 30000 ms gives one quote request every 30
     * seconds while the timer runs.
     */
    private static final int REFRESH_TIME = 30000;

    /**
     * symbol keys every request; initName is the name given at launch, shown in the title before
     * data arrives and used as the title fallback when a quote has no name or code.
     */
    private String symbol, initName;
    /**
     * type 0 selects the stock path in getLastMarketData and any other value the index path;
     * market starts from the launch data and can be overwritten by simple-info responses.
     */
    private int market, type;

    /**
     * Latest quote, with extra fields copied in from the simple-info bean; it is null until the
     * first successful quote, so click handlers and getSszt check it first.
     */
    private StockInfoData lastMarketData;

    /**
     * Title-bar views: the name line shows "name(code)" and the date line shows status, date and
     * time, or price and change when titletag is set.
     */
    private TextView marketDetailName, marketDetailDate;

    private boolean needRefresh = false;
    /**
     * Group list for the picker; each getGroupListData response replaces it and then filters it in
     * place.
     */
    List<SelfSelectTabsBean.DataBean> tabsList = new ArrayList<>();
    /**
     * Watchlist toggle; onClick reads its label to choose between add and remove, so setAddState
     * must keep the label and icon in step with the server state.
     */
    private TextView tvDelOptional;

    /**
     * Cached simple info for the current stock; getLastMarketData reuses it only while its id
     * equals symbol, so a new symbol from onNewIntent forces a fresh lookup.
     */
    private StockSimpleInfoBean stockInfoBean;
    /**
     * Index counterpart of stockInfoBean, reused under the same id check.
     */
    private IndexSimpleInfoBean indexInfoBean;

    /**
     * When true, setTitleData shows price and change instead of name and trade time.
     */
    boolean titletag;
    /**
     * The entry named "全部" picked out of the loaded groups, preselected and moved to the front of
     * the picker list.
     */
    SelfSelectTabsBean.DataBean dataBean;

    /**
     * Found lazily in showWealthToken once getStockRight returns a non-empty list.
     */
    private ImageView wealthToken;

    /**
     * Validates a new group name before creatGroup: an empty name or one longer than 6 characters
     * (String.length, so 7 characters fail) only shows a toast and leaves the dialog open.
     */
    private void confirmGroupName(TitleEditDialog dialog, View view) {
        String groupName = dialog.getEditText();
        if (TextUtils.isEmpty(groupName)) {
            toast("分组名称不能为空");
        } else if (groupName.length() > 6) {
            toast("名称过长,请重新添加");
        } else {
            creatGroup(groupName);
        }
    }

    /**
     * optional is true when the stock is already in the watchlist, so true deletes it and false
     * opens the group picker. A fast repeat click or a missing login or aniuUid returns before the
     * loading dialog appears; after that, the request callbacks are responsible for closing the
     * dialog.
     */
    private void changeStockState(boolean optional) {
        if (AppUtils.isMyFastDoubleClick()) {
            toast("请勿快速点击");
            return;
        }
        if (!UserManager.getInstance().isLogined()
                || TextUtils.isEmpty(UserManager.getInstance().getAniuUid())) {
            LoginManager.getInstance().showLogin(this);
            return;
        }
        loadingDialog();
        if (!optional) {
            getGroupListData();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("aniuUid", UserManager.getInstance().getAniuUid());
            // The stock is sent as "symbol:type", for example "600000:0" for a stock.
            map.put("stocks", symbol + ":" + type);
            RetrofitHelper.getInstance().getNewApi(SelfSelectApi.class)
                    .delStocks(map)
                    .execute(new Callback4Data<String>() {
                        @Override
                        public void onResponse(String response) {
                            // A successful delete reloads the quote, and that request's onAfter
                            // closes the loading dialog. The button flips to "add", and a
                            // "refresh" event with content "delete" tells other subscribers that
                            // the list changed.
                            getLastMarketData();
                            setAddState(false);
                            BaseEventBusBean busBean = new BaseEventBusBean();
                            busBean.tag = "refresh";
                            busBean.content = "delete";
                            EventBus.getDefault().post(busBean);
                            toast("删除自选股成功");
                        }
                        @Override
                        public void onError(BaseResponse errorResponse) {
                            // On failure the button keeps its "delete" state, so the user can
                            // retry.
                            closeLoadingDialog();
                            toast("删除自选股失败,请稍后重试");
                        }
                    });
        }
    }

    /**
     * Asks the server whether symbol/type is in the user's watchlist; data == 1 sets the "delete"
     * state and any other value sets "add". A failed response, a parse exception or an error
     * leaves the button unchanged.
     */
    private void checkMyStock() {
        // TreeMap passes the parameters to signNoneParams in key order; ctime is the current time
        // from AppUtils.getCurrentHMSTime.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("stockType", String.valueOf(type));
        map.put("stock", symbol);
        map.put("ctime", AppUtils.getCurrentHMSTime());
        OkHttpUtils.get()
                .url("https://data.stockapp.example/zxg/checkMyStock")
                .signNoneParams(map)
                .build()
                .execute(new SBCallBack<String>(String.class) {
                    @Override
                    public void onResponse(String response) {
                        try {
                            CheckMyStockBean checkMyStockBean = GsonUtils.getObject(response, CheckMyStockBean.class);
                            if (null != checkMyStockBean && checkMyStockBean.isSuccess()) {
                                setAddState(checkMyStockBean.getData() == 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Errors are ignored, and the button keeps whatever state it had.
                    @Override
                    public void onError(BaseResponse errorResponse) {

                    }
                });
    }

    /**
     * Creates a group named name. On success it posts a "refresh" event and calls getGroupListData
     * again, so the picker reopens with the new group included; the loading dialog is closed in
     * both the success and the error path.
     */
    private void creatGroup(String name) {
        loadingDialog();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("groupName", name);
        OkHttpUtils.get()
                .url("https://data.stockapp.example/zxg/editGroup")
                .signNoneParams(map)
                .build()
                .execute(new SBCallBack<String>(String.class) {
                    @Override
                    public void onResponse(String response) {
                        SortHeadBean sortHeadBean = GsonUtils.getObject(response, SortHeadBean.class);
                        if (sortHeadBean != null && sortHeadBean.isSuccess()) {
                            BaseEventBusBean busBean = new BaseEventBusBean();
                            busBean.tag = "refresh";
                            EventBus.getDefault().post(busBean);
                            getGroupListData();
                        }
                        closeLoadingDialog();
                    }
                    @Override
                    public void onError(BaseResponse errorResponse) {
                        closeLoadingDialog();
                    }
                });
    }
    /**
     * Opens the wealth-token dialog for the current type and symbol, with a single close button
     * and no listener.
     */
    private void showWealthTokenDialog(View view) {
        WealthTokenDialog wealthTokenDialog = new WealthTokenDialog(this);
        wealthTokenDialog.setTitle(null);
        wealthTokenDialog.setmType(type);
        wealthTokenDialog.setmSymbol(symbol);
        wealthTokenDialog.setPositiveText(R.string.ss_colse);
        wealthTokenDialog.setSingleListener(null);
        wealthTokenDialog.show();
    }


    /**
     * Loads the user's groups and shows them in a MoveStocksListDialog. An empty or missing list
     * closes the loading dialog and shows no picker; a request error closes it and shows a toast.
     * On success the loading dialog stays up until moveStock finishes.
     */
    private void getGroupListData() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("ctime", AppUtils.getCurrentHMSTime());
        OkHttpUtils.get()
                .url("https://data.stockapp.example/zxg/getGroups")
                .signNoneParams(map)
                .build()
                .execute(new Callback4List<SelfSelectTabsBean.DataBean>(SelfSelectTabsBean.DataBean.class) {
                    @Override
                    public void onResponse(List<SelfSelectTabsBean.DataBean> dataBeans) {
                        if (CollectionUtils.isEmpty(dataBeans)) {
                            closeLoadingDialog();
                            return;
                        }
                        tabsList = dataBeans;
                        // The "全部" entry is found before filtering so it can be reinserted at the
                        // front afterwards.
                        for (int i = 0; i < tabsList.size(); i++) {
                            if ("全部".equals(tabsList.get(i).getName())) {
                                dataBean = tabsList.get(i);
                                break;
                            }
                        }
                        // Marked checked so the picker opens with it preselected.
                        dataBean.setCheck(true);

                        // Keeps only groups whose type is 0, then puts dataBean at index 0
                        // whatever its type. For example, [A type 0, 全部 type 1, B type 2] becomes
                        // [全部, A].
                        Iterator<SelfSelectTabsBean.DataBean> iterator = tabsList.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getType() != 0) {
                                iterator.remove();
                            }
                        }
                        tabsList.add(0, dataBean);

                        MoveStocksListDialog moveStocksListDialog = new MoveStocksListDialog(activity);
                        moveStocksListDialog.setBtnColor(0xFF457EF4);
                        moveStocksListDialog.setBtnContent("确定");
                        moveStocksListDialog.setList(tabsList);
                        moveStocksListDialog.setTitleText(R.string.move_group);

                        moveStocksListDialog.setOnAdapterSelectClickListener(new MoveStocksListDialog.OnAdapterSelectClickListener() {
                            @Override
                            public void OnAdapterSelectClickListener(List<SelfSelectTabsBean.DataBean> beans) {
                                List<StockParams> params = new ArrayList<>();
                                // Collects the ids of the checked rows, parsed with
                                // Integer.valueOf. If no row is checked, a toast is shown and the
                                // picker stays open.
                                List<Integer> gids = new ArrayList<>();
                                StockParams stockParams = new StockParams();
                                stockParams.setSymbol("" + symbol);
                                stockParams.setStocktype(type + "");
                                params.add(stockParams);
                                for (int i = 0; i < beans.size(); i++) {
                                    SelfSelectTabsBean.DataBean bean = beans.get(i);
                                    if (bean.isCheck()) {
                                        gids.add(Integer.valueOf(bean.getId()));
                                    }
                                }
                                if (gids.size() < 1) {
                                    toast("请选择分组");
                                    return;
                                }
                                // The picker is passed along so moveStock can dismiss it only
                                // after the server confirms the add.
                                moveStock(gids, params, moveStocksListDialog);
                            }
                        });
                        moveStocksListDialog.show();
                        // "Add group" closes the picker and asks for a name; after a successful
                        // creatGroup, getGroupListData reopens the picker.
                        moveStocksListDialog.setAddListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                moveStocksListDialog.dismiss();
                                showAddDialog();
                            }
                        });

                    }
                    @Override
                    public void onError(BaseResponse errorResponse) {
                        closeLoadingDialog();
                        toast("获取分组失败,请稍后重试");
                    }
                });
    }

    /**
     * 获取指数最新数据
     */
    private void getLastIndexData(IndexSimpleInfoBean indexSimpleInfoBean) {
        // Fetches the latest index quote; aniuUid is added only when logged in. The response gets
        // the linked-sector fields from indexSimpleInfoBean, and the state is fixed at "1"/"在市".
        // Runcode "1003" stops polling without rendering; otherwise the quote is rendered and
        // polling stops once the status text is "已收盘". onAfter ends any pull refresh and closes
        // the loading dialog whatever the outcome.
        HashMap<String, String> map = new HashMap<String, String>();
        if (UserManager.getInstance().isLogined()) {
            map.put("aniuUid", UserManager.getInstance().getAniuUid());
        }
        map.put("symbol", symbol);
        map.put("ctime", AppUtils.getCurrentHMSTime());
        map.put("market", String.valueOf(market));
        map.put("type", String.valueOf(type));

        RetrofitHelper.getInstance()
                .getStockApi(NewStockApi.class)
                .marketDataZs(map)
                .execute(new Callback4Data<StockInfoData>() {
                    @Override
                    public void onResponse(StockInfoData stockInfoData) {
                        // Skips all view work once the activity is finishing or the body is empty;
                        // onAfter still runs.
                        if (isFinishing() || stockInfoData == null) {
                            return;
                        }
                        lastMarketData = stockInfoData;
                        lastMarketData.xgbk = indexSimpleInfoBean.getLdbkdm();
                        lastMarketData.xgbkmc = indexSimpleInfoBean.getLdbkmc();
                        lastMarketData.xgsm = indexSimpleInfoBean.getXgsm();

                        mContentView.setSszt("1", "在市");
                        if ("1003".equals(lastMarketData.getRuncode())) {
                            mTimeCount.cancel();
                        } else {
                            handleMarketData();
                            if ("已收盘".equals(lastMarketData.getStatusdes())) {
                                mTimeCount.cancel();
                            }
                        }
                    }
                    @Override
                    public void onAfter() {
                        mPtrScrollView.onRefreshComplete();
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * 获取当前个股或指数最新数据
     */
    private void getLastMarketData() {
        // Routes by type. It reuses the cached simple-info bean when its id matches symbol, and
        // otherwise fetches one first, so each quote request carries the sector and announcement
        // data.
        if (type == 0) {
            if (stockInfoBean != null && stockInfoBean.getId().equals(symbol)) {
                getLastStockData(stockInfoBean);
            } else {
                RetrofitHelper.getInstance()
                        .getStockApi(NewStockApi.class)
                        .getStockSimpleInfo(symbol)
                        .execute(new Callback4Data<StockSimpleInfoBean>() {
                            @Override
                            public void onResponse(StockSimpleInfoBean stockSimpleInfoBean) {
                                // The bean is cached for later ticks. market is replaced only when
                                // getJysjc is non-empty, otherwise the launch value is kept.
                                stockInfoBean = stockSimpleInfoBean;
                                if (!TextUtils.isEmpty(stockSimpleInfoBean.getJysjc())) {
                                    market = stockSimpleInfoBean.getMarket();
                                }
                                getLastStockData(stockSimpleInfoBean);
                            }
                        });
            }
        } else {
            if (indexInfoBean != null && indexInfoBean.getId().equals(symbol)) {
                getLastIndexData(indexInfoBean);
            } else {
                RetrofitHelper.getInstance()
                        .getStockApi(NewStockApi.class)
                        .getIndexSimpleInfo(symbol)
                        .execute(new Callback4Data<IndexSimpleInfoBean>() {
                            @Override
                            public void onResponse(IndexSimpleInfoBean indexSimpleInfoBean) {
                                // On the index path, market is always taken from the response
                                // before the quote request.
                                market = indexSimpleInfoBean.getMarket();
                                indexInfoBean = indexSimpleInfoBean;
                                getLastIndexData(indexSimpleInfoBean);
                            }
                        });
            }
        }
    }

    /**
     * Fetches the latest stock quote and merges the simple-info fields into it. statusdesNumber
     * "3" or "4" writes the status text into the date line in color_B10000_100 and stops polling.
     * The rest of the flow matches getLastIndexData, and an error falls back to the state carried
     * by the simple-info bean.
     */
    private void getLastStockData(StockSimpleInfoBean stockSimpleInfoBean) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (UserManager.getInstance().isLogined()) {
            map.put("aniuUid", UserManager.getInstance().getAniuUid());
        }
        map.put("symbol", symbol);
        map.put("ctime", AppUtils.getCurrentHMSTime());
        map.put("market", String.valueOf(market));
        map.put("type", String.valueOf(type));

        RetrofitHelper.getInstance()
                .getStockApi(NewStockApi.class)
                .marketData(map)
                .execute(new Callback4Data<StockInfoData>() {
                    @Override
                    public void onResponse(StockInfoData stockInfoData) {
                        if (isFinishing() || stockInfoData == null) {
                            return;
                        }
                        lastMarketData = stockInfoData;
                        if ("3".equals(stockInfoData.getStatusdesNumber())) {
                            marketDetailDate.setVisibility(View.VISIBLE);
                            String date = stockInfoData.getStatusdes();
                            String time = "";
                            String time_code = "";
                            // time and time_code are empty here, so a status text S becomes "S  "
                            // with two trailing spaces. Unless runcode is "1003", setTitleData
                            // later rewrites this line through handleMarketData.
                            String text = String.format("%s %s %s", date, time, time_code);
                            marketDetailDate.setText(text);

                            marketDetailDate.setTextColor(getResources().getColor(R.color.color_B10000_100));
                            mTimeCount.cancel();
                        } else if ("4".equals(stockInfoData.getStatusdesNumber())) {
                            marketDetailDate.setVisibility(View.VISIBLE);
                            String date = stockInfoData.getStatusdes();
                            String time = "";
                            String time_code = "";
                            String text = String.format("%s %s %s", date, time, time_code);
                            marketDetailDate.setText(text);
                            marketDetailDate.setTextColor(getResources().getColor(R.color.color_B10000_100));
                            mTimeCount.cancel();
                        }

                        mContentView.setSszt(stockInfoData.getStatusdesNumber(), stockInfoData.getStatusdes());
                        // Each copied field defaults to "" instead of null, so later readers such
                        // as the announcement click's emptiness check and setTitleData see empty
                        // text rather than null.
                        lastMarketData.xgbk = stockSimpleInfoBean.getLdbkdm() == null ? "" :
                                stockSimpleInfoBean.getLdbkdm();
                        lastMarketData.xgbkmc = stockSimpleInfoBean.getLdbkmc() == null ? "" :
                                stockSimpleInfoBean.getLdbkmc();
                        lastMarketData.hymc = (stockSimpleInfoBean.getHyxx() != null &&
                                stockSimpleInfoBean.getHyxx().getHymc() != null) ?
                                stockSimpleInfoBean.getHyxx().getHymc() : "";
                        lastMarketData.hydm = (stockSimpleInfoBean.getHyxx() != null &&
                                stockSimpleInfoBean.getHyxx().getBkdm() != null) ?
                                stockSimpleInfoBean.getHyxx().getBkdm() : "";
                        lastMarketData.xgsm = stockSimpleInfoBean.getXgsm() == null ? "" : stockSimpleInfoBean.getXgsm();
                        lastMarketData.yglx = stockSimpleInfoBean.getYglx() != null ? stockSimpleInfoBean.getYglx() : "";
                        lastMarketData.nr = stockSimpleInfoBean.getNr() != null ? stockSimpleInfoBean.getNr() : "";
                        lastMarketData.yy = stockSimpleInfoBean.getYy() != null ? stockSimpleInfoBean.getYy() : "";
                        lastMarketData.ygrq = stockSimpleInfoBean.getYgrq() != null ? stockSimpleInfoBean.getYgrq() : "";
                        Log.d("lastMarketData.ygrq", "yglx" + lastMarketData.ygrq);
                        if ("1003".equals(lastMarketData.getRuncode())) {
                            mTimeCount.cancel();
                        } else {
                            handleMarketData();
                            if ("已收盘".equals(lastMarketData.getStatusdes())) {
                                mTimeCount.cancel();
                            }
                        }
                    }

                    @Override
                    public void onAfter() {
                        mPtrScrollView.onRefreshComplete();
                        closeLoadingDialog();
                    }

                    // Stops polling and shows the state from stockSimpleInfoBean, because no fresh
                    // quote is available.
                    @Override
                    public void onError(BaseResponse errorResponse) {
                        super.onError(errorResponse);
                        mTimeCount.cancel();
                        mContentView.setSszt(stockSimpleInfoBean.getSsztNumber(), stockSimpleInfoBean.getSszt());
                    }
                });
    }

    /**
     * Asks the server for the user's rights; aniuUid is sent only when logged in. A non-empty list
     * shows the animated wealth-token icon, and an empty or missing list leaves the icon without
     * an image or click handler. onAfter closes the loading dialog in every case.
     */
    private void getStockRight() {
        HashMap<String, String> map = new HashMap<>();
        if (UserManager.getInstance().isLogined()) {
            map.put("aniuUid", UserManager.getInstance().getAniuUid());
        }
        RetrofitHelper.getInstance()
                .getStockApi(NewStockApi.class)
                .stockRight(map)
                .execute(new Callback4Data<List<Map<String, Object>>>() {

                    @Override
                    public void onAfter() {
                        closeLoadingDialog();
                    }

                    @Override
                    public void onResponse(List<Map<String, Object>> mInfoBeans) {
                        if(CollectionUtils.isEmpty(mInfoBeans)){
                            return;
                        }
                        showWealthToken();
                    }
                });
    }

    /**
     * Renders lastMarketData in this order: the notice text, then ContentView data and tabs, then
     * the title bar. Callers set lastMarketData before calling it.
     */
    private void handleMarketData() {
        indexDesction.setText("" + lastMarketData.hsl);
        mContentView.setData(lastMarketData);

        mContentView.getTabData();
        setTitleData();
    }

    /**
     * Adds symbol/type to the selected groups. The ids are joined with commas, so [3, 7, 9]
     * becomes "3,7,9" and a single id 5 becomes "5". On success it posts a "refresh"/"add" event,
     * records an integral event (ADDSTOCK when type is 0, ADDINDEX otherwise), flips the button to
     * "delete" and dismisses the picker; on failure the picker stays open.
     */
    private void moveStock(List<Integer> gids, List<StockParams> params, MoveStocksListDialog moveStocksListDialog) {
        HashMap<String, String> map = new HashMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("stockType", String.valueOf(type));
        map.put("stocks", symbol);

        String groupIds = "";
        for (int i = 0; i < gids.size(); i++) {
            groupIds = groupIds + String.valueOf(gids.get(i));
            if (i < gids.size() - 1) {
                groupIds = groupIds + ",";
            }
        }
        map.put("groupIds", groupIds);

        RetrofitHelper.getInstance()
                .getNewApi(SelfSelectApi.class)
                .addStock(map)
                .execute(new Callback4Data<String>() {
                    @Override
                    public void onResponse(String s) {
                        closeLoadingDialog();
                        BaseEventBusBean busBean = new BaseEventBusBean();
                        busBean.tag = "refresh";
                        busBean.content = "add";
                        EventBus.getDefault().post(busBean);
                        if (type == 0) {
                            IntegralUtils.addIntegral("ADDSTOCK", null);
                        } else {
                            IntegralUtils.addIntegral("ADDINDEX", null);
                        }
                        toast("添加自选成功");
                        setAddState(true);
                        moveStocksListDialog.dismiss();

                    }

                    @Override
                    public void onError(BaseResponse errorResponse) {
                        toast("添加自选失败，请稍后再试");
                        closeLoadingDialog();
                    }
                });

    }

    /**
     * add == true means the stock is in the watchlist, so the button offers removal; false offers
     * adding. The bounds must be set because setCompoundDrawables draws with the drawable's
     * existing bounds, and without them the icon would not appear.
     */
    private void setAddState(boolean add) {
        Drawable drawable;
        if (add) {
            drawable = ContextCompat.getDrawable(this, R.drawable.item_remove);
            tvDelOptional.setText(R.string.delete_optional);
        } else {
            drawable = ContextCompat.getDrawable(this, R.drawable.item_add);
            tvDelOptional.setText(R.string.add_optional);

        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvDelOptional.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Fills the title bar from lastMarketData. With titletag set, it shows "price change percent",
     * coloured color_33AA11_100 when increasenum contains "-" and color_DD2200_100 otherwise.
     * Otherwise it needs a non-null quote, writes the name line, and formats the date line as
     * "status MM-DD H:MM:SS".
     */
    @SuppressLint("SetTextI18n")
    void setTitleData() {
        if (titletag) {
            if (lastMarketData.getIncreasenum().contains("-")) {
                marketDetailDate.setTextColor(ContextCompat.getColor(activity, R.color.color_33AA11_100));
            } else {
                marketDetailDate.setTextColor(ContextCompat.getColor(activity, R.color.color_DD2200_100));
            }

            marketDetailDate.setText(
                    lastMarketData.getLastprice() + " "
                            + lastMarketData.getIncreasenum() + " "
                            + lastMarketData.getIncrease());
            return;
        } else {
            if (lastMarketData == null) {
                return;
            }
            // Resets the colour that the "3"/"4" status branch of getLastStockData may have set.
            marketDetailDate.setTextColor(0xFF212121);
        }

        String name = "";
        String code = "";
        String date = "";
        String time = "";
        String time_code = "";

        if ((lastMarketData != null)) {
            name = lastMarketData.getCname();
            code = lastMarketData.getSymbol();
            date = lastMarketData.getTradedate();
            time_code = lastMarketData.getStatusdes();
        }

        // A code containing letters shows the name alone; a numeric code shows "name(code)", for
        // example "Foo(600000)".
        if (AppUtils.isContainsLetter(code)) {
            marketDetailName.setText(name);
        } else {
            marketDetailName.setText(name + "(" + code + ")");
        }

        // When the quote has neither name nor code, the launch name is used, or an empty string if
        // none was given.
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(code)) {
            if (!TextUtils.isEmpty(initName)) {
                marketDetailName.setText(initName);
            } else {
                marketDetailName.setText("");
            }
        }

        // 时间戳格式化为 时:分:秒
        String time_s = String.valueOf(lastMarketData.getTimestamp());
        // Reads the timestamp as digits ending in MMSS: 93005 becomes "9:30:05" and 143000 becomes
        // "14:30:00". Values shorter than 5 digits are shown unchanged.
        if (time_s.length() >= 5) {
            time = time_s.substring(0, time_s.length() - 4) + ":"
                    + time_s.substring(time_s.length() - 4, time_s.length() - 2) + ":"
                    + time_s.substring(time_s.length() - 2, time_s.length());
        } else {
            time = time_s;
        }

        // An 8-character YYYYMMDD date is cut to "MM-DD"; any other length is shown as received.
        if (date.length() == 8) {
            date = date.substring(4, 6) + "-" + date.substring(6, 8);
        }

        String text = String.format("%s %s %s", time_code, date, time);
        marketDetailDate.setText(text);
    }

    /**
     * Asks for a new group name; the positive button runs confirmGroupName, which closes nothing
     * on invalid input.
     */
    private void showAddDialog() {
        TitleEditDialog titleEditDialog = new TitleEditDialog(activity);
        titleEditDialog.setHint("最多6个中文字符");
        titleEditDialog.setTitle("请输入分组名称");
        titleEditDialog.setBtnColor(0xFF457EF4);
        titleEditDialog.setPositiveListener(view -> confirmGroupName(titleEditDialog, view));
        titleEditDialog.show();
    }

    /**
     * Loads the animated icon with Glide tied to mContentView and makes a click open the
     * wealth-token dialog.
     */
    private void showWealthToken() {
        wealthToken = findViewById(R.id.wealth_token);
        Glide.with(mContentView).load("https://web.stockapp.example/images/cfmm1.gif").into(wealthToken);
        wealthToken.setOnClickListener((v) -> showWealthTokenDialog(v));

    }
    /**
     * Receives every String posted on the bus. "投资评测" and "信息录入" route by the user status in the
     * same way: 0, 1 and 4 open AssessmentActivity, 2 and 5 open AssessmentResultActivity and
     * finish this screen, 3 opens InformationActivity, and other values do nothing. "投资评测" returns
     * early; every other string ends by turning pull refresh off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StartActivity(String status) {
        if ("投资评测".equals(status)) {
            int userstatus = UserManager.getInstance().getStatus();
            switch (userstatus) {
                case 0:
                case 1:
                case 4:
                    Intent intent = new Intent(this, AssessmentActivity.class);
                    intent.putExtra("process", "zqxsProcess");
                    startActivity(intent);
                    break;
                case 2:
                case 5:
                    Intent intent5 = new Intent(this, AssessmentResultActivity.class);
                    startActivity(intent5);
                    finish();
                    break;
                case 3:
                    Intent intent1 = new Intent(this, InformationActivity.class);
                    intent1.putExtra("process", "zqxsProcess");
                    startActivity(intent1);
                    break;
                default:
                    break;
            }
            return;
        } else if ("信息录入".equals(status)) {
           int userstatus = UserManager.getInstance().getStatus();
            switch (userstatus) {
                case 0:
                case 1:
                case 4:
                    Intent intent = new Intent(this, AssessmentActivity.class);
                    intent.putExtra("process", "zqxsProcess");
                    startActivity(intent);
                    break;
                case 2:
                case 5:
                    Intent intent5 = new Intent(this, AssessmentResultActivity.class);
                    startActivity(intent5);
                    finish();
                    break;
                case 3:
                    Intent intent1 = new Intent(this, InformationActivity.class);
                    intent1.putExtra("process", "zqxsProcess");
                    startActivity(intent1);
                    break;
                default:
                    break;
            }
        }
         mPtrScrollView.canRefresh = false;
    }


    /**
     * Registers for bus events once, even if called again. URI query parameters take precedence
     * over extras; with neither present, symbol stays null and market and type stay 0.
     */
    @Override
    protected void beforeViews() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Bundle bundle = getIntent().getExtras();
        Uri uri = getIntent().getData();
        if (uri != null) {
            symbol = uri.getQueryParameter("symbol");
            initName = uri.getQueryParameter("name");
            market = ParseUtil.parseInt(uri.getQueryParameter("market"));
            type = ParseUtil.parseInt(uri.getQueryParameter("type"));
        } else if (bundle != null) {
            symbol = bundle.getString("symbol");
            initName = bundle.getString("name");
            market = bundle.getInt("market");
            type = bundle.getInt("type");
        }
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.wintrader_activity_main;
    }

    /**
     * State code for other components: the quote's statusdesNumber first, then the simple-info
     * state, and finally "1" when nothing has loaded.
     */
    public String getSszt() {
        if (lastMarketData != null) {
            return lastMarketData.getStatusdesNumber();
        } else if (stockInfoBean != null) {
            return stockInfoBean.getSsztNumber();
        }
        return "1";
    }

    /**
     * Text counterpart of getSszt, using the same fallback order and ending with "交易中".
     */
    public String getSsztText() {
        if (lastMarketData != null) {
            return lastMarketData.getStatusdes();
        } else if (stockInfoBean != null) {
            return stockInfoBean.getSszt();
        }
        return "交易中";
    }

    /**
     * When AppUtils.appName() is 1, the same launch parameters are forwarded to
     * AssembleDzcjActivity and this screen finishes before any view fields are set. Otherwise it
     * wires the click targets, builds ContentView, checks rights and, if logged in, the watchlist
     * state. No quote request is made here; the first load comes from the timer started in
     * onStart.
     */
    @Override
    protected void initView() {
        if (1 == AppUtils.appName()) {
            Intent intent = new Intent(activity, AssembleDzcjActivity.class)
                    .putExtra("symbol", symbol)
                    .putExtra("name", initName)
                    .putExtra("market", market)
                    .putExtra("type", type);
            startActivity(intent);
            finish();
            return;
        }
        findViewById(R.id.market_detail_share).setOnClickListener(this);

        marketDetailName = findViewById(R.id.market_detail_name);
        marketDetailName.setText(initName);
        marketDetailDate = findViewById(R.id.market_detail_date);
        marketDetailDate.setVisibility(View.VISIBLE);

        indexDesction = findViewById(R.id.tv_advance_notice);
        indexDesction.setOnClickListener(this);

        findViewById(R.id.index_optional).setOnClickListener(this);
        findViewById(R.id.tv_wen_dong_mi).setOnClickListener(this);
        findViewById(R.id.tv_comment).setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);

        // The R.id.tv_wen_dong_mi entry is shown only for stocks (type 0).
        if (type != 0) {
            findViewById(R.id.tv_wen_dong_mi).setVisibility(View.GONE);
        }

        tvDelOptional = findViewById(R.id.tv_del_optional);

        mPtrScrollView = findViewById(R.id.ptrScrollView);
        mContentView = new ContentView(this);
        // An optional serializable "newOrder" map from the launch extras is passed on to
        // ContentView.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("newOrder")) {
            mContentView.setOrderMap((HashMap) getIntent().getSerializableExtra("newOrder"));
        }
        // ContentView receives the base data before it is attached to the scroll view.
        mContentView.setBaseData(symbol, initName, market, type);
        mPtrScrollView.setContentView(mContentView);
        getStockRight();

        // 不要刷新
        mPtrScrollView.canRefresh = false;

        mPtrScrollView.setOnScrollChangeListener(mContentView.getScrollListener());

        if (UserManager.getInstance().isLogined()) {
            // Refreshes the cached user with an empty callback, then sets the button from the
            // server. When logged out, the button keeps its layout default until refresh sets it
            // to "add".
            UserManager.getInstance().updateUser(userInfo -> {

            });
            checkMyStock();
        }
    }

    /**
     * Only RESULT_OK results are handled. 106 is the request started from the chart click in
     * onClick and returns the chart index to show; 5555 carries a comparison name, code and stock
     * flag and starts the comparison; 112 re-applies the K-line target.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 106:
                mContentView.setIndex(data.getIntExtra("index", 0));
                break;
            case 5555:
                mContentView.setCompareStoke(
                        data.getStringExtra("name"),
                        data.getStringExtra("code"),
                        data.getBooleanExtra("isStoke", true));
                mContentView.startCompare(true);
                break;

            case 112:
                mContentView.setKlineTarget();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Routes all registered clicks by view id; unknown ids go to BaseActivity.onClick.
        int id = v.getId();
        if (id == R.id.tab_time_content) {
            // Opens KLineHorizontalActivity with the current chart position, the security,
            // initName, lastMarketData (which may still be null) and any comparison extras; the
            // chosen index returns through request code 106.
            Intent intent = new Intent(this, KLineHorizontalActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("index", mContentView.getCurrentPosition());
            bundle.putString("symbol", symbol);
            bundle.putInt("market", market);
            bundle.putInt("type", type);
            bundle.putString("stokeName", initName);
            bundle.putSerializable("databean", lastMarketData);
            //携带的对比源
            if (mContentView.getCompare() != null) {
                bundle.putBoolean("compare", true);
                bundle.putAll(mContentView.getCompare());
            } else {
                bundle.putBoolean("compare", false);
            }
            intent.putExtras(bundle);
            startActivityForResult(intent, 106);
        } else if (id == R.id.market_detail_share) {
            // Opens the app's own "search" deep link, built from BaseApp.Config.APPLABEL, with no
            // transition animation.
            IntentUtil.openActivity(this, String.format("%s://%s", BaseApp.Config.APPLABEL, "search"));
            overridePendingTransition(0, 0);
        } else if (id == R.id.tv_advance_notice) {//预告
            // The announcement dialog opens only when a quote with non-empty yglx has loaded; its
            // date, type, content and reason come from the fields merged in getLastStockData.
            String yglx = lastMarketData == null ? null : lastMarketData.yglx;
            if (yglx == null || yglx.isEmpty()) {
                return;
            }
            AchievementDialog achievementDialog = new AchievementDialog(this);
            achievementDialog.setTitle(getString(R.string.achievement_result));
            achievementDialog.setTime(lastMarketData.ygrq);
            achievementDialog.setType(lastMarketData.yglx);
            achievementDialog.setContent(lastMarketData.nr);
            achievementDialog.setResult(lastMarketData.yy);
            achievementDialog.setPositiveText(R.string.ss_colse);
            achievementDialog.setSingleListener(null);
            achievementDialog.show();
        } else if (id == R.id.tv_share) {

            // Builds share data for the two WeChat targets. Without a quote, name, price and
            // increase stay "". Only type 0 and type 3 get a title, description and URL; any other
            // type shares empty URLs.
            Bundle shareBundle = new Bundle();
            String name = "";
            String increase = "";
            String price = "";
            if (lastMarketData != null) {
                name = lastMarketData.getCname();
                price = lastMarketData.getLastprice() + "";
                increase = lastMarketData.getIncrease();
            }

            String shareUrl = "";
            if (type == 0) {
                shareBundle.putString("shareTitle", getResources().getString(R.string.type_0_share_title, name, symbol));
                shareBundle.putString("shareDescription", getResources().getString(R.string.type_0_share_content));
                shareUrl = "https://web.stockapp.example/share_h5/StockDetails.html?keyword=" + symbol + "&type=0";
            } else if (type == 3) {
                shareBundle.putString("shareTitle", getResources().getString(R.string.type_3_share_title, name, symbol));
                shareBundle.putString("shareDescription", getResources().getString(R.string.type_3_share_content, price, increase));
                shareUrl = "https://web.stockapp.example/share_h5/indexStock.html?keyword=" + symbol;
            }
            shareBundle.putString("shareUrl", shareUrl);
            shareBundle.putString("shareWbUrl", shareUrl);
            shareBundle.putString("pageUrl", shareUrl);

            int[] platforms = {ShareDialog.SHARE_TYPE_WX, ShareDialog.SHARE_TYPE_WX_CIRCLE};
            ShareDialog shareDialog = new ShareDialog(activity, shareBundle, platforms);
            shareDialog.show();

        } else if (id == R.id.tv_try) {//试用
        } else if (id == R.id.tv_comment) {//讨论
            Intent intent1 = new Intent(this, TopicDetailActivity.class);
            intent1.putExtra("title", initName);
            activity.startActivity(intent1);
        } else if (id == R.id.tv_wen_dong_mi) {//问董秘
            startActivity(new Intent(this, WenDongMiActivity.class).putExtra("symbol", symbol));

        } else if (id == R.id.index_optional) {
            // Requires login, and marks the result RESULT_OK so the caller knows the watchlist may
            // have changed. The add-or-remove decision comes from the current button label set by
            // setAddState.
            if (!UserManager.getInstance().isLogined()) {
                LoginManager.getInstance().showLogin(this);
                return;
            }
            setResult(RESULT_OK);
            // 已在自选中则删除，否则添加
            boolean optional = tvDelOptional.getText().toString().equals(getString(R.string.delete_optional));
            changeStockState(optional);
        } else {
            //其他的点击交给父类
            super.onClick(v);
        }
    }

    /**
     * Stops speech and closes ContentView's web view before unregistering from the bus. The null
     * check covers the hand-off case in initView.
     */
    @Override
    protected void onDestroy() {
        if (mContentView != null) {
            mContentView.mMyWebView.webViewJSInterface.tts("");
            mContentView.mMyWebView.close();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives every Bundle posted on the bus, and so does refresh; this one acts only when the
     * "refresh" key holds "refresh", reloading the quote, the base data and the web view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Bundle bundle) {
        String action = bundle.getString("refresh");
        if ("refresh".equals(action)) {
            getLastMarketData();
            mContentView.setBaseData(symbol, initName, market, type);
            mContentView.mMyWebView.reload();
        }
    }

    /**
     * Switches the screen to the security in the new extras; intents without extras are ignored.
     * initName is not updated, so the name from the first launch stays as the fallback. The
     * loading dialog is closed by the quote callbacks.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (null == bundle) {
            return;
        }

        symbol = bundle.getString("symbol");
        market = bundle.getInt("market");
        type = bundle.getInt("type");

        loadingDialog();
        getLastMarketData();
        mContentView.setBaseData(symbol, initName, market, type);
    }

    /**
     * Marks needRefresh whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        needRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Uses Integer.MAX_VALUE as the total so the timer keeps ticking at REFRESH_TIME until it is
     * cancelled. Each tick reloads the quote, and a new timer replaces the old one on every start.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mTimeCount = new TimeCount(Integer.MAX_VALUE, REFRESH_TIME);
        mTimeCount.setOnCountOverListener(new TimeCount.SimpleCountOverListener() {
            @Override
            public void onCountTick(long millisUntilFinished) {
                getLastMarketData();
            }
        });
        mTimeCount.start();
    }

    /**
     * Stops polling while the screen is not visible; onStart builds a new timer.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }

    /**
     * On a "userUpdated" action, reloads the quote and base data, then rechecks the watchlist
     * state when logged in, or resets the button to "add" when logged out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Bundle bundle) {
        if ("userUpdated".equals(bundle.getString("action"))) {
            getLastMarketData();
            mContentView.setBaseData(symbol, initName, market, type);
            if (UserManager.getInstance().isLogined()) {
                checkMyStock();
            } else {
                setAddState(false);
            }
        }
    }


}
