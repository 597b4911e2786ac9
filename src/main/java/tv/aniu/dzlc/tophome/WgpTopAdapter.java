/*
 * Fills each home-grid cell from a NaviBean: the navigation name goes into the text view, and
 * Glide loads the icon url into the image view.
 */
package tv.aniu.dzlc.tophome;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.HomeTopDataBean;

/**
 * The home icon grid's cells: a navigation entry's icon and name.
 */
public class WgpTopAdapter extends BaseQuickAdapter<HomeTopDataBean.DataBean.NaviBean, BaseViewHolder> {

    public WgpTopAdapter(List<HomeTopDataBean.DataBean.NaviBean> data) {
        super(R.layout.item_wgp_top, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeTopDataBean.DataBean.NaviBean item) {
        holder.setText(R.id.item_wgp_top_name, item.getNavigationName());
        // The zhanweitu image shows while the icon loads and stays in place when the load fails.
        Glide.with(getContext()).load(item.getIcon()).placeholder(R.mipmap.zhanweitu)
                .error(R.mipmap.zhanweitu).into((ImageView) holder.getView(R.id.item_wgp_top_icon));
    }
}
