/*
 * Shows the stocks of one watchlist group, whose id comes from the "id" argument, as a fixed name
 * column (recyclerContentTitle) beside a horizontally scrollable grid of value columns
 * (recyclerContent). Both adapters are fed the same shared maps list. Loading runs as a chain: a
 * logged-in user first gets authority flags from getLHDS, then initTabData fetches and filters the
 * column heads, then initStockData fetches the rows, and the timer started after the heads load
 * keeps repeating initStockData. Column-head clicks cycle a sort state, scrolling near the end
 * enlarges the requested page, and a long press on a row offers delete, pin-to-top or regroup.
 */
package tv.aniu.dzlc.stocks.self;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.GroupStockBean;
import tv.aniu.dzlc.bean.SelfSelectTabsBean;
import tv.aniu.dzlc.bean.SortHeadBean;
import tv.aniu.dzlc.bean.TabTitleBean;
import tv.aniu.dzlc.common.BaseApp;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseDialog;
import tv.aniu.dzlc.common.base.BaseEventBusBean;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.bean.LHDSBean;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.SelfSelectApi;
import tv.aniu.dzlc.common.http.okhttp.OkHttpUtils;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.common.util.GsonUtils;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.common.util.TimeCount;
import tv.aniu.dzlc.common.widget.pop.BubblePopupView;
import tv.aniu.dzlc.common.widget.pop.NoticeCheckDialog;
import tv.aniu.dzlc.common.widget.pop.TitleEditDialog;
import tv.aniu.dzlc.common.widget.tonghuashun.CustomHorizontalScrollView;
import tv.aniu.dzlc.pop.MoveStocksListDialog;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.weidgt.FullyLinearLayoutManager;
import tv.aniu.dzlc.weidgt.InterceptSelfRecyclerView;
import tv.aniu.dzlc.wintrader.detail.AssembleActivity;
import tv.aniu.dzlc.wintrader.https.callback.SBCallBack;

/**
 * Registers with EventBus in initView and unregisters in onDestroy. A Bundle event with action
 * "userUpdated" or a BaseEventBusBean tagged "out" restarts the load chain.
 */
@SuppressWarnings("Convert2Lambda")
public class SelfStockFragment extends BaseFragment {//我的自选

    NestedScrollView nestedScrollView;
    RecyclerView rvTab;
    CustomHorizontalScrollView horScrollview;
    CustomHorizontalScrollView contentScroll;
    RecyclerView recyclerContent;
    LinearLayout ll_top_root;
    private FullyLinearLayoutManager mLayoutManager;
    /**
     * The value 3 means unsorted: initStockData then sends neither op nor sortType. onTopTabClick
     * sets 0 or 1 for the two sorted states.
     */
    int sortDirection = 3;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    String sortColumn;
    /**
     * Kept index-aligned with headDatas because initTabData fills both in the same loop, so
     * onTopTabClick can use one tab position to index either list.
     */
    List<TabTitleBean> tabTitleBeanArrayList = new ArrayList<>();
    ArrayList<String> headDatas = new ArrayList<>();
    /**
     * Holds the clicked tab's previous isDesc value, read before onTopTabClick resets every tab to
     * 0.
     */
    int tag;
    InterceptSelfRecyclerView recyclerContentTitle;
    /**
     * Screen width, passed to BubblePopupView when a long-press popup is placed.
     */
    float defaultWidth;
    /**
     * One-element final arrays, so the anonymous touch listeners can write the last raw touch
     * point and the delayed popup runnables can read it later.
     */
    final float[] rawX = new float[1];
    final float[] mRawY = new float[1];
    String name;
    /**
     * Name of the row whose play control was last tapped. initStockData marks the row whose cname
     * equals it with check=true, and onVisibilityChanged clears it when the fragment is hidden.
     */
    String playName = "";

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_market_self_stock;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(final View view) {
        defaultWidth = DisplayUtil.getDisplayWidth();
        // The isRegistered guard keeps a second initView call on the same instance from
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View navView_myStock = view.findViewById(R.id.foot_view);
        footView = (LinearLayout) navView_myStock;
        view.findViewById(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rapid second tap is ignored, so only one search screen opens.
                if (AppUtils.isFastDoubleClick()) return;
                IntentUtil.openActivity(mContext, String.format("%s://%s", BaseApp.Config.APPLABEL, "search"));
            }
        });
        TextView tvAppName = view.findViewById(R.id.tv_app_name);
        // The header label is chosen from AppUtils.appName(): one text for 2, one for 1, and a
        // third for any other value.
        if (2 == AppUtils.appName()) {
            tvAppName.setText("星舟理财");
        } else if (1 == AppUtils.appName()) {
            tvAppName.setText("云帆资讯");

        } else {
            tvAppName.setText("知市通");

        }
        rvTab = view.findViewById(R.id.rv_top_tab_);
        horScrollview = view.findViewById(R.id.hor_scrollview);
        contentScroll = view.findViewById(R.id.content_scroll);
        recyclerContent = view.findViewById(R.id.recyclerContent);
        recyclerContentTitle = view.findViewById(R.id.content_title);
        ll_top_root = view.findViewById(R.id.ll_top_root);
        frameLayout = view.findViewById(R.id.content_frameLayout);

        // Links the fixed title list to the horizontal content scroller.
        recyclerContentTitle.setSyncHScrollView(contentScroll);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTab.setLayoutManager(linearLayoutManager);
        topTabAdpater = new TopTabAdpater(mContext);
        rvTab.setAdapter(topTabAdpater);
        // The "name" argument is handed to both row adapters. A missing Bundle would make
        // getArguments() return null here.
        name = getArguments().getString("name");


        mLayoutManager = new FullyLinearLayoutManager(mContext);
        recyclerContent.setLayoutManager(mLayoutManager);
        final ContentNewAdapter contentNewAdapter = new ContentNewAdapter(mContext, name);
        contentAdapter = contentNewAdapter;
        recyclerContent.setAdapter(contentNewAdapter);
        // The play callback only records the name; initStockData applies it when it next rebuilds
        // the rows.
        contentNewAdapter.setOnPlayClickClickListener(new ContentNewAdapter.OnPlayClickClickListener() {
            @Override
            public void OnPlayClick(String playName) {
                SelfStockFragment.this.playName = playName;
            }
        });
        // Both touch listeners return false, so they only record the touch point and still let the
        // list scroll and handle clicks as usual.
        recyclerContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rawX[0] = event.getRawX();
                mRawY[0] = event.getRawY();
                return false;
            }
        });
        recyclerContentTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rawX[0] = event.getRawX();
                mRawY[0] = event.getRawY();
                return false;
            }
        });
        // The two long-press handlers build the same popup. Both anchor it to the row view from
        // the title list at the same position, because the two lists show the same rows in the
        // same order.
        contentNewAdapter.setOnitemLongClick(new ContentNewAdapter.OnitemLongClick() {
            @Override
            public void lonitemclick(final int itemPosition, View view) {
                // The popup is shown 200 ms after the long press, posted on a Handler bound to the
                // calling thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View view1 = recyclerContentTitle.getLayoutManager().findViewByPosition(itemPosition);

                        List<String> datas = new ArrayList();
                        datas.add("删除");
                        datas.add("置顶");
                        datas.add("分组");
                        BubblePopupView popupListWindow = new BubblePopupView(mContext);
                        popupListWindow.setShowTouchLocation(false);
                        popupListWindow.setmReversalHeight(80);
                        popupListWindow.showPopupListWindow(view1, itemPosition, rawX[0], mRawY[0]
                                , defaultWidth, datas, new BubblePopupView.PopupListListener() {
                                    @Override
                                    public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                                        return true;
                                    }

                                    @Override
                                    public void onPopupListClick(View contextView, int contextPosition, final int position) {
                                        if (position == 0) {
                                            // Popup choices by index: 0 asks to delete, 1 pins to
                                            // top, 2 opens grouping. ntype arrives as a Double in
                                            // the map, so it is truncated to int; symbol "600000"
                                            // with ntype 0.0 becomes "600000:0".
                                            String symbol = maps.get(contextPosition).get("symbol") + ":" + new Double(Double.valueOf(((Double) maps.get(contextPosition).get("ntype")).doubleValue() + "")).intValue();
                                            deleteStock(symbol);
                                        }
                                        if (position == 1) {
                                            // Pinning sends the symbol and the integer market type
                                            // as separate strings.
                                            String symbol = maps.get(contextPosition).get("symbol") + "";
                                            String markect = new Double(Double.valueOf(((Double) maps.get(contextPosition).get("ntype")).doubleValue() + "")).intValue() + "";
                                            sortStock(symbol, markect);
                                        }
                                        if (position == 2) {
                                            // Grouping passes the raw symbol and the integer type;
                                            // getGroupListData fetches the groups before any move.
                                            getGroupListData(maps.get(contextPosition).get("symbol") + "", new Double(((Double) maps.get(contextPosition).get("ntype")).doubleValue()).intValue());
                                        }
                                    }
                                });
                    }
                }, 200);
            }
        });
        // The title list scrolls vertically; its vertical offset is kept in step by the content
        // list's onScrolled listener set in initClickListener.
        recyclerContentTitle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        contentTitleAdapter = new ContentTitleAdapter(mContext, name);
        contentTitleAdapter.setOnitemLongClick(new ContentTitleAdapter.OnitemLongClick() {
            @Override
            public void lonitemclick(final int itemPosition, View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View view1 = recyclerContentTitle.getLayoutManager().findViewByPosition(itemPosition);
                        List<String> datas = new ArrayList();
                        datas.add("删除");
                        datas.add("置顶");
                        datas.add("分组");
                        BubblePopupView popupListWindow = new BubblePopupView(mContext);
                        popupListWindow.setShowTouchLocation(false);
                        popupListWindow.setmReversalHeight(80);
                        popupListWindow.showPopupListWindow(view1, itemPosition, rawX[0], mRawY[0], defaultWidth, datas, new BubblePopupView.PopupListListener() {
                            @Override
                            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                                return true;
                            }

                            @Override
                            public void onPopupListClick(View contextView, int contextPosition, int position) {
                                if (position == 0) {
                                    String symbol = maps.get(contextPosition).get("symbol") + ":" + new Double(Double.valueOf(((Double) maps.get(contextPosition).get("ntype")).doubleValue() + "")).intValue();
                                    deleteStock(symbol);
                                }
                                if (position == 1) {
                                    String symbol = maps.get(contextPosition).get("symbol") + "";
                                    int intValue = Double.valueOf((((Double) maps.get(contextPosition).get("ntype")).doubleValue())).intValue();
                                    String markect = intValue + "";
                                    sortStock(symbol, markect);
                                }
                                if (position == 2) {
                                    getGroupListData(maps.get(contextPosition).get("symbol") + "", Double.valueOf(((Double) maps.get(contextPosition).get("ntype")).doubleValue()).intValue());
                                }
                            }
                        });
                    }
                }, 200);
            }
        });
        recyclerContentTitle.setAdapter(contentTitleAdapter);
        // A logged-in user gets the authority flags first, and getLHDS calls initTabData itself
        // once they arrive. A guest goes straight to the column heads.
        if (UserManager.getInstance().isLogined()) {
            getLHDS();
        } else {
            initTabData();
        }
        // Must run after both row adapters and topTabAdpater exist, since it sets listeners on all
        // three.
        initClickListener(view, mLayoutManager);
        // Removes itself at the first global layout, so it runs at most once.
        contentScroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //注意：移除事件
                contentScroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Fetches the column names the server offers and keeps only those also listed in the
     * R.array.stoke_head_tab resource, in the server's order. It then shows them as tabs and loads
     * the rows.
     */
    void initTabData() {
        TreeMap<String, String> params = new TreeMap<>();
        if (UserManager.getInstance().isLogined()) {
            params.put("aniuUid", UserManager.getInstance().getAniuUid());
        }
        params.put("ctime", AppUtils.getCurrentHMSTime());
        RetrofitHelper.getInstance().getNewApi(SelfSelectApi.class).searchHead(params)
                .execute(new Callback4Data<List<String>>() {
                    @Override
                    public void onAfter() {
                        // onAfter starts the refresh timer once the head request finishes, success
                        // or not, unless the fragment has already been detached.
                        if (isHostFinishOrSelfDetach()) {
                            return;
                        }
                        mTimeCount.start();
                    }

                    @Override
                    public void onError(BaseResponse response) {
                        super.onError(response);
                    }

                    @Override
                    public void onResponse(List<String> response) {
                        if (isHostFinishOrSelfDetach()) {
                            return;
                        }
                        if (response == null) {
                            return;
                        }
                        // Both lists are cleared together so they stay the same length and
                        // index-aligned.
                        tabTitleBeanArrayList.clear();
                        headDatas.clear();
                        ArrayList<String> headData = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.stoke_head_tab)));
                        for (int i = 0; i < response.size(); i++) {
                            // A server name missing from the resource array is skipped. For
                            // example, a reply of [A, X, B] with X not in the array gives tabs A
                            // and B at positions 0 and 1.
                            if (headData.contains(response.get(i))) {
                                headDatas.add(response.get(i));
                                TabTitleBean tabTitleBean = new TabTitleBean();
                                tabTitleBean.name = response.get(i);
                                tabTitleBeanArrayList.add(tabTitleBean);
                            }
                        }
                        topTabAdpater.setDatas(tabTitleBeanArrayList);
                        // Rows are loaded only after the heads, because initStockData does not
                        // render rows while headDatas is empty.
                        initStockData(false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    SelfSelectTabsBean.DataBean dataBean;

    /**
     * Delivered on the main thread. A "userUpdated" action reloads the flags and the heads;
     * getLHDS also calls initTabData when its reply arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        String action = bundle.getString("action");
        if ("userUpdated".equals(action)) {
            getLHDS();
            initTabData();
        }
    }


    /**
     * The "out" tag swaps in a fresh tab adapter with the click listener re-attached and drops
     * both authority flags to 0 before reloading the heads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOut(BaseEventBusBean eventBusBean) {
        if (eventBusBean == null) {
            return;
        }
        if (eventBusBean.tag.equals("out")) {
            topTabAdpater = null;
            topTabAdpater = new TopTabAdpater(mContext);
            topTabAdpater.setOnItemClickClickListener(new TopTabAdpater.OnItemClickClickListener() {
                @Override
                public void OnItemClick(int position, TabTitleBean tabTitleBean) {
                    onTopTabClick(position, tabTitleBean);
                }
            });
            rvTab.setAdapter(topTabAdpater);
            lhdsqx = 0;
            zqxsqx = 0;
            initTabData();
        }
    }

    /**
     * Called from the delete dialog's positive button; the view argument is not used.
     */
    private void confirmDeleteStock(String symbol, NoticeCheckDialog dialog, View view) {
        deleteStockFromGroup(symbol, dialog);
    }

    /**
     * Authority flags handed to contentAdapter.setDatas: 0 means none, 1 means granted. getLHDS
     * sets them, and the "out" event resets them.
     */
    int lhdsqx = 0;
    int zqxsqx = 0;

    /**
     * Queries the user's authority for the product id and sets the flags before the column heads
     * load. Full authority sets both flags; otherwise only zqxsqx can be set, from
     * UserManager.isZqxs(). Both paths then call initTabData.
     */
    private void getLHDS() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("productId", "1047");
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).queryUserAuthority(params).execute(new Callback4Data<LHDSBean.DataBean>() {
            @Override
            public void onResponse(LHDSBean.DataBean response) {
                if (response.isHasAuthority()) {
                    lhdsqx = 1;
                    zqxsqx = 1;
                    initTabData();
                } else {
                    if (UserManager.getInstance().isZqxs()) {
                        zqxsqx = 1;
                    }
                    initTabData();
                }
            }
        });
    }

    ContentNewAdapter contentAdapter;
    ContentTitleAdapter contentTitleAdapter;

    /**
     * Sent as sortType only while sortDirection is not 3; onTopTabClick replaces it with the
     * clicked tab's name.
     */
    String key = "increase";

    TopTabAdpater topTabAdpater;

    /**
     * Wires row taps, tab taps, vertical paging, footer sizing and two-way horizontal scroll
     * mirroring.
     */
    private void initClickListener(View view, final FullyLinearLayoutManager mLayoutManager) {
        contentTitleAdapter.setOnItemClickClickListener(onItemClickClickListener);
        contentAdapter.setOnItemClickClickListener(onItemClickClickListener);
        topTabAdpater.setOnItemClickClickListener(new TopTabAdpater.OnItemClickClickListener() {
            @Override
            public void OnItemClick(int position, TabTitleBean tabTitleBean) {
                onTopTabClick(position, tabTitleBean);
            }
        });

        recyclerContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // isScrolling lets initStockData put off adapter updates while the list moves.
                // Swapping data mid-scroll is avoided by setting needRefresh and applying it here
                // once the list settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    {
                        isScrolling = false;
                        if (needRefresh) {
                            needRefresh = false;
                            contentAdapter.setDatas(maps, headDatas, lhdsqx, zqxsqx);
                            contentTitleAdapter.setDatas(maps, headDatas);
                        }

                        // Loads more when the last visible row is within five of the end. With 40
                        // rows, a last visible index of 35 triggers it, because 35 >= 40 - 5.
                        if (mLayoutManager.findLastVisibleItemPosition() >= contentAdapter.getItemCount() - 5 && hasMore) {
                            initStockData(true);
                        }
                    }
                } else {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The horizontal and vertical delta is copied to the title list only during an
                // active scroll, so both columns stay row-aligned.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerContentTitle.scrollBy(dx, dy);
                }
                // The footer shows only while the very last row is visible; setFootView then sizes
                // it to fill the space below the rows.
                if (mLayoutManager.findLastVisibleItemPosition() == contentAdapter.getItemCount() - 1) {
                    setFootView();
                } else {
                    footView.setVisibility(View.GONE);
                }
            }
        });
        // The two horizontal scrollers copy each other's x offset, so the column heads and the
        // value grid move together. Each listener only calls scrollTo on the other view.
        contentScroll.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onScrollChanged(CustomHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                scrollHorScrollview(scrollView, x, y, oldx, oldy);
            }
        });
        horScrollview.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onScrollChanged(CustomHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                scrollContentScroll(scrollView, x, y, oldx, oldy);
            }
        });

    }


    List<SelfSelectTabsBean.DataBean> tabsList = new ArrayList<>();


    /**
     * The y and old offsets are ignored; only x is mirrored, and the target's y is set to 0.
     */
    private void scrollHorScrollview(CustomHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {

        horScrollview.scrollTo(x, 0);
    }

    private void scrollContentScroll(CustomHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
        contentScroll.scrollTo(x, 0);
    }

    /**
     * Shared by both row adapters. It opens AssembleActivity for the tapped row with the symbol,
     * display name, a market code and the integer type.
     */
    ContentNewAdapter.OnItemClickClickListener onItemClickClickListener = new ContentNewAdapter.OnItemClickClickListener() {
        @Override
        public void OnItemClick(int position) {
            // Skips a tap that follows the previous one too closely.
            if (AppUtils.isMyFastDoubleClick()) return;

            Map<String, Object> map = maps.get(position);
            Intent intent = new Intent(mContext, AssembleActivity.class);
            Bundle data = new Bundle();
            data.putString("symbol", map.get("symbol") + "");
            data.putString("name", map.get("cname") + "");
            // Gson numbers are Doubles, so ntype is compared by its string form "0.0". With ntype
            // 0.0, symbols starting with 8 or 4 get market 2, those starting with 6 get 0, and all
            // others get 1; for example "600000" gives 0.
            if ("0.0".equals(map.get("ntype").toString())) {
                if (map.get("symbol").toString().startsWith("8") || map.get("symbol").toString().startsWith("4")) {
                    data.putInt("market", 2);
                } else if (map.get("symbol").toString().startsWith("6")) {
                    data.putInt("market", 0);
                } else {
                    data.putInt("market", 1);
                }
            } else if ("3.0".equals(map.get("ntype").toString())) {
                if (map.get("symbol").toString().startsWith("000")) {
                    data.putInt("market", 0);
                } else {
                    data.putInt("market", 1);
                }
            }
            // type is ntype truncated to int, for example 3.0 to 3.
            double market = Double.parseDouble(map.get("ntype").toString());
            data.putInt("type", new Double(market).intValue());
            intent.putExtras(data);
            mContext.startActivity(intent);
        }
    };

    /**
     * Each click on a tab cycles its isDesc from 0 to -1 to 1 and back to 0, and resets every
     * other tab to 0. The request direction comes from the old state: 0 sends op 0, -1 sends op 1,
     * and 1 goes back to unsorted (3).
     */
    private void onTopTabClick(int position, TabTitleBean tabTitleBean) {
        // The "yybf" column cannot be sorted, so clicks on it are ignored.
        if ("yybf".equals(tabTitleBeanArrayList.get(position).name)) {
            return;
        }
        // The old state must be read before the loop below clears all tabs to 0.
        tag = tabTitleBeanArrayList.get(position).isDesc;
        for (int i = 0; i < tabTitleBeanArrayList.size(); i++) {
            tabTitleBeanArrayList.get(i).isDesc = 0;
        }
        switch (tag) {
            case 0:
                tabTitleBeanArrayList.get(position).isDesc = -1;
                break;
            case -1:
                tabTitleBeanArrayList.get(position).isDesc = 1;
                break;
            case 1:
                tabTitleBeanArrayList.get(position).isDesc = 0;
                break;
            default:
                break;
        }
        topTabAdpater.notifyDataSetChanged();
        if (tag == 0) {
            sortDirection = 0;
        } else if (tag == -1) {
            sortDirection = 1;
        } else {
            sortDirection = 3;
        }
        // headDatas has the same index order as tabTitleBeanArrayList, so position gives the
        // matching head name.
        sortColumn = headDatas.get(position);
        key = tabTitleBean.name;
        initStockData(false);

    }


    /**
     * The row data shared by both adapters. initStockData replaces its contents in place, and the
     * long-press and tap handlers index it by adapter position.
     */
    List<Map<String, Object>> maps = new ArrayList<>();
    boolean isFirst = true;
    private FrameLayout frameLayout;
    private final int defaultSize = 20;
    /**
     * The requested page size. It starts at 20 and grows by 20 for each load-more, and it is not
     * reset on a plain refresh, so the timer reloads as many rows as were already shown.
     */
    private int current;

    /**
     * Scrolls so that a given row comes into view.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见项之后，最后一个可见项之前
            // smoothScrollBy来滑动到指定位置
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    private boolean mShouldScroll;
    private int mToPosition;

    /**
     * Makes the footer fill the gap between the rows and the bottom of the content frame. With a
     * frame height of 1200 px and the second-to-last row ending at 900 px, the footer is given 300
     * px.
     */
    private void setFootView() {
        footView.setVisibility(View.VISIBLE);
        // With zero or one row there is no second-to-last row to measure, so the footer is shown
        // at its current size.
        if (contentAdapter.getItemCount() <= 1) {
            return;
        }
        int measuredHeight = frameLayout.getMeasuredHeight();
        View viewByPosition = mLayoutManager.findViewByPosition(contentAdapter.getItemCount() - 2);
        int bottom = viewByPosition.getBottom();
        int i = measuredHeight - bottom;
        // The height is sent to the handler as arg1, and the handler applies it as new layout
        // params.
        Message message = new Message();
        message.arg1 = i;
        handler.sendMessage(message);
    }

    /**
     * Fetches the group's rows into maps and pushes them to both adapters. It always asks for page
     * 0, so a load-more re-fetches the whole list with a larger pageSize rather than appending.
     */
    private void initStockData(final boolean loadMore) {
        String url = "https://dataapi.example/zxg/searchZxg";
        TreeMap<String, String> params = new TreeMap<>();


        String currentSize;
        // A refresh keeps the current size, only filling in 20 on the first call. A load-more adds
        // 20, so after two load-mores the request asks for 60 rows.
        if (!loadMore) {
            if (current == 0) {
                current = 20;
            }
            currentSize = String.valueOf(current);
        } else {
            current += 20;
            currentSize = String.valueOf(current);
        }

        if (UserManager.getInstance().isLogined()) {
            params.put("aniuUid", UserManager.getInstance().getAniuUid());
        }
        params.put("groupId", getArguments().getString("id"));
        params.put("pageNo", "0");
        params.put("ctime", AppUtils.getCurrentHMSTime());
        params.put("pageSize", currentSize);
        // op and sortType are sent only while a sorted state is active, so the unsorted state
        // leaves the server's default order.
        if (sortDirection != 3) {
            params.put("op", sortDirection + "");
        }
        if (!TextUtils.isEmpty(key)) {
            if (sortDirection != 3) {
                params.put("sortType", key);
            }
        }
        OkHttpUtils.get()
                .url(url)
                .signNoneParams(params)
                .build()
                .execute(new tv.aniu.dzlc.common.http.okhttp.callback.Callback4Data<GroupStockBean.NewDataBean>(GroupStockBean.NewDataBean.class) {
                    @Override
                    public void onAfter() {
                        super.onAfter();
                    }


                    @Override
                    public void onResponse(GroupStockBean.NewDataBean response) {
                        if (isHostFinishOrSelfDetach()) {
                            return;
                        }
                        // A missing list only stops further loading. An empty list also clears
                        // the rows on screen.
                        if (response == null || response.getList() == null || response.getList().size() == 0) {
                            hasMore = false;
                            if (response != null && response.getList() != null) {
                                maps.clear();
                                if (isScrolling) {
                                    needRefresh = true;
                                } else if (headDatas.size() > 0) {
                                    contentAdapter.setDatas(maps, headDatas, lhdsqx, zqxsqx);
                                    contentTitleAdapter.setDatas(maps, headDatas);
                                }
                            }
                        } else {
                            // The typed list is round-tripped through JSON into generic maps,
                            // which the adapters and the handlers in this class read by key;
                            // numeric fields therefore come back as Doubles.
                            String json = new Gson().toJson(response.getList());
                            List<Map<String, Object>> dataList = GsonUtils.listKeyMaps(json);
                            // A single total page means everything fits in the current page size,
                            // so paging stops.
                            if (response.getTotalPage() == 1) {
                                hasMore = false;
                            } else {
                                hasMore = true;
                            }
                            maps.clear();
                            for (Map<String, Object> map : dataList
                            ) {
                                // Null entries from the parse are skipped, so maps indexes match
                                // the adapter rows.
                                if (map != null) {
                                    maps.add(map);
                                }
                            }
                            // Exactly one row, the one whose cname equals playName, gets
                            // check=true. With playName empty, every row normally gets false.
                            for (int i = 0; i < maps.size(); i++) {
                                if (maps.get(i).get("cname").equals(playName)) {
                                    maps.get(i).put("check", true);
                                } else {
                                    maps.get(i).put("check", false);
                                }
                            }

                            // Rows are not rendered until the column heads have loaded;
                            // initTabData calls this again once they have.
                            if (headDatas.size() == 0) {
                                return;
                            } else {
                                // While the list is scrolling, the update is put off through
                                // needRefresh and applied when the scroll goes idle.
                                if (isScrolling) {
                                    needRefresh = true;
                                } else {
                                    contentAdapter.setDatas(maps, headDatas, lhdsqx, zqxsqx);
                                    contentTitleAdapter.setDatas(maps, headDatas);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(BaseResponse response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * needRefresh starts true, so the first idle scroll pushes maps to the adapters even if no
     * update was put off. hasMore gates the load-more check.
     */
    private boolean isScrolling, needRefresh = true;
    private boolean hasMore = true;
    /**
     * Created on the thread that builds the fragment, normally the main thread. It turns the
     * height from setFootView into bottom-aligned FrameLayout params for the footer.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, msg.arg1);
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.height = msg.arg1;
            footView.setLayoutParams(layoutParams);
            return false;
        }
    });
    private LinearLayout footView;

    /**
     * True only on the thread of the main looper; runOnUiThread uses it.
     */
    protected boolean checkOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }


    /**
     * The timer runs only while the fragment is visible and its view exists. Hiding it stops the
     * timer, stops any voice playback and clears playName, so the next refresh marks no row.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible && this.isCreateView) {
            this.mTimeCount.start();
        } else {
            this.mTimeCount.cancel();
            if (null != this.contentAdapter) {
                this.contentAdapter.stopVoice();
                playName = "";
            }
        }
    }

    /**
     * Each tick reloads the list at the current page size; the first start comes from
     * initTabData's onAfter.
     */
    private TimeCount mTimeCount = new TimeCount(Integer.MAX_VALUE, 30000, new TimeCount.SimpleCountOverListener() {
        @Override
        public void onCountTick(long millisUntilFinished) {
            initStockData(false);
        }
    });

    /**
     * Asks for confirmation before deleting. The symbol arrives as "symbol:type", for example
     * "600000:0".
     */
    private void deleteStock(String symbol) {
        final NoticeCheckDialog noticeCheckDialog = new NoticeCheckDialog(mContext);
        noticeCheckDialog.setBtnColor(0xff457EF4);
        noticeCheckDialog.setBtnContent("确认");
        noticeCheckDialog.setTitleText(R.string.sure_clear_all_stocks);
        noticeCheckDialog.setPositiveListener(view -> confirmDeleteStock(symbol, noticeCheckDialog, view));
        noticeCheckDialog.show();
    }

    /**
     * Moves a stock from this fragment's group into the chosen groups. It is not private, so other
     * code in the same package can call it.
     */
    final void moveStock(final List<Integer> selects, String symbol, final MoveStocksListDialog moveStocksListDialog, int stockType) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("symbols", symbol + ":" + stockType);
        Object oldgroupid = getArguments().get("id");
        String finalPosition = "";
        params.put("oldGroupId", oldgroupid + "");


        // Joins the chosen group ids with commas and no trailing comma; [3, 7] becomes "3,7".
        for (int i = 0; i < selects.size(); i++) {
            finalPosition = finalPosition + selects.get(i);
            if (i < selects.size() - 1) {
                finalPosition = finalPosition + ",";
            }
        }
        params.put("groupIds", finalPosition);
        OkHttpUtils.get()
                .url("https://dataapi.example/zxg/editStockGroups")
                .signNoneParams(params)
                .build()
                .execute(new SBCallBack<String>(String.class) {
                    @Override
                    public void onResponse(String response) {
                        closeLoadingDialog();
                        // Success is read from the SortHeadBean flag in the reply; a failed flag
                        // shows a failure toast, and a parse error is only printed.
                        try {
                            SortHeadBean sortHeadBean = GsonUtils.getObject(response, SortHeadBean.class);
                            if (sortHeadBean != null && sortHeadBean.isSuccess()) {
                                initStockData(false);
                                toast("分组成功");
                            } else {
                                toast("添加分组失败，请稍后再试");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The dialog is dismissed after any response that reaches onResponse,
                        // success or not. onError leaves it open.
                        moveStocksListDialog.dismiss();
                    }

                    @Override
                    public void onError(BaseResponse response) {
                        toast("添加自选失败，请稍后再试");
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * Asks the server to pin a stock to the top of this group and reloads the list once the reply
     * arrives. Errors are ignored, so the list stays as it was.
     */
    private void sortStock(String symbol, final String markect) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("symbol", symbol);//code
        params.put("stockType", markect);
        Object id = getArguments().get("id");
        params.put("id", id + "");
        OkHttpUtils.get()
                .url("https://dataapi.example/zxg/sortStock")
                .signNoneParams(params)
                .build()
                .execute(new SBCallBack<String>(String.class) {
                    @Override
                    public void onResponse(String response) {


                        initStockData(false);
                    }

                    @Override
                    public void onError(BaseResponse response) {

                    }
                });
    }

    /**
     * Fetches the user's group list and hands the reply to GroupListCallback, together with this
     * fragment, the symbol and the stock type.
     */
    private void getGroupListData(String symbol, int stockType) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("ctime", AppUtils.getCurrentHMSTime());

        OkHttpUtils.get()
                .url("https://dataapi.example/zxg/getGroups")
                .signNoneParams(params)
                .build()
                .execute(new GroupListCallback(this, SelfSelectTabsBean.DataBean.class, symbol, stockType));
    }

    /**
     * Removes the "symbol:type" entry from this group. On success it reloads the rows; on any
     * reply it closes the loading dialog.
     */
    private void deleteStockFromGroup(String symbol, BaseDialog noticeCheckDialog) {
        loadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("groupId", getArguments().getString("id"));
        params.put("stocks", symbol);
        RetrofitHelper.getInstance().getNewApi(SelfSelectApi.class).delStocks(params).execute(new Callback4Data<String>() {

            @Override
            public void onResponse(String response) {
                closeLoadingDialog();
                initStockData(false);
            }

            @Override
            public void onError(BaseResponse response) {
                closeLoadingDialog();
            }

        });
    }

    /**
     * Creates a group with the given name for the user. On success it posts a "refresh" event and
     * fetches the group list again for the same stock.
     */
    private void creatGroup(String newName, final int stockType, final String symbol) {
        loadingDialog();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("groupName", newName);

        String url = "https://dataapi.example/zxg/editGroup";
        OkHttpUtils.get()
                .url(url)
                .signNoneParams(params)
                .build()
                .execute(new SBCallBack<String>(String.class) {
                    @Override
                    public void onResponse(String response) {
                        SortHeadBean sortHeadBean = GsonUtils.getObject(response, SortHeadBean.class);
                        // The group list is fetched again only when the server reports success;
                        // the loading dialog closes either way.
                        if (sortHeadBean != null && sortHeadBean.isSuccess()) {
                            BaseEventBusBean baseEventBusBean = new BaseEventBusBean();
                            baseEventBusBean.tag = "refresh";
                            EventBus.getDefault().post(baseEventBusBean);
                            getGroupListData(symbol, stockType);
                        }
                        closeLoadingDialog();
                    }

                    @Override
                    public void onError(BaseResponse call) {
                        closeLoadingDialog();
                    }
                });
    }


    /**
     * Prompts for a new group name for the given stock. The negative button does nothing beyond
     * what the dialog does itself.
     */
    final void showAddDialog(final int stockType, final String symbol) {
        final TitleEditDialog addEditDialog = new TitleEditDialog(mContext);
        addEditDialog.setHint("最多6个中文字符");
        addEditDialog.setTitle("请输入分组名称");
        addEditDialog.setBtnColor(0xff457EF4);
        addEditDialog.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        addEditDialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddGroupConfirm(addEditDialog, stockType, symbol, v);
            }
        });
        addEditDialog.show();
    }

    /**
     * Rejects an empty name and any name longer than 6 chars, so a 7-character name shows the
     * too-long toast. Valid names go to creatGroup.
     */
    private void onAddGroupConfirm(TitleEditDialog addEditDialog, final int stockType, final String symbol, View v) {
        String newName = addEditDialog.getEditText();
        if (TextUtils.isEmpty(newName)) {
            toast("分组名称不能为空");
        } else {
            if (newName.length() > 6) {
                toast("名称过长,请重新添加");
            } else {
                creatGroup(newName, stockType, symbol);
            }
        }
    }

    /**
     * Runs the task at once when already on the main thread; otherwise it posts it to the main
     * looper, to run later.
     */
    public void runOnUiThread(Runnable runnable) {
        if (!checkOnMainThread()) {
            new Handler(Looper.getMainLooper()).post(runnable);
        } else {
            runnable.run();
        }
    }


}
