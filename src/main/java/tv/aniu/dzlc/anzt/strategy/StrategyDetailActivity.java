/*
 * Shows one strategy portfolio, picked by the "id" intent extra: header figures, a yield trend
 * chart against a chosen comparison index, and a pager of detail fragments. initView finds the
 * views, reads the extras and selects the fourth trend tab, which sends the first trend request;
 * it then calls getData. getData loads the detail and fills the header through initDataView. It
 * then takes product info from the "data" extra or fetches it by "productId", and judgeProductInfo
 * builds the pager. The fields bean, hasBuy, strategyId, dataType and valuation are shared by the
 * click handlers and both network callbacks.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.AppConstant;
import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.StrategyDetailBean;
import tv.aniu.dzlc.bean.StrategyProductInfoBean;
import tv.aniu.dzlc.bean.StrategyTrendBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.http.AniuApi;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.common.util.Tools;
import tv.aniu.dzlc.main.adapter.ViewPagerAdapter;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginManager;
import tv.aniu.dzlc.wintrader.widget.StrategyTrendView;

public class StrategyDetailActivity extends BaseActivity {


    private static final String TAG = StrategyDetailActivity.class.getSimpleName();
    private ViewPager vp;
    private TabLayout tabLayout;
    private TextView industryText;
    private StrategyIndexChoseDialog dialog;
    private TextView productInfoTv;
    private TextView productTv;
    private TextView collectTv;
    /**
     * Pager page to return to when the user leaves the product-intro page; it is saved just before
     * the pager jumps to its last page.
     */
    private int chosePos = 0;
    private ViewPagerAdapter adapter;
    private StrategyTrendView trendView;
    private TextView indexTv;
    private TextView strategyValue;
    private TextView compareTv;
    private TabLayout valuationTimeTab;
    /**
     * Sent as data_type in the trend request. The part after the comma is the comparison index
     * code that getCompareName reads; the index dialog replaces it with "1," plus the chosen code.
     */
    private String dataType = "1,6";
    /**
     * Starts as the default title and is replaced by the strategy's name once the detail response
     * arrives; updateTitleForOffset shows it when the app bar is collapsed.
     */
    private String name = "策略详情";
    private String strategyId = "";
    private ImageView rightOperation;
    /**
     * Read from the "hasBuy" extra (default true). When true, the buy bar stays hidden, no
     * product-intro page is built and the collect button gets no click listener.
     */
    boolean hasBuy = true;
    /**
     * yield_type for the trend request. It starts at 6, the value getTypeByTab gives for the tab
     * that initView selects first.
     */
    private int valuation = 6;
    private StrategyProductOperationDialog mOperationDialog;

    /**
     * AppBarLayout reports offsets from 0 (expanded) down to minus its scroll range. After 130 px
     * of collapse the bar shows the strategy name; otherwise it shows the default title.
     */
    private void updateTitleForOffset(AppBarLayout appBarLayout, int offset) {
        if (Math.abs(offset) >= 130) {
            setTitleText(name);
        } else {
            setTitleText("策略详情");
        }
    }

    /**
     * Product info for the collect and operation actions. It comes from the "data" extra or from
     * the getProductInfo request. While it is null, a collect click does nothing.
     */
    StrategyProductInfoBean bean = null;

    /**
     * Runs when a point is picked on the trend chart. It shows that point's fund and index change
     * since the chart's first point, and the fund's change relative to the index.
     */
    private void showRiskValues(StrategyTrendView.StrategyTrendBean info) {
        strategyValue.setText(info.getFundRisk() + "%");
        strategyValue.setTextColor(getCompareColor(Tools.compare(info.getFundRisk(), 0.0)));

        indexTv.setText(info.getIndexRisk() + "%");
        indexTv.setTextColor(getCompareColor(Tools.compare(info.getIndexRisk(), 0.0)));

        compareTv.setText(getComparePresent(String.valueOf(info.getFundRisk()), String.valueOf(info.getIndexRisk())) + "%");
        // The colour comes from the raw difference fund minus index, while the text shows the
        // ratio-based value from getComparePresent; the two have the same sign whenever both
        // returns are above -100%.
        compareTv.setTextColor(getCompareColor(Tools.compare(Tools.sub(info.getFundRisk(), info.getIndexRisk()), "0")));
    }

    /**
     * Maps a three-way comparison result to a colour: -1 gives green (49AB57), 0 gives grey
     * (666666), and any other value gives red (EC3730).
     */
    private int getCompareColor(int compare) {
        if (compare == -1) {
            return getResources().getColor(R.color.color_49AB57_100);
        } else if (compare == 0) {
            return getResources().getColor(R.color.color_666666_100);
        }
        return getResources().getColor(R.color.color_EC3730_100);
    }

    /**
     * Reads the text after the first comma of dataType, so "1,6" looks up "6". Codes 3 to 7 have
     * their own names and anything else falls back to the default name. A string without a comma
     * throws ArrayIndexOutOfBoundsException.
     */
    private String getCompareName(String type) {
        String[] arry = type.split(",");
        String str = arry[1];
        switch (str) {
            case "3":
                return "沪深300";
            case "4":
                return "深证成指";
            case "5":
                return "深圳综指";
            case "6":
                return "中证500";
            case "7":
                return "创业板指";
        }
        return "上证指数";
    }

    /**
     * Takes two percentage strings and strips any "%". Going by the helper names, it returns (1 +
     * fund/100) / (1 + index/100) - 1 as a percent with two decimals. For example, fund 10 and
     * index 5 give 1.1 / 1.05 = 1.047619, which yields 4.76.
     */
    private String getComparePresent(String fund, String index) {
        String indexofAdd = Tools.div(index.replace("%", ""), "100", 6);
        String add = Tools.add(indexofAdd, "1");
        String fundAdd = Tools.div(fund.replace("%", ""), "100", 6);
        String add1 = Tools.add(fundAdd, "1");
        String div = Tools.div(add1, add, 6);
        String sub = Tools.sub1(div, "1");
        return "" + Tools.mul(sub, "100", 2);
    }

    /**
     * The request sends aniuUid only for a logged-in user. The callback overrides only onResponse.
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", strategyId);
        if (UserManager.getInstance().isLogined()) {
            params.put("aniuUid", UserManager.getInstance().getAniuUid());
        }
        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .getStrategyDetail(params).execute(new Callback4Data<StrategyDetailBean>() {
            @Override
            public void onResponse(StrategyDetailBean result) {
                super.onResponse(result);
                // name is set here so the collapsed title can show the strategy name from now on.
                name = result.getTpfName();
                initDataView(result);

                // The product info that came with the intent comes first. It feeds the intro page
                // only when hasBuy is false.
                bean = (StrategyProductInfoBean) getIntent().getSerializableExtra("data");
                if (bean != null) {
                    judgeProductInfo(result, hasBuy ? null : bean);
                    setCollectBtnStatus(bean.getAttentionFlag());
                } else {
                    // With no product id there is no product to act on, so the header operation
                    // button is hidden. bean is null on this branch, so both results of the
                    // ternary pass null and the pager gets no intro page.
                    if (TextUtils.isEmpty(getIntent().getStringExtra("productId"))) {
                        rightOperation.setVisibility(View.GONE);
                        judgeProductInfo(result, !hasBuy ? bean : null);
                    } else {
                        // Fetches the product by id with the user's token and uid. On success it
                        // stores the result in bean and updates the collect button before building
                        // the pager. On error it logs and builds the pager without the intro page.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("id", getIntent().getStringExtra("productId"));
                        params.put("token", UserManager.getInstance().getToken());
                        params.put("aniuUid", UserManager.getInstance().getAniuUid());
                        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                                .getProductInfo(params).execute(new Callback4Data<StrategyProductInfoBean>() {
                            @Override
                            public void onResponse(StrategyProductInfoBean info) {
                                bean = info;
                                setCollectBtnStatus(info.getAttentionFlag());
                                judgeProductInfo(result, hasBuy ? null : bean);
                            }

                            @Override
                            public void onError(BaseResponse response) {
                                Log.e(TAG, response.getMsg());
                                initViewPager(result);
                            }
                        });

                    }

                }

            }


        });
    }

    /**
     * Returns the percent change from num1 to num2: (num2 - num1) / num1, rounded half-up to 6
     * places, then times 100 and rounded to 2 places. For example, base 1.25 and value 1.5 give
     * 0.25 / 1.25 = 0.2, which becomes 20.00. A zero base throws ArithmeticException.
     */
    private float getPercent(String num1, String num2) {
        BigDecimal decimal = new BigDecimal(num1);
        BigDecimal result = new BigDecimal(num2).subtract(decimal);
        result = result.divide(decimal, 6, BigDecimal.ROUND_HALF_UP);
        result = result.multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
        return result.floatValue();

    }

    /**
     * Maps a trend tab title to the yield_type value for the request. The six titled periods give
     * 3, 4, 5, 6, 30 and 50; "全部" and any unknown title give 7.
     */
    private int getTypeByTab(String title) {
        switch (title) {
            case "1月":
                return 3;
            case "3月":
                return 4;
            case "6月":
                return 5;
            case "1年":
                return 6;
            case "3年":
                return 30;
            case "5年":
                return 50;
        }
        return 7;
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        // Sets the base-class flag before the views are built.
        needInitWindow = true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        setTitleText("策略详情");
        // Whenever the app bar moves, the title switches between the default text and the strategy
        // name.
        final AppBarLayout appBarLayout = findViewById(R.id.strategy_detail_appbar);
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, offset) -> {
            updateTitleForOffset(appBarLayout1, offset);

        });
        // Posted so that it runs after the app bar has been laid out inside its CoordinatorLayout,
        // when its layout params carry the AppBarLayout.Behavior being cast here.
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams layoutParams =
                        (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
                // Always allow the app bar to be dragged
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        });
        // The "expanded" extra sets whether the header starts open; it defaults to open.
        appBarLayout.setExpanded(getIntent().getBooleanExtra("expanded", true));
        rightOperation = findViewById(R.id.activity_header_operation);
        rightOperation.setOnClickListener(this);

        levelLayout = findViewById(R.id.strategy_detail_level_layout);
        level = findViewById(R.id.strategy_detail_level);
        levelText = findViewById(R.id.strategy_detail_level_text);
        hideLayout = findViewById(R.id.strategy_detail_hide_layout);

        // Must be read before the trend tab is selected below, because that selection sends the
        // trend request with strategyId as pfid.
        strategyId = getIntent().getStringExtra("id");

        indexTv = findViewById(R.id.fund_detail_valuation_value);
        strategyValue = findViewById(R.id.fund_detail_strategy_value);
        compareTv = findViewById(R.id.fund_detail_fund_value);
        trendView = findViewById(R.id.fund_detail_valuation_view);
        trendView.setSelectListener(info -> {
            showRiskValues(info);
        });
        industryText = findViewById(R.id.fund_detail_industry_text);
        industryText.setOnClickListener(this);

        valuationTimeTab = findViewById(R.id.fund_detail_valuation_time_tab_layout);
        // The titles must match the cases in getTypeByTab; the added order puts the period that
        // maps to 6 at position 3.
        valuationTimeTab.addTab(valuationTimeTab.newTab().setText("1月"));
        valuationTimeTab.addTab(valuationTimeTab.newTab().setText("3月"));
        valuationTimeTab.addTab(valuationTimeTab.newTab().setText("6月"));
        valuationTimeTab.addTab(valuationTimeTab.newTab().setText("1年"));
        valuationTimeTab.addTab(valuationTimeTab.newTab().setText("3年"));
        valuationTimeTab.addTab(valuationTimeTab.newTab().setText("5年"));
        valuationTimeTab.addTab(valuationTimeTab.newTab().setText("全部"));
        valuationTimeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String title = tab.getText().toString();
                valuation = getTypeByTab(title);
                setTrendViewData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        // The first added tab is already selected before the listener is attached, so this switch
        // to position 3 is what fires onTabSelected and sends the first trend request.
        valuationTimeTab.getTabAt(3).select();

        productInfoTv = findViewById(R.id.strategy_detail_product_intro);
        productInfoTv.setOnClickListener(this);
        productTv = findViewById(R.id.strategy_detail_product);
        productTv.setOnClickListener(this);
        collectTv = findViewById(R.id.strategy_detail_collect);

        findViewById(R.id.strategy_detail_relay_text).setOnClickListener(this);
        findViewById(R.id.strategy_detail_hs_text).setOnClickListener(this);
        findViewById(R.id.strategy_detail_middle_text).setOnClickListener(this);
        findViewById(R.id.strategy_detail_lljz_contract).setOnClickListener(this);

        // Read before getData, because the detail callbacks use hasBuy to decide whether the intro
        // page is built.
        hasBuy = getIntent().getBooleanExtra("hasBuy", true);
        if (hasBuy) {
            findViewById(R.id.strategy_detail_buy_layout).setVisibility(View.GONE);
            findViewById(R.id.strategy_detail_buy_line).setVisibility(View.GONE);
        } else {
            findViewById(R.id.strategy_detail_buy_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.strategy_detail_buy_line).setVisibility(View.VISIBLE);
            findViewById(R.id.strategy_product_communicate).setOnClickListener(this);
            findViewById(R.id.strategy_detail_collect).setOnClickListener(this);
        }
        getData();
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_strategy_detail;
    }

    @Override
    protected void initWindowStyle() {
        ImmersionBar.with(this).keyboardEnable(false).init();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ignores a click that follows another too quickly, before any branch below runs.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.fund_detail_industry_text) {
            // The index dialog is created on first use and reused after that. A selection rewrites
            // dataType and reloads the chart for the current period.
            if (dialog == null) {
                dialog = new StrategyIndexChoseDialog(activity, new StrategyIndexChoseDialog.OnIndexSelectListener() {
                    @Override
                    public void onSelected(String data, String name) {
                        dataType = "1," + data;
                        industryText.setText(name);
                        setTrendViewData();
                    }
                });
            }
            dialog.showDialog();
        } else if (viewId == R.id.strategy_detail_product_intro) {
            // Needs the pager built by initViewPager. The intro fragment is the last page and has
            // no tab title, so the pager jumps to getCount() - 1 and hides the tab strip and the
            // valuation block.
            chosePos = vp.getCurrentItem();
            adapter.setShowInfo(true);
            vp.setCurrentItem(adapter.getCount() - 1);

            findViewById(R.id.strategy_detail_valuation_layout).setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);


            productInfoTv.setTextColor(getResources().getColor(R.color.color_FFFFFF_100));
            productInfoTv.setBackgroundColor(getResources().getColor(R.color.color_B10000_100));
            productTv.setTextColor(getResources().getColor(R.color.color_666666_100));
            productTv.setBackgroundColor(getResources().getColor(R.color.color_FFFFFF_100));
        } else if (viewId == R.id.strategy_detail_product) {
            // Undoes the intro view: returns to the saved page, shows the tabs and the valuation
            // block again, and swaps the highlight colours of the two buttons.
            adapter.setShowInfo(false);
            vp.setCurrentItem(chosePos);

            findViewById(R.id.strategy_detail_valuation_layout).setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);

            productTv.setTextColor(getResources().getColor(R.color.color_FFFFFF_100));
            productTv.setBackgroundColor(getResources().getColor(R.color.color_B10000_100));

            productInfoTv.setTextColor(getResources().getColor(R.color.color_666666_100));
            productInfoTv.setBackgroundColor(getResources().getColor(R.color.color_FFFFFF_100));
        } else if (viewId == R.id.strategy_product_communicate) {
            //产品沟通
            new StrategyGuestDialog(this);
        } else if (viewId == R.id.strategy_detail_relay_text) {
            IntentUtil.openActivity(this, AppConstant.AN_HOST + "anzt/collegeVideo.html?id=126423#/");
        } else if (viewId == R.id.strategy_detail_hs_text) {
            IntentUtil.openActivity(this, AppConstant.AN_HOST + "anzt/collegeVideo.html?id=127003#/");

        } else if (viewId == R.id.strategy_detail_lljz_contract) {
            IntentUtil.openActivity(this, AppConstant.AN_HOST + "anzt/collegeVideo.html?id=126759#/");

        } else if (viewId == R.id.strategy_detail_middle_text) {
            IntentUtil.openActivity(this, AppConstant.AN_HOST + "anzt/collegeVideo.html?id=127108#/");

        } else if (viewId == R.id.activity_header_operation) {
            // Built once with the hasBuy value and the collect state at the time of the first
            // click, then reused. A COLLECT choice runs the collect branch through
            // onClick(collectTv).
            if (mOperationDialog == null) {
                mOperationDialog = new StrategyProductOperationDialog(this, hasBuy, bean != null && bean.getAttentionFlag() == 1);

                mOperationDialog.setListener(new StrategyProductOperationDialog.OnOperationListener() {
                    @Override
                    public void onOperation(String operation) {
                        if ("COLLECT".equals(operation)) {
                            onClick(collectTv);
                        }
                    }
                });
            }
            mOperationDialog.show();
        } else if (viewId == R.id.strategy_detail_collect) {
            // Needs product info and a logged-in user; otherwise it returns, showing the login
            // screen in the second case.
            if (bean == null) {
                return;
            }
            if (!UserManager.getInstance().isLogined()) {
                LoginManager.getInstance().showLogin(this);
                return;
            }
            // The flag is flipped and the button redrawn before the request is sent. The request
            // carries the new flag, and the empty Callback4Data leaves the response unused.
            if (bean.getAttentionFlag() == 1) {
                toast("取消收藏成功");
                bean.setAttentionFlag(0);
            } else {
                toast("收藏成功");
                bean.setAttentionFlag(1);
            }
            setCollectBtnStatus(bean.getAttentionFlag());
            HashMap<String, String> params = new HashMap<>();
            params.put("aniuUid", UserManager.getInstance().getAniuUid());
            params.put("token", UserManager.getInstance().getToken());
            params.put("productId", bean.getId());
            params.put("attentionFlag", String.valueOf(bean.getAttentionFlag()));
            RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                    .addOrDelAttention(params)
                    .execute(new Callback4Data());
        }
    }

    /**
     * The intro page is added only when product info is given and its onsalepicUrl is neither
     * empty nor the literal "[]"; in that case the product layout is shown as well. In all other
     * cases the pager has no intro page.
     */
    private void judgeProductInfo(StrategyDetailBean bean, StrategyProductInfoBean bean2) {
        if (bean2 == null) {
            initViewPager(bean);
        } else if (!TextUtils.isEmpty(bean2.getOnsalepicUrl()) && !bean2.getOnsalepicUrl().equals("[]")) {
            findViewById(R.id.strategy_detail_product_layout).setVisibility(View.VISIBLE);
            initViewPager(bean, bean2);
        } else {
            initViewPager(bean);
        }
    }

    private LinearLayout levelLayout;
    private TextView level;
    private TextView levelText;
    private LinearLayout hideLayout;

    /**
     * A flag of 0 shows the empty icon and the "收藏" label; any other value shows the filled icon
     * and the cancel label. The bounds are set by hand because setCompoundDrawables draws nothing
     * without them.
     */
    private void setCollectBtnStatus(int isAttention) {
        Drawable btnDrawable = androidx.core.content.ContextCompat.getDrawable(this, isAttention == 0 ? R.drawable.collect : R.drawable.collected);
        btnDrawable.setBounds(0, 0, btnDrawable.getMinimumWidth(), btnDrawable
                .getMinimumHeight());
        collectTv.setCompoundDrawables(btnDrawable, null, null, null);
        collectTv.setText(isAttention == 0 ? "收藏" : "取消收藏");
    }

    @SuppressLint("SetTextI18n")
    private void initDataView(StrategyDetailBean result) {
        // The investment-level row appears only when the response has an investment type.
        if (!TextUtils.isEmpty(result.getInvestmentType())) {
            levelLayout.setVisibility(View.VISIBLE);
            level.setText(result.getInvestmentType());
            levelText.setText(result.getInvestmentTypeText());
        }
        TextView textView = findViewById(R.id.strategy_detail_name);
        textView.setText(result.getTpfName());
        TextView connect = findViewById(R.id.strategy_detail_connect);
        // The parent strategy name is shown only when the response has one and the "show" extra is
        // true.
        if (result.getStrategyPortfolio() != null && getIntent().getBooleanExtra("show", false)) {
            connect.setVisibility(View.VISIBLE);
            connect.setText("(策略:" + result.getStrategyPortfolio().getPfName() + ")");
        } else {
            connect.setVisibility(View.GONE);
        }
        TextView lljz = findViewById(R.id.strategy_detail_lljz);
        lljz.setText(result.getNetWorthLatest());
        // The sign is read from the text: a leading "-" gives green and anything else gives red.
        if (result.getNetWorthLatest().startsWith("-")) {
            lljz.setTextColor(getResources().getColor(R.color.color_49AB57_100));
        } else {
            lljz.setTextColor(getResources().getColor(R.color.color_EC3730_100));
        }
        TextView lljzText = findViewById(R.id.strategy_detail_lljz_text);
        TextView riskText = findViewById(R.id.strategy_detail_risk_text);

        // substring(5) drops the first five characters, so a "yyyy-MM-dd" value is shown as
        // "MM-dd" in both labels. A value shorter than five characters throws.
        lljzText.setText("累计净值(" + result.getNetWorthLatestDate().substring(5) + ")");
        riskText.setText("最新涨跌(" + result.getNetWorthLatestDate().substring(5) + ")");
        TextView risk = findViewById(R.id.strategy_detail_risk);
        risk.setText(Tools.twoDecimalFormat(result.getYields().getYieldDayStr()) + "%");
        // A leading minus gives green, a value equal to zero gives the neutral 212121 and anything
        // else gives red. The zero check comes second, so "-0" counts as negative.
        if (result.getYields().getYieldDayStr().startsWith("-")) {
            risk.setTextColor(getResources().getColor(R.color.color_49AB57_100));
        } else if (Tools.compare("0", result.getYields().getYieldDayStr()) == 0) {
            risk.setTextColor(getResources().getColor(R.color.color_212121_100));
        } else {
            risk.setTextColor(getResources().getColor(R.color.color_EC3730_100));
        }
        TextView range = findViewById(R.id.strategy_detail_range);
        range.setText(result.getWinFundStr());
        //表现
        TextView m1 = findViewById(R.id.strategy_detail_1m);
        m1.setText(Tools.twoDecimalFormat(result.getYields().getYieldOneMonthStr()) + "%");
        // Each period return is shown with two decimals, and its colour comes from comparing it
        // with zero through getCompareColor.
        m1.setTextColor(getCompareColor(Tools.compare(result.getYields().getYieldOneMonthStr(), "0")));
        TextView m3 = findViewById(R.id.strategy_detail_3m);
        m3.setText(Tools.twoDecimalFormat(result.getYields().getYieldThreeMonthStr()) + "%");
        m3.setTextColor(getCompareColor(Tools.compare(result.getYields().getYieldThreeMonthStr(), "0")));
        TextView m6 = findViewById(R.id.strategy_detail_6m);
        m6.setText(Tools.twoDecimalFormat(result.getYields().getYieldSixMonthStr()) + "%");
        m6.setTextColor(getCompareColor(Tools.compare(result.getYields().getYieldSixMonthStr(), "0")));
        TextView y1 = findViewById(R.id.strategy_detail_1y);
        y1.setText(Tools.twoDecimalFormat(result.getYields().getYieldOneYearStr()) + "%");
        y1.setTextColor(getCompareColor(Tools.compare(result.getYields().getYieldOneYearStr(), "0")));
        TextView y3 = findViewById(R.id.strategy_detail_3y);
        y3.setText(Tools.twoDecimalFormat(result.getYields().getYieldThreeYearStr()) + "%");
        y3.setTextColor(getCompareColor(Tools.compare(result.getYields().getYieldThreeYearStr(), "0")));
        TextView all = findViewById(R.id.strategy_detail_all);
        all.setText(Tools.twoDecimalFormat(result.getYields().getYieldTotalStr()) + "%");
        all.setTextColor(getCompareColor(Tools.compare(result.getYields().getYieldTotalStr(), "0")));

        TextView creaTime = findViewById(R.id.strategy_detail_create_time);
        // Keeps the first ten characters of the creation time; a shorter string throws
        // StringIndexOutOfBoundsException.
        creaTime.setText(result.getPortfolioCreateTime().substring(0, 10));
        TextView relayRateOfReturn = findViewById(R.id.strategy_detail_relay);
        relayRateOfReturn.setText(result.getPortfolioIndicator().getRateOfReturn3year());
        setRiseTextColor(relayRateOfReturn, result.getPortfolioIndicator().getRateOfReturn3year());

        TextView relayRateNetWorthLatest = findViewById(R.id.strategy_detail_relay_3y);
        relayRateNetWorthLatest.setText(result.getPortfolioIndicator().getAnnualizedYield3year() + "%");
        setRiseTextColor(relayRateNetWorthLatest, result.getPortfolioIndicator().getAnnualizedYield3year());

        TextView returnText = findViewById(R.id.strategy_detail_return_3y);
        returnText.setText(result.getPortfolioIndicator().getMaxWithdrawalRatio3year() + "%");
        TextView returnMaskStoke = findViewById(R.id.strategy_detail_max_stoke);
        returnMaskStoke.setText(result.getPortfolioIndicator().getMaxStockCount());
        TextView returnYsl3Year = findViewById(R.id.strategy_detail_ysl_3y);
        returnYsl3Year.setText(result.getMonthWinRatioThreeYear() + "%");
        TextView capacity = findViewById(R.id.strategy_detail_middle);
        // Divides capacity by 100000000 so that the number matches the "亿" suffix, which stands
        // for 10^8.
        capacity.setText(Tools.div(result.getPortfolioIndicator().getCapacity(), String.valueOf(100000000)) + "亿");
        TextView changeRatio = findViewById(R.id.strategy_detail_hs);
        changeRatio.setText(result.getPortfolioIndicator().getChangeRatio() + "倍");
    }

    private void initViewPager(StrategyDetailBean result) {
        initViewPager(result, null);
    }

    /**
     * The tabs and pages are paired by position: four fixed ones, plus the interaction tab when
     * the "showNote" extra is true and seriesId is not "51". The intro fragment gets no title and
     * is appended last.
     */
    private void initViewPager(StrategyDetailBean detailResult, final StrategyProductInfoBean infoBean) {
        tabLayout = findViewById(R.id.fund_detail_tab_layout);
        vp = findViewById(R.id.fund_detail_pager);
        final ArrayList<String> tabList = new ArrayList<>();
        tabList.add("大数据");
        tabList.add("最新指令");
        tabList.add("最新持仓");
        tabList.add("调仓明细");
        ArrayList<BaseFragment> pageList = new ArrayList<>();
        pageList.add(StrategyDetailBigDataFragment.getInstance(strategyId, detailResult.getPaidType(), detailResult.getScore()
                , detailResult.getRadarMap().getYieldScore(), detailResult.getRadarMap().getYield1yearScore(), detailResult.getRadarMap().getMaxReleaseDaysScore(),
                detailResult.getRadarMap().getMaxWithdrawalScore(), detailResult.getRadarMap().getReturnScore(), hasBuy));
        pageList.add(StrategyNewOrderFragment.getInstance(strategyId, detailResult.getPaidType(), hasBuy));
        pageList.add(StrategyHoldShareFragment.getInstance(strategyId, detailResult.getPaidType(), hasBuy));
        pageList.add(StrategyAdjustDetailFragment.getInstance(strategyId, detailResult.getPaidType(), hasBuy));
        if (getIntent().getBooleanExtra("showNote", false) && !detailResult.getSeriesId().equals("51")) {
            tabList.add("产品互动");
            pageList.add(StrategyChatFragment.getInstance(strategyId, detailResult.getCreatorAniuUid()));
        }
        if (infoBean != null) {
            pageList.add(StrategyDetailProductIntroFragment.getInstance(infoBean));
        }
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), tabList, pageList);
        vp.setAdapter(adapter);
        // The limit equals the page count, so every fragment stays alive and keeps its state while
        // the user switches pages.
        vp.setOffscreenPageLimit(pageList.size());
        tabLayout.setupWithViewPager(vp);

        // The "index" extra picks the start page and defaults to the first one.
        int pagerIndex = getIntent().getIntExtra("index", 0);
        vp.setCurrentItem(pagerIndex);
    }


    private void setTrendViewData() {
        // The comparison label is updated at once, before the request returns, so it follows the
        // newly chosen index.
        trendView.setCompareName(getCompareName(dataType));
        lib.collection.ParamMap<String, String> params = new lib.collection.ParamMap<>();
        params.put("data_type", dataType);
        params.put("aniu_uid", UserManager.getInstance().getAniuUid());
        params.put("pfid", strategyId);
        params.put("yield_type", String.valueOf(valuation));
        RetrofitHelper.getInstance().getNKMApi(AniuApi.class).getStrategyTrendData(params)
                .execute(new Callback4Data<StrategyTrendBean>() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onResponse(StrategyTrendBean result) {
                        super.onResponse(result);
                        // The response list is read by position: entry 0 is the strategy series
                        // and entry 1 is the comparison index series. The index series needs at
                        // least as many points as the strategy series, which sets the loop length.
                        StrategyTrendBean.DataEntity fundGraph = result.getNkmFullGraphDataEntityList().get(0);
                        StrategyTrendBean.DataEntity indexGraph = result.getNkmFullGraphDataEntityList().get(1);

                        List<StrategyTrendView.StrategyTrendBean> dataList = new ArrayList<>();
                        // The first raw value of each series is the base, so every point's change
                        // is measured from the start of the period. The first point is always 0.0,
                        // and empty data throws.
                        String fundBase = fundGraph.getRawData().get(0);
                        String indexBase = indexGraph.getRawData().get(0);
                        int size = fundGraph.getRawData().size();
                        for (int i = 0; i < size; i++) {

                            StrategyTrendView.StrategyTrendBean bean = new StrategyTrendView.StrategyTrendBean();
                            bean.setRiqi(fundGraph.getStatisticsDate().get(i));
                            String fundValue = fundGraph.getRawData().get(i);
                            bean.setFundValue(fundValue);
                            bean.setFundRisk(getPercent(fundBase, fundValue));
                            String indexValue = indexGraph.getRawData().get(i);
                            bean.setIndexValue(indexValue);
                            bean.setIndexRisk(getPercent(indexBase, indexValue));
                            dataList.add(bean);
                        }
                        trendView.setData(dataList);
                        // The labels show the last point by default, using the same formulas as
                        // showRiskValues.
                        StrategyTrendView.StrategyTrendBean bean = dataList.get(size - 1);
                        strategyValue.setText(bean.getFundRisk() + "%");
                        strategyValue.setTextColor(getCompareColor(Tools.compare(bean.getFundRisk(), 0.0)));

                        indexTv.setText(bean.getIndexRisk() + "%");
                        indexTv.setTextColor(getCompareColor(Tools.compare(bean.getIndexRisk(), 0.0)));

                        compareTv.setText(getComparePresent(String.valueOf(bean.getFundRisk()), String.valueOf(bean.getIndexRisk())) + "%");
                        compareTv.setTextColor(getCompareColor(Tools.compare(Tools.sub(bean.getFundRisk(), bean.getIndexRisk()), "0")));
                    }
                });
    }

    /**
     * "--" is checked before the minus test because it also starts with "-". It gets the neutral
     * colour, as zero does; other negatives get green (199D19) and positives get red (C03C33).
     */
    private void setRiseTextColor(TextView tv, String text) {
        if (text.equals("--")) {
            tv.setTextColor(getResources().getColor(R.color.color_212121_100));
        } else if (text.startsWith("-")) {
            tv.setTextColor(getResources().getColor(R.color.color_199D19_100));
        } else if (Tools.compare(text, "0") == 0) {
            tv.setTextColor(getResources().getColor(R.color.color_212121_100));
        } else {
            tv.setTextColor(getResources().getColor(R.color.color_C03C33_100));
        }
    }
}
