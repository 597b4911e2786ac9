/*
 * Shows stock search results in a list, colours the search term red inside each name and code, and
 * lets the user open a result or add or remove it from their own stock groups. The owning fragment
 * must call setKeyText before rows bind, because binding, highlighting and the search history all
 * read keyText. Tapping a row saves keyText to the search history, then starts AssembleActivity
 * with a market number taken from the first digit of the code. Tapping the add icon, once the user
 * is logged in, either deletes the stock when getZxg() is non-zero or runs the add chain:
 * getGroupListData, then showAddDialog, confirmGroupName and creatGroup when a group is needed,
 * then moveStock. Both the add and delete paths update getZxg(), redraw the row and post a
 * "refresh" event.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * Rows are SearchData.AniuGpjbxxesBean items shown with item_search_stock; the list starts empty
 * and the owning fragment fills it.
 */
public class SearchStockAdapter extends BaseQuickSLDAdapter<SearchData.AniuGpjbxxesBean, BaseViewHolder> {


    /**
     * Current search term. Null or empty means no highlight, and a row tap stores this value in
     * the history.
     */
    private String keyText;

    public SearchStockAdapter() {
        super(R.layout.item_search_stock, new ArrayList<>());

    }


    /**
     * Binds one row: highlights keyText in the name and code, then attaches two click listeners
     * that each capture this row's item.
     */
    @Override
    protected void convert(@NotNull final BaseViewHolder tieHolder, final SearchData.AniuGpjbxxesBean item) {
        setRedText((TextView) tieHolder.getView(R.id.tv_name), item.getGpmc(), keyText);
        setRedText((TextView) tieHolder.getView(R.id.tv_code), item.getGpdm(), keyText);
        ImageView iv_add_self = tieHolder.getView(R.id.iv_add_self);
        tieHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the search term, not the tapped stock, as a recent search.
                saveHisData();
                Intent exchangIntent = new Intent(getContext(), AssembleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("symbol", item.getGpdm());
                bundle.putString("name", item.getGpmc());
                // The market number comes from the first character of the code. For example
                // "600000" gives 0, "830000" or "430000" gives 2, and "000001" gives 1.
                if (item.getGpdm().startsWith("8") || item.getGpdm().startsWith("4")) {
                    bundle.putInt("market", 2);
                } else if (item.getGpdm().startsWith("6")) {
                    bundle.putInt("market", 0);
                } else {
                    bundle.putInt("market", 1);
                }
                bundle.putInt("type", 0);
                exchangIntent.putExtras(bundle);
                ((Activity) getContext()).startActivityForResult(exchangIntent,105);
            }
        });

        tieHolder.getView(R.id.iv_add_self).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Group changes need the user id, so a logged-out user only sees the login prompt.
                if (!UserManager.getInstance().isLogined()) {
                    LoginManager.getInstance().showLogin(getContext());
                    return;
                }
                // A getZxg() of 0 takes the add path and any other value takes the delete path;
                // both calls pass type 0, so the requests below use stock type 0.
                if (item.getZxg() == 0) {
                    getGroupListData(tieHolder.getAdapterPosition(), 0, item.getGpdm(), item);
                } else {
                    deleteSelf(tieHolder.getAdapterPosition(), 0, item.getGpdm(), item);
                }
            }
        });


    }

    SelfSelectTabsBean.DataBean dataBean;
    /**
     * Replaced by each group-list response; the picker dialog is built from it.
     */
    List<SelfSelectTabsBean.DataBean> tabsList = new ArrayList<>();

    /**
     * Fetches the user's groups with a signed request that carries the uid and the current time. A
     * null or empty list sends the user straight to naming a new group. Otherwise a multi-select
     * picker opens: its confirm button needs at least one selection before moveStock runs, and its
     * add-group button closes the picker and opens the naming dialog.
     */
    private void getGroupListData(final int adapterPosition, final int type, final String stockCode, SearchData.AniuGpjbxxesBean item) {

        TreeMap<String, String> map = new TreeMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("ctime", AppUtils.getCurrentHMSTime());
        OkHttpUtils.get()
                .url("https://dataapi.stocks.example/zxg/getGroups")
                .signNoneParams(map)
                .build()
                .execute(new SBCallBack(SelfSelectTabsBean.DataBean.class) {
                    @Override
                    public void onResponse(Object response) {
                        // The response is used as the list of DataBean that the callback was built
                        // for.
                        tabsList = (List<SelfSelectTabsBean.DataBean>) response;
                        if (tabsList == null || tabsList.size() == 0) {
                            showAddDialog(adapterPosition, type, stockCode, item);
                        } else {
                            MoveStocksListDialog dialog = new MoveStocksListDialog(getContext(), (ArrayList<SelfSelectTabsBean.DataBean>) tabsList, -1);
                            dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    List<Integer> selectList = dialog.getSelectList();
                                    if (selectList == null || selectList.size() == 0) {
                                        ToastUtil.showShortText("请选择分组");
                                    } else {
                                        moveStock(selectList, stockCode, dialog, type, adapterPosition, item);

                                    }
                                }
                            });
                            dialog.getAddGroup().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    showAddDialog(adapterPosition, type, stockCode, item);

                                }
                            });
                            dialog.show();
                        }
                    }

                    @Override
                    public void onError(BaseResponse response) {
                        ToastUtil.showShortText("获取分组失败,请稍后重试");
                    }
                });
    }

    /**
     * Removes the stock from the user's groups. The stocks value joins the code and a type marker,
     * so "600000" with type 0 becomes "600000:0" and type 2 would give "600000:3". On success it
     * posts "refresh" for other screens, sets getZxg() to 0 so the row shows as not added, and
     * redraws the row at the position captured at click time.
     */
    private void deleteSelf(final int adapterPosition, final int type, String stockCode, final SearchData.AniuGpjbxxesBean item) {
        HashMap<String, String> map = new HashMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("stocks", stockCode + ":" + (type == 2 ? 3 : 0));

        RetrofitHelper
                .getInstance()
                .getNewApi(SelfSelectApi.class)
                .delStocks(map)
                .execute(new Callback4Data<String>() {
                    @Override
                    public void onError(BaseResponse response) {
                        ToastUtil.showShortText("删除自选股失败,请稍后重试");
                    }

                    @Override
                    public void onResponse(String result) {
                        BaseEventBusBean eventBusBean = new BaseEventBusBean();
                        eventBusBean.tag = "refresh";
                        EventBus.getDefault().post(eventBusBean);
                        if (1 == type) {
                            item.setZxg(0);
                        } else {
                            item.setZxg(0);
                        }
                        notifyItemChanged(adapterPosition);
                        ToastUtil.showShortText("删除自选股成功");
                    }

                });
    }

    /**
     * Asks for the name of a new group; the confirm listener checks the name and creates the
     * group.
     */
    final void showAddDialog(final int adapterPosition, final int type, final String stockCode, final SearchData.AniuGpjbxxesBean item) {
        final TitleEditDialog dialog = new TitleEditDialog(getContext());
        dialog.setHint("最多6个中文字符");
        dialog.setTitle("请输入分组名称");
        dialog.setBtnColor(0xff457ef4);
        dialog.setPositiveListener(v -> confirmGroupName(dialog, adapterPosition, type, stockCode, item, v));
        dialog.show();
    }

    /**
     * Rejects an empty name and any name longer than 6 characters before creating the group.
     * String.length counts UTF-16 units, so six CJK characters pass and a seven-character name is
     * refused.
     */
    private void confirmGroupName(TitleEditDialog dialog, int adapterPosition, int type, String stockCode, SearchData.AniuGpjbxxesBean item, View v) {
        String groupName = dialog.getEditText();
        if (TextUtils.isEmpty(groupName)) {
            ToastUtil.showShortText("分组名称不能为空");
        } else if (groupName.length() > 6) {
            ToastUtil.showShortText("名称过长,请重新添加");
        } else {
            creatGroup(groupName, adapterPosition, type, stockCode, item);
        }
    }


    /**
     * Creates the group. When the reply parses and reports success, it posts "refresh" and reloads
     * the groups, so the picker opens with the new group listed and the same stock still waiting
     * to be added. A reply that does not parse or does not report success shows no message.
     */
    private void creatGroup(final String groupName, final int adapterPosition, final int type, final String stockCode, final SearchData.AniuGpjbxxesBean item) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("groupName", groupName);

        OkHttpUtils.get()
                .url("https://dataapi.stocks.example/zxg/editGroup")
                .signNoneParams(map)
                .build()
                .execute(new SBCallBack<String>(String.class) {
                    @Override
                    public void onResponse(String response) {
                        SortHeadBean sortHeadBean = GsonUtils.getObject(response, SortHeadBean.class);
                        if (sortHeadBean != null && sortHeadBean.isSuccess()) {
                            BaseEventBusBean eventBusBean = new BaseEventBusBean();
                            eventBusBean.tag = "refresh";
                            EventBus.getDefault().post(eventBusBean);
                            getGroupListData(adapterPosition, type, stockCode, item);
                        }
                    }

                    @Override
                    public void onError(BaseResponse response) {
                        ToastUtil.showShortText("创建分组失败,请稍后重试");
                    }
                });

    }

    /**
     * Adds the stock to the selected groups. The selected ids are joined with commas, so [3, 7]
     * becomes "3,7" and [5] becomes "5". Type 2 sends stockType 3 and earns ADDINDEX points; any
     * other type sends 0 and earns ADDSTOCK. On success it posts "refresh", sets getZxg() to 1,
     * redraws the row and only then closes the picker, so the picker stays open after an error.
     */
    final void moveStock(List<Integer> selectList, String stockCode, MoveStocksListDialog dialog, final int type, final int adapterPosition, final SearchData.AniuGpjbxxesBean item) {
        HashMap<String, String> map = new HashMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        if (type == 2) {
            map.put("stockType", String.valueOf(3));
        } else {
            map.put("stockType", String.valueOf(0));
        }
        map.put("stocks", stockCode);
        String ids = "";
        for (int i = 0; i < selectList.size(); i++) {
            ids += String.valueOf(selectList.get(i));
            if (i < selectList.size() - 1) {
                ids += ",";
            }
        }

        map.put("groupIds", ids);
        RetrofitHelper
                .getInstance()
                .getNewApi(SelfSelectApi.class)
                .addStock(map)
                .execute(new Callback4Data<String>() {
                    @Override
                    public void onError(BaseResponse response) {
                        ToastUtil.showShortText("添加自选股失败,请稍后重试");
                    }

                    @Override
                    public void onResponse(String result) {
                        if (type != 2) {
                            IntegralUtils.addIntegral("ADDSTOCK", null);
                        } else {
                            IntegralUtils.addIntegral("ADDINDEX", null);
                        }
                        BaseEventBusBean eventBusBean = new BaseEventBusBean();
                        eventBusBean.tag = "refresh";
                        EventBus.getDefault().post(eventBusBean);
                        ToastUtil.showShortText("添加自选成功");
                        if (1 == type) {
                            item.setZxg(1);
                        } else {
                            item.setZxg(1);
                        }
                        notifyItemChanged(adapterPosition);
                        dialog.dismiss();
                    }

                });
    }

    /**
     * Moves keyText to the front of the stored history with no duplicates. With ["a","b","c"] and
     * keyText "b", the match at index 1 is removed and the result is ["b","a","c"]. A missing or
     * empty file starts a new list.
     */
    private void saveHisData() {
        List<String> spString = GsonUtils.getArray(ListCacheUtil.getValueFromJsonFile("searchhistory"), String.class);//历史记录集合

        if (CollectionUtils.isEmpty(spString)) {
            spString = new ArrayList<>(1);
        }
        //判断是否已存在搜索内容
        int removeIndex = -1;
        for (int i = 0; i < spString.size(); i++) {
            if (TextUtils.equals(spString.get(i), keyText)) {
                removeIndex = i;
                break;
            }
        }
        if (removeIndex > -1) {
            spString.remove(removeIndex);
        }
        spString.add(0, keyText);
        ListCacheUtil.saveValueToJsonFile("searchhistory", GsonUtils.toJson(spString), null);
    }

    /**
     * Colours only the first occurrence of text inside txt. For example, txt "600519" and text
     * "005" give start 1 and end 4, so characters 1 to 3 turn red. Empty input or no match sets
     * plain text.
     */
    private void setRedText(TextView textView, String txt, String text) {

        if (TextUtils.isEmpty(txt) || TextUtils.isEmpty(text)) {
            textView.setText(txt);
            return;
        }
        if (txt.contains(text)) {
            int start = txt.indexOf(text);

            int end = start + text.length();
            //创建一个 SpannableStringBuilder对象
            //设置高亮样式一：更改字体颜色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);//字体颜色

            SpannableStringBuilder spannableString = new SpannableStringBuilder(txt);
            spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            textView.setText(txt);
        }
    }

    /**
     * The fragment calls this before each load, so highlights and history use the term that
     * produced the rows.
     */
    public void setKeyText(String text) {
        keyText = text;
    }

}
