/*
 * Renders the search screen's mixed list, using each Lable's data type as its view type so headers
 * and rows get their own layouts and bindings. Types 4, 5 and 3 load the recent, hot and
 * search-all header layouts; every other type shares one text row that convert styles per type.
 * Through SearchDataCallback, the adapter asks its host for the current keyword and hands delete
 * requests back to it.
 */
package tv.aniu.dzlc.anzt.search;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.bean.Lable;

class SearchInvestAdapter extends BaseRecyclerAdapter<Lable> {
    private SearchDataCallback callback;
    private int normalColor;
    private int accentColor;

    public SearchInvestAdapter(Context context, List<Lable> data, SearchDataCallback callback) {
        super(context, data);
        this.callback = callback;
        // Both colors are resolved once here instead of on every bind.
        normalColor = ContextCompat.getColor(mContext, R.color.color_333333_100);
        accentColor = ContextCompat.getColor(mContext, R.color.color_8B6B4C_100);
    }

    private void onDeleteClick(Lable lable, View v) {
        if (null != callback) {
            this.callback.deleteBean(lable);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        int layoutId;
        switch (viewType) {
            // The view type is the data type returned by getItemViewType, so any type not listed
            // here falls back to the plain text row.
            case 4:
                layoutId = R.layout.item_recent_search_header;
                break;
            case 5:
                layoutId = R.layout.item_hot_search_header;
                break;
            case 3:
                layoutId = R.layout.item_invest_search_header;
                break;
            default:
                layoutId = R.layout.item_textview;
                break;
        }
        return layoutId;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getDataType();
    }

    @Override
    public void convert(RecyclerViewHolder holder, final int position, int itemViewType, final Lable item) {
        switch (itemViewType) {
            case 4:
                // A delete on the recent header is passed to the host, which decides how history
                // is cleared.
                holder.getView(R.id.iv_del).setOnClickListener(v -> onDeleteClick(item, v));
                break;
            // History chip: centered text in the normal color on a rounded background. The hot
            // chip below differs only in its accent color and stroked background.
            case 1:
                RelativeLayout rlText = holder.getView(R.id.rl_text);
                rlText.setGravity(Gravity.CENTER);
                TextView tv = holder.getView(R.id.tv_item);
                tv.setText(item.getName());
                tv.setTextColor(normalColor);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv.setBackgroundResource(R.drawable.bg_tag_radius20);
                break;
            case 0:
                ((TextView) holder.getView(R.id.tv_item)).setText(item.getName());
                break;
            case 2:
                RelativeLayout rl = holder.getView(R.id.rl_text);
                rl.setGravity(Gravity.CENTER);
                TextView tvPro = holder.getView(R.id.tv_item);
                tvPro.setText(item.getName());
                tvPro.setTextColor(accentColor);
                tvPro.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tvPro.setBackgroundResource(R.drawable.bg_brown_btn_stroke);
                break;
            case 3:
                // Without a host there is no keyword to show, so the search-all row is left
                // unbound.
                if (null == callback) {
                    break;
                }
                TextView textView = holder.getView(R.id.textView);
                // Example: with "abc" in the box, the row reads 搜索全部“abc”.
                textView.setText(String.format("搜索全部“%s”", callback.getKeyword()));
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by the host screen: deleteBean is triggered from the recent header's delete
     * icon, and getKeyword supplies the text for the search-all row.
     */
    public interface SearchDataCallback {
        void deleteBean(Lable bean);

        String getKeyword();
    }
}
