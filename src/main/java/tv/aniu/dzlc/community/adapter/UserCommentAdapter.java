/*
 * Fills the shared item_user_post layout with one comment. tv_title gets the answered post's text
 * behind the "原帖：" prefix, tv_content the comment, and tv_time the creation time as the server
 * sent it.
 */
package tv.aniu.dzlc.community.adapter;

import android.content.Context;

import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.UserCommentBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;

/**
 * The user's comment rows: the post it answers, the comment and the time.
 */
public class UserCommentAdapter extends BaseRecyclerAdapter<UserCommentBean> {

    public UserCommentAdapter(Context context, List<UserCommentBean> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_user_post;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int viewType, UserCommentBean item) {
        // Each setText returns the holder, which lets the three fields be set in one chain.
        holder.setText(R.id.tv_title, "原帖：" + item.getPostContent())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreateTime());
    }
}
