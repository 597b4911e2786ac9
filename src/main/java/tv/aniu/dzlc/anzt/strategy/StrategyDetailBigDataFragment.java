/*
 * Shows the big-data tab of a strategy detail screen: a five-dimension score chart filled from the
 * fragment arguments, plus several sections, each filled by its own network request. initView
 * binds every view, wires the legend taps and chart scroll listeners, and then calls getData.
 * getData reads the "id" and "paidType" arguments and starts seven independent loads. Each
 * callback fills only its own section, or hides that section's layout when the reply is empty or
 * fails, so sections can arrive in any order. The fragment must be built through getInstance so
 * that the arguments read by initView and getData are present.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.DragonHeadBean;
import tv.aniu.dzlc.bean.HistoryMonthStatisticBean;
import tv.aniu.dzlc.bean.StrategyExplainBean;
import tv.aniu.dzlc.bean.StrategyHoldShareBean;
import tv.aniu.dzlc.bean.StrategyIndustryBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.bean.RResponse4Data;
import tv.aniu.dzlc.common.http.AniuApi;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.StockApi;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.http.retrofit.callback.RetrofitCallBack;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.DateUtils;
import tv.aniu.dzlc.common.util.SpannableStringUtils;
import tv.aniu.dzlc.common.util.Tools;
import tv.aniu.dzlc.common.widget.CircleImageView;
import tv.aniu.dzlc.common.widget.CirclePointView;
import tv.aniu.dzlc.common.widget.FiveDimensionsView;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.wintrader.widget.FundIndustryView;
import tv.aniu.dzlc.wintrader.widget.StrategyDragonHeadProgramView;
import tv.aniu.dzlc.wintrader.widget.StrategyDragonHeadView;
import tv.aniu.dzlc.wintrader.widget.StrategyIndustryView;
import tv.aniu.dzlc.wintrader.widget.StrategyMonthStatisticProgramView;
import tv.aniu.dzlc.wintrader.widget.StrategyMonthStatisticView;
import tv.aniu.dzlc.wintrader.widget.StrategyThemeView;

/**
 * 策略详情-大数据
 */

public class StrategyDetailBigDataFragment extends BaseFragment {

    /**
     * Explain section: getExplain fills the avatar and text, and hides the whole layout when there
     * is no explanation or the request fails.
     */
    private LinearLayout themeLayout;
    private LinearLayout industryLayout;
    private LinearLayout industryYearLayout;
    private LinearLayout themeYearLayout;
    private LinearLayout explainLayout;
    private CircleImageView explainImg;
    private TextView explainText;

    /**
     * Current theme section: themeView draws the ring and themeRec lists the same entries as a
     * legend through themeAdapter. Both use the same palette index, so each legend dot matches its
     * slice. themeYearView shows the yearly theme list.
     */
    private StrategyIndustryView themeView;
    private StrategyThemeView themeYearView;
    private RecyclerView themeRec;
    private StrategyIndustryAdapter themeAdapter;
    /**
     * Industry section, built like the theme one: industryView and industryAdapter hold the same
     * entries in the same order, so a legend position also addresses the matching slice.
     */
    private StrategyIndustryView industryView;
    private StrategyThemeView industryYearView;
    private RecyclerView industryRec;
    private StrategyIndustryAdapter industryAdapter;
    /**
     * Monthly statistics chart and its horizontal scroll strip; programView's scroll offsets are
     * forwarded to statisticView.
     */
    private StrategyMonthStatisticView statisticView;
    private LinearLayout statisticLayout;
    private StrategyMonthStatisticProgramView programView;
    /**
     * Dragon-head chart with its own scroll strip, wired the same way as the monthly chart.
     */
    private StrategyDragonHeadView dragonHeadView;
    private LinearLayout dragonHeadLayout;
    private StrategyDragonHeadProgramView dragonProgramView;
    /**
     * Legend swatches and labels for the three dragon-head series; onClick greys or restores them
     * as each series is hidden or shown.
     */
    private View indexLine;
    private TextView indexText;
    private CirclePointView riseView;
    private TextView riseText;
    private View yearLine;
    private TextView yearText;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_strategy_detail_big_data;
    }

    @Override
    protected void initView(View view) {
        // The radar chart is filled from the arguments only. The five titles pair by position with
        // the five values, so both arrays must keep the same order. getIntegerValue turns each
        // score string into an int.
        FiveDimensionsView fiveDimensionsView = view.findViewById(R.id.strategy_five_dimension);
        fiveDimensionsView.setCenterScore(getArguments().getString("score"));
        fiveDimensionsView.setTitles(new String[]{"长期收益", "短期收益", "最长解套", "最大回撤", "风险回报"});
        fiveDimensionsView.setValues(new int[]{getIntegerValue("yieldScore"), getIntegerValue("yieldShortScore"),
                getIntegerValue("maxRelease"), getIntegerValue("maxWithdrawal"), getIntegerValue("returnSource")});

        explainImg = view.findViewById(R.id.strategy_explain_head);
        explainText = view.findViewById(R.id.strategy_explain);
        explainLayout = view.findViewById(R.id.strategy_explain_layout);
        themeLayout = view.findViewById(R.id.strategy_detail_theme_layout);
        themeYearLayout = view.findViewById(R.id.strategy_detail_theme_year_layout);
        industryLayout = view.findViewById(R.id.strategy_detail_industry_layout);
        industryYearLayout = view.findViewById(R.id.strategy_detail_industry_year_layout);

        themeView = view.findViewById(R.id.strategy_detail_big_data_theme);
        // The theme chart is drawn as a ring; the industry chart below keeps the view type
        // StrategyIndustryView uses by default.
        themeView.setViewType(StrategyIndustryView.VIEW_RING);
        themeRec = view.findViewById(R.id.strategy_detail_big_data_theme_recycler);
        themeAdapter = new StrategyIndustryAdapter(mContext);
        // Two-column grid for the legend items.
        themeRec.setLayoutManager(new GridLayoutManager(mContext, 2));
        themeRec.setAdapter(themeAdapter);
        // Tapping a legend item toggles its slice; the adapter position serves as both the palette
        // index and the chart position.
        themeAdapter.setOnItemClickListener((view1, position) -> {
            toggleThemeItem(view1, position);
        });
        themeYearView = view.findViewById(R.id.fund_theme_view);

        industryView = view.findViewById(R.id.strategy_detail_big_data_industry);
        industryRec = view.findViewById(R.id.strategy_detail_big_data_recycler);
        industryAdapter = new StrategyIndustryAdapter(mContext);
        industryRec.setLayoutManager(new GridLayoutManager(mContext, 2));
        industryRec.setAdapter(industryAdapter);
        industryAdapter.setOnItemClickListener((view1, position) -> {
            toggleIndustryItem(view1, position);
        });
        industryYearView = view.findViewById(R.id.fund_industry_view);

        statisticView = view.findViewById(R.id.strategy_month_statistic);
        statisticLayout = view.findViewById(R.id.strategy_month_statistic_layout);
        programView = view.findViewById(R.id.strategy_month_statistic_program);
        // Linking the program view lets statisticView drive it, and the scroll listener below
        // sends the strip's offsets back so the chart follows the user's scroll.
        statisticView.setProgramView(programView);
        programView.setScrollChangeListener((scrollX, scrollY) -> {
            onStatisticScrolled(scrollX, scrollY);
        });

        dragonHeadLayout = view.findViewById(R.id.strategy_dragon_head_layout);
        dragonHeadView = view.findViewById(R.id.strategy_dragon_head);
        dragonProgramView = view.findViewById(R.id.strategy_dragon_head_program);
        dragonHeadView.setProgramView(dragonProgramView);
        dragonProgramView.setScrollChangeListener((scrollX, scrollY) -> {
            onDragonHeadScrolled(scrollX, scrollY);
        });
        indexLine = view.findViewById(R.id.strategy_dragon_head_index_line);
        indexText = view.findViewById
                (R.id.strategy_dragon_head_index_text);
        riseView = view.findViewById(R.id.strategy_dragon_head_rise_point);
        // The rise legend starts in its shown colour, the same one the restore branch in onClick
        // sets.
        riseView.setBgColor(getColor(R.color.color_B10000_100));
        riseText = view.findViewById(R.id.strategy_dragon_head_rise_text);
        yearLine = view.findViewById(R.id.strategy_dragon_head_year_line);
        yearText = view.findViewById(R.id.strategy_dragon_head_year_text);
        // All three legend buttons are routed through onClick.
        view.findViewById(R.id.strategy_dragon_head_year).setOnClickListener(this);
        view.findViewById(R.id.strategy_dragon_head_rise).setOnClickListener(this);
        view.findViewById(R.id.strategy_dragon_head_index).setOnClickListener(this);
        // The index legend starts selected, so its first tap runs the restore branch in onClick,
        // which calls setShowIndex(true).
        view.findViewById(R.id.strategy_dragon_head_index).setSelected(true);

        // Requests start only after every field above is bound, because their callbacks write to
        // these views.
        getData();
    }

    /**
     * Toggles one theme legend entry, where a selected item counts as hidden. Tapping a selected
     * item restores the palette colour for its position and the dark title, and tells themeView to
     * show that slice. Tapping an unselected item greys the dot and title and hides the slice.
     * Example: tapping position 2 twice hides the third slice and then shows it again with
     * colors[2].
     */
    private void toggleThemeItem(View item, int position) {
        if (item.isSelected()) {
            item.setSelected(false);
            CirclePointView circlePointView = item.findViewById(R.id.item_strategy_industry_point);
            circlePointView.setBgColor(Color.parseColor(FundIndustryView.colors[position]));
            TextView title = item.findViewById(R.id.item_strategy_industry_title);
            title.setTextColor(mContext.getResources().getColor(R.color.color_212121_100));
            themeView.updateByPosition(position, true);
        } else {
            item.setSelected(true);
            CirclePointView circlePointView = item.findViewById(R.id.item_strategy_industry_point);
            circlePointView.setBgColor(mContext.getResources().getColor(R.color.color_666666_100));
            TextView title = item.findViewById(R.id.item_strategy_industry_title);
            title.setTextColor(mContext.getResources().getColor(R.color.color_666666_100));
            themeView.updateByPosition(position, false);
        }
    }

    /**
     * Same toggle as toggleThemeItem, but for the industry legend and acting on industryView.
     * Positions follow the order built in getIndustryData, including a trailing cash entry, so the
     * palette index and the slice index agree.
     */
    private void toggleIndustryItem(View item, int position) {
        if (item.isSelected()) {
            item.setSelected(false);
            CirclePointView circlePointView = item.findViewById(R.id.item_strategy_industry_point);
            circlePointView.setBgColor(Color.parseColor(FundIndustryView.colors[position]));
            TextView title = item.findViewById(R.id.item_strategy_industry_title);
            title.setTextColor(mContext.getResources().getColor(R.color.color_212121_100));
            industryView.updateByPosition(position, true);
        } else {
            item.setSelected(true);
            CirclePointView circlePointView = item.findViewById(R.id.item_strategy_industry_point);
            circlePointView.setBgColor(mContext.getResources().getColor(R.color.color_666666_100));
            TextView title = item.findViewById(R.id.item_strategy_industry_title);
            title.setTextColor(mContext.getResources().getColor(R.color.color_666666_100));
            industryView.updateByPosition(position, false);
        }
    }

    /**
     * Passes the strip's scroll offsets to statisticView.setLeftRightIndex, keeping the monthly
     * chart in step with the strip.
     */
    private void onStatisticScrolled(int scrollX, int scrollY) {
        statisticView.setLeftRightIndex(scrollX, scrollY);
    }

    /**
     * Same forwarding as onStatisticScrolled, but for the dragon-head chart.
     */
    private void onDragonHeadScrolled(int scrollX, int scrollY) {
        dragonHeadView.setLeftRightIndex(scrollX, scrollY);
    }

    /**
     * Reads the strategy id and paid type once and starts seven loads. None of them depends on
     * another, so they may complete in any order, and a failure in one only hides its own section.
     */
    private void getData() {
        String paidType = getArguments().getString("paidType");
        String id = getArguments().getString("id");
        getExplain(id);
        getThemeData(id);
        getThemeYearData(id);
        getIndustryData(id, paidType);
        getIndustryYearData(id);
        getMonthStatistics(id, paidType);
        getDragonHeadStoke(id);
    }

    /**
     * Loads the dragon-head chart in two chained requests: first a token from StockApi, then the
     * chart data sent with that token. The outer callback only overrides onResponse. When the
     * token code is not "0", nothing further happens and the section keeps its layout.
     */
    private void getDragonHeadStoke(String id) {
        RetrofitHelper.getInstance().getStockApi(StockApi.class)
                .getToken()
                .execute(new RetrofitCallBack<HashMap<String, String>>() {
                    @Override
                    public void onResponse(HashMap<String, String> data) {
                        super.onResponse(data);
                        // Only code "0" continues; the token is read from the "key" entry of the
                        // reply.
                        if ("0".equals(data.get("code"))) {
                            String token = (data.get("key"));
                            HashMap<String, String> map = new HashMap<>();
                            map.put("tpfId", id);
                            map.put("token", token);
                            map.put("aniuUid", UserManager.getInstance().getAniuUid());
                            // A fixed ctime value is sent with every request.
                            map.put("ctime", "201731");
                            RetrofitHelper.getInstance()
                                    .getStockApi(StockApi.class)
                                    .getDragonHeadData(map)
                                    .execute(new RetrofitCallBack<RResponse4Data<DragonHeadBean>>() {
                                        @Override
                                        public void onResponse(RResponse4Data<DragonHeadBean> data) {
                                            super.onResponse(data);
                                            // A run code other than 1 returns without hiding the
                                            // section, unlike onError below.
                                            if (data.getRuncode() != 1) {
                                                return;
                                            }
                                            DragonHeadBean bean = data.getData();
                                            // Without a market index line there is nothing to
                                            // plot, so the whole dragon-head layout is hidden.
                                            if (bean.getMarketIndexLineList() == null) {
                                                dragonHeadLayout.setVisibility(View.GONE);
                                                return;
                                            }
                                            List<String> index = bean.getMarketIndexLineList();
                                            // The index list is reversed in place so that its
                                            // positions line up with bean.getData(); the loop
                                            // below reads both lists with the same lastIndex.
                                            Collections.reverse(index);
                                            List<String> days = new ArrayList<>();
                                            List<String> stoke = new ArrayList<>();
                                            List<String> avg = new ArrayList<>();
                                            List<String> lastDay = new ArrayList<>();
                                            // lastIndex is never reset between iterations, so the
                                            // search assumes getAvgDataOneYear and getData list
                                            // their dates in the same order.
                                            int lastIndex = 0;
                                            // For each yearly-average entry, the loop scans
                                            // forward in getData to the entry with the same start
                                            // date, then takes the index value and the current
                                            // rise at that position. Example: averages dated A, B,
                                            // C and data dated A, X, B, C give positions 0, 2 and
                                            // 3, so stoke gets index[0], index[2] and index[3].
                                            for (DragonHeadBean.AvgDataOneYear info : bean.getAvgDataOneYear()) {
                                                while (lastIndex < bean.getData().size()) {
                                                    if (info.getStartDate() == bean.getData().get(lastIndex).getStartDate()) {
                                                        break;
                                                    }
                                                    lastIndex++;
                                                }
                                                // Stops when the scan has run off either list. An
                                                // average whose date is missing from getData pushes
                                                // lastIndex to the end, which drops that entry and
                                                // every later one.
                                                if (lastIndex >= index.size() || lastIndex >= bean.getData().size()) {
                                                    break;
                                                }
                                                stoke.add(index.get(lastIndex));
                                                // The current rise is formatted to two decimals,
                                                // while the average rise is used as received.
                                                lastDay.add(Tools.twoDecimalFormat(bean.getData().get(lastIndex).getBellwetherStockRise()));
                                                avg.add(info.getBellwetherStockRise());
                                                // The start date is passed to new Date, so it is
                                                // taken as milliseconds since the epoch, then
                                                // formatted with DateUtils.FORMAT_DAY_DATE_TIME.
                                                days.add(DateUtils.FORMAT_DAY_DATE_TIME.format(new Date(info.getStartDate())));
                                            }
                                            // All four lists are reversed together, so they stay
                                            // aligned index by index in the opposite order to the
                                            // loop's. In the example above, stoke becomes
                                            // index[3], index[2], index[0].
                                            Collections.reverse(stoke);
                                            Collections.reverse(avg);
                                            Collections.reverse(lastDay);
                                            Collections.reverse(days);
                                            // The three series are passed keyed by their display
                                            // names, each list having the same length as days.
                                            HashMap<String, List<String>> map = new HashMap<>();
                                            map.put("上证指数", stoke);//大盘
                                            map.put("龙头股当期涨幅", lastDay);//龙头股当期涨幅
                                            map.put("龙头股一年平均涨幅", avg);//一年平均涨幅
                                            dragonHeadView.setMainValue(map, days);
                                            // needScore is asked with the number of points. When
                                            // it returns false the scroll strip is hidden;
                                            // otherwise the strip gets the date labels.
                                            if (!dragonHeadView.needScore(map.get("龙头股当期涨幅").size())) {
                                                dragonProgramView.setVisibility(View.GONE);
                                            } else {
                                                dragonProgramView.setVisibility(View.VISIBLE);
                                                dragonProgramView.setValue(days);
                                            }

                                        }

                                        @Override
                                        public void onError(BaseResponse response) {
                                            super.onError(response);
                                            // A failed data request hides the whole dragon-head
                                            // layout.
                                            dragonHeadLayout.setVisibility(View.GONE);
                                        }
                                    });
                        }
                    }
                });
    }


    /**
     * Loads the explanation shown in the explain section. A null bean or an empty explanation
     * hides the whole explain layout. Otherwise a missing avatar hides just the image, and a
     * missing name shows the explanation on its own.
     */
    private void getExplain(String id) {
        HashMap<String, String> params = new HashMap<>(1);
        params.put("tpfId", id);
        RetrofitHelper.getInstance()
                .getNewApi(AnztApi.class)
                .getStrategyExplain(params)
                .execute(new Callback4Data<StrategyExplainBean>() {
                    @Override
                    public void onResponse(StrategyExplainBean bean) {
                        super.onResponse(bean);
                        if (bean != null && !TextUtils.isEmpty(bean.getExplain())) {
                            if (TextUtils.isEmpty(bean.getAvatar())) {
                                explainImg.setVisibility(View.GONE);
                            } else {
                                // Glide falls back to the default head image when the avatar fails
                                // to load.
                                Glide.with(activity).load(bean.getAvatar())
                                        .error(R.drawable.img_default_head)
                                        .into(explainImg);
                            }
                            if (TextUtils.isEmpty(bean.getName())) {
                                explainText.setText(bean.getExplain());
                            } else {
                                // With a name present, the text becomes the name, a full-width
                                // colon and the explanation, assembled by buildBoldText.
                                explainText.setText(SpannableStringUtils.buildBoldText("", bean.getName() + "：", bean.getExplain()));
                            }
                        } else {
                            explainLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(BaseResponse response) {
                        super.onError(response);
                        explainLayout.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Loads the current industry holdings into the ring and its legend. The id parameter is not
     * read; the id is taken again from the arguments, which is the same value getData passes.
     * paidType must be non-null because equals is called on it.
     */
    private void getIndustryData(String id, String paidType) {
        String fundId = getArguments().getString("id");
        HashMap<String, String> params = new HashMap<>();
        params.put("pfId", fundId);
        // The id is sent under both key spellings, pfId and pfid.
        params.put("pfid", fundId);
        params.put("aniu_uid", UserManager.getInstance().getAniuUid());
        params.put("get_type", "0");
        // user_level is "1" for VIP users and "0" otherwise. The expression after this line picks
        // the endpoint: paidType "5" uses getStrategyHoldShareV2, "18" or "19" use V3, and any
        // other value uses the base call.
        params.put("user_level", UserManager.getInstance().isVip() ? "1" : "0");
        (paidType.equals("5") ? RetrofitHelper.getInstance().getNKMApi(AniuApi.class).getStrategyHoldShareV2(params)
                : paidType.equals("18") || paidType.equals("19")
                ? RetrofitHelper.getInstance().getNKMApi(AniuApi.class).getStrategyHoldShareV3(params)
                : RetrofitHelper.getInstance().getNKMApi(AniuApi.class).getStrategyHoldShare(params))
                .execute(new Callback4Data<StrategyHoldShareBean>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onResponse(StrategyHoldShareBean bean) {
                super.onResponse(bean);
                // A null bean hides the industry section. An empty industry list still shows the
                // section, with only the cash slice.
                if (bean == null) {
                    industryLayout.setVisibility(View.GONE);
                } else {
                    List<StrategyIndustryView.IndustryBean> beanList = new ArrayList<>();
                    List<StrategyIndustryBean> list = new ArrayList<>();
                    int index = 0;
                    // Entries with a zero ratio are skipped, and index counts only the kept
                    // entries, so colours stay consecutive. The same colour is also written into
                    // the bean for the legend adapter. Example: ratios 30, 0 and 20 give two
                    // slices coloured colors[0] and colors[1].
                    for (StrategyIndustryBean info : bean.getPortfolioIndustryThemeList()) {
                        if (info.getRatioFloat() == 0) continue;
                        list.add(info);
                        StrategyIndustryView.IndustryBean i = new StrategyIndustryView.IndustryBean();
                        i.setColor(Color.parseColor(FundIndustryView.colors[index]));
                        info.setColor(Color.parseColor(FundIndustryView.colors[index]));
                        i.setShow(true);
                        i.setValue(info.getRatioFloat());
                        beanList.add(i);
                        index++;
                    }
                    // Cash is appended only when fewer than ten slices were kept, and it takes the
                    // next palette colour. In the example above it becomes the third slice with
                    // colors[2]. Its value is the cash position ratio read back through
                    // getRatioFloat.
                    if (beanList.size() < 10) {
                        StrategyIndustryBean cash = new StrategyIndustryBean();
                        cash.setColor(Color.parseColor(FundIndustryView.colors[beanList.size()]));
                        cash.setName("现金");
                        cash.setRatio(bean.getCashPositionRatio());
                        list.add(cash);
                        StrategyIndustryView.IndustryBean i = new StrategyIndustryView.IndustryBean();
                        i.setShow(true);
                        i.setColor(Color.parseColor(FundIndustryView.colors[beanList.size()]));
                        i.setValue(cash.getRatioFloat());
                        beanList.add(i);
                    }
                    // Chart and adapter receive lists of equal length in the same order, and
                    // toggleIndustryItem relies on that.
                    industryView.setData(beanList);
                    industryAdapter.setData(list);
                }
            }

            @Override
            public void onError(BaseResponse response) {
                super.onError(response);
                industryLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads the yearly industry list from the same endpoint as the theme calls, with type "1" and
     * hisType "1". Each entry becomes a name and ratio pair. Null, empty or failed replies hide
     * the section.
     */
    private void getIndustryYearData(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tpfId", id);
        params.put("type", "1");
        params.put("hisType", "1");
        RetrofitHelper.getInstance()
                .getNKMApi(AniuApi.class)
                .getStrategyIndustry(params)
                .execute(new Callback4List<StrategyIndustryBean>() {

                    @Override
                    public void onError(BaseResponse response) {
                        super.onError(response);
                        industryYearLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(List<StrategyIndustryBean> list) {
                        super.onResponse(list);
                        if (list != null && !list.isEmpty()) {
                            List<StrategyThemeView.ThemeBean> beans = new ArrayList<>();
                            for (StrategyIndustryBean info : list) {
                                StrategyThemeView.ThemeBean bean = new StrategyThemeView.ThemeBean();
                                bean.setName(info.getName());
                                bean.setValue(info.getRatioFloat());
                                beans.add(bean);
                            }
                            industryYearView.setData(beans);
                        } else {
                            industryYearLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Builds the fragment with the arguments the other methods read: the score strings go to
     * getIntegerValue, and id and paidType go to getData. getIndustryData also reads the id back.
     */
    public static StrategyDetailBigDataFragment getInstance(String id, String paidType, String score,
                                                            String yieldScore, String yieldShortScore,
                                                            String maxRelease, String maxWithdrawal, String returnSource, boolean hasBuy) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putBoolean("hasBuy", hasBuy);
        bundle.putString("paidType", paidType);
        bundle.putString("score", score);
        bundle.putString("yieldScore", yieldScore);
        bundle.putString("yieldShortScore", yieldShortScore);
        bundle.putString("maxRelease", maxRelease);
        bundle.putString("maxWithdrawal", maxWithdrawal);
        bundle.putString("returnSource", returnSource);
        StrategyDetailBigDataFragment fragment = new StrategyDetailBigDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Parses a score argument. A value containing a decimal point is parsed as a double and
     * truncated toward zero, so "87.9" gives 87; any other value must be a plain integer such as
     * "90". The argument must be present and numeric, or parsing throws.
     */
    private int getIntegerValue(String key) {
        String str = getArguments().getString(key);
        if (str.contains(".")) {
            return (int) Double.parseDouble(str);
        }
        return Integer.parseInt(str);
    }

    /**
     * Loads the monthly return statistics. The endpoint follows paidType as in getIndustryData
     * ("5" uses V2, "18" or "19" use V3, anything else the base call). Here a null paidType falls
     * through to the base call, because the literal is the receiver of equals. user_level is the
     * user's vip value as a string.
     */
    private void getMonthStatistics(String id, String paidType) {
        HashMap<String, String> param = new HashMap<>();
        param.put("pfid", id);
        param.put("history_type", "0");
        param.put("aniu_uid", UserManager.getInstance().getAniuUid());
        param.put("user_level", String.valueOf(UserManager.getInstance().getUser().getVip()));
        ("5".equals(paidType) ? RetrofitHelper.getInstance().getNKMApi(AniuApi.class).getHistoryMonthV2(param)
                : "18".equals(paidType) || "19".equals(paidType)
                ? RetrofitHelper.getInstance().getNKMApi(AniuApi.class).getHistoryMonthV3(param)
                : RetrofitHelper.getInstance().getNKMApi(AniuApi.class).getHistoryMonth(param))
                .execute(new Callback4Data<HistoryMonthStatisticBean>() {
            @Override
            public void onResponse(HistoryMonthStatisticBean bean) {
                super.onResponse(bean);
                if (bean == null) {
                    statisticLayout.setVisibility(View.GONE);
                    return;
                }
                // Monthly ratios and date labels are passed together and must be index-aligned.
                // needScore, called with the ratio count, decides whether the scroll strip is
                // needed.
                statisticView.setMainValue(bean.getMothRatio(), bean.getDate());
                if (!statisticView.needScore(bean.getMothRatio().size())) {
                    programView.setVisibility(View.GONE);
                } else {
                    programView.setVisibility(View.VISIBLE);
                    programView.setValue(bean.getDate());
                }
            }

            @Override
            public void onError(BaseResponse response) {
                super.onError(response);
                // An error or a reply without data hides the monthly section; otherwise it is redrawn.
                statisticLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads the current theme split with type "0" and hisType "0". Colours are assigned by list
     * position and written back into each bean, so themeAdapter's legend and themeView's ring
     * share them. Unlike the industry list, no entry is skipped and no cash entry is added.
     */
    private void getThemeData(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tpfId", id);
        params.put("hisType", "0");
        params.put("type", "0");
        RetrofitHelper.getInstance().getNKMApi(AniuApi.class)
                .getStrategyIndustry(params)
                .execute(new Callback4List<StrategyIndustryBean>() {
                    @Override
                    public void onError(BaseResponse response) {
                        super.onError(response);
                        themeLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(List<StrategyIndustryBean> list) {
                        super.onResponse(list);
                        if (list != null && !list.isEmpty()) {
                            List<StrategyIndustryView.IndustryBean> beanList = new ArrayList<>();
                            for (int index = 0; index < list.size(); index++) {
                                StrategyIndustryBean info = list.get(index);
                                StrategyIndustryView.IndustryBean i = new StrategyIndustryView.IndustryBean();
                                i.setColor(Color.parseColor(FundIndustryView.colors[index]));
                                info.setColor(Color.parseColor(FundIndustryView.colors[index]));
                                i.setShow(true);
                                i.setValue(info.getRatioFloat());
                                beanList.add(i);
                            }
                            themeView.setData(beanList);
                            themeAdapter.setData(list);
                        } else {
                            themeLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Loads the yearly theme list with type "0" and hisType "1", mapped to name and ratio pairs
     * for themeYearView. Null, empty or failed replies hide its layout.
     */
    private void getThemeYearData(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tpfId", id);
        params.put("type", "0");
        params.put("hisType", "1");
        RetrofitHelper.getInstance()
                .getNKMApi(AniuApi.class)
                .getStrategyIndustry(params)
                .execute(new Callback4List<StrategyIndustryBean>() {

                    @Override
                    public void onError(BaseResponse response) {
                        super.onError(response);
                        themeYearLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(List<StrategyIndustryBean> list) {
                        super.onResponse(list);
                        if (list != null && !list.isEmpty()) {
                            List<StrategyThemeView.ThemeBean> beans = new ArrayList<>();
                            for (StrategyIndustryBean info : list) {
                                StrategyThemeView.ThemeBean bean = new StrategyThemeView.ThemeBean();
                                bean.setName(info.getName());
                                bean.setValue(info.getRatioFloat());
                                beans.add(bean);
                            }
                            themeYearView.setData(beans);
                        } else {
                            themeYearLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Handles the three dragon-head legend buttons, where selected means the series is hidden. The
     * first tap greys the swatch and label and turns the series off. The next tap restores that
     * series' own colour and dark label and turns it back on.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps that AppUtils reports as a fast repeat are ignored, so a double tap cannot toggle a
        // series twice.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.strategy_dragon_head_rise) {//涨幅
            if (!v.isSelected()) {
                riseView.setBgColor(getColor(R.color.color_CCCCCC_100));
                riseText.setTextColor(getColor(R.color.color_CCCCCC_100));
                v.setSelected(true);
                // The rise legend controls the chart's main series through setShowMain.
                dragonHeadView.setShowMain(false);
            } else {
                riseView.setBgColor(getColor(R.color.color_B10000_100));
                riseText.setTextColor(getColor(R.color.color_212121_100));
                dragonHeadView.setShowMain(true);
                v.setSelected(false);
            }
        } else if (id == R.id.strategy_dragon_head_index) {
            if (!v.isSelected()) {
                indexLine.setBackgroundColor(getColor(R.color.color_CCCCCC_100));
                indexText.setTextColor(getColor(R.color.color_CCCCCC_100));
                v.setSelected(true);
                dragonHeadView.setShowIndex(false);
            } else {
                indexLine.setBackgroundColor(getColor(R.color.color_457EF4_100));
                indexText.setTextColor(getColor(R.color.color_212121_100));
                v.setSelected(false);
                dragonHeadView.setShowIndex(true);
            }
        } else if (id == R.id.strategy_dragon_head_year) {
            if (!v.isSelected()) {
                yearLine.setBackgroundColor(getColor(R.color.color_CCCCCC_100));
                yearText.setTextColor(getColor(R.color.color_CCCCCC_100));
                v.setSelected(true);
                dragonHeadView.setShowYear(false);
            } else {
                yearLine.setBackgroundColor(getColor(R.color.color_DDC384_100));
                yearText.setTextColor(getColor(R.color.color_212121_100));
                v.setSelected(false);
                dragonHeadView.setShowYear(true);
            }
        }
    }
}
