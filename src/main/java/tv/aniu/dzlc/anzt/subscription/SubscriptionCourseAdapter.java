/*
 * Binds each saved-course entry to a row layout: a cover image (with a placeholder on error),
 * title, teacher, buyer count, a price or purchased label, and a coloured course-type badge chosen
 * from a numeric type.
 */
package tv.aniu.dzlc.anzt.subscription;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.AnztSubCourseBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.widget.RoundCornerImageView;

public class SubscriptionCourseAdapter extends BaseRecyclerAdapter<AnztSubCourseBean.SubCourseBean> {
    public SubscriptionCourseAdapter(Context context, List<AnztSubCourseBean.SubCourseBean> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_myclasses;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int itemViewType, AnztSubCourseBean.SubCourseBean sub) {
        RoundCornerImageView ivImg = holder.getView(R.id.iv_img);
        TextView tvCname = holder.getView(R.id.tv_cname);
        TextView tvCuser = holder.getView(R.id.tv_cuser);
        TextView tvClassType = holder.getView(R.id.tv_class_type);
        TextView tvClassPrice = holder.getView(R.id.tv_class_price);
        TextView tvBuyNum = holder.getView(R.id.tv_buy_num);
        Glide.with(mContext)
                .load(sub.getIconaddress())
                .error(R.mipmap.zhanweitu)
                .into(ivImg);
        tvCname.setText(sub.getPrgsubject());
        tvCuser.setText(sub.getTeachername());
        setCourseType(tvClassType, sub.getStype());
        // The buyer count comes from getBuylimit and has a fixed suffix appended.
        tvBuyNum.setText(sub.getBuylimit() + "人购买");
        // Only the string "0" counts as not bought and shows the price with its unit suffix; any
        // other value, null included, shows the purchased label.
        if ("0".equals(sub.getHasBuy())) {
            tvClassPrice.setText(sub.getPrice() + "牛");
        } else {
            tvClassPrice.setText("已购");
        }
    }

    /**
     * Maps type codes 1 to 3 onto a label and a background drawable.
     */
    private void setCourseType(TextView view, int type) {
        // Visibility is reset first because rows are recycled, and a row hidden by an unknown type
        // would otherwise stay hidden.
        view.setVisibility(View.VISIBLE);
        switch (type) {
            case 1:
                view.setText("提高班");
                view.setBackgroundResource(R.drawable.bg_e88330_10);
                break;
            case 2:
                view.setText("训练营");
                view.setBackgroundResource(R.drawable.bg_457ef4_10);
                break;
            case 3:
                view.setText("特战课");
                view.setBackgroundResource(R.drawable.bg_red_b10000_15dp);
                break;
            default:
                // An unknown type hides the badge but keeps its space, so the row layout does not
                // shift.
                view.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
