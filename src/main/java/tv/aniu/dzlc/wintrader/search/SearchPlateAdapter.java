/*
 * Shows plate and index search results as rows with the search keyword in red, and manages each
 * row's self-select state. The fragment sets keyText through setKeyText before rows are bound;
 * convert then uses it for highlighting, and a row tap stores it in search history before opening
 * the detail screen. Tapping the add button goes one of three ways: to login, to a server
 * group-list request handled by GroupListCallback, or to deletion. Adding a stock, deleting it and
 * creating a group each post a "refresh" event and update the row's zxg flag, so other screens and
 * this row stay in step.
 */
package tv.aniu.dzlc.wintrader.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.SelfSelectTabsBean;
import tv.aniu.dzlc.bean.SortHeadBean;
import tv.aniu.dzlc.common.base.BaseEventBusBean;
import tv.aniu.dzlc.common.base.BaseQuickSLDAdapter;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.SelfSelectApi;
import tv.aniu.dzlc.common.http.okhttp.OkHttpUtils;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.CollectionUtils;
import tv.aniu.dzlc.common.util.GsonUtils;
import tv.aniu.dzlc.common.util.ListCacheUtil;
import tv.aniu.dzlc.common.util.ToastUtil;
import tv.aniu.dzlc.common.widget.pop.TitleEditDialog;
import tv.aniu.dzlc.integral.IntegralUtils;
import tv.aniu.dzlc.pop.MoveStocksListDialog;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginManager;
import tv.aniu.dzlc.wintrader.SearchData;
import tv.aniu.dzlc.wintrader.detail.AssembleActivity;
import tv.aniu.dzlc.wintrader.https.callback.SBCallBack;

public class SearchPlateAdapter extends BaseQuickSLDAdapter<SearchData.IndexBasePeriodsBean, BaseViewHolder> {
    private String keyText;
    List<SelfSelectTabsBean.DataBean> tabsList = new ArrayList<>();
    SelfSelectTabsBean.DataBean dataBean;

    public SearchPlateAdapter( ) {
        super(R.layout.item_search_stock, new ArrayList<>());

    }

    /**
     * Moves keyText to the front of the cached history list, with no duplicates. For example,
     * ["a","b","c"] with keyText "b" becomes ["b","a","c"], and "d" becomes ["d","a","b","c"].
     * When the cache yields no names, a fresh list is used. The list length is not capped here.
     */
    private void saveHisData() {
        String json = ListCacheUtil.getValueFromJsonFile("searchhistory");
        List<String> historyNames = JSON.parseArray(json, String.class);
        if (CollectionUtils.isEmpty(historyNames)) {
            historyNames = new ArrayList<>(1);
        }
        int index = -1;
        for (int i = 0; i < historyNames.size(); i++) {
            if (TextUtils.equals(historyNames.get(i), keyText)) {
                index = i;
                break;
            }
        }
        // Removing the old entry before inserting at 0 keeps each keyword once, at its newest
        // position.
        if (index > -1) {
            historyNames.remove(index);
        }
        historyNames.add(0, keyText);
        json = JSON.toJSONString(historyNames);
        ListCacheUtil.saveValueToJsonFile("searchhistory", json, null);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, final SearchData.IndexBasePeriodsBean item) {
        // The listener is set again on every bind so that it always captures the item now shown by
        // this recycled holder.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // History is written only when a result is actually opened, not for every search
                // typed.
                saveHisData();
                final SearchData.IndexBasePeriodsBean data = item;
                Intent stockDetail = new Intent(getContext(),AssembleActivity.class);
                Bundle bundle = new Bundle();

                bundle.putString("symbol", data.getIndexcode());
                bundle.putString("name", data.getIndexname());
                if(data.getIndexcode().startsWith("000")){
                    //沪市
                    bundle.putInt("market", 0);
                }else{
                    bundle.putInt("market", 1);
                }
                bundle.putInt("type", 3);
                stockDetail.putExtras(bundle);
                ((Activity)getContext()).startActivityForResult(stockDetail,105);


            }
        });
        setRedText((TextView) helper.getView(R.id.tv_name), item.getIndexname(), keyText);
        setRedText((TextView) helper.getView(R.id.tv_code), item.getIndexcode(), keyText);
        // getAdapterPosition is read at click time rather than bind time, so the row that gets
        // redrawn after the server call matches the holder's current place in the list. Type 2 is
        // passed on both paths, so the add request uses stockType 3 and the delete request uses
        // the ":3" suffix.
        helper.getView(R.id.iv_add_self).setOnClickListener(v -> {
            if (!UserManager.getInstance().isLogined()) {
                LoginManager.getInstance().showLogin(getContext());
            } else if (item.getZxg() == 0) {
                getGroupListData(2, helper.getAdapterPosition(), item.getIndexcode(), item);
            } else {
                deleteSelf(helper.getAdapterPosition(), 2, item.getIndexcode(), item);
            }
        });
    }

    /**
     * 设置关键字红色
     */
    private void setRedText(TextView textView, String wholeText, String showText) {
        // An empty keyword or empty text shows the text as is, and null text clears the view.
        if (TextUtils.isEmpty(wholeText) || TextUtils.isEmpty(showText)) {
            textView.setText(wholeText);
        } else {
            // Only the first match is coloured, and the match is case-sensitive. For example,
            // "000300" with keyword "03" colours indices 2 to 4, the exclusive end being first
            // plus length.
            if (wholeText.contains(showText)) {
                int first = wholeText.indexOf(showText);
                int end = first + showText.length();
                SpannableStringBuilder ssb = new SpannableStringBuilder(wholeText);
                ssb.setSpan(new ForegroundColorSpan(Color.RED), first, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ssb);
            } else {
                textView.setText(wholeText);
            }
        }
    }


    /**
     * Adds the code to the groups in result. Type 2 is sent as stockType 3, and any other type as
     * 0. On success it awards points, broadcasts "refresh", marks the item added, redraws its row
     * and closes the dialog. An error shows a toast.
     */
    final void moveStock(List<Integer> result, String moveStockCode, MoveStocksListDialog dialog, int type, int position, SearchData.IndexBasePeriodsBean bean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        if (type == 2) {
            map.put("stockType", String.valueOf(3));
        } else {
            map.put("stockType", String.valueOf(0));
        }
        map.put("stocks", moveStockCode);
        String groupId = "";
        // Joins the chosen group ids with commas. For example, [3, 7, 12] gives "3,7,12", and an
        // empty list sends an empty groupIds value.
        for (int i = 0; i < result.size(); i++) {
            groupId += String.valueOf(result.get(i));
            if (i < result.size() - 1) {
                groupId += ",";
            }
        }

        map.put("groupIds", groupId);
        RetrofitHelper.getInstance().getNewApi(SelfSelectApi.class).addStock(map).execute(new Callback4Data<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("DDDDDDDD", response+"。。。");
                // The points event depends on type. Rows added from convert use type 2, so they
                // award ADDINDEX.
                if (type == 1) {
                    IntegralUtils.addIntegral("ADDSTOCK", null);
                } else {
                    IntegralUtils.addIntegral("ADDINDEX", null);
                }

                BaseEventBusBean eventBean = new BaseEventBusBean();
                eventBean.tag = "refresh";
                EventBus.getDefault().post(eventBean);
                ToastUtil.showShortText("添加自选成功");
                if (1 == type) {
                    bean.setZxg(1);
                } else  {
                    bean.setZxg(1);
                }
                // The row is redrawn so the add button reflects zxg = 1. The dialog is closed only
                // on success; on error it stays open so the user can retry.
                notifyItemChanged(position);

                dialog.dismiss();
            }

            @Override
            public void onError(BaseResponse response) {
                ToastUtil.showShortText("添加自选失败,请稍后重试");
            }
        });
    }


    private void deleteSelf(int position, int type, String moveStockCode, SearchData.IndexBasePeriodsBean bean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        // The code and its stock type go in one "code:type" value. For example, "000300" with type
        // 2 is sent as "000300:3".
        map.put("stocks", moveStockCode + ":" + (type == 2 ? "3" : "0"));
        RetrofitHelper.getInstance().getNewApi(SelfSelectApi.class).delStocks(map).execute(new Callback4Data<String>() {


            @Override
            public void onResponse(String response) {


                BaseEventBusBean eventBean = new BaseEventBusBean();

                eventBean.tag = "refresh";
                EventBus.getDefault().post(eventBean);
                // After deletion the flag goes back to 0, so the next tap on this row takes the
                // add path again.
                if (1 == type) {

                    bean.setZxg(0);
                } else {

                    bean.setZxg(0);
                }
                notifyItemChanged(position);
                ToastUtil.showShortText("删除自选股成功");


            }

            @Override
            public void onError(BaseResponse response) {
                ToastUtil.showShortText("删除自选股失败,请稍后重试");
            }
        });
    }

    /**
     * Prompts for a new group name. The positive button only runs the checks in confirmNewGroup,
     * so the dialog is not closed by this class on any path.
     */
    final void showAddDialog(int type, int position, String moveStockCode, SearchData.IndexBasePeriodsBean bean) {
        final TitleEditDialog dialog = new TitleEditDialog(getContext());
        dialog.setHint("最多6个中文字符");
        dialog.setTitle("请输入分组名称");
        // ARGB colour with full alpha.
        dialog.setBtnColor(0xFF457EF4);
        dialog.setPositiveListener(view -> confirmNewGroup(dialog, type, position, moveStockCode, bean, view));

        dialog.show();
    }


    private void confirmNewGroup(TitleEditDialog dialog, int type, int position, String moveStockCode, SearchData.IndexBasePeriodsBean bean, View view) {
        String editText = dialog.getEditText();
        // The length check counts Java chars. A six-character name passes and a seven-character
        // name is rejected without any request being made.
        if (TextUtils.isEmpty(editText)) {
            ToastUtil.showShortText("分组名称不能为空");
        } else if (editText.length() > 6) {
            ToastUtil.showShortText("名称过长,请重新添加");
        } else {
            creatGroup(editText, type, position, moveStockCode, bean);
        }

    }

    /**
     * Creates the group on the server. On a parsed, successful reply it posts "refresh" and then
     * requests the group list again, so the new group appears among the choices. An unparsable
     * reply or one with success false is ignored without a message.
     */
    private void creatGroup(String editText, int type, int position, String moveStockCode, SearchData.IndexBasePeriodsBean bean) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("groupName", editText);

        OkHttpUtils.get().url("https://api.example/zxg/editGroup")
                .signNoneParams(map)
                .build().execute(new SBCallBack<String>(String.class) {
            @Override
            public void onError(BaseResponse response) {
                ToastUtil.showShortText("创建分组失败,请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                SortHeadBean sortHeadBean = GsonUtils.getObject(response, SortHeadBean.class);
                if (sortHeadBean != null) {
                    if (sortHeadBean.isSuccess()) {
                        BaseEventBusBean eventBean = new BaseEventBusBean();

                        eventBean.tag = "refresh";
                        EventBus.getDefault().post(eventBean);
                        getGroupListData(type, position, moveStockCode, bean);


                    }
                }
            }
        });
    }


    /**
     * Fetches the user's groups with the current time as ctime. The row's code, position, type and
     * bean are handed to GroupListCallback together with this adapter, so the add can be finished
     * against the same row. The TreeMap keeps the parameters in key order.
     */
    private void getGroupListData(int type, int position, String moveStockCode, SearchData.IndexBasePeriodsBean bean) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("ctime", AppUtils.getCurrentHMSTime());

        OkHttpUtils.get().url("https://api.example/zxg/getGroups")
                .signNoneParams(map)
                .build().execute(new GroupListCallback(this, SelfSelectTabsBean.DataBean.class, moveStockCode, position, type, bean));
    }

    /**
     * Must be called before rows are bound or tapped. Otherwise nothing is highlighted and the
     * history stores a null entry.
     */
    public void setKeyText(String keyText) {
        this.keyText = keyText;
    }
}
