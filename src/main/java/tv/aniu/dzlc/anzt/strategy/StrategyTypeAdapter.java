/*
 * Draws a row of sortable tab headers from TabTitleBean items. Each item's isDesc holds its sort
 * state: 0 means inactive, and 1 or -1 is passed to TabStripSortArrow.setSort. Clicking a tab
 * makes it the only active one, flips its state, redraws every tab and reports the tab to the
 * listener. A tab named "近一年" has no arrow and ignores clicks.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.TabTitleBean;
import tv.aniu.dzlc.common.widget.TabStripSortArrow;

public class StrategyTypeAdapter extends RecyclerView.Adapter<StrategyTypeAdapter.TypeViewHolder> {
    /**
     * The caller's list is held as is, and clicks change isDesc on its beans in place, so the
     * caller sees the new sort state.
     */
    private List<TabTitleBean> datas;
    private Context context;
    private OnItemClickClickListener onTOPClickClickListener;

    public StrategyTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * The clicked tab goes from 0 or 1 to -1, and from any other value to 1. On an inactive tab,
     * clicks give -1, then 1, then -1.
     */
    private void onTabClick(int position, View view) {
        // This tab is excluded: a click changes no state and makes no callback.
        if("近一年".equals(datas.get(position).name)) return;
        for (int i = 0; i < datas.size(); ++i) {
            TabTitleBean titleBean = datas.get(i);
            if (i == position) {
                if(titleBean.isDesc == 0 || titleBean.isDesc == 1) {
                    titleBean.isDesc = -1;
                }else {
                    titleBean.isDesc = 1;
                }
            } else {
                // Every other tab is reset to 0, so only one tab is active at a time.
                titleBean.isDesc = 0;
            }
        }
        notifyDataSetChanged();
        // This call has no null check, so setOnItemClickClickListener must be called before the
        // first click.
        onTOPClickClickListener.OnItemClick(position, datas.get(position));
    }

    @Override
    public int getItemCount() {
        // Before setDatas, a null list counts as empty.
        if (datas == null) {
            return 0;
        }
        return datas.size();
    }

    public void setDatas(List<TabTitleBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickClickListener(OnItemClickClickListener onItemClickClickListener) {
        this.onTOPClickClickListener = onItemClickClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull TypeViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The position is captured at bind time. This holds because every click ends in
        // notifyDataSetChanged, which rebinds every row.
        holder.itemView.setOnClickListener((v) -> {
            onTabClick(position, v);
        });
        holder.titleView.setText(datas.get(position).name);
        if("近一年".equals(datas.get(position).name)){
            holder.sortArrow.setVisibility(View.GONE);
        }else {
            holder.sortArrow.setVisibility(View.VISIBLE);
            holder.sortArrow.setSort(datas.get(position).isDesc);
        }
        // Active tabs are drawn in red and inactive ones in grey. The "近一年" tab goes grey whenever
        // another tab is clicked, because that click resets it to 0.
        if(datas.get(position).isDesc == 0) {
            holder.titleView.setTextColor(0xFF898B95);
        }else {
            holder.titleView.setTextColor(0xFFD00002);
        }
    }

    @NonNull
    @Override
    public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View topView = LayoutInflater.from(context).inflate(R.layout.item_strategy_tab, parent, false);
        return new TypeViewHolder(topView);
    }

    class TypeViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TabStripSortArrow sortArrow;
        public TypeViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both view ids are taken from tv.aniu.dzlc.fund.R rather than this module's R.
            titleView = itemView.findViewById(tv.aniu.dzlc.fund.R.id.tabView);
            sortArrow = itemView.findViewById(tv.aniu.dzlc.fund.R.id.tabStripSortArrow);
        }
    }

    public interface OnItemClickClickListener{
        void OnItemClick(int index,TabTitleBean tabTitleBean);
    }
}
