package tv.aniu.dzlc.wgp.ask.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tv.aniu.dzlc.bean.NewGuestBean;
import tv.aniu.dzlc.common.base.BaseQuickSLDAdapter;
import tv.aniu.dzlc.wgp.R;
import tv.aniu.dzlc.wgp.ask.AskOnlineActivity;

/**
 * Advisors to ask: name, intro, answered count, praise rate, price and the follow state; a row's
 * ask button opens AskOnlineActivity for that advisor, which finds him in the cached list.
 */
public class WenTouGuListNewAdapter extends BaseQuickSLDAdapter<NewGuestBean, BaseViewHolder> {

    public WenTouGuListNewAdapter() {
        super(R.layout.item_ask_expert_new, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewGuestBean item) {
        holder.setText(R.id.tv_guest_name, item.getAdvisorName());
        holder.setText(R.id.tv_guest_intro, item.getDetails());
        holder.setText(R.id.tv_guest_count, item.getQuestionAmount() + "个回答  好评率" + item.getPraiseRate());
        holder.setText(R.id.tv_guest_price, item.getPrice() + "牛");
        holder.setText(R.id.tv_guest_follow, item.getSubscribe() == 1 ? "已关注" : "关注");
        holder.getView(R.id.tv_guest_ask).setOnClickListener(v -> getContext().startActivity(
                new Intent(getContext(), AskOnlineActivity.class).putExtra("id", item.getAniuUid())));
    }

    /** Sets the follow state of the advisor's rows. */
    public void upDateList(String guestId, int subscribe) {
        for (NewGuestBean bean : getData()) {
            if (bean.getAniuUid().equals(guestId)) {
                bean.setSubscribe(subscribe);
            }
        }
        notifyDataSetChanged();
    }
}
