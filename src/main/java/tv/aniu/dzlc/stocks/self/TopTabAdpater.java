/*
 * Binds the header cells of the self-select table. Each TabTitleBean's name is looked up in the
 * stoke_head_tab key array, and the title at the same index of stoke_head_tab_title is shown,
 * followed by an arrow chosen from isDesc. Taps go to the listener with the position and the bean.
 * setDatas replaces the whole list and redraws every cell.
 */
package tv.aniu.dzlc.stocks.self;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.TabTitleBean;

/**
 * Column heads of the self-select table, with the sort arrow of the sorted column (isDesc -1
 * down, 1 up, 0 none).
 */
public class TopTabAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<String> keys;
    private final String[] titles;
    private List<TabTitleBean> datas = new ArrayList<>();
    private OnItemClickClickListener onItemClickClickListener;

    public TopTabAdpater(Context context) {
        this.context = context;
        // Both string arrays are read once and must line up index by index. keys is wrapped as a
        // List so that indexOf can find a name's index.
        keys = Arrays.asList(context.getResources().getStringArray(R.array.stoke_head_tab));
        titles = context.getResources().getStringArray(R.array.stoke_head_tab_title);
    }

    public void setDatas(List<TabTitleBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickClickListener(OnItemClickClickListener listener) {
        onItemClickClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_self_stock_top_tab, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TabTitleBean bean = datas.get(position);
        // Example: a bean whose name sits at key index 2 with isDesc -1 shows titles[2] followed
        // by "↓". A name missing from keys gives index -1, and the titles lookup then throws.
        String arrow = bean.isDesc == -1 ? "↓" : bean.isDesc == 1 ? "↑" : "";
        ((TextView) holder.itemView).setText(titles[keys.indexOf(bean.name)] + arrow);
        // position is captured at bind time. The listener must be set through
        // setOnItemClickClickListener before any header is tapped.
        holder.itemView.setOnClickListener(v -> onItemClickClickListener.OnItemClick(position, bean));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnItemClickClickListener {
        void OnItemClick(int position, TabTitleBean tabTitleBean);
    }
}
