/*
 * Handles the answer to a group-list request for one stock. An empty or missing list sends the
 * user straight to the fragment's add-group dialog. Otherwise a multi-select dialog of the groups
 * opens. Its confirm button moves the stock into the picked groups through the fragment, and its
 * add-group button closes it and falls back to the add-group dialog.
 */
package tv.aniu.dzlc.stocks.self;

import java.util.ArrayList;
import java.util.List;

import tv.aniu.dzlc.bean.SelfSelectTabsBean;
import tv.aniu.dzlc.common.http.okhttp.callback.Callback4List;
import tv.aniu.dzlc.common.util.ToastUtil;
import tv.aniu.dzlc.pop.MoveStocksListDialog;

/**
 * Self-select groups of the user, for regrouping a stock of {@link SelfStockFragment}: with no
 * group the user names one first, otherwise picks groups in {@link MoveStocksListDialog}.
 */
public class GroupListCallback extends Callback4List<SelfSelectTabsBean.DataBean> {

    private final SelfStockFragment fragment;
    private final String symbol;
    private final int stockType;

    public GroupListCallback(SelfStockFragment fragment, Class<SelfSelectTabsBean.DataBean> clazz, String symbol, int stockType) {
        super(clazz);
        this.fragment = fragment;
        this.symbol = symbol;
        this.stockType = stockType;
    }

    @Override
    public void onResponse(List<SelfSelectTabsBean.DataBean> groups) {
        if (groups == null || groups.isEmpty()) {
            fragment.showAddDialog(stockType, symbol);
            return;
        }
        // The groups are copied into a new ArrayList before the dialog gets them, so the dialog
        // does not hold the list it was handed.
        MoveStocksListDialog dialog = new MoveStocksListDialog(fragment.getContext(), new ArrayList<>(groups), -1);
        // A confirm with nothing picked only shows a toast and leaves the dialog open. Otherwise
        // the dialog itself goes to moveStock along with the picks, and this listener does not
        // dismiss it.
        dialog.getPositiveButton().setOnClickListener(v -> {
            if (dialog.getSelectList().isEmpty()) {
                ToastUtil.showShortText("请选择分组");
            } else {
                fragment.moveStock(dialog.getSelectList(), symbol, dialog, stockType);
            }
        });
        dialog.getAddGroup().setOnClickListener(v -> {
            // The picker is dismissed before the add-group dialog opens, so the two dialogs are
            // not shown at once.
            dialog.dismiss();
            fragment.showAddDialog(stockType, symbol);
        });
        dialog.show();
    }
}
