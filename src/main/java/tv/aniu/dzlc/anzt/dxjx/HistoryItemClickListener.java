/*
 * Handles taps on history rows by opening DxjxGpcDialog for the tapped entry, using the context
 * and group id held by the callback.
 */
package tv.aniu.dzlc.anzt.dxjx;

import android.view.View;

import java.util.List;

import tv.aniu.dzlc.bean.DxjxGpcBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;

class HistoryItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final List beans;
    final HistoryCallback callback;

    HistoryItemClickListener(HistoryCallback callback, List beans) {
        this.callback = callback;
        this.beans = beans;
    }

    @Override
    public void onItemClick(View view, int pos) {
        DxjxGpcBean bean = (DxjxGpcBean) beans.get(pos);
        // Entries not over five days show no ratio, so taps on them do nothing.
        if (!bean.isOver5Day()) {
            return;
        }
        new DxjxGpcDialog(callback.detailActivity.activity, callback.stockId, bean.getSelectionId(), bean.getTradeDate());
    }
}
