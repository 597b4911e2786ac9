/*
 * RecyclerView adapter that shows one row per industry entry, made of a colored dot and a
 * name-and-percentage label, backed by the base adapter's mData list.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.StrategyIndustryBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.widget.CirclePointView;

public class StrategyIndustryAdapter extends BaseRecyclerAdapter<StrategyIndustryBean> {

    public StrategyIndustryAdapter(Context context) {
        super(context, new ArrayList<>());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_strategy_industry;
    }

    /**
     * Replaces every row with newDatas and redraws the whole list; an empty list clears it.
     */
    public void setData(List<StrategyIndustryBean> newDatas) {
        mData.clear();
        mData.addAll(newDatas);
        notifyDataSetChanged();
    }

    /**
     * The label joins name and ratio with a colon and a percent sign; for example, name "Banks"
     * with ratio 12.5 gives "Banks:12.5%".
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void convert(RecyclerViewHolder holder, int position, int itemViewType, StrategyIndustryBean item) {
        CirclePointView pointView = holder.getView(R.id.item_strategy_industry_point);
        pointView.setBgColor(item.getColor());
        TextView title = holder.getView(R.id.item_strategy_industry_title);
        title.setText(item.getName() + ":" + item.getRatio() + "%");
    }
}
