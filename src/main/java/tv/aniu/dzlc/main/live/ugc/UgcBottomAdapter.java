/*
 * Binds navigation beans to text rows, one name per row.
 */
package tv.aniu.dzlc.main.live.ugc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.HomeTopDataBean;

/**
 * The navigation entries of a live room's bottom bar.
 */
public class UgcBottomAdapter extends BaseQuickAdapter<HomeTopDataBean.DataBean.NaviBean, BaseViewHolder> {

    public UgcBottomAdapter() {
        super(R.layout.item_courses_text);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeTopDataBean.DataBean.NaviBean item) {
        // The item_courses_text view holds only the navigation name.
        holder.setText(R.id.item_courses_text, item.getNavigationName());
    }
}
