/*
 * Binds strategy entries into item_dxzy_list rows showing name, remaining days and a sale image.
 * Tapping a row opens StrategyDXBYDetailActivity with the entry's id and showNote set.
 */
package tv.aniu.dzlc.anzt.dxzy;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.anzt.strategy.StrategyDXBYDetailActivity;
import tv.aniu.dzlc.bean.NewStrategyBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;

public class DxzyListAdapter extends BaseRecyclerAdapter<NewStrategyBean> {


    public DxzyListAdapter(Context context, List<NewStrategyBean> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_dxzy_list;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int i, int i1, NewStrategyBean strategiesBean) {
        ImageView icon = holder.getView(R.id.item_dxzy_cover);
        TextView name = holder.getView(R.id.item_dxzy_name);
        TextView time = holder.getView(R.id.item_dxzy_time);
        name.setText(strategiesBean.getTpfName());
        // The day count from getSurplusDays is shown as given, so 12 becomes "有效期12天".
        time.setText("有效期" + strategiesBean.getSurplusDays() + "天");
        Glide.with(mContext).load(strategiesBean.getOnSalePic()).into(icon);
        // The listener is set again on every bind, so a recycled row opens the entry it now shows
        // rather than an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, StrategyDXBYDetailActivity.class);
                intent.putExtra("id", strategiesBean.getTpfId()).putExtra("showNote", true);
                mContext.startActivity(intent);
            }
        });
    }
}
