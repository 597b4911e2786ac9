/*
 * Shows one tab of search results as a recycler list and lets a logged-in user add a stock or
 * plate to, or remove it from, their self-selected list. The tab kind comes from the fragment
 * arguments, and the search result and key text come from the host through DataCallback.
 * handleRespose flattens that result into header rows, item rows and "view more" rows in mData,
 * and onItemClick routes on each row's type. The star click on a stock or plate row either fetches
 * the user's groups (leading on to showAddDialog or moveStock) or calls deleteSelf; each of these
 * posts a "refresh" EventBus event and updates that row's zxg flag in place.
 */
package tv.aniu.dzlc.wintrader.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

import tv.aniu.dzlc.AppConstant;
import tv.aniu.dzlc.R;
import tv.aniu.dzlc.aniutranscripts.TranscriptDetailActivity;
import tv.aniu.dzlc.bean.SelfSelectTabsBean;
import tv.aniu.dzlc.bean.SortHeadBean;
import tv.aniu.dzlc.common.BaseApp;
import tv.aniu.dzlc.common.base.BaseEventBusBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.BaseRecyclerFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.SelfSelectApi;
import tv.aniu.dzlc.common.http.okhttp.OkHttpUtils;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.CollectionUtils;
import tv.aniu.dzlc.common.util.GsonUtils;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.common.widget.pop.TitleEditDialog;
import tv.aniu.dzlc.common.widget.ptrlib.widget.PtrRecyclerView;
import tv.aniu.dzlc.fastDiscuss.FastDiscussDetailActivity;
import tv.aniu.dzlc.integral.IntegralUtils;
import tv.aniu.dzlc.pop.MoveStocksListDialog;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginManager;
import tv.aniu.dzlc.wintrader.SearchData;
import tv.aniu.dzlc.wintrader.bean.SearchBean;
import tv.aniu.dzlc.wintrader.https.callback.SBCallBack;

public class SearchFragment extends BaseRecyclerFragment<SearchBean> {
    /**
     * Tab kinds held in type and chosen in handleRespose. Row types set on SearchBean reuse some
     * of these numbers with other meanings: headers use 0, "view more" rows use 7, experts 3,
     * courses 4, plates 2 and quick comments 8.
     */
    public static final int TYPE_COMPREHENSIVE = 0;//综合
    public static final int TYPE_STOCK = 1;//证券
    public static final int TYPE_EXPERT = 2;//专家
    public static final int TYPE_COURSE = 3;//课程
    public static final int TYPE_PLATE = 4;//板块
    public static final int TYPE_TRANSCRIPTS = 5;//实录
    public static final int TYPE_NEWS = 6;//资讯
    public static final int TYPE_KuaiPing = 7;//快评
    protected int type;
    SelfSelectTabsBean.DataBean dataBean;

    /**
     * Set only by newInstance, not through arguments, so a fragment built any other way has no
     * callback: getData shows nothing and "view more" rows do nothing.
     */
    protected DataCallback mDataCallback;

    List<SelfSelectTabsBean.DataBean> tabsList = new ArrayList<>();

    /**
     * Creates a group named groupName for the current user, then fetches the groups again so the
     * stock passed as stocks can be filed into the new group. The loading dialog opened here is
     * closed on success, on a failed result and on a network error.
     */
    private void creatGroup(String groupName, int position, int type, String stocks) {
        loadingDialog();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("groupName", groupName);
        OkHttpUtils
                .get()
                .url("https://dataapi.stockquote.example/zxg/editGroup")
                .signNoneParams(params)
                .build()
                .execute(new SBCallBack<String>(String.class) {
                    @Override
                    public void onResponse(String s) {
                        // A reply that can't be parsed or that reports failure only closes the
                        // loading dialog. The user gets no message and no group refetch.
                        SortHeadBean creatGp = GsonUtils.getObject(s, SortHeadBean.class);
                        if (creatGp != null && creatGp.isSuccess()) {
                            BaseEventBusBean baseEventBusBean = new BaseEventBusBean();
                            baseEventBusBean.tag = "refresh";
                            // Tells other screens that listen for "refresh" to reload their
                            // self-select data before the group list is fetched again.
                            EventBus.getDefault().post(baseEventBusBean);
                            getGroupListData(position, type, stocks);
                        }
                        closeLoadingDialog();
                    }

                    @Override
                    public void onError(BaseResponse response) {
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * Removes one code from the user's self-select list, with no group id, and clears the row's
     * flag on success. position must still point at the same row when the reply arrives, because
     * the row is looked up again at that point.
     */
    private void deleteSelf(int position, int type, String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        // The suffix marks the kind of security: plates (type 2) send ":3" and all other types
        // send ":0". For example, a plate "ABC" gives "ABC:3".
        map.put("stocks", code + ":" + (type == 2 ? "3" : "0"));
        SelfSelectApi selfSelectApi = RetrofitHelper.getInstance().getNewApi(SelfSelectApi.class);
        selfSelectApi.delStocks(map).execute(new Callback4Data<String>() {
            @Override
            public void onResponse(String data) {
                BaseEventBusBean baseEventBusBean = new BaseEventBusBean();
                baseEventBusBean.tag = "refresh";
                EventBus.getDefault().post(baseEventBusBean);
                // Only 1 reads the stock bean. Any other type, in practice 2 from OnStockClick,
                // reads the plate bean.
                if (1 == type) {//个股
                    mAdapter.getItemAtPosition(position).getStock().setZxg(0);
                } else {//板块
                    mAdapter.getItemAtPosition(position).getPlate().setZxg(0);
                }
                // Redraws only the changed row so its add/remove control follows the new zxg
                // value.
                mAdapter.notifyItemChanged(position);
                toast("删除自选股成功");
            }

            @Override
            public void onError(BaseResponse e) {
                toast("删除自选股失败,请稍后重试");
            }
        });
    }

    /**
     * Checks the typed group name before any request is made. An empty name or one longer than six
     * chars stops here with a toast, and no call is made to dismiss the dialog. length() counts
     * UTF-16 units, so six Chinese characters pass and seven fail.
     */
    private void validateAndCreateGroup(TitleEditDialog dialog, int position, int type, String stocks, View v) {
        String sName = dialog.getEditText();
        if (TextUtils.isEmpty(sName)) {
            toast("分组名称不能为空");
            return;
        }
        if (sName.length() > 6) {
            toast("名称过长,请重新添加");
            return;
        }

        creatGroup(sName, position, type, stocks);
    }

    /**
     * Fetches the user's current groups. GetSelfsCallBack receives this fragment together with the
     * code, type and row position, so the next step can act on the same row. The time parameter
     * changes on each call.
     */
    private void getGroupListData(int position, int type, String stocks) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("ctime", AppUtils.getCurrentHMSTime());
        OkHttpUtils
                .get()
                .url("https://dataapi.stockquote.example/zxg/getGroups")
                .signNoneParams(params)
                .build()
                .execute(new GetSelfsCallBack(this, SelfSelectTabsBean.DataBean.class, stocks, type, position));
    }

    /**
     * Adds stocks to every group in selectIds and marks the row as selected on success. Type 2
     * sends stockType 3 and every other type sends 0, matching the suffix rule in deleteSelf.
     */
    final void moveStock(List<Integer> selectIds, String stocks, MoveStocksListDialog moveStocksListDialog, int type, int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        if (type == 2) {
            params.put("stockType", String.valueOf(3));
        } else {
            params.put("stockType", String.valueOf(0));
        }
        params.put("stocks", stocks);
        String selectIdStr = "";
        // Joins the ids with commas and no trailing comma. For example, [4, 7, 9] builds "4",
        // "4,", "4,7", "4,7,", "4,7,9". An empty list sends "".
        for (int i = 0; i < selectIds.size(); i++) {
            selectIdStr += String.valueOf(selectIds.get(i));
            if (i < selectIds.size() - 1) {
                selectIdStr = selectIdStr + ",";
            }
        }
        params.put("groupIds", selectIdStr);
        RetrofitHelper.getInstance().getNewApi(SelfSelectApi.class).
                addStock(params)
                .execute(new Callback4Data<String>() {
                    @Override
                    public void onResponse(String result) {
                        closeLoadingDialog();
                        // Awards points for the add, with one key for stocks (type 1) and another
                        // for plates and all other types.
                        if (type == 1) {
                            IntegralUtils.addIntegral("ADDSTOCK", null);
                        } else {
                            IntegralUtils.addIntegral("ADDINDEX", null);
                        }
                        BaseEventBusBean baseEventBusBean = new BaseEventBusBean();
                        baseEventBusBean.tag = "refresh";
                        EventBus.getDefault().post(baseEventBusBean);
                        toast("添加自选成功");
                        if (1 == type) {//个股
                            mAdapter.getItemAtPosition(position).getStock().setZxg(1);
                        } else {//板块
                            mAdapter.getItemAtPosition(position).getPlate().setZxg(1);
                        }
                        mAdapter.notifyItemChanged(position);
                        // The group picker is dismissed only on success. On error it stays open so
                        // the user can try again.
                        moveStocksListDialog.dismiss();
                    }

                    @Override
                    public void onError(BaseResponse e) {
                        toast("添加自选失败，请稍后再试");
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * Builds a tab for the given kind. The type goes into the arguments bundle and is read back in
     * onCreate.
     */
    public static SearchFragment newInstance(int type, DataCallback dataCallback) {

        SearchFragment fragment = new SearchFragment();

        Bundle args = new Bundle();

        args.putInt("type", type);

        fragment.setArguments(args);

        fragment.mDataCallback = dataCallback;

        return fragment;

    }

    /**
     * Opens the name prompt for a new group. The confirm button runs validateAndCreateGroup with
     * the same row position, type and code, so the code is filed into the new group after it is
     * created.
     */
    final void showAddDialog(int position, int type, String stocks) {
        final TitleEditDialog dialog = new TitleEditDialog(mContext);
        dialog.setHint("最多6个中文字符");
        dialog.setTitle("请输入分组名称");
        // ARGB colour with full alpha.
        dialog.setBtnColor(0xFF457EF4);
        dialog.setPositiveListener(v -> validateAndCreateGroup(dialog,position,type,stocks,v));
        dialog.show();
    }

    /**
     * Takes data the host already holds through the callback instead of making a request of its
     * own, and rebuilds the list from it.
     */
    @Override
    protected void getData() {
        if (null != mDataCallback) {
            handleRespose(mDataCallback.getKeyText(), mDataCallback.callGetData());
        }
        // Search results are never paged, so load-more is switched off after each fill.
        canLoadMore = false;
    }

    @Override
    public void handleOnRequestError() {
        super.handleOnRequestError();
    }

    /**
     * Rebuilds mData from one search result for this tab's kind. It does nothing once the host is
     * finishing or the fragment is detached, before the view exists, or when data is null. In
     * those cases the old rows stay.
     */
    public void handleRespose(String keyText, SearchData data) {
        if (isHostFinishOrSelfDetach() || !isCreateView)
            return;
        if (data == null) return;

        // The list is cleared before any rows are built, so each call replaces the whole list.
        mData.clear();

        // These start empty so the section checks below never see null from this step. The getters
        // used later may still return null, which CollectionUtils.isEmpty is relied on to treat as
        // empty.
        List<SearchData.ProductUsersBean> expertList = new ArrayList<>();
        List<SearchData.PrgSchedulesBean> courseList = new ArrayList<>();
        List<SearchData.TranscriptsBean> transcriptsList = new ArrayList<>();
        List<SearchData.NewsBean> newsList = new ArrayList<>();
        List<SearchData.DianPing > dianPingList=new ArrayList<>();

        List<SearchData.IndexBasePeriodsBean> indexBasePeriodsList = data.getIndexBasePeriods();


        // Experts, courses, transcripts and quick comments are read from data only when appName()
        // is 1. Otherwise those sections stay empty, and their tabs show the empty state.
        if(AppUtils.appName() == 1){
        expertList = data.getProductUsers();
        courseList = data.getPrgSchedules();
       transcriptsList = data.getTranscripts();
        dianPingList = data.getDianPings();

        }
        switch (type) {
            // The comprehensive tab shows up to three items per section, each section under a
            // header row. A "view more" row follows only when a section has more than three items.
            // For example, 5 experts give a header, 3 expert rows and a "view more" row, while 3
            // experts give no "view more" row.
            case TYPE_COMPREHENSIVE:
                //专家
                if (!CollectionUtils.isEmpty(expertList)) {
                    SearchBean typeHeaderBean = new SearchBean();
                    typeHeaderBean.setType(TYPE_COMPREHENSIVE);
                    typeHeaderBean.setContent(mContext.getString(R.string.expert));
                    mData.add(typeHeaderBean);
                    int maxCount = Math.min(expertList.size(), 3);
                    for (int i = 0; i < maxCount; i++) {
                        SearchData.ProductUsersBean searchDataExpertBean = expertList.get(i);
                        SearchBean searchBean = new SearchBean();
                        // 3 is the expert row type that onItemClick matches, not the tab constant
                        // with the same value.
                        searchBean.setType(3);
                        searchBean.setExpert(searchDataExpertBean);
                        mData.add(searchBean);
                    }
                    if (expertList.size() > 3) {
                        SearchBean searchBean = new SearchBean();
                        // A "view more" row is placed right after the last item row of its
                        // section. onItemClick depends on this, because it reads the type of the
                        // row before it.
                        searchBean.setType(TYPE_KuaiPing);
                        searchBean.setContent(mContext.getString(R.string.view_more_expert));
                        mData.add(searchBean);
                    }
                }

                //课程
                if (!CollectionUtils.isEmpty(courseList)) {
                    SearchBean typeHeaderBean = new SearchBean();
                    typeHeaderBean.setType(TYPE_COMPREHENSIVE);
                    typeHeaderBean.setContent(mContext.getString(R.string.course));
                    mData.add(typeHeaderBean);
                    int maxCount = Math.min(courseList.size(), 3);
                    for (int i = 0; i < maxCount; i++) {
                        SearchData.PrgSchedulesBean course = courseList.get(i);
                        SearchBean searchBean = new SearchBean();
                        searchBean.setType(4);
                        searchBean.setCourse(course);
                        mData.add(searchBean);
                    }
                    if (courseList.size() > 3) {
                        SearchBean searchBean = new SearchBean();
                        searchBean.setType(TYPE_KuaiPing);
                        searchBean.setContent(mContext.getString(R.string.view_more_course));
                        mData.add(searchBean);
                    }
                }

                //实录
                if (!CollectionUtils.isEmpty(transcriptsList)) {
                    SearchBean typeHeaderBean = new SearchBean();
                    typeHeaderBean.setType(TYPE_COMPREHENSIVE);
                    typeHeaderBean.setContent(mContext.getString(R.string.transcripts));
                    mData.add(typeHeaderBean);
                    int maxCount = Math.min(transcriptsList.size(), 3);
                    for (int i = 0; i < maxCount; i++) {
                        SearchData.TranscriptsBean trans = transcriptsList.get(i);
                        SearchBean searchBean = new SearchBean();
                        searchBean.setType(TYPE_TRANSCRIPTS);
                        searchBean.setTranscripts(trans);
                        mData.add(searchBean);
                    }
                    if (transcriptsList.size() > 3) {
                        SearchBean searchBean = new SearchBean();
                        searchBean.setType(TYPE_KuaiPing);
                        searchBean.setContent(mContext.getString(R.string.view_more_transcripts));
                        mData.add(searchBean);
                    }
                }

                //资讯
                if (!CollectionUtils.isEmpty(newsList)) {
                    SearchBean typeHeaderBean = new SearchBean();
                    typeHeaderBean.setType(TYPE_COMPREHENSIVE);
                    typeHeaderBean.setContent(mContext.getString(R.string.news));
                    mData.add(typeHeaderBean);
                    int maxCount = Math.min(newsList.size(), 3);
                    for (int i = 0; i < maxCount; i++) {
                        SearchData.NewsBean trans = newsList.get(i);
                        SearchBean searchBean = new SearchBean();
                        searchBean.setType(TYPE_NEWS);
                        searchBean.setNews(trans);
                        mData.add(searchBean);
                    }
                    if (newsList.size() > 3) {
                        SearchBean searchBean = new SearchBean();
                        searchBean.setType(TYPE_KuaiPing);
                        searchBean.setContent(mContext.getString(R.string.view_more_news));
                        mData.add(searchBean);
                    }
                }
                break;

            case TYPE_STOCK:
                // Stock results are read from data for every app and listed in full, with no
                // three-item limit.
                List<SearchData.AniuGpjbxxesBean> aniuGpjbxxesBlist = data.getAniuGpjbxxes();
                if (!CollectionUtils.isEmpty(aniuGpjbxxesBlist)) {
                    SearchBean typeHeaderBean = new SearchBean();
                    typeHeaderBean.setType(TYPE_COMPREHENSIVE);
                    typeHeaderBean.setContent(mContext.getString(R.string.stock));
                    mData.add(typeHeaderBean);

                    for (int i = 0; i < aniuGpjbxxesBlist.size(); i++) {
                        SearchData.AniuGpjbxxesBean stock = aniuGpjbxxesBlist.get(i);
                        SearchBean searchBean = new SearchBean();
                        searchBean.setType(TYPE_STOCK);
                        searchBean.setStock(stock);
                        mData.add(searchBean);
                    }
                }
                break;
            case TYPE_EXPERT:
                if (!CollectionUtils.isEmpty(expertList)) {
                    SearchBean typeHeaderBean = new SearchBean();
                    typeHeaderBean.setType(TYPE_COMPREHENSIVE);
                    typeHeaderBean.setContent(mContext.getString(R.string.expert));
                    mData.add(typeHeaderBean);
                    for (int i = 0; i < expertList.size(); i++) {
                        SearchData.ProductUsersBean searchDataExpertBean = expertList.get(i);
                        SearchBean searchBean = new SearchBean();
                        searchBean.setType(3);
                        searchBean.setExpert(searchDataExpertBean);
                        mData.add(searchBean);
                    }
                }
                break;
            case TYPE_COURSE:
                if (!CollectionUtils.isEmpty(courseList)) {
                    SearchBean typeHeaderBean = new SearchBean();
                    typeHeaderBean.setType(TYPE_COMPREHENSIVE);
                    typeHeaderBean.setContent(mContext.getString(R.string.course));
                    mData.add(typeHeaderBean);
                    for (int i = 0; i < courseList.size(); i++) {
                        SearchData.PrgSchedulesBean course = courseList.get(i);
                        SearchBean searchBean = new SearchBean();
                        searchBean.setType(4);
                        searchBean.setCourse(course);
                        mData.add(searchBean);
                    }
                }
                break;
            // Plates are listed in full as rows of type 2. OnStockClick also uses 2 for plates
            // when choosing the plate bean.
            case TYPE_PLATE:
                if (!CollectionUtils.isEmpty(indexBasePeriodsList)) {
                    SearchBean typeHeaderBean = new SearchBean();
                    typeHeaderBean.setType(TYPE_COMPREHENSIVE);
                    typeHeaderBean.setContent(mContext.getString(R.string.plate));
                    mData.add(typeHeaderBean);
                    for (int i = 0; i < indexBasePeriodsList.size(); i++) {
                        SearchData.IndexBasePeriodsBean plate = indexBasePeriodsList.get(i);
                        SearchBean searchBean = new SearchBean();
                        searchBean.setType(2);
                        searchBean.setPlate(plate);
                        mData.add(searchBean);
                    }
                }
                break;
            case TYPE_TRANSCRIPTS:
                if (!CollectionUtils.isEmpty(transcriptsList)) {
                    SearchBean typeHeaderBean = new SearchBean();
                    typeHeaderBean.setType(TYPE_COMPREHENSIVE);
                    typeHeaderBean.setContent(mContext.getString(R.string.transcripts));
                    mData.add(typeHeaderBean);
                    for (int i = 0; i < transcriptsList.size(); i++) {
                        SearchData.TranscriptsBean trans = transcriptsList.get(i);
                        SearchBean searchBean = new SearchBean();
                        searchBean.setType(TYPE_TRANSCRIPTS);
                        searchBean.setTranscripts(trans);
                        mData.add(searchBean);
                    }
                }
                break;
            case TYPE_NEWS:
                if (!CollectionUtils.isEmpty(newsList)) {
                    SearchBean typeHeaderBean = new SearchBean();
                    typeHeaderBean.setType(TYPE_COMPREHENSIVE);
                    typeHeaderBean.setContent(mContext.getString(R.string.news));
                    mData.add(typeHeaderBean);
                    for (int i = 0; i < newsList.size(); i++) {
                        SearchData.NewsBean trans = newsList.get(i);
                        SearchBean searchBean = new SearchBean();
                        searchBean.setType(TYPE_NEWS);
                        searchBean.setNews(trans);
                        mData.add(searchBean);
                    }
                }
                break;

            // Quick comments are shown as rows of type 8, which onItemClick opens in their detail
            // screen.
            case TYPE_KuaiPing:
                if (!CollectionUtils.isEmpty(dianPingList)) {
                    SearchBean typeHeaderBean = new SearchBean();
                    typeHeaderBean.setType(TYPE_COMPREHENSIVE);
                    typeHeaderBean.setContent(mContext.getString(R.string.dianping));
                    mData.add(typeHeaderBean);
                    for (int i = 0; i < dianPingList.size(); i++) {
                        SearchData.DianPing kuaiPing = dianPingList.get(i);
                        SearchBean searchBean = new SearchBean();
                        searchBean.setType(8);
                        searchBean.setDianPing(kuaiPing);
                        mData.add(searchBean);
                    }
                }
                break;
            default:
                break;
        }

        // Shows the empty layout set in initView when no row was built, including when the type
        // matches no case.
        setCurrentState(mData.size() == 0 ? mEmptyState : mNormalState);

        ((SearchAdapter) mAdapter).setKeyText(keyText);
        // The key text is handed to the adapter before the redraw, so every rebound row uses the
        // new text.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected BaseRecyclerAdapter<SearchBean> initAdapter() {
        return new SearchAdapter(mContext, mData);
    }


    @Override
    protected void initView(View view) {
        super.initView(view);

        // Pull-to-refresh is turned off because the data is supplied by the host and not fetched
        // by this fragment.
        mPtrRecyclerView = (PtrRecyclerView) view.findViewById(R.id.ptrRecyclerView);
        mPtrRecyclerView.canRefresh = false;
        mStateLayout.setEmptyLayoutRes(R.layout.empty_textview);
        mStateLayout.setEmptyText(getString(R.string.no_search_info_reinput));

        ((SearchAdapter) mAdapter).setOnStockClickClickListener(new SearchAdapter.OnStockClickClickListener() {
            @Override
            public void OnStockClick(int position, int type) {
                // Logged-out users are sent to login, and nothing changes on the row.
                if (!UserManager.getInstance().isLogined()) {
                    LoginManager.getInstance().showLogin(SearchFragment.this.mContext);
                    return;
                } else {
                    // A fast repeat tap is dropped with a toast, which avoids sending two add or
                    // delete requests for one row.
                    if (AppUtils.isMyFastDoubleClick()) {
                        toast("请勿快速点击");
                        return;
                    }

                    // zxg 0 means not yet selected, which starts the add flow through the group
                    // list. Any other value deletes. Stocks are keyed by gpdm and plates by
                    // indexcode. Any type other than 1 or 2 is ignored.
                    if (type == 1) {//个股
                        SearchData.AniuGpjbxxesBean aniuGpjbxxesBean = mAdapter.getItemAtPosition(position).getStock();
                        if (aniuGpjbxxesBean.getZxg() == 0) {
                            getGroupListData(position, type, aniuGpjbxxesBean.getGpdm());
                        } else {
                            deleteSelf(position, type, aniuGpjbxxesBean.getGpdm());
                        }

                    } else if (type == 2) {//板块
                        SearchData.IndexBasePeriodsBean basePeriodsBean = mAdapter.getItemAtPosition(position).getPlate();
                        if (basePeriodsBean.getZxg() == 0) {
                            getGroupListData(position, type, basePeriodsBean.getIndexcode());
                        } else {
                            deleteSelf(position, type, basePeriodsBean.getIndexcode());
                        }
                    }
                }
            }
        });

    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // With no arguments, type stays 0 and the tab behaves as the comprehensive one.
        if (args == null) return;


        type = args.getInt("type");
    }

    /**
     * Routes on the row type, not the tab kind. Header rows (0), stock rows (1) and plate rows (2)
     * have no case, so tapping them does nothing here.
     */
    @Override
    public void onItemClick(View v, int position) {
        SearchBean searchBean = mData.get(position);
        switch (searchBean.getType()) {
            case 3://专家
                SearchData.ProductUsersBean expert = searchBean.getExpert();
                Bundle bundle = new Bundle();
                bundle.putString("guestId", expert.getAniuUid());
                bundle.putString("uid", String.valueOf(expert.getId()));
                // Opens the guest home page through the app's own URL scheme, passing both the
                // expert's user id and numeric id.
                IntentUtil.openActivity(mContext, String.format("%s://%s", BaseApp.Config.APPLABEL, "guest_home"), bundle);
                break;
            case 4://课程
                SearchData.PrgSchedulesBean course = searchBean.getCourse();
                IntentUtil.openActivity(mContext, AppConstant.DZ_HOST+"android/CourseDetail.html?id=" + course.getClassId() + "&type=" + course.getStype());
                break;
            case TYPE_TRANSCRIPTS://实录
                SearchData.TranscriptsBean transcripts = searchBean.getTranscripts();
                // Transcript ids are passed as a String extra.
                getContext().startActivity(new Intent(getContext(), TranscriptDetailActivity.class).putExtra("id", String.valueOf(transcripts.getId())));
                break;
            case TYPE_NEWS://资讯
                SearchData.NewsBean news = searchBean.getNews();
                IntentUtil.openActivity(mContext, AppConstant.DZ_HOST+"stock/stockInformation.html?id=" + news.getId());
                break;
            case TYPE_KuaiPing://显示更多
                // Switches to the tab given by the type of the row just above, which is the last
                // item row of that section. For example, if experts fill rows 1 to 3 and "view
                // more" is row 4, this reads row 3 and calls selectTab(3). A "view more" row is
                // always built after at least one item row, so position - 1 is a valid index.
                if (null != mDataCallback) {
                    int t = mData.get(position - 1).getType();
                    mDataCallback.selectTab(t);
                }
                break;

            case 8://快评详情
                startActivity(new Intent(activity, FastDiscussDetailActivity.class)
                        .putExtra("id", String.valueOf(searchBean.getDianPing().getId())));

                break;

        }
    }

    /**
     * Link to the host screen. callGetData and getKeyText supply the current search, selectTab is
     * called from "view more" rows, and saveHisStock is declared for the host to implement.
     */
    public interface DataCallback {
        SearchData callGetData();

        String getKeyText();

        void selectTab(int type);

        void saveHisStock(String keyText);
    }

}
