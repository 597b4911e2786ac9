/*
 * Binds each TopicBean.Topic to item_chose_topic, setting only tv_title; SearchInterestFragment
 * also uses it to draw its search results.
 */
package tv.aniu.dzlc.community.adapter;

import android.content.Context;

import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.TopicBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;

/**
 * Topic rows: "#title#".
 */
public class ChoseTopicAdapter extends BaseRecyclerAdapter<TopicBean.Topic> {

    public ChoseTopicAdapter(Context context, List<TopicBean.Topic> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_chose_topic;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int viewType, TopicBean.Topic item) {
        // A null title prints as "#null#", since string concatenation turns null into that text.
        holder.setText(R.id.tv_title, "#" + item.getTitle() + "#");
    }
}
