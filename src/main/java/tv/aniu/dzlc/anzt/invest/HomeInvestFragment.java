/*
 * Hosts the investment tab, a pull-to-refresh scroll view whose content holds a banner carousel
 * and a strategy list. getData runs on view creation and on every pull. It sends two independent
 * requests, one for the carousel and one for a search of the first 30 portfolios. Their results
 * are copied into mBanners and mStrategy, the same list objects the adapters were built with, and
 * then the views are notified. Tapping a strategy checks login, looks up the purchase state, and
 * opens StrategyDetailActivity.
 */
package tv.aniu.dzlc.anzt.invest;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.anzt.search.SearchInvestActivity;
import tv.aniu.dzlc.anzt.strategy.StrategyDetailActivity;
import tv.aniu.dzlc.bean.Banner;
import tv.aniu.dzlc.bean.InvestBean;
import tv.aniu.dzlc.bean.InvestHome;
import tv.aniu.dzlc.bean.PurchaseInfoBean;
import tv.aniu.dzlc.common.BaseApp;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.util.CollectionUtils;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.common.util.NetworkUtil;
import tv.aniu.dzlc.common.widget.banner.BannerLayout;
import tv.aniu.dzlc.common.widget.ptrlib.widget.PtrEmptyHeaderScrollView;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginManager;

/**
 * 投资tab界面
 */
public class HomeInvestFragment extends BaseFragment {

    private static final String CACHE_GUPIAO = "cache_gupiao";
    private static final String CACHE_MENU = "cache_menu";
    private PtrEmptyHeaderScrollView ptrNestedScrollView;//下拉控件
    private BannerLayout bannerLayout;//轮播控件
    private HomeInvestAdapter strategyAdapter;
    /**
     * The banner adapter holds this exact list, so it must be changed in place, never reassigned,
     * or the carousel stops seeing updates.
     */
    private List<Banner> mBanners = new ArrayList<>();
    /**
     * Shared by reference with strategyAdapter, under the same in-place rule as mBanners.
     */
    private List<InvestBean> mStrategy = new ArrayList<>();

    /**
     * A logged-out user gets the login prompt. Otherwise the tapped row's bean drives the purchase
     * lookup.
     */
    private void onStrategyItemClick(View itemView, int pos) {
        if (!UserManager.getInstance().isLogined()) {
            LoginManager.getInstance().showLogin(mContext);
        } else {
            InvestBean data = strategyAdapter.getItemAtPosition(pos);
            queryAuthority(data);
        }
    }

    /**
     * A null or empty result keeps the current rows, so a failed refresh does not blank the list.
     * The isCreateView check stops updates before initView has created the adapter.
     */
    private void notifyInvestGroupChanged(List<InvestBean> bean) {
        if (CollectionUtils.isEmpty(bean) || !isCreateView) return;

        mStrategy.clear();
        mStrategy.addAll(bean);
        strategyAdapter.notifyDataSetChanged();
    }

    /**
     * getBanner() must return a non-null list, because addAll on null throws.
     */
    private void notifyMenuDataChanged(InvestHome bean) {
        if (bean == null || !isCreateView) return;

        mBanners.clear();
        mBanners.addAll(bean.getBanner());
        bannerLayout.notifyDataSetChanged();
    }

    /**
     * Unlike the banner adapter's lookup, this one sends no token and skips the product info
     * request. The intent gets its id and productId straight from the list bean. The activity
     * starts from onAfter with whatever hasBuy the response or error set. For example, isPurchased
     * "0" gives false, and a null response also gives false.
     */
    private void queryAuthority(final InvestBean data) {
        final Intent intent = new Intent(mContext, StrategyDetailActivity.class);
        intent.putExtra("id", String.valueOf(data.getTpfId()));
        intent.putExtra("productId", String.valueOf(data.getId()));

        Map<String, String> params = new HashMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("productId", String.valueOf(data.getId()));
        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .getPurchaseInfo(params)
                .execute(new Callback4Data<PurchaseInfoBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(PurchaseInfoBean obj) {
                        super.onResponse(obj);
                        intent.putExtra("hasBuy", obj != null && !"0".equals(obj.getIsPurchased()));
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void onError(BaseResponse errorResponse) {
                        super.onError(errorResponse);
                        intent.putExtra("hasBuy", false);
                    }
                });
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fg_invest;
    }

    /**
     * With no network, neither request is sent.
     */
    protected void getData() {
        if (!NetworkUtil.isNetworkAvailable(true)) return;

        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .carouselAndNavigation()
                .execute(new Callback4Data<InvestHome>() {
                    @Override
                    public void onResponse(InvestHome bean) {
                        // A response that arrives after the host finishes or the fragment detaches
                        // is dropped, so no detached views are touched.
                        if (isHostFinishOrSelfDetach()) return;
                        notifyMenuDataChanged(bean);
                    }

                    @Override
                    public void onAfter() {
                        // Both requests end the refresh indicator in onAfter, so it stops when the
                        // first of the two completes.
                        ptrNestedScrollView.onRefreshComplete();
                    }
                });

        ArrayMap<String, String> params = new ArrayMap<>();
        // Requests page 1 with 30 items, using the server's sort order "8".
        params.put("psize", "30");
        params.put("pno", "1");
        params.put("orderBy", "8");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .portfolioSearch(params)
                .execute(new Callback4List<InvestBean>() {
                    @Override
                    public void onAfter() {
                        ptrNestedScrollView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(List<InvestBean> bean) {
                        if (isHostFinishOrSelfDetach()) return;
                        notifyInvestGroupChanged(bean);
                    }
                });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(tv.aniu.dzlc.common.R.color.color_000000_0)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true).keyboardEnable(false).init();
    }

    @SuppressLint("InflateParams")
    @Override
    protected void initView(View root) {
        ptrNestedScrollView = root.findViewById(R.id.ptrScrollView);
        ptrNestedScrollView.disableWhenHorizontalMove(true);
        // Each pull re-runs both requests.
        ptrNestedScrollView.setOnRefreshListener(this::getData);

        // The content is inflated with no parent and installed into the refresh view by
        // setContentView at the end of this method.
        View contentView = getLayoutInflater().inflate(R.layout.content_invest, null);
        contentView.findViewById(R.id.search).setOnClickListener(this);
        contentView.findViewById(R.id.iv_user_icon).setOnClickListener(this);
        bannerLayout = contentView.findViewById(R.id.bannerLayout);
        // Gives the carousel a 16:9 shape. Multiplying before dividing keeps the integer result
        // exact enough, so a width of 1080 gives 9720 / 16 = 607.
        int height = DisplayUtil.getDisplayWidth() * 9 / 16;
        ViewGroup.LayoutParams params = bannerLayout.getLayoutParams();
        params.height = height;
        bannerLayout.setLayoutParams(params);
        bannerLayout.setAdapter(new HomeInvestBannerAdapter(mContext, mBanners));
        RecyclerView rvStrategy = contentView.findViewById(R.id.rv_Strategy);
        rvStrategy.setLayoutManager(new LinearLayoutManager(mContext));
        strategyAdapter = new HomeInvestAdapter(mContext, mStrategy);
        // A row tap is routed to onStrategyItemClick with the adapter position.
        strategyAdapter.setOnItemClickListener(this::onStrategyItemClick);
        rvStrategy.setAdapter(strategyAdapter);

        ptrNestedScrollView.setContentView(contentView);
    }

    @Override
    public void onClick(View v) {
        // The search button opens the search screen. The user icon opens the "<APPLABEL>://user"
        // route built from BaseApp.Config. Any other click goes to the base class.
        if (v.getId() == R.id.search) {
            startActivity(new Intent(mContext, SearchInvestActivity.class));
        } else if (v.getId() == tv.aniu.dzlc.R.id.iv_user_icon) {
            IntentUtil.openActivity(mContext, String.format("%s://%s",
                    BaseApp.Config.APPLABEL, "user"));
        } else
            super.onClick(v);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The status bar style is reapplied each time the tab is shown again, since another tab
        // may have changed it.
        if (!hidden) {
            initImmersionBar();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load waits until the view exists, because getData's callbacks use
        // ptrNestedScrollView and the adapters.
        getData();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
    }
}
