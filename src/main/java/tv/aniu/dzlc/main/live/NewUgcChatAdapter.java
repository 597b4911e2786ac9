/*
 * Binds live chat beans to item_ugc_chat rows. The avatar is loaded by Glide, and the name, time
 * and message text are set straight from the bean.
 */
package tv.aniu.dzlc.main.live;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.LiveChatBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;

/**
 * Chat rows of a live room: avatar, name, time and message.
 */
public class NewUgcChatAdapter extends BaseRecyclerAdapter<LiveChatBean.DataBean> {

    public NewUgcChatAdapter(Context context, List<LiveChatBean.DataBean> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_ugc_chat;
    }

    @Override
    public void convert(RecyclerViewHolder helper, int position, int itemViewType, LiveChatBean.DataBean bean) {
        // The avatar is fetched by its URL into the row's image view. When the row is rebound,
        // Glide replaces the earlier load for that view.
        Glide.with(mContext).load(bean.getUserAvatar()).into((ImageView) helper.getView(R.id.item_ugc_chat_avatar));
        helper.setText(R.id.item_ugc_chat_name, bean.getNickName());
        helper.setText(R.id.item_ugc_chat_time, bean.getCreateTime());
        // The content is set as it arrives from the bean, with no span formatting.
        helper.setText(R.id.item_ugc_chat_content, bean.getContent());
    }
}
