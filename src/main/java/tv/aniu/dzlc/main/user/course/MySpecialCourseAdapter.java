/*
 * Binds course beans to item_myclasses rows: a Glide icon, the subject and teacher, an optional
 * qualification tag, and a live-status line.
 */
package tv.aniu.dzlc.main.user.course;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.MySpecialCourseBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;

/**
 * The user's special course rows: icon, subject, teacher with qualification, and whether it is
 * live now or when it is next live.
 */
public class MySpecialCourseAdapter extends BaseRecyclerAdapter<MySpecialCourseBean> {

    public MySpecialCourseAdapter(Context context, List<MySpecialCourseBean> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_myclasses;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int viewType, MySpecialCourseBean item) {
        // A failed icon load shows the zhanweitu image instead.
        Glide.with(mContext).load(item.getIconaddress()).error(R.mipmap.zhanweitu).into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_cname, item.getPrgsubject())
                .setText(R.id.tv_cuser, item.getTeachername());
        TextView qualification = holder.getView(R.id.tv_class_type);
        qualification.setText(item.getQualificationStr());
        qualification.setTextColor(mContext.getResources().getColor(R.color.color_457EF4_100));
        // An empty qualification string hides the tag, so it takes no space in the row.
        qualification.setVisibility(item.getQualificationStr().isEmpty() ? View.GONE : View.VISIBLE);
        // Only living == 1 counts as live. Any other value, such as 0, shows "下次直播：" followed by
        // the next time string.
        holder.setText(R.id.tv_buy_num, item.getLiving() == 1 ? "直播中" : "下次直播：" + item.getNextLivingTimeStr());
    }
}
