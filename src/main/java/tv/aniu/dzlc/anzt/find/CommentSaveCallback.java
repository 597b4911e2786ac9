/*
 * Callback for a saved comment: appends the returned comment to the comment list of the row
 * recorded when the comment dialog was opened, then scrolls that list to its end.
 */
package tv.aniu.dzlc.anzt.find;

import androidx.recyclerview.widget.RecyclerView;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.LiveChatBean;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;

class CommentSaveCallback extends Callback4Data<LiveChatBean.DataBean> {
    final CommentSubmitListener listener;

    CommentSaveCallback(CommentSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(LiveChatBean.DataBean dataBean) {
        super.onResponse(dataBean);
        // Uses the position captured by the listener, not the activity's current one; if that row
        // is no longer laid out, the new comment is not shown.
        RecyclerViewHolder holder = (RecyclerViewHolder) listener.activity.mRecycler.findViewHolderForLayoutPosition(listener.position);
        if (holder == null) return;
        RecyclerView recycler = holder.getView(R.id.find_living_detail_rec);
        RecyclerView.Adapter adapter = recycler.getAdapter();
        if (adapter instanceof ANZTFindLivingDetailAdapter.CommentAdapter) {
            ANZTFindLivingDetailAdapter.CommentAdapter commentAdapter = (ANZTFindLivingDetailAdapter.CommentAdapter) adapter;
            commentAdapter.addNewData(dataBean);
            recycler.getLayoutManager().scrollToPosition(commentAdapter.getItemCount() - 1);
        }
    }
}
