/*
 * Builds a market overview screen from several parts: a banner of index quotes in pages of three,
 * a rise view, a new bond and stock strip, a timed panel (llfengkou), and six child pages switched
 * by tab buttons. initView wires the views, requests the bond and stock data once, and creates the
 * pages. A 30-second TimeCount then calls loadData, refreshes the rise view and asks every child
 * page to reload. The timer runs between onResume and onPause. loadData fires two requests whose
 * results meet in shared fields: the quote request sets isTradingDay, and the panel request reads
 * it to decide whether llfengkou is shown.
 */
package tv.aniu.dzlc.stocks.market;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import tv.aniu.dzlc.AppConstant;
import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.MarketQuoteBeanNew;
import tv.aniu.dzlc.bean.NewBondStockBean;
import tv.aniu.dzlc.bean.OutletStatisticBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseEventBusBean;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.bean.AnswerQuestionBean;
import tv.aniu.dzlc.common.http.NewStockApi;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.SelfSelectApi;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.http.retrofit.callback.RetrofitCallBack;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.CollectionUtils;
import tv.aniu.dzlc.common.util.HtmlUtil;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.common.util.MathUtil;
import tv.aniu.dzlc.common.util.TimeCount;
import tv.aniu.dzlc.common.widget.banner.BannerLayout;
import tv.aniu.dzlc.main.adapter.NoTitleViewPagerAdapter;
import tv.aniu.dzlc.main.selfselect.MarketInfoAdapter;
import tv.aniu.dzlc.stocks.market.bond_stock.BondAndStockActivity;
import tv.aniu.dzlc.common.widget.NoScrollViewPager;
import tv.aniu.dzlc.wintrader.detail.AssembleActivity;

public class StockMarketNewFragment extends BaseFragment {
    /**
     * Banner pages, each a list of up to three quotes; handed to the banner adapter in initView
     * and refilled in place by loadData.
     */
    private List<List<MarketQuoteBeanNew>> mBannerData = new ArrayList<>();
    private BannerLayout bannerLayout;
    private StokeRiseView riseView;
    /**
     * Total length Integer.MAX_VALUE ms with a 30000 ms tick, so it keeps ticking every 30 seconds
     * until onPause cancels it. Each tick refreshes the quote banner and panel, the rise view and
     * all six child pages; the cast holds because initAllPager only adds
     * StockMarketNewChildFragment instances.
     */
    private TimeCount mTimeCount = new TimeCount(Integer.MAX_VALUE, 30000, new TimeCount.SimpleCountOverListener() {
        @Override
        public void onCountTick(long millisUntilFinished) {
            loadData();
            if (riseView != null) {
                riseView.getRiseData();
            }
            for (BaseFragment fragment : allFragment) {
                ((StockMarketNewChildFragment)fragment).loadStockData();
            }
        }
    });
    private NoScrollViewPager noScrollViewPager;
    private TextView cybBtn, bzBtn, allBtn, hsBtn, szBtn, kcbBtn;
    private ArrayList<BaseFragment> allFragment;
    LinearLayout ll_new_bond_stock;
    private TextView bondStockText;
    private RecyclerView bondStockRecycler;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_stock_market_new;
    }

    @Override
    protected void initView(View view) {
        ll_new_bond_stock = view.findViewById(R.id.new_bond_stock);
        // These four views make up the panel that the contract callback in loadData fills and
        // shows.
        tvTime = view.findViewById(R.id.tvTime);
        tv_stock_name = view.findViewById(R.id.tv_stock_name);
        tv_increase = view.findViewById(R.id.tv_increase);
        tv_detail = view.findViewById(R.id.tv_detail);
        bondStockText = view.findViewById(R.id.new_bond_stock_text);
        bondStockRecycler = view.findViewById(R.id.new_bond_stock_recycler);
        LinearLayoutManager managerBond = new LinearLayoutManager(mContext);
        managerBond.setOrientation(LinearLayoutManager.HORIZONTAL);
        bondStockRecycler.setLayoutManager(managerBond);
        LinearLayout llHS = view.findViewById(R.id.llHS);
        // The rise view is built in code and inserted at child index 1 of llHS, so it sits after
        // the first child declared in the layout.
        riseView = new StokeRiseView(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llHS.addView(riseView, 1, layoutParams);

        final MarketInfoAdapter adapter = new MarketInfoAdapter(getActivity(), mBannerData);
        bannerLayout = view.findViewById(R.id.banner);
        bannerLayout.setAdapter(adapter);
        getLifecycle().addObserver(bannerLayout);
        // Bond and stock data is requested only here, so the 30-second timer never refreshes it.
        getNewBondStockData();

        allBtn = view.findViewById(R.id.stock_market_all);
        hsBtn = view.findViewById(R.id.stock_market_hs);
        szBtn = view.findViewById(R.id.stock_market_sz);
        cybBtn = view.findViewById(R.id.stock_market_cyb);
        kcbBtn = view.findViewById(R.id.stock_market_kcb);
        bzBtn = view.findViewById(R.id.stock_market_bz);

        noScrollViewPager = view.findViewById(R.id.stock_market_viewpager);

        initAllPager();

        // initClickListener also looks up llfengkou, which loadData's callbacks show and hide.
        initClickListener(view);
    }

    private void getNewBondStockData() {
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getNewBondStockData()
                .execute(new Callback4Data<NewBondStockBean>() {
                    @Override
                    public void onResponse(NewBondStockBean bean) {
                        // The strip's click handler and count text are set even when the list is
                        // empty; only the horizontal recycler stays hidden in that case.
                        ll_new_bond_stock.setOnClickListener(view -> openBondStockList(bean, view));
                        bondStockText.setText(String.format(mContext.getString(R.string.bond_stock_count), bean.getXgCount(), bean.getXzCount()));
                        if (bean.getList() == null || bean.getList().size() == 0) {
                            return;
                        }
                        bondStockRecycler.setVisibility(View.VISIBLE);
                        BaseRecyclerAdapter bondStockAdapter = new BondStockAdapter(
                                mContext, bean.getList());
                        bondStockRecycler.setAdapter(bondStockAdapter);
                        // The adapter position indexes bean.getList(), the same list the adapter
                        // was built from.
                        bondStockAdapter.setOnItemClickListener((view, position) -> openShareholderInfo(bean, view, position));
                    }
                });
    }

    private void openShareholderInfo(NewBondStockBean bean, View view, int position) {
        // The host depends on AppUtils.appName(): 1 selects DZ_HOST, 2 selects AN_HOST, and any
        // other value selects WGP_HOST.
        String host = AppUtils.appName() == 1 ? AppConstant.DZ_HOST :
                (AppUtils.appName() == 2 ?
                        AppConstant.AN_HOST : AppConstant.WGP_HOST);
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        // For gpdm 600000 the URL is host + "stock/shareholderGsgk.html?symbol=600000#/", opened
        // through IntentUtil.
        String shareholderUrl = host + "stock/shareholderGsgk.html?symbol="
                + bean.getList().get(position).gpdm + "#/";
        IntentUtil.openActivity(mContext, shareholderUrl);
    }

    private void openBondStockList(NewBondStockBean bean, View view) {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        // The two counts travel as extras NO1 (getXgCount) and NO2 (getXzCount).
        final Intent intent = new Intent(mContext, BondAndStockActivity.class)
                .putExtra("NO1", bean.getXgCount())
                .putExtra("NO2", bean.getXzCount());
        startActivity(intent);
    }

    private void initAllPager() {
        allFragment = new ArrayList<>();
        // Page order must match the indices used in onClick: all 0, hs 1, sz 2, cyb 3, kcb 4, bz
        // 5. The string passed to getInstance selects each page's content.
        allFragment.add(StockMarketNewChildFragment.getInstance("0"));
        allFragment.add(StockMarketNewChildFragment.getInstance("5"));
        allFragment.add(StockMarketNewChildFragment.getInstance("6"));
        allFragment.add(StockMarketNewChildFragment.getInstance("3"));
        allFragment.add(StockMarketNewChildFragment.getInstance("4"));
        allFragment.add(StockMarketNewChildFragment.getInstance("8"));
        noScrollViewPager.setAdapter(new NoTitleViewPagerAdapter(getChildFragmentManager(), allFragment));
        // A limit equal to the page count keeps all six pages retained by the ViewPager, so the
        // timer's loadStockData calls reach pages that are not on screen.
        noScrollViewPager.setOffscreenPageLimit(allFragment.size());
    }

    private void initClickListener(View view) {
        // The fragment itself is the listener; onClick dispatches on the view id.
        allBtn.setOnClickListener(this);
        hsBtn.setOnClickListener(this);
        szBtn.setOnClickListener(this);
        cybBtn.setOnClickListener(this);
        kcbBtn.setOnClickListener(this);
        bzBtn.setOnClickListener(this);

        llfengkou = view.findViewById(R.id.llfengkou);
        llfengkou.setOnClickListener(this);

        view.findViewById(R.id.tv_stock_name).setOnClickListener(this);
    }

    public void loadData() {
        HashMap<String, String> params = new HashMap<>();
        // Nine index symbols go in one comma-separated request, so a full response fills exactly
        // three banner pages.
        params.put("symbol", "000001,399001,399006,000016,000300,399005,000905,399101,399102");
        params.put("type", "3");
        RetrofitHelper.getInstance().getApi(NewStockApi.class).marketindex(params)
                .execute(new RetrofitCallBack<AnswerQuestionBean<MarketQuoteBeanNew>>() {
                    @Override
                    public void onResponse(AnswerQuestionBean<MarketQuoteBeanNew> responseList) {
                        if (isHostFinishOrSelfDetach()) {
                            return;
                        }
                        if (responseList != null) {
                            // A response code of "0" marks a trading day; any other code hides the
                            // panel at once. The contract callback below reads the same flag.
                            isTradingDay = "0".equals(responseList.getCode());
                            if (!isTradingDay) {
                                setViewGone(llfengkou);
                            }
                            List<MarketQuoteBeanNew> bean = responseList.getData();
                            // On an empty list the banner keeps its previous pages and only a
                            // toast is shown.
                            if (CollectionUtils.isEmpty(bean)) {
                                toast("暂无行情信息");
                                return;
                            }

                            // group the quotes into banner pages of three
                            List<MarketQuoteBeanNew> list = null;
                            mBannerData.clear();
                            // Trace: with 9 quotes, indices 0, 3 and 6 start new lists, and
                            // indices 2, 5 and 8 add them, giving three pages. A trailing group of
                            // fewer than three is never added, so 8 quotes give two pages and
                            // indices 6 and 7 are not shown.
                            for (int i = 0; i < bean.size(); i++) {
                                if (i % 3 == 0) {
                                    list = new ArrayList<>(3);
                                }
                                list.add(bean.get(i));

                                if (i % 3 == 2) {
                                    mBannerData.add(list);
                                }
                            }
                            bannerLayout.notifyDataSetChanged();
                        }
                    }

                    // Errors leave the banner as it was.
                    @Override
                    public void onError(@NotNull BaseResponse baseResponse) {
                    }
                });

        // Sent with an empty parameter map; the response carries both the time stats and the panel
        // content.
        ArrayMap<String, String> params1 = new ArrayMap<>();
        // Nothing orders this callback after the quote callback, so isTradingDay may still hold
        // the value from an earlier tick, or its initial true.
        RetrofitHelper.getInstance().getNewApi(SelfSelectApi.class).getContractNextStep(params1).execute(new Callback4Data<OutletStatisticBean.DataBean>() {
            @Override
            public void onResponse(OutletStatisticBean.DataBean bean) {
                if (bean == null) return;
                gphqtj = bean.getGphqtj();
                if (gphqtj != null) {
                    // sj is a compact time string; a five-character value gains one leading zero,
                    // so 93000 becomes 093000.
                    time = gphqtj.getSj();
                    for (int i = 0; i < 6; i++) {
                        if(gphqtj.getSj().length()<6) time = "0"+gphqtj.getSj();
                    }
                }
                // The panel is shown only inside the window AppUtils.judgeIsSetBiddingTime
                // accepts, on a trading day, and with both beans present; every other path hides
                // it.
                if (AppUtils.judgeIsSetBiddingTime() && isTradingDay) {
                    zshqfk = bean.getZshqfk();
                    if (zshqfk == null || gphqtj == null) {
                        setViewGone(llfengkou);
                        return;
                    }
                    // Shows the first four characters as hh:mm, so 093000 displays as 09:30.
                    tvTime.setText(time.substring(0,2)+":"+time.substring(2,4));
                    tv_stock_name.setText(zshqfk.getLtgmc());
                    // getLtgzdf is multiplied by 100 before formatting, so 0.0523 becomes 5.23 and
                    // is shown with a percent sign.
                    tv_increase.setText("涨"+ MathUtil.twoDecimalFormat(zshqfk.getLtgzdf()*100.0+"")+"%");
                    tv_detail.setText(HtmlUtil.htmlToText(zshqfk.getFkms()));
                    setViewVisible(llfengkou);
                } else {
                    setViewGone(llfengkou);
                }
            }

            @Override
            public void onError(@NotNull BaseResponse baseResponse) {
                // A failed request hides the panel rather than leaving earlier content on screen.
                setViewGone(llfengkou);
            }
        });
    }

    /**
     * Starts true, so a panel response that arrives before any quote response can still show the
     * panel.
     */
    private boolean isTradingDay = true;
    /**
     * Both helpers change visibility only when it differs, so repeated ticks do not reset views
     * that are already in the wanted state.
     */
    private void setViewVisible(View sourceView) {
        if (sourceView.getVisibility() != View.VISIBLE) {
            sourceView.setVisibility(View.VISIBLE);
        }
    }

    private void setViewGone(View sourceView) {
        if (sourceView.getVisibility() != View.GONE) {
            sourceView.setVisibility(View.GONE);
        }
    }

    /**
     * Puts all six tabs back in the unselected gray style; onClick calls it before highlighting
     * the chosen tab.
     */
    private void clearAllBtn() {
        allBtn.setSelected(false);
        allBtn.setTextColor(getResources().getColor(R.color.color_666666_100));
        allBtn.setBackgroundResource(R.drawable.bg_f6f6f6_2);

        hsBtn.setSelected(false);
        hsBtn.setTextColor(getResources().getColor(R.color.color_666666_100));
        hsBtn.setBackgroundResource(R.drawable.bg_f6f6f6_2);

        szBtn.setSelected(false);
        szBtn.setTextColor(getResources().getColor(R.color.color_666666_100));
        szBtn.setBackgroundResource(R.drawable.bg_f6f6f6_2);

        cybBtn.setSelected(false);
        cybBtn.setTextColor(getResources().getColor(R.color.color_666666_100));
        cybBtn.setBackgroundResource(R.drawable.bg_f6f6f6_2);

        kcbBtn.setSelected(false);
        kcbBtn.setTextColor(getResources().getColor(R.color.color_666666_100));
        kcbBtn.setBackgroundResource(R.drawable.bg_f6f6f6_2);

        bzBtn.setSelected(false);
        bzBtn.setTextColor(getResources().getColor(R.color.color_666666_100));
        bzBtn.setBackgroundResource(R.drawable.bg_f6f6f6_2);
    }

    /**
     * Panel state is written by loadData's contract callback and read by onClick. zshqfk is
     * assigned only when the bidding-time and trading-day checks pass, and stays null until then.
     */
    View llfengkou;
    OutletStatisticBean.DataBean.GphqtjBean gphqtj;
    OutletStatisticBean.DataBean.ZshqfkBean zshqfk;
    private TextView tvTime;
    private TextView tv_stock_name;
    private TextView tv_increase;
    private TextView tv_detail;
    /**
     * Zero-padded copy of gphqtj.getSj(), used when the panel time is set.
     */
    String time;
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Rapid repeat clicks are dropped after the base class has handled the click.
        if(AppUtils.isFastDoubleClick()) return;
        int id = v.getId();
        if (id == R.id.llfengkou) {
            BaseEventBusBean eventBusBean = new BaseEventBusBean();
            // The panel does not navigate by itself; it posts an EventBus event tagged feng_kou,
            // and whatever subscribes to that tag reacts.
            eventBusBean.tag = "feng_kou";
            EventBus.getDefault().post(eventBusBean);
        } else if (id == R.id.tv_stock_name) {
            if(zshqfk == null) return;
            Intent intent = new Intent(mContext, AssembleActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("symbol", zshqfk.getLtgdm());
            // Appending "" turns a null name into the text "null".
            bundle.putString("name", zshqfk.getLtgmc()+"");
            // The market code comes from the first digit of getLtgdm: 8 or 4 gives 2, 6 gives 0,
            // and anything else gives 1, so 000001 maps to 1.
            if (zshqfk.getLtgdm().startsWith("8") || zshqfk.getLtgdm().startsWith("4")) {//北交所
                bundle.putInt("market", 2);
            } else if (zshqfk.getLtgdm().startsWith("6")) {//上证股票
                bundle.putInt("market", 0);
            } else {
                bundle.putInt("market", 1);
            }
            bundle.putInt("type", 0);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        } else if (id == R.id.stock_market_all) {
            // Tapping the tab that is already selected does nothing. Otherwise all tabs are reset,
            // this one is highlighted, and page 0 is shown. The other five branches follow the
            // same steps with their own page index.
            if (allBtn.isSelected()) return;
            clearAllBtn();
            allBtn.setSelected(true);
            allBtn.setBackgroundResource(R.drawable.bg_fff5f2_2);
            allBtn.setTextColor(getResources().getColor(R.color.color_B10000_100));
            noScrollViewPager.setCurrentItem(0);
        } else if (id == R.id.stock_market_hs) {
            if (hsBtn.isSelected()) return;
            clearAllBtn();
            hsBtn.setSelected(true);
            hsBtn.setBackgroundResource(R.drawable.bg_fff5f2_2);
            hsBtn.setTextColor(getResources().getColor(R.color.color_B10000_100));
            noScrollViewPager.setCurrentItem(1);
        } else if (id == R.id.stock_market_sz) {
            if (szBtn.isSelected()) return;
            clearAllBtn();
            szBtn.setSelected(true);
            szBtn.setBackgroundResource(R.drawable.bg_fff5f2_2);
            szBtn.setTextColor(getResources().getColor(R.color.color_B10000_100));
            noScrollViewPager.setCurrentItem(2);
        } else if (id == R.id.stock_market_cyb) {
            if (cybBtn.isSelected()) return;
            clearAllBtn();
            cybBtn.setSelected(true);
            cybBtn.setBackgroundResource(R.drawable.bg_fff5f2_2);
            cybBtn.setTextColor(getResources().getColor(R.color.color_B10000_100));
            noScrollViewPager.setCurrentItem(3);
        } else if (id == R.id.stock_market_kcb) {
            if (kcbBtn.isSelected()) return;
            clearAllBtn();
            kcbBtn.setSelected(true);
            kcbBtn.setBackgroundResource(R.drawable.bg_fff5f2_2);
            kcbBtn.setTextColor(getResources().getColor(R.color.color_B10000_100));
            noScrollViewPager.setCurrentItem(4);
        } else if (id == R.id.stock_market_bz) {
            if (bzBtn.isSelected()) return;
            clearAllBtn();
            bzBtn.setSelected(true);
            bzBtn.setBackgroundResource(R.drawable.bg_fff5f2_2);
            bzBtn.setTextColor(getResources().getColor(R.color.color_B10000_100));
            noScrollViewPager.setCurrentItem(5);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is touched only once the view exists, because its ticks use riseView,
        // allFragment and bannerLayout set in initView.
        if (isCreateView) {
            mTimeCount.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming restarts the 30-second refresh cycle that onPause cancelled.
        if (isCreateView) {
            mTimeCount.start();
        }
    }
}
