/*
 * Adapter for the fund-manager entries of a fund search result, with each row inflated from
 * item_tag.
 */
package tv.aniu.dzlc.anzt.search;

import android.content.Context;

import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.SearchFundBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;

public class SearchFundManagerAdapter extends BaseRecyclerAdapter<SearchFundBean.DataDTO.FundManagerListDTO> {

    public SearchFundManagerAdapter(Context context, List<SearchFundBean.DataDTO.FundManagerListDTO> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_tag;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int viewType, SearchFundBean.DataDTO.FundManagerListDTO fund) {

    }
}
