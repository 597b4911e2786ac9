/*
 * Extends InvestAdapter with three more row kinds for a search result list: an empty placeholder,
 * a hot-search header and hot-search items. Hot-search items reuse the normal item layout, take
 * 8dp margins and their own background, and are then bound by the parent like any other item.
 */
package tv.aniu.dzlc.anzt.search;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.anzt.invest.InvestAdapter;
import tv.aniu.dzlc.bean.InvestBean;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.util.DisplayUtil;

public class InvestResultAdapter extends InvestAdapter {
    public static final int TYPE_EMPTY_ITEM = 2;
    public static final int TYPE_HOT_SEARCH_HEADER = 3;
    public static final int TYPE_HOT_SEARCH = 4;

    public InvestResultAdapter(Context context, List<InvestBean> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // TYPE_HOT_SEARCH has no case here, so it gets the normal item layout.
        switch (viewType) {
            case TYPE_EMPTY_ITEM:
                return R.layout.item_empty_invest;
            case TYPE_HOT_SEARCH_HEADER:
                return R.layout.item_hot_search_header;
            default:
                return R.layout.item_invest;
        }
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int viewType, InvestBean bean) {
        switch (viewType) {
            // The placeholder shows no bean data, so nothing is bound.
            case TYPE_EMPTY_ITEM:
                break;
            case TYPE_HOT_SEARCH_HEADER:
                TextView tvName = holder.getView(R.id.text_item);
                tvName.setText(R.string.hot_search);
                break;
            case TYPE_HOT_SEARCH:
                // Margins and background are set on each hot-search bind. RecyclerView pools
                // holders by view type, so these styled views are not reused for rows of the
                // default type.
                LinearLayout lyItem = holder.getView(R.id.ly_item_invest);
                int margin = DisplayUtil.dip2px(8.0);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) lyItem.getLayoutParams();
                lp.setMargins(margin, margin, margin, margin);
                lyItem.setLayoutParams(lp);
                lyItem.setBackgroundResource(R.drawable.bg_invest_recommend);
                // falls through: the item is then bound like a normal one
            default:
                super.convert(holder, position, viewType, bean);
        }
    }
}
