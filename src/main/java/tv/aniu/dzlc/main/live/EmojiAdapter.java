/*
 * Lists the emoji codes as plain text rows, built once when the adapter is created.
 */
package tv.aniu.dzlc.main.live;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;

/**
 * The emoji codes "/bq001/".."/bq160/" that chat messages carry.
 */
public class EmojiAdapter extends BaseRecyclerAdapter<String> {

    public EmojiAdapter(Context context) {
        super(context, codes());
    }

    private static List<String> codes() {
        List<String> list = new ArrayList<>();
        // %03d pads to three digits: 7 becomes "/bq007/" and 160 becomes "/bq160/", giving 160
        // codes in order.
        for (int i = 1; i <= 160; i++) list.add(String.format("/bq%03d/", i));
        return list;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_courses_text;
    }

    /**
     * The code text is shown as it stands; nothing is converted to an image here.
     */
    @Override
    public void convert(RecyclerViewHolder helper, int position, int viewType, String item) {
        ((TextView) helper.itemView).setText(item);
    }
}
