/*
 * Lists strategy titles held in maps of strings. Each row shows the map's "name" entry, and
 * tapping a row starts StrategyDetailActivity with the map's "code" entry as the "id" extra.
 * setData replaces or appends entries and then refreshes every row.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.aniu.dzlc.anzt.R;

public class StrategyChildTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<Map<String, String>> list = new ArrayList<>();

    public StrategyChildTitleAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_strategy_title, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TitleViewHolder viewHolder = (TitleViewHolder) holder;
        // The position is captured at bind time and is used to index list when the tap happens.
        holder.itemView.setOnClickListener(v -> openDetail(position, v));
        viewHolder.titleText.setText(list.get(position).get("name"));
    }

    /**
     * Accepts HashMap entries but stores them as plain Map. With clear false they are appended
     * after the existing entries.
     */
    public void setData(List<HashMap<String, String>> data, boolean clear) {
        if (clear) {
            list.clear();
        }
        list.addAll(data);
        this.notifyDataSetChanged();
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(tv.aniu.dzlc.fund.R.id.item_title_name);
        }
    }

    /**
     * A map without a "code" entry puts a null "id" extra.
     */
    private void openDetail(int position, View itemView) {
        mContext.startActivity(new Intent(mContext, StrategyDetailActivity.class)
                .putExtra("id", list.get(position).get("code")));
    }
}
