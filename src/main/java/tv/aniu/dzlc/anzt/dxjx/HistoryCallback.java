/*
 * Callback for the history request: when the list arrives, it shows it in the history
 * RecyclerView, hides the "more" text view and attaches a click listener.
 */
package tv.aniu.dzlc.anzt.dxjx;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.DxjxGpcBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;

class HistoryCallback extends Callback4List<DxjxGpcBean> {
    /**
     * Kept so the click listener can reach the activity's context and the group id when it opens
     * the dialog.
     */
    final DxjxDetailActivity detailActivity;
    final String stockId;

    HistoryCallback(DxjxDetailActivity activity, String stockId) {
        super();
        this.detailActivity = activity;
        this.stockId = stockId;
    }

    @Override
    public void onResponse(List<DxjxGpcBean> bean) {
        super.onResponse(bean);
        RecyclerView recyclerView = detailActivity.findViewById(R.id.dxjx_detail_his_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(detailActivity.activity));
        BaseRecyclerAdapter<DxjxGpcBean> adapter = new DxjxDetailHisAdapter(detailActivity.activity, bean);
        recyclerView.setAdapter(adapter);
        ((TextView) detailActivity.findViewById(R.id.dxjx_detail_his_more)).setVisibility(View.GONE);
        // The listener gets this callback and the same list the adapter shows, so a click position
        // indexes the matching bean.
        adapter.setOnItemClickListener(new HistoryItemClickListener(this, bean));
    }
}
