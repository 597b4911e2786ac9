/*
 * Receives the user's group list after an add tap on a search result and picks the next step. With
 * no groups, the fragment's new-group dialog opens. Otherwise a group picker opens, and its
 * confirm moves the stocks into the chosen groups through the fragment. stocks, type and position
 * are kept only to be passed back to the fragment unchanged.
 */
package tv.aniu.dzlc.wintrader.search;

import java.util.ArrayList;
import java.util.List;

import tv.aniu.dzlc.bean.SelfSelectTabsBean;
import tv.aniu.dzlc.common.http.okhttp.callback.Callback4List;
import tv.aniu.dzlc.common.util.ToastUtil;
import tv.aniu.dzlc.pop.MoveStocksListDialog;

/**
 * Self-select groups of the user, for adding a stock or sector from {@link SearchFragment}: with
 * no group the user names one first, otherwise picks groups in {@link MoveStocksListDialog}.
 */
public class GetSelfsCallBack extends Callback4List<SelfSelectTabsBean.DataBean> {

    private final SearchFragment fragment;
    private final String stocks;
    private final int type;
    private final int position;

    public GetSelfsCallBack(SearchFragment fragment, Class<SelfSelectTabsBean.DataBean> clazz, String stocks, int type, int position) {
        super(clazz);
        this.fragment = fragment;
        this.stocks = stocks;
        this.type = type;
        this.position = position;
    }

    @Override
    public void onResponse(List<SelfSelectTabsBean.DataBean> groups) {
        if (groups == null || groups.isEmpty()) {
            // SearchFragment.showAddDialog takes position before type, unlike the adapter's method
            // of the same name.
            fragment.showAddDialog(position, type, stocks);
            return;
        }
        MoveStocksListDialog dialog = new MoveStocksListDialog(fragment.getContext(), new ArrayList<>(groups), -1);
        dialog.getPositiveButton().setOnClickListener(v -> {
            // An empty selection only shows the toast 请选择分组 (choose a group) and leaves the picker
            // open.
            if (dialog.getSelectList().isEmpty()) {
                ToastUtil.showShortText("请选择分组");
            } else {
                fragment.moveStock(dialog.getSelectList(), stocks, dialog, type, position);
            }
        });
        dialog.getAddGroup().setOnClickListener(v -> {
            // Adding a group closes the picker and switches to the new-group dialog.
            dialog.dismiss();
            fragment.showAddDialog(position, type, stocks);
        });
        dialog.show();
    }
}
