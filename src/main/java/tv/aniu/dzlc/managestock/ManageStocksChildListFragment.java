/*
 * Shows the stocks of one watch-list group, whose id and name come from the fragment arguments, in
 * a draggable list where rows can be checked, deleted, moved to other groups and reordered.
 * initView wires the views and listeners, then loads the group through getStockListData. The load
 * runs again after a successful delete or move and whenever the fragment becomes visible after its
 * view exists. The items field is the shared state: the load fills it, and the checkbox,
 * select-all, delete and move handlers read or flip each row's check flag in it. Reorder, delete
 * and move send stocks to the server as comma-separated symbol:type pairs.
 */
package tv.aniu.dzlc.managestock;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.GroupStockBean;
import tv.aniu.dzlc.bean.SelfSelectTabsBean;
import tv.aniu.dzlc.bean.SortHeadBean;
import tv.aniu.dzlc.bean.StockParams;
import tv.aniu.dzlc.common.base.BaseDialog;
import tv.aniu.dzlc.common.base.BaseEventBusBean;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.SelfSelectApi;
import tv.aniu.dzlc.common.http.okhttp.OkHttpUtils;
import tv.aniu.dzlc.common.http.okhttp.callback.Callback4List;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.CollectionUtils;
import tv.aniu.dzlc.common.util.GsonUtils;
import tv.aniu.dzlc.common.widget.pop.NoticeCheckDialog;
import tv.aniu.dzlc.common.widget.pop.TitleEditDialog;
import tv.aniu.dzlc.main.adapter.ManageStocksListAdapter;
import tv.aniu.dzlc.pop.MoveStocksListDialog;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.wintrader.https.callback.SBCallBack;

/**
 * 不带刷新的  简单列表
 */
public class ManageStocksChildListFragment extends BaseFragment  {
    RecyclerView recyclerView;
    ManageStocksListAdapter stocksListAdapter;
    String name = "";
    String groupId;
    OnItemDragListener listener;
    /**
     * Current rows of the group. A non-empty load refills this same list. The per-row check flags
     * stored here drive select-all, delete and move.
     */
    List<GroupStockBean.DataBean.ItemsBean> items = new ArrayList<>();
    ImageView iv_check;
    /**
     * True only when every row is checked. It is kept in step with the iv_check icon: ksxg1 when
     * all rows are checked, ksxg2 otherwise.
     */
    Boolean checkAll = false;
    TextView tv_move;
    TextView tv_delete;
    /**
     * Groups fetched for the move dialog; reassigned on each non-empty fetch.
     */
    List<SelfSelectTabsBean.DataBean> tabsList = new ArrayList<>();
    /**
     * Group named 全部 from the latest fetch that contained one. It persists across fetches and is
     * reinserted at the head of tabsList.
     */
    SelfSelectTabsBean.DataBean dataBean;
    /**
     * Last value passed to onVisibilityChanged.
     */
    boolean isVisible;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_noscroll_stocks_list;
    }

    /**
     * 接收EventBus消息.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusREFRESH(BaseEventBusBean event) {
        if ("refresh".equals(event.tag)) {

        }
    }

    @Override
    protected void initView(View view) {
        // Registers with the bus only when not already registered, so a repeated initView adds no
        // second subscription; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this); //注册到消息总线.
            }
        }
        Bundle bundle = getArguments();
        iv_check = view.findViewById(R.id.iv_check);

        tv_move=view.findViewById(R.id.tv_move);
        tv_delete=view.findViewById(R.id.tv_delete);
        // The fragment must be created with an arguments bundle. Its id value becomes groupId,
        // which every request below sends.
        groupId = bundle.getString("id");
        name = bundle.getString("name");
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        stocksListAdapter = new ManageStocksListAdapter();
        recyclerView.setAdapter(stocksListAdapter);
        // The group arrives in one request with no paging, so load-more stays off. Drag is enabled
        // so rows can be reordered by hand.
        stocksListAdapter.getLoadMoreModule().setAutoLoadMore(false);
        stocksListAdapter.getLoadMoreModule().setEnableLoadMore(false);
        stocksListAdapter.getDraggableModule().setDragEnabled(true);
        // initListener must run before the next line because it is what assigns the listener
        // field. Called later, the draggable module would be handed null.
        initListener();
        stocksListAdapter.getDraggableModule().setOnItemDragListener(listener);

        // When the adapter reports a top click, the adapter's current row order is sent to the
        // server through sortStock. The position and row passed in are not used here.
        stocksListAdapter.setOnTOPClickClickListener(new ManageStocksListAdapter.OnTOPClickClickListener() {
            @Override
            public void OnRenameGroupClick(int position, GroupStockBean.DataBean.ItemsBean itemsBean) {

                sortStock();

            }
        });


        // Recomputes select-all state after a row checkbox changes. For rows checked, checked,
        // unchecked, the first two set checkAll true and ksxg1, then the third sets false and
        // ksxg2 and stops. An empty list leaves both untouched.
        stocksListAdapter.setOnCheckClickClickListener(new ManageStocksListAdapter.OnCheckClickClickListener() {
            @Override
            public void OnCheckClickClick() {
                if (items!=null&&items.size()>0){
                    for (int i = 0; i < items.size(); i++) {
                       if (items.get(i).isCheck()) {
                           checkAll = true;
                           iv_check.setImageResource(R.mipmap.ksxg1);
                        }else {
                           iv_check.setImageResource(R.mipmap.ksxg2);
                           checkAll = false;
                           break;
                       }
                   }
                }
            }
        });
        // Initial load of the group's stocks.
        getStockListData(groupId);

    }


    /**
     * Shows the loading dialog and sends the chosen stocks to delStocks for this group. On success
     * it dismisses the confirm dialog and reloads the list.
     */
    private void deleteStockFromGroup(List<StockParams> list, BaseDialog dialog) {
        loadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("groupId", getArguments().getString("id"));
        // Joins each stock as symbol:type, separated by commas. For example, symbols X and Y with
        // types 1 and 2 give "X:1,Y:2". An empty list gives "".
        String stringParams="";
        for (int i = 0; i <list.size() ; i++) {
            stringParams+=list.get(i).getSymbol()+":"+list.get(i).getStocktype();
            if (i < list.size() - 1) {
                stringParams += ",";
            }
        }
        params.put("stocks",stringParams);

        RetrofitHelper.getInstance().getNewApi(SelfSelectApi.class)
                .delStocks(params).execute(new Callback4Data<String>() {
            @Override
            public void onResponse(String s) {
                closeLoadingDialog();
                dialog.dismiss();
                getStockListData(groupId);
            }

            // On failure only the loading dialog closes. The confirm dialog stays open and the
            // list is not reloaded.
            @Override
            public void onError(BaseResponse response) {
                closeLoadingDialog();
            }
        });

    }

    /**
     * Fetches the group's stocks and swaps them into items and the adapter.
     */
    private void getStockListData(String groupId) {
        // TreeMap keeps the parameters sorted by key. ctime carries the current time from
        // AppUtils.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("groupId", groupId);
        params.put("ctime", AppUtils.getCurrentHMSTime());
        RetrofitHelper.getInstance().getNewApi(SelfSelectApi.class)
                .searchSpZxg(params)
                .execute(new Callback4Data<List<GroupStockBean.DataBean.ItemsBean>>() {
                    @Override
                    public void onResponse(List<GroupStockBean.DataBean.ItemsBean> itemsBeanList) {
                        // Non-empty result: the same items list is cleared and refilled, so the
                        // handlers that hold items see the new rows.
                        if (itemsBeanList != null && itemsBeanList.size() > 0) {
                            items.clear();
                            items.addAll(itemsBeanList);
                            stocksListAdapter.setList(items);
                        } else {

                            // Null or empty result: items becomes a fresh empty list and the
                            // adapter is given it, so the screen shows no rows.
                            items.clear();
                            items = new ArrayList<>();
                            stocksListAdapter.setList(items);
                        }
                    }

                    // Errors leave items and the adapter as they were.
                    @Override
                    public void onError(BaseResponse response) {
                    }
                });

    }


    /**
     * Attaches the delete, move, select-all and drag handlers.
     */
    private void initListener() {

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejects a tap that follows the previous one too closely, with a toast.
                if (AppUtils.isMyFastDoubleClick()) {
                    toast("请勿快速点击");
                    return;
                }

                // Collects every checked row as stock code plus stock type.
                List<StockParams> list = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isCheck()) {
                        StockParams stockParams = new StockParams();
                        stockParams.setSymbol(items.get(i).getStockCode() + "");
                        stockParams.setStocktype(items.get(i).getStockType() + "");
                        list.add(stockParams);

                    }

                }
                // Nothing checked: prompts the user to select and sends no request.
                if (list.size() == 0) {
                    toast("请选择");
                    return;
                }

                NoticeCheckDialog dialog= new NoticeCheckDialog(mContext);
                dialog.setBtnColor(0xff457ef4);
                dialog.setBtnContent("确认");
                dialog.setTitleText(R.string.sure_clear_all_stocks);
                // Confirming passes the collected stocks and this dialog to deleteStockFromGroup,
                // which dismisses the dialog only on success.
                dialog.setPositiveListener(view1 -> deleteSelected(list, dialog, view1));
                // The dialog's checkbox change is accepted and ignored.
                dialog.setCheckistener((compoundButton, b) -> {

                });
                dialog.show();
            }

            private void deleteSelected(List list, NoticeCheckDialog dialog, View view1) {
                deleteStockFromGroup(list, dialog);
            }

        });
        tv_move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isMyFastDoubleClick()) {
                    toast("请勿快速点击");
                    return;
                }
                // This list only tests that at least one row is checked. refreshListData rebuilds
                // the selection from items when the target group is confirmed.
                List<StockParams> list = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isCheck()) {
                        StockParams stockParams = new StockParams();
                        stockParams.setSymbol(items.get(i).getSymbol() + "");
                        stockParams.setStocktype(items.get(i).getStockType() + "");
                        list.add(stockParams);
                    }

                }
                if (list.size() == 0) {
                    toast("请选择");
                    return;
                }
                // Fetches the group list and opens the move dialog.
                refreshListData();

            }
        });

        //全选
        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing when there are no rows. Otherwise it flips checkAll and sets every
                // row to match it.
                if (items!=null&&items.size()>0)

                {
                    checkAll=!checkAll;
                    if (checkAll) {
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setCheck(true);
                        }
                    } else {
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setCheck(false);
                        }
                    }
                    // Hands the updated rows back to the adapter so the checkboxes redraw.
                    stocksListAdapter.setList(items);

                    if (checkAll) {
                        iv_check.setImageResource(R.mipmap.ksxg1);
                    } else {
                        iv_check.setImageResource(R.mipmap.ksxg2);

                    }
                }
            }
        });


        //拖动
        listener = new OnItemDragListener() {
            // On drag start, fades the row background from white to light grey (245,245,245) over
            // 300 ms.
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {
                Log.d("ContentValues", "drag start");
                final BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                int startColor = Color.rgb(245, 245, 245);
                int endColor = Color.WHITE;
                // The fade is skipped below Lollipop, since ValueAnimator.ofArgb is only available
                // from that API level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator v = ValueAnimator.ofArgb(endColor, startColor);
                    v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            holder.itemView.setBackgroundColor((int) animation.getAnimatedValue());
                        }
                    });
                    v.setDuration(300);
                    v.start();
                }
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int from, RecyclerView.ViewHolder viewHolder1, int to) {
                Log.d("ContentValues", "move from: " + viewHolder.getAdapterPosition() + " to: " + viewHolder1.getAdapterPosition());
            }

            // On drag end, fades the row back from light grey to white, then saves the new order.
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int i) {
                Log.d("ContentValues", "drag end");

                final BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                int startColor = Color.rgb(245, 245, 245);
                int endColor = Color.WHITE;
                ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);
                v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        holder.itemView.setBackgroundColor((int) animation.getAnimatedValue());
                    }
                });
                v.setDuration(300);
                v.start();


                // Runs on every drag end, even when the row was dropped where it started.
                sortStock();

            }
        };

    }

    /**
     * Sends the adapter's full current order, top to bottom, to sortStocks as code:type pairs. An
     * empty list sends nothing. The server reply is ignored, so a failed save leaves the on-screen
     * order unchanged.
     */
    private void sortStock() {
        List<StockParams> sortsList = new ArrayList<>();
        List<GroupStockBean.DataBean.ItemsBean> data = stocksListAdapter.getData();
        stocksListAdapter.getData();

        for (int i = 0; i < data.size(); i++) {
            StockParams stocks = new StockParams();
            stocks.setSymbol(data.get(i).getStockCode());
            stocks.setStocktype(data.get(i).getStockType() + "");
            sortsList.add(stocks);
        }
        if (data.size() > 0) {
            HashMap<String, String> params = new HashMap<>();
            params.put("aniuUid", UserManager.getInstance().getAniuUid());
            String stringParams = "";
            for (int i = 0; i < sortsList.size(); i++) {
                stringParams += sortsList.get(i).getSymbol() + ":" + sortsList.get(i).getStocktype();
                if (i < sortsList.size() - 1) {
                    stringParams += ",";
                }
            }
            params.put("stocks", stringParams);
            params.put("groupId", groupId);
            RetrofitHelper.getInstance().getNewApi(SelfSelectApi.class)
                    .sortStocks(params).execute(new Callback4Data<String>() {
                @Override
                public void onResponse(String s) {

                }

                @Override
                public void onError(BaseResponse response) {

                }
            });

        }
    }


    /**
     * Loads all groups and builds the move dialog from them.
     */
    private void refreshListData() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("ctime", AppUtils.getCurrentHMSTime());
        OkHttpUtils.get().url("https://dataapi.stocks.example/zxg/getGroups").signNoneParams(params)
                .build().execute(new Callback4List<SelfSelectTabsBean.DataBean>(SelfSelectTabsBean.DataBean.class) {
            @Override
            public void onResponse(List<SelfSelectTabsBean.DataBean> list) {
                // A null or empty response opens no dialog.
                if (!CollectionUtils.isEmpty(list)) {
                    tabsList = list;
                    // Saves the group named 全部 before filtering.
                    for (int i = 0; i < tabsList.size(); i++) {
                        if ("全部".equals(tabsList.get(i).getName())) {
                            dataBean = tabsList.get(i);
                            break;
                        }
                    }
                    // Removes every group whose type is not 0. The remaining groups are the move
                    // targets.
                    for (Iterator<SelfSelectTabsBean.DataBean> iterator = tabsList.iterator(); iterator.hasNext(); ) {
                        SelfSelectTabsBean.DataBean value = iterator.next();
                        if (value.getType() != 0) {
                            iterator.remove();
                        }
                    }
                    // Puts the saved 全部 group back at index 0, pre-checked. This relies on
                    // dataBean having been set, either now or by an earlier fetch.
                    dataBean.setCheck(true);
                    tabsList.add(0, dataBean);
                    MoveStocksListDialog dialog=new MoveStocksListDialog(mContext);
                    dialog.setBtnColor(0xff457ef4);
                    dialog.setBtnContent("确定");
                    dialog.setList(tabsList);
                    dialog.setTitleText(R.string.move_group);

                    // On confirm, rebuilds the checked stocks by stock code and type. With no
                    // stocks, it closes the dialog. With no target group checked, it keeps the
                    // dialog open. Otherwise it moves the stocks.
                    dialog.setOnAdapterSelectClickListener(new MoveStocksListDialog.OnAdapterSelectClickListener() {
                        @Override
                        public void OnAdapterSelectClickListener(List<SelfSelectTabsBean.DataBean> list) {
                            List<StockParams> stockList = new ArrayList<>();
                            for (int i = 0; i <items.size() ; i++) {
                                if (items.get(i).isCheck()) {
                                    StockParams stockParams = new StockParams();
                                    stockParams.setSymbol(items.get(i).getStockCode() + "");
                                    stockParams.setStocktype(items.get(i).getStockType() + "");
                                    stockList.add(stockParams);
                                }
                            }
                            if (stockList.size()<1){
                                dialog.dismiss();
                                toast("请选择");
                                return;
                            }
                            List<Integer> groupIds = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                if( list.get(i).isCheck() ){
                                    groupIds.add(list.get(i).getId());
                                }
                            }
                            if (groupIds.size()<1){
                                toast("请选择分组");
                                return;
                            }
                            moveStock(groupIds,stockList,dialog);
                        }
                    });


                    dialog.show();
                    // The add-group button closes this dialog and opens the name prompt.
                    dialog.setAddListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            showAddDialog();

                        }
                    });
                }
            }

            @Override
            public void onError(BaseResponse response) {

            }
        });
    }

    /**
     * Moves the given stocks out of the current group into the listed groups. The current group
     * goes as oldGroupId. On success it closes the dialog and reloads this group.
     */
    private void moveStock(List<Integer> groupIds, List<StockParams> stockList, MoveStocksListDialog dialog) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("oldGroupId", groupId);
        // Group ids are joined with commas, e.g. [3, 7] gives "3,7". Stocks are joined as
        // code:type pairs, as in the other requests.
        String groupIdStr="";
        for (int i = 0; i <groupIds.size() ; i++) {
            groupIdStr+=String.valueOf(groupIds.get(i));
            if (i < groupIds.size() - 1) {
                groupIdStr += ",";
            }
        }
        params.put("groupIds", groupIdStr);
        loadingDialog();
        String stringParams="";
        for (int i = 0; i <stockList.size() ; i++) {
            stringParams+=stockList.get(i).getSymbol()+":"+stockList.get(i).getStocktype();
            if (i < stockList.size() - 1) {
                stringParams += ",";
            }
        }
        params.put("symbols",stringParams);

        OkHttpUtils.get().url("https://dataapi.stocks.example/zxg/editStockGroups")
                .signNoneParams(params).build().execute(new SBCallBack<String>(String.class) {
            @Override
            public void onError(BaseResponse response) {
                // On failure only the loading dialog closes. The move dialog stays open.
                closeLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                closeLoadingDialog();
                dialog.dismiss();
                getStockListData(groupId);
            }
        });

    }

    /**
     * Asks for a new group name. The positive button hands the text to confirmGroupName.
     */
    private void showAddDialog() {

        TitleEditDialog dialog=new TitleEditDialog(mContext);
        dialog.setHint("最多6个中文字符");
        dialog.setTitle("请输入分组名称");
        dialog.setBtnColor(0xff457ef4);

        dialog.setPositiveListener(view -> confirmGroupName(dialog, view));
        dialog.show();

    }
    /**
     * Validates the entered name. Empty text or text longer than 6 chars only shows a toast.
     * Otherwise the group is created.
     */
    private void confirmGroupName(TitleEditDialog dialog, View view) {
        String etGroupName = dialog.getEditText();
        if (TextUtils.isEmpty(etGroupName)) {
            toast("分组名称不能为空");
        } else if (etGroupName.length() > 6) {
            toast("名称过长,请重新添加");
        } else {
            creatGroup(etGroupName);
        }
    }
    /**
     * Creates the group on the server. If the reply parses as a successful SortHeadBean, it posts
     * a bus event tagged refresh.
     */
    private void creatGroup(String etGroupName) {
        loadingDialog();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("groupName", etGroupName);
        OkHttpUtils.get().url("https://dataapi.stocks.example/zxg/editGroup")
                .signNoneParams(params).build().execute(new SBCallBack<String>(String.class) {
            @Override
            public void onError(BaseResponse response) {
                closeLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                // A reply that does not parse, or one that reports failure, posts nothing. The
                // loading dialog closes in every case.
                SortHeadBean datas=GsonUtils.getObject(response,SortHeadBean.class);
                if (datas!=null&&datas.isSuccess()) {
                    BaseEventBusBean eventBusBean = new BaseEventBusBean();
                    eventBusBean.tag ="refresh"; ;
                    EventBus.getDefault().post(eventBusBean);
                }
                closeLoadingDialog();
            }
        });

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        this.isVisible = isVisible;
        // Reloads only when the fragment turns visible after its view exists, so the views used by
        // the load are already bound.
        if (isVisible && isCreateView) {
           getStockListData(groupId);

        }
    }

}
