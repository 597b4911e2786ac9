/*
 * Receives the user's group list after an add tap on a sector in SearchPlateAdapter and picks the
 * next step. With no groups, the adapter's new-group dialog opens. Otherwise a group picker opens,
 * and its confirm moves the code into the chosen groups through the adapter. code, position, type
 * and bean are kept only to be passed back to the adapter unchanged.
 */
package tv.aniu.dzlc.wintrader.search;

import java.util.ArrayList;
import java.util.List;

import tv.aniu.dzlc.bean.SelfSelectTabsBean;
import tv.aniu.dzlc.common.http.okhttp.callback.Callback4List;
import tv.aniu.dzlc.common.util.ToastUtil;
import tv.aniu.dzlc.pop.MoveStocksListDialog;
import tv.aniu.dzlc.wintrader.SearchData;

/**
 * Self-select groups of the user, for adding a sector from {@link SearchPlateAdapter}: with no
 * group the user names one first, otherwise picks groups in {@link MoveStocksListDialog}.
 */
public class GroupListCallback extends Callback4List<SelfSelectTabsBean.DataBean> {

    private final SearchPlateAdapter adapter;
    private final String code;
    private final int position;
    private final int type;
    private final SearchData.IndexBasePeriodsBean bean;

    public GroupListCallback(SearchPlateAdapter adapter, Class<SelfSelectTabsBean.DataBean> clazz, String code,
                             int position, int type, SearchData.IndexBasePeriodsBean bean) {
        super(clazz);
        this.adapter = adapter;
        this.code = code;
        this.position = position;
        this.type = type;
        this.bean = bean;
    }

    @Override
    public void onResponse(List<SelfSelectTabsBean.DataBean> groups) {
        if (groups == null || groups.isEmpty()) {
            // SearchPlateAdapter.showAddDialog takes type before position, the reverse of
            // SearchFragment's method.
            adapter.showAddDialog(type, position, code, bean);
            return;
        }
        // The groups are copied into a new list that the picker receives.
        MoveStocksListDialog dialog = new MoveStocksListDialog(adapter.getContext(), new ArrayList<>(groups), -1);
        dialog.getPositiveButton().setOnClickListener(v -> {
            // An empty selection only shows the toast 请选择分组 (choose a group) and leaves the picker
            // open.
            if (dialog.getSelectList().isEmpty()) {
                ToastUtil.showShortText("请选择分组");
            } else {
                // The picker is handed to moveStock together with the selection.
                adapter.moveStock(dialog.getSelectList(), code, dialog, type, position, bean);
            }
        });
        dialog.getAddGroup().setOnClickListener(v -> {
            // Adding a group closes the picker and switches to the new-group dialog.
            dialog.dismiss();
            adapter.showAddDialog(type, position, code, bean);
        });
        dialog.show();
    }
}
