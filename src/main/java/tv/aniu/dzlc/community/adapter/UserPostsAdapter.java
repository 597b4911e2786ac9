/*
 * Fills item_user_post, the same layout the comment rows use, with a post. tv_title holds the
 * topic title between '#' marks, tv_content the post, and tv_time its creation time unchanged.
 */
package tv.aniu.dzlc.community.adapter;

import android.content.Context;

import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.UserPostBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;

/**
 * The user's post rows: "#topic#", the text and the time.
 */
public class UserPostsAdapter extends BaseRecyclerAdapter<UserPostBean> {

    public UserPostsAdapter(Context context, List<UserPostBean> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_user_post;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int viewType, UserPostBean item) {
        // A missing topic title shows as "#null#" through string concatenation.
        holder.setText(R.id.tv_title, "#" + item.getTopicTitle() + "#")
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreateTime());
    }
}
