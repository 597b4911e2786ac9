/*
 * Shows portfolio search results in a paged list, with sort tabs in an inflated header and a
 * locked right-side drawer of filter tags in three grids: series, price and labels. Starting
 * filters come from a deep-link Uri or from intent extras and are parsed before the views are
 * built. The drawer's options arrive asynchronously and are marked from those ids. Each tag or
 * price change rebuilds seriesIds and labelIds from the selections, and getData sends them as
 * comma-joined request parameters along with keyword, price range and sort code. When the first
 * page brings back fewer than three results, a recommendation list is fetched and shown below the
 * results under a header row.
 */
package tv.aniu.dzlc.anzt.search;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import tv.aniu.dzlc.Constant;
import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.FollowInvest;
import tv.aniu.dzlc.bean.InvestBean;
import tv.aniu.dzlc.bean.ItemGroup;
import tv.aniu.dzlc.bean.PriceGroup;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerActivity;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.bean.CountRespose;
import tv.aniu.dzlc.common.bean.Lable;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.util.CollectionUtils;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.common.util.ParseUtil;
import tv.aniu.dzlc.common.util.StringUtil;
import tv.aniu.dzlc.common.widget.BadgeView;
import tv.aniu.dzlc.common.widget.TabStripSortArrow;
import tv.aniu.dzlc.common.widget.TabStripView;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginManager;

/**
 * Fills the base class's mData list and lets it drive paging through page, canLoadMore and reload.
 * It also listens on the default EventBus between beforeViews and onDestroy.
 */
public class SearchResultActivity extends BaseRecyclerActivity<InvestBean> {

    /**
     * Zero means no price filter, so getData sends no price parameters. Only onPriceChanged sets a
     * nonzero value, and any tag toggle or the reset button puts it back to 0.
     */
    private int priceType;

    private BadgeView bvCart;
    /**
     * Sort code sent as orderBy. It is 0 for comprehensive, 1 or 2 for rise and fall, 3 or 4 for
     * worth, 5 or 6 for price, and 7 for subscribe. The even value of each pair is chosen when the
     * arrow's isDesc is 1.
     */
    private int orderby;
    /**
     * seriesIds and labelIds are the filter ids sent by getData. labelIds holds the selected label
     * tags plus at most one price tag id, as collected by onDataChanged.
     */
    private ArrayList<Integer> seriesIds = new ArrayList<>();
    private ArrayList<Integer> labelIds = new ArrayList<>();
    /**
     * priceMin and priceMax hold the raw text from the price callback. An empty priceMax is read
     * as no upper bound in getData.
     */
    private String keyword, priceMin, priceMax;
    private TextView tvComprehensive, tvUpdown, tvWorth, tvPrice, tvSubscribe, tvConfirm;

    private DrawerLayout root;

    /**
     * The latest filter-options response. onDataChanged reads selection state back through its
     * getters rather than through the adapter lists, so nothing is collected before it arrives.
     */
    private FollowInvest mLablesRespose;
    /**
     * mPrice never holds the price tags themselves, only one synthetic Lable whose itemTag carries
     * the whole PriceGroup list; the reset button casts it back.
     */
    private List<Lable> mSeries = new ArrayList<>(), mPrice = new ArrayList<>(), mLabel = new ArrayList<>();
    private InvestTagAdapter mSeriesAdapter, mPriceAdapter, mLabelAdapter;

    /**
     * Recommendations kept between requests; a null recommend response leaves the previous
     * contents in place.
     */
    private List<InvestBean> mRecommands = new ArrayList<>();

    @Override
    protected void beforeViews() {
        // greenrobot EventBus throws if the same subscriber registers twice, so registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Runs before initView, so the ids already exist when handleScreenRespose marks drawer
        // tags and when the first getData builds its parameters.
        handleIntent(getIntent());
    }

    /**
     * Reloads the filter ids from an intent, giving a data Uri priority over extras. Both id lists
     * are cleared first, so ids from an earlier intent never carry over. When neither a Uri nor
     * extras is present, the lists stay empty and keyword keeps its old value.
     */
    private void handleIntent(Intent intent) {
        labelIds.clear();
        seriesIds.clear();
        Bundle extras = intent.getExtras();
        Uri data = intent.getData();
        if (data != null) { //根据scheme启动
            String queryParameter = data.getQueryParameter("seriesId");
            String labels = data.getQueryParameter("labels");
            String[] split = StringUtil.safeSplit(queryParameter);
            String[] labelSplit = StringUtil.safeSplit(labels);
            for (String s : split) {
                // Empty pieces from the split are skipped, so blank entries in the query never
                // reach the parser.
                if (!TextUtils.isEmpty(s))
                    seriesIds.add(ParseUtil.parseInt(s));
            }
            for (String s : labelSplit) {
                if (!TextUtils.isEmpty(s))
                    labelIds.add(ParseUtil.parseInt(s));
            }
            keyword = data.getQueryParameter("keyword");
        } else if (extras != null) { //activity原界面跳转
            Serializable serializable = extras.getSerializable("seriesId");
            if (serializable != null) {
                // The extras must carry ArrayList<Integer> values; any other Serializable type
                // fails here with a ClassCastException.
                seriesIds.addAll((ArrayList<Integer>) serializable);
            }
            Serializable labels = extras.getSerializable("labels");
            if (labels != null) {
                labelIds.addAll((ArrayList<Integer>) labels);
            }
            keyword = extras.getString("keyword");
        }
    }

    @Override
    protected BaseRecyclerAdapter<InvestBean> initAdapter() {
        // The adapter shares mData, so later changes to that list show up only after
        // notifyDataSetChanged.
        return new InvestResultAdapter(this, mData);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(R.string.search_result);
        mStateLayout.setEmptyLayoutRes(R.layout.empty_textview);
        mStateLayout.setEmptyText(getString(R.string.null_invest_info));
        mStateLayout.setEmptyDrawable(R.drawable.img_null);

        root = findViewById(R.id.dl_root);
        // Locked closed, so a swipe cannot open the drawer. The screen button still opens it in
        // code, because lock mode only blocks user gestures.
        root.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        View drawer = findViewById(R.id.drawer);

        ViewGroup.LayoutParams layoutParams = drawer.getLayoutParams();
        // Example: on a display 1080 px wide, the drawer is set to 810 px.
        layoutParams.width = (int) (DisplayUtil.getDisplayWidth() * 0.75);
        drawer.setLayoutParams(layoutParams);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_reset).setOnClickListener(this);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);

        findViewById(R.id.tv_search).setOnClickListener(this);
        View cart = findViewById(R.id.tv_cart);
        cart.setOnClickListener(this);
        bvCart = new BadgeView(this);
        bvCart.setTargetView(cart);

        ViewStub vsHead = findViewById(R.id.vs_head);
        vsHead.setLayoutResource(R.layout.ll_invest_screen);
        View head = vsHead.inflate();
        tvComprehensive = (TextView) head.findViewById(R.id.tv_comprehensive);
        tvComprehensive.setSelected(true);
        tvComprehensive.setOnClickListener(this);
        head.findViewById(R.id.ll_updown).setOnClickListener(this);
        head.findViewById(R.id.ll_worth).setOnClickListener(this);
        head.findViewById(R.id.ll_price).setOnClickListener(this);
        tvSubscribe = (TextView) head.findViewById(R.id.tv_subscribe);
        tvSubscribe.setOnClickListener(this);
        // The subscribe tab is shown only to logged-in users. The underline's tab count follows
        // the same test here and again in onEvent.
        tvSubscribe.setVisibility(UserManager.getInstance().isLogined() ? View.VISIBLE : View.GONE);
        head.findViewById(R.id.screen).setOnClickListener(this);
        tvUpdown = (TextView) head.findViewById(R.id.tv_updown);
        saNew = (TabStripSortArrow) head.findViewById(R.id.sa_new);
        tvWorth = (TextView) head.findViewById(R.id.tv_worth);
        saWorth = (TabStripSortArrow) head.findViewById(R.id.sa_worth);
        tvPrice = (TextView) head.findViewById(R.id.tv_price);
        saPrice = (TabStripSortArrow) head.findViewById(R.id.sa_price);
        tsUnderline = head.findViewById(R.id.ts_underline);
        tsUnderline.setTabCount(UserManager.getInstance().isLogined() ? 6 : 5);
        // Comprehensive was just marked selected, so index 0 gets the underline and the bold text.
        changeIndexTextStyle(0);
        head.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getDimensionPixelSize(R.dimen._35dp)));

        //初始化筛选列表
        RecyclerView rvSeries = findViewById(R.id.rv_series);
        // Series tags allow several selections, show no group headers and lay out as a flat grid
        // of three columns.
        mSeriesAdapter = new InvestTagAdapter(this, mSeries, getSupportFragmentManager(), mOnLabelDataChangedListener);
        mSeriesAdapter.setSingleSelect(false);
        mSeriesAdapter.showGroup = false;
        rvSeries.setLayoutManager(new GridLayoutManager(this, 3));
        rvSeries.setAdapter(mSeriesAdapter);

        RecyclerView rvPrice = findViewById(R.id.rv_price);
        mPriceAdapter = new InvestTagAdapter(this, mPrice, getSupportFragmentManager(), mOnLabelDataChangedListener);
        mPriceAdapter.setTagsVisible(true);
        mPriceAdapter.showGroup = true;
        // The price and label grids use a span lookup that gives the first item of each group a
        // full row.
        rvPrice.setLayoutManager(generateGridLayoutManager(mPriceAdapter));
        rvPrice.setAdapter(mPriceAdapter);

        RecyclerView rvLabel = findViewById(R.id.rv_label);
        mLabelAdapter = new InvestTagAdapter(this, mLabel, getSupportFragmentManager(), mOnLabelDataChangedListener);
        mLabelAdapter.showGroup = true;
        rvLabel.setLayoutManager(generateGridLayoutManager(mLabelAdapter));
        rvLabel.setAdapter(mLabelAdapter);

        // getCart and getScreenData both return before their responses arrive; each callback
        // checks isFinishing first.
        getCart();
        getScreenData();
    }

    /**
     * Sets the cart badge. A logged-in user with a count above zero gets " " as the badge content,
     * otherwise the count is set to 0. A logged-out user gets the " " content without any request.
     */
    private void getCart() {
        if (UserManager.getInstance().isLogined()) {
            RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                    .searchMyCart(UserManager.getInstance().getToken())
                    .execute(new Callback4Data<CountRespose>() {
                        @Override
                        public void onResponse(CountRespose response) {
                            // The response can arrive after the activity is closing, so the badge
                            // is left alone then.
                            if (isFinishing() || response == null) {
                                return;
                            }
                            if (response.getCount() > 0) {
                                bvCart.setContent(" ");
                            } else {
                                bvCart.setBadgeCount(0, false);
                            }
                        }
                    });
        } else {
            bvCart.setContent(" ");
        }
    }

    /**
     * Fetches the filter options once, stores them in mLablesRespose and rebuilds the three tag
     * lists from them.
     */
    private void getScreenData() {

        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .portfolioFilter()
                .execute(new Callback4Data<FollowInvest>() {
                    @Override
                    public void onResponse(FollowInvest followInvest) {
                        if (isFinishing() || followInvest == null)
                            return;
                        mLablesRespose = followInvest;
                        handleScreenRespose();
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Rebuilds the three drawer lists from the stored response and marks a tag selected when its
     * id is in seriesIds or labelIds. All three lists are cleared first, so calling it again never
     * duplicates tags.
     */
    private void handleScreenRespose() {
        if (mLablesRespose == null)
            return;
        mSeries.clear();
        mPrice.clear();
        mLabel.clear();

        List<Lable> series = mLablesRespose.getSeries();
        if (!CollectionUtils.isEmpty(series)) {
            for (Lable lable : series) {
                lable.setSelected(seriesIds.contains(lable.getId()));
            }
            mSeries.addAll(series);
        }
        mSeriesAdapter.notifyExDataSetChanged();

        List<ItemGroup> label = mLablesRespose.getLabel();
        if (!CollectionUtils.isEmpty(label)) {
            // Each label gets its group's id as dataType, and the span lookup relies on it.
            // Example: groups 5 (tags a, b) and 8 (tag c) give a full row to a and to c, while b
            // takes one column.
            for (ItemGroup itemGroup : label) {
                List<Lable> items = itemGroup.getItems();
                int id = itemGroup.getId();
                for (Lable lable : items) {
                    lable.setDataType(id);
                    lable.setItemTag(itemGroup.getName());
                    lable.setSelected(labelIds.contains(lable.getId()));
                }
                mLabel.addAll(items);
            }
        }
        mLabelAdapter.notifyExDataSetChanged();

        List<PriceGroup> price = mLablesRespose.getPrice();
        if (!CollectionUtils.isEmpty(price)) {
            for (PriceGroup priceGroup : price) {
                List<Lable> items = priceGroup.getItems();
                for (Lable lable : items) {
                    lable.setItemTag(priceGroup.getName());
                    // Price tags are matched against labelIds as well, because onDataChanged
                    // stores the chosen price tag id there.
                    lable.setSelected(labelIds.contains(lable.getId()));
                }
            }
            Lable lable = new Lable();//价格过滤作特殊处理，data里只放一个item,后续根据此item的itemTag属性获取价格筛选的数据
            // The value 999 makes the span lookup give this single item the full width of three
            // columns.
            lable.setDataType(999);
            lable.setItemTag(price);
            mPrice.add(lable);
        }
        mPriceAdapter.notifyExDataSetChanged();
    }


    /**
     * Drawer callbacks. Toggling any tag clears the price range type. A price change stores the
     * new type and bounds. Both then rebuild the ids.
     */
    private InvestTagAdapter.OnLabelDataChangedListener mOnLabelDataChangedListener = new InvestTagAdapter.OnLabelDataChangedListener() {
        @Override
        public void onDataSelectChanged(Lable lable) {
            priceType = 0;
            onDataChanged();
        }

        @Override
        public void onPriceChanged(int type, String min, String max) {
            priceType = type;
            priceMin = min;
            priceMax = max;
            onDataChanged();
        }
    };

    private void makeNzData() {
        if (mLablesRespose == null)
            return;
        StringBuilder sb = new StringBuilder();
        List<Lable> series = mLablesRespose.getSeries();
        if (!CollectionUtils.isEmpty(series)) {
            for (Lable lable : series) {
                if (lable.isSelected()) {
                    sb.append(lable.getName());
                    sb.append(",");
                    break;
                }
            }
        }
        List<ItemGroup> label = mLablesRespose.getLabel();
        if (!CollectionUtils.isEmpty(label)) {
            for (ItemGroup itemGroup : label) {
                List<Lable> items = itemGroup.getItems();
                for (Lable lable : items) {
                    if (lable.isSelected()) {
                        sb.append(lable.getName());
                        sb.append(",");
                    }
                }
            }
        }
        List<PriceGroup> price = mLablesRespose.getPrice();
        if (!CollectionUtils.isEmpty(price)) {
            for (PriceGroup priceGroup : price) {
                List<Lable> items = priceGroup.getItems();
                boolean loop = false;
                for (Lable lable : items) {
                    if (lable.isSelected()) {
                        sb.append(lable.getName());
                        sb.append(",");
                        loop = true;
                        break;
                    }
                }
                if (loop)
                    return;
            }
        }
    }

    /**
     * Rebuilds seriesIds and labelIds from the current selections and shows the total on the
     * confirm button. Nothing is requested here; the search runs again only when confirm calls
     * reload.
     */
    private void onDataChanged() {
        if (mLablesRespose == null)
            return;
        seriesIds.clear();
        List<Lable> series = mLablesRespose.getSeries();
        // Every selected series is kept: the drawer selects one at a time, but a link can pass
        // several.
        if (!CollectionUtils.isEmpty(series)) {
            for (Lable lable : series) {
                if (lable.isSelected()) {
                    seriesIds.add(lable.getId());
                }
            }
        }
        labelIds.clear();
        List<ItemGroup> label = mLablesRespose.getLabel();
        if (!CollectionUtils.isEmpty(label)) {
            for (ItemGroup itemGroup : label) {
                List<Lable> items = itemGroup.getItems();
                for (Lable lable : items) {
                    if (lable.isSelected()) {
                        labelIds.add(lable.getId());
                    }
                }
            }
        }
        List<PriceGroup> price = mLablesRespose.getPrice();
        if (!CollectionUtils.isEmpty(price)) {
            // Only the first selected price tag is kept: the inner break ends one group and the
            // flag breaks the outer loop. Example: with tags selected in groups 1 and 2, only
            // group 1's id is added.
            for (PriceGroup priceGroup : price) {
                boolean loop = false;
                List<Lable> items = priceGroup.getItems();
                for (Lable lable : items) {
                    if (lable.isSelected()) {
                        labelIds.add(lable.getId());
                        loop = true;
                        break;
                    }
                }
                if (loop)
                    break;
            }
        }
        // Example: 2 series and 3 labels plus 1 price tag make the button read 已选6项.
        tvConfirm.setText(String.format(Locale.CHINA, "确定（已选%1$d项）", seriesIds.size() + labelIds.size()));
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_search_invest_result;
    }

    /**
     * Moves the underline to index type and makes the text of whichever tab is selected bold, so
     * callers must change the selection before calling it.
     */
    private void changeIndexTextStyle(int type) {
        tsUnderline.selectItem(type);

        tvComprehensive.setTypeface(Typeface.defaultFromStyle(tvComprehensive.isSelected() ? Typeface.BOLD : Typeface.NORMAL));
        tvUpdown.setTypeface(Typeface.defaultFromStyle(tvUpdown.isSelected() ? Typeface.BOLD : Typeface.NORMAL));
        tvWorth.setTypeface(Typeface.defaultFromStyle(tvWorth.isSelected() ? Typeface.BOLD : Typeface.NORMAL));
        tvPrice.setTypeface(Typeface.defaultFromStyle(tvPrice.isSelected() ? Typeface.BOLD : Typeface.NORMAL));
        tvSubscribe.setTypeface(Typeface.defaultFromStyle(tvSubscribe.isSelected() ? Typeface.BOLD : Typeface.NORMAL));
    }

    @Override
    public void reload() {
        super.reload();
        // With results already on screen, the list jumps back to the top and the footer status is
        // reset for the new query.
        if (mData.size() > 0) {
            mPtrRecyclerView.scrollToPosition(0);
            mPtrRecyclerView.setFooterViewStatus(false);
        }
    }

    /**
     * Builds the search parameters from the keyword, login, filter ids, price range and sort code,
     * then fetches one page. On the first page it may add recommendations.
     */
    @Override
    protected void getData() {
        RetrofitHelper.getInstance().cancelTag(keyword);
        androidx.collection.ArrayMap<String, String> params = new androidx.collection.ArrayMap<>();
        params.put("psize", "20");
        params.put("pno", String.valueOf(page));
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        if (UserManager.getInstance().isLogined()) {
            params.put("aniuUid", UserManager.getInstance().getAniuUid());
        }

        if (!CollectionUtils.isEmpty(seriesIds)) {
            StringBuilder sb = new StringBuilder();
            for (Integer id : seriesIds) {
                sb.append(id);
                sb.append(",");
            }
            // The lists are non-empty here, so deleting the last character only drops the trailing
            // comma. Example: ids [3, 7] become "3,7," and then "3,7".
            sb.deleteCharAt(sb.length() - 1);
            params.put("seriesId", sb.toString());
        }
        if (!CollectionUtils.isEmpty(labelIds)) {
            StringBuilder sb = new StringBuilder();
            for (Integer id : labelIds) {
                sb.append(id);
                sb.append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            params.put("labels", sb.toString());
        }
        if (priceType != 0) {
            params.put("priceType", String.valueOf(priceType));
            int priceMin = ParseUtil.parseInt(SearchResultActivity.this.priceMin);

            // An empty maximum becomes Integer.MAX_VALUE. Example: min "100" and max "" send
            // priceMin 100 and priceMax 2147483647.
            int priceMax = SearchResultActivity.this.priceMax.length() == 0 ? Integer.MAX_VALUE : ParseUtil.parseInt(SearchResultActivity.this.priceMax);
            // Example: min 500 and max 100 show a toast, close the loading dialog and end the
            // refresh without sending any request.
            if (priceMin > priceMax) {
                toast("最低价格应该小于最高价格");
                closeLoadingDialog();
                mPtrRecyclerView.onRefreshComplete();
                return;
            }
            params.put("priceMin", String.valueOf(priceMin));
            params.put("priceMax", String.valueOf(priceMax));
        }
        params.put("orderBy", String.valueOf(orderby));
        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .portfolioSearch(params)
                .execute(new Callback4List<InvestBean>() {
                    @Override
                    public void onError(@NotNull BaseResponse response) {
                        if (isFinishing())
                            return;

                        toast(response.getMsg());
                        handleOnRequestError();
                    }

                    @Override
                    public void onResponse(List<InvestBean> beans) {
                        if (isFinishing())
                            return;

                        // A first page with no list or fewer than three items turns off paging,
                        // removes the footer and asks for recommendations. The list is then built
                        // in onAfter and not below.
                        if (page == 1 && (beans == null || beans.size() < 3)) {
                            loadingDialog();
                            mPtrRecyclerView.removeFooterView();
                            canLoadMore = false;
                            RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                                    .recommend(UserManager.getInstance().getAniuUid())
                                    .execute(new Callback4List<InvestBean>() {
                                        @Override
                                        public void onResponse(List<InvestBean> response) {
                                            if (isFinishing() || response == null)
                                                return;
                                            mRecommands.clear();
                                            mRecommands.addAll(response);
                                        }

                                        @Override
                                        public void onAfter() {
                                            // Results come first, or a single TYPE_EMPTY_ITEM row
                                            // when there are none, and then a header row and the
                                            // recommendations retyped as TYPE_HOT_SEARCH. At least
                                            // one row is always added, so the normal state is
                                            // shown.
                                            mData.clear();
                                            if (CollectionUtils.isEmpty(beans)) {
                                                InvestBean bean = new InvestBean();
                                                bean.setDataType(InvestResultAdapter.TYPE_EMPTY_ITEM);
                                                mData.add(bean);
                                            } else {
                                                mData.addAll(beans);
                                            }
                                            if (!CollectionUtils.isEmpty(mRecommands)) {
                                                InvestBean bean = new InvestBean();
                                                bean.setDataType(InvestResultAdapter.TYPE_HOT_SEARCH_HEADER);
                                                mData.add(bean);
                                                for (InvestBean mRecommand : mRecommands) {
                                                    mRecommand.setDataType(InvestResultAdapter.TYPE_HOT_SEARCH);
                                                }
                                                mData.addAll(mRecommands);
                                            }
                                            setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
                                            mAdapter.notifyDataSetChanged();
                                            closeLoadingDialog();
                                            mPtrRecyclerView.onRefreshComplete();
                                        }
                                    });
                            // Stops here so the paging code below does not also rebuild mData for
                            // this response.
                            return;
                        }

                        if (CollectionUtils.isEmpty(beans)) {
                            if (page > 1) {
                                mPtrRecyclerView.setFooterViewStatus(true);
                            } else {
                                mData.clear();
                            }
                            canLoadMore = false;
                        } else {
                            if (page == 1) {
                                mData.clear();
                            }
                            mData.addAll(beans);

                            // Only a page exactly pageSize long adds a footer so that more can
                            // load. A shorter page ends paging: the footer shows its finished
                            // status on later pages and is removed on page 1.
                            if (beans.size() == pageSize) {
                                mPtrRecyclerView.addFooterView();
                            } else {
                                canLoadMore = false;
                                if (page > 1) {
                                    mPtrRecyclerView.setFooterViewStatus(true);
                                } else {
                                    mPtrRecyclerView.removeFooterView();
                                }
                            }
                        }
                        setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
                        mAdapter.notifyDataSetChanged();
                        closeLoadingDialog();
                        mPtrRecyclerView.onRefreshComplete();
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        reload();
    }

    /**
     * Builds a three-column grid for a tag adapter. An item shares a row only when its dataType
     * equals the previous item's and is not 999; every other position spans all three columns.
     */
    private RecyclerView.LayoutManager generateGridLayoutManager(final BaseRecyclerAdapter<Lable> labelAdapter) {
        GridLayoutManager manager = new GridLayoutManager(this, 3);//每行3列
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //如果大于头部的position，说明处于数据区
                if (position > labelAdapter.getHeadersCount() && position < labelAdapter.getHeadersCount() + labelAdapter.getRealItemCount()) {
                    int dataType = ((Lable) labelAdapter.getItemAtPosition(position - labelAdapter.getHeadersCount())).getDataType();
                    boolean b = dataType != 999 && dataType == ((Lable) labelAdapter.getItemAtPosition(position - 1 - labelAdapter.getHeadersCount())).getDataType();
                    return b ? 1 : 3;
                }
                return 3;
            }
        });
        return manager;
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first, and Back leaves the screen only when the drawer is
        // already shut.
        if (root.isDrawerOpen(Gravity.END)) {
            root.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
            // With no keyword, the exit runs without a transition animation.
            if (TextUtils.isEmpty(keyword))
                overridePendingTransition(0, 0);
        }
    }

    /**
     * Handles taps on the sort tabs, the drawer buttons, the cart and the search field. Taps on
     * other views go to the base class.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_comprehensive) {
            if (!tvComprehensive.isSelected()) {
                selFalse();
                tvComprehensive.setSelected(true);
                orderby = 0;
                reload();
            }
            changeIndexTextStyle(0);
        } else if (id == R.id.ll_updown) {
            // The first tap on an arrow tab selects it with setSort(1). Each later tap flips the
            // arrow through onSortChange. Every tap reloads with the code taken from isDesc.
            if (tvUpdown.isSelected()) {
                saNew.onSortChange();
            } else {
                selFalse();
                tvUpdown.setSelected(true);
                saNew.setSort(1);
            }
            orderby = saNew.isDesc == 1 ? 2 : 1;
            reload();
            changeIndexTextStyle(1);
        } else if (id == R.id.ll_worth) {
            if (tvWorth.isSelected()) {
                saWorth.onSortChange();
            } else {
                selFalse();
                tvWorth.setSelected(true);
                saWorth.setSort(1);
            }
            orderby = saWorth.isDesc == 1 ? 4 : 3;
            reload();
            changeIndexTextStyle(2);
        } else if (id == R.id.ll_price) {
            if (tvPrice.isSelected()) {
                saPrice.onSortChange();
            } else {
                selFalse();
                tvPrice.setSelected(true);
                saPrice.setSort(1);
            }
            orderby = saPrice.isDesc == 1 ? 6 : 5;
            reload();
            changeIndexTextStyle(3);
        } else if (id == R.id.tv_subscribe) {
            // Comprehensive and subscribe reload only when they were not already selected.
            if (!tvSubscribe.isSelected()) {
                selFalse();
                tvSubscribe.setSelected(true);
                orderby = 7;
                reload();
            }
            changeIndexTextStyle(4);

        } else if (id == R.id.screen) {
            root.openDrawer(GravityCompat.END);
        } else if (id == R.id.tv_cancel) {
            root.closeDrawer(GravityCompat.END);
        } else if (id == R.id.tv_reset) {
            // Reset also clears the keyword and the price type, clears every tag in all three
            // lists and recounts. It does not search again until confirm is pressed.
            keyword = "";
            priceType = 0;
            for (Lable lable : mSeries) {
                if (lable == null)
                    continue;
                lable.setSelected(false);
            }
            if (mPrice.size() > 0) {
                // Reaches the price tags through the synthetic item's itemTag, which
                // handleScreenRespose set to the PriceGroup list.
                List<PriceGroup> prices = (List<PriceGroup>) mPrice.get(0).getItemTag();
                for (PriceGroup priceGroup : prices) {
                    List<Lable> price = priceGroup.getItems();
                    for (Lable lable : price) {
                        lable.setSelected(false);
                    }
                }
            }
            for (Lable lable : mLabel) {
                if (lable == null)
                    continue;
                lable.setSelected(false);
            }
            mSeriesAdapter.notifyExDataSetChanged();
            mPriceAdapter.notifyExDataSetChanged();
            mLabelAdapter.notifyExDataSetChanged();
            onDataChanged();
        } else if (id == R.id.tv_confirm) {
            // Confirm closes the drawer, shows a loading dialog and reloads with the ids kept by
            // onDataChanged.
            root.closeDrawer(GravityCompat.END);
            loadingDialog();
            reload();
            makeNzData();

        } else if (v.getId() == R.id.tv_cart) {
            // A logged-out user gets the login prompt instead of the cart.
            if (UserManager.getInstance().isLogined()) {
                IntentUtil.openActivity(this, Constant.SHOPPING_CARTS);
            } else {
                LoginManager.getInstance().showLogin(this);
            }
        } else if (v.getId() == R.id.tv_search) {
            startActivity(new Intent(this, SearchInvestActivity.class));

        } else {
            super.onClick(v);
        }
    }

    /**
     * Deselects every tab and clears all three sort arrows, so only the tab the caller selects
     * next stays active.
     */
    private void selFalse() {
        tvComprehensive.setSelected(false);
        tvUpdown.setSelected(false);
        tvWorth.setSelected(false);
        tvPrice.setSelected(false);
        tvSubscribe.setSelected(false);

        saNew.setSort(0);
        saWorth.setSort(0);
        saPrice.setSort(0);
    }

    @Override
    public void onItemClick(View view, int position) {
        InvestBean item = mData.get(position);
        // Rows with id 0 are ignored; the detail page opens with the item id in the route's query.
        if (item == null || item.getId() == 0)
            return;

        Bundle b = new Bundle();
        b.putInt("productId", item.getId());
        b.putInt("screenshot", 1);
        IntentUtil.openActivity(this, Constant.PRODUCT_DETAIL + "?id=" + item.getId());
    }

    private TabStripView tsUnderline;
    /**
     * These views are assigned in initView and used by changeIndexTextStyle, selFalse, onClick and
     * onEvent.
     */
    private TabStripSortArrow saNew, saWorth, saPrice;

    @Override
    protected void onDestroy() {
        // Pairs with the register in beforeViews, so destroyed instances stop receiving events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. A userUpdated action shows or hides the subscribe tab and sets
     * the underline's tab count to 6 or 5 to match the login state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Bundle b) {
        // An event can arrive before initView has assigned the tab views; it is ignored then.
        if (tvSubscribe == null) return;

        String action = b.getString("action");
        if ("userUpdated".equals(action)) {
            if (UserManager.getInstance().isLogined()) {
                tvSubscribe.setVisibility(View.VISIBLE);
                tsUnderline.setTabCount(6);
            } else {
                tvSubscribe.setVisibility(View.GONE);
                tsUnderline.setTabCount(5);
            }
        }
    }
}
