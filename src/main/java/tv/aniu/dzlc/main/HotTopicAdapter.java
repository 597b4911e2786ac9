/*
 * Binds a list of topic strings to rows of item_courses_text, wrapping each one in '#' marks.
 */
package tv.aniu.dzlc.main;

import android.app.Activity;
import android.widget.TextView;

import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;

/**
 * The hot topics offered above the chat input, as "#topic#".
 */
public class HotTopicAdapter extends BaseRecyclerAdapter<String> {

    public HotTopicAdapter(Activity activity, List<String> data) {
        super(activity, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_courses_text;
    }

    /**
     * The row's root view is itself the TextView, so the topic "abc" is shown as "#abc#".
     */
    @Override
    public void convert(RecyclerViewHolder helper, int position, int viewType, String item) {
        ((TextView) helper.itemView).setText("#" + item + "#");
    }
}
