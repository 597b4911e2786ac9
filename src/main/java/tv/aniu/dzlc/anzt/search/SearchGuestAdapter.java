/*
 * Binds guest search results into the item_search_fund row layout, showing only each guest's user
 * name.
 */
package tv.aniu.dzlc.anzt.search;

import android.content.Context;
import android.view.View;

import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.SearchGuestBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;

public class SearchGuestAdapter extends BaseRecyclerAdapter<SearchGuestBean.SearchGuest> {

    public SearchGuestAdapter(Context context, List<SearchGuestBean.SearchGuest> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_search_fund;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final int position, int itemViewType, SearchGuestBean.SearchGuest item) {
        holder.setText(R.id.tv_name, item.getUserName());
        // The shared row also carries an add button and a code field, which have no use here, so
        // both are set to GONE to free their space.
        holder.getView(R.id.iv_add_self).setVisibility(View.GONE);
        holder.getView(R.id.tv_code).setVisibility(View.GONE);
    }
}
