/*
 * Turns the flat list of strings built for the history screen into three kinds of rows. The item
 * "0" becomes the history title, an empty item becomes the clear-history row, and anything else
 * becomes a row of one or two chips split at its first hyphen. Tapping a chip passes that chip's
 * word to the OnTVClickListener.
 */
package tv.aniu.dzlc.wintrader.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;

/**
 * Search history as BaseSearchActivity lays it out: "0" is the title row, "a-b" a row of two
 * chips (or one), and the last "" row clears the history. A chip reports its text.
 */
public class SearchHistoryAdpter extends BaseRecyclerAdapter<String> {

    private OnTVClickListener onTVClickListener;

    public SearchHistoryAdpter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public int getItemViewType(int position) {
        String item = mData.get(position);
        // View types are 0 for "0", 2 for "" and 1 otherwise; types 0 and 2 share the title layout
        // and differ only in the string set into it.
        return "0".equals(item) ? 0 : item.isEmpty() ? 2 : 1;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return viewType == 1 ? R.layout.item_search_history : R.layout.item_search_history_title;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int viewType, String item) {
        if (viewType != 1) {
            holder.setText(R.id.tv_title, mContext.getString(viewType == 0 ? R.string.search_history : R.string.clear_search_history));
            return;
        }
        // The limit of 2 splits only at the first hyphen, so "a-b-c" gives "a" and "b-c", while
        // "a" alone gives one word.
        String[] words = item.split("-", 2);
        TextView left = holder.getView(R.id.tv_left);
        TextView right = holder.getView(R.id.tv_right);
        left.setText(words[0]);
        left.setOnClickListener(v -> onTVClickListener.ontvClick(words[0]));
        // INVISIBLE rather than GONE keeps the right chip's space, so a one-word row keeps its
        // left chip where a two-word row has it.
        right.setVisibility(words.length > 1 ? View.VISIBLE : View.INVISIBLE);
        if (words.length > 1) {
            right.setText(words[1]);
            right.setOnClickListener(v -> onTVClickListener.ontvClick(words[1]));
        }
    }

    public void setOnTVClickListener(OnTVClickListener listener) {
        onTVClickListener = listener;
    }

    public interface OnTVClickListener {
        void ontvClick(String s);
    }
}
