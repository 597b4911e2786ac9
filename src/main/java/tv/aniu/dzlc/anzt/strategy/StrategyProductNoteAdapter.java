/*
 * Binds each product note row. The advisor avatar is loaded with Glide into a circular image, and
 * the note content, advisor name and creation date fill the three text fields. The list given to
 * the constructor is passed straight to the base adapter as the row data.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.StrategyProductNoteBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.widget.CircleImageView;

public class StrategyProductNoteAdapter extends BaseRecyclerAdapter<StrategyProductNoteBean.ProductNote> {
    public StrategyProductNoteAdapter(Context context, List<StrategyProductNoteBean.ProductNote> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.fragment_startegy_product_note;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int viewType, StrategyProductNoteBean.ProductNote item) {
        TextView tvContent = holder.getView(R.id.product_note_content);
        TextView tvName = holder.getView(R.id.product_note_name);
        TextView tvTime = holder.getView(R.id.product_note_time);
        CircleImageView headView = holder.getView(R.id.product_note_head);
        // The default head image appears only when loading fails; no placeholder is set while the
        // image loads.
        Glide.with(mContext).load(item.getAvatar()).error(R.drawable.img_default_head).into(headView);
        tvContent.setText(item.getContent());
        tvName.setText(item.getAdvisor());
        tvTime.setText(item.getCreateDate());
    }
}
