/*
 * Binds saved-interest posts to a card layout: cover, recommended badge, like count, teacher name
 * and avatar, post time and description. The first card gets a shorter cover and a single
 * description line. Padding on alternate sides is chosen by whether the position is odd or even.
 */
package tv.aniu.dzlc.anzt.subscription;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.InterestListBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.util.DateUtils;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.common.util.Tools;

public class SubscriptionInterestAdapter extends BaseRecyclerAdapter<InterestListBean.InterestBean> {

    public SubscriptionInterestAdapter(Context context, List<InterestListBean.InterestBean> data) {
        super(context, data);
    }


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_find_interest;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int itemViewType, InterestListBean.InterestBean interestBean) {
        ImageView cover = holder.getView(R.id.item_interest_cover);
        TextView isTop = holder.getView(R.id.item_interest_top);
        // Any recommend value above zero shows the top badge.
        isTop.setVisibility(interestBean.getRecommend() > 0 ? View.VISIBLE : View.GONE);
        TextView zanNum = holder.getView(R.id.item_interest_zan);
        // The like count is set only when it compares above "0". Otherwise the text is cleared,
        // because views are recycled.
        if (!TextUtils.isEmpty(interestBean.getThumbUp()) && Tools.compare(interestBean.getThumbUp(), "0") > 0) {
            zanNum.setText(interestBean.getThumbUp());
        } else {
            zanNum.setText("");
        }
        TextView name = holder.getView(R.id.item_interest_name);
        name.setText(interestBean.getTeacherName());
        TextView content = holder.getView(R.id.item_interest_content);
        ImageView head = holder.getView(R.id.item_interest_head);
        TextView time = holder.getView(R.id.item_interest_time);
        // Parses the stored SQL-style time string and reformats it for display.
        time.setText(DateUtils.FORMAT_DAY_DATE_TIME.format(DateUtils.sqlDateStringToDate(interestBean.getInsertTime())));
        Glide.with(mContext).load(interestBean.getAvatar()).into(head);
        // Card 0 gets a 180dp cover and one line of text, and all other cards get 200dp and two
        // lines. Both branches set both values because views are recycled.
        if (position == 0) {
            content.setMaxLines(1);
            cover.getLayoutParams().height = DisplayUtil.dip2px(180);//设置cover高度
        } else {
            content.setMaxLines(2);
            cover.getLayoutParams().height = DisplayUtil.dip2px(200);//设置cover高度
        }
        content.setText(interestBean.getDescription());
        Glide.with(mContext).load(interestBean.getIcon()).into(cover);
        // Odd positions pad 5dp on the left and even ones 5dp on the right, so two cards placed
        // side by side are 10dp apart.
        if (position % 2 == 1) {
            holder.getView(R.id.ll).setPadding(DisplayUtil.dip2px(5), 0, 0, 0);
        } else {
            holder.getView(R.id.ll).setPadding(0, 0, DisplayUtil.dip2px(5), 0);
        }
    }
}
