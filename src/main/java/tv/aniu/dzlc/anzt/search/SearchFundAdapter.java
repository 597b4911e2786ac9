/*
 * Binds fund search results, showing a name and code on each row, and opens FundDetailActivity for
 * the tapped fund.
 */
package tv.aniu.dzlc.anzt.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.fund.FundDetailActivity;
import tv.aniu.dzlc.wintrader.SearchData;

public class SearchFundAdapter extends BaseRecyclerAdapter<SearchData.FundBean> {

    Context context;
    /**
     * -1 means no custom layout was passed, so getItemLayoutId falls back to item_search_fund.
     */
    private int resLayoutId = -1;

    public SearchFundAdapter(Context context, List<SearchData.FundBean> data) {
        super(context, data);
        this.context = context;
    }

    public SearchFundAdapter(Context context, List<SearchData.FundBean> data, int resId) {
        super(context, data);
        this.context = context;
        this.resLayoutId = resId;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        if (resLayoutId != -1) {
            return resLayoutId;
        } else {
            return R.layout.item_search_fund;
        }
    }


    @Override
    public void convert(RecyclerViewHolder holder, final int position, int viewType, final SearchData.FundBean fund) {
        holder.setText(R.id.tv_name, fund.getJjmc());
        holder.setText(R.id.tv_code, fund.getJjdm());
        ImageView ivAction = holder.getView(R.id.iv_add_self);
        // The iv_add_self icon is hidden on every row bound here.
        holder.getView(R.id.iv_add_self).setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fund code is sent as the "id" extra, and the fund is looked up by the
                // position captured at bind time.
                mContext.startActivity(new Intent(mContext, FundDetailActivity.class).putExtra("id", mData.get(position).getJjdm()));
            }
        });
    }
}
