/*
 * Shows a bottom-anchored list of strings and writes the tapped one into a caller-supplied
 * TextView, then closes. That TextView also holds the selection: each bound row compares its
 * string with the TextView's current text and draws a match in bold with the red color resource.
 * show() reads the same text, finds it in the list and scrolls so the match sits inside the
 * visible rows. Build it once with the TextView and list, then call show() each time the picker is
 * needed.
 */
package tv.aniu.dzlc.anzt.newstrategy;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.util.DisplayUtil;

public class StrategyChoseGuestDialog {
    private Dialog mDialog;
    private BaseRecyclerAdapter mAdapter;
    private RecyclerView recyclerView;
    private TextView mTextView;
    /**
     * This is the list the adapter draws, and show() searches it with indexOf, so its order must
     * match the adapter's.
     */
    private List<String> mGuestList;

    public StrategyChoseGuestDialog(Context context, TextView textView, List<String> guestList) {
        mTextView = textView;
        mGuestList = guestList;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_strategy_guest_chose, null);
        mDialog = new Dialog(context, R.style.dialog);
        mDialog.setContentView(view);
        // These writes go into the window's own attributes object: full display width, a fixed
        // 370dp height, pinned to the bottom edge.
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = DisplayUtil.getDisplayWidth();
        lp.height = DisplayUtil.dip2px(370.0);
        lp.gravity = Gravity.BOTTOM;
        mDialog.setCanceledOnTouchOutside(true);
        recyclerView = view.findViewById(R.id.dialog_chose_guest_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new BaseRecyclerAdapter<String>(context, guestList) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_strategy_guest_chose;
            }

            @Override
            public void convert(RecyclerViewHolder holder, int position, int viewType, final String bean) {
                final TextView itemText = holder.getView(R.id.item_chose_guest_text);
                itemText.setText(bean);
                itemText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismiss, store the choice, then rebind so the next show() draws the
                        // highlight on the chosen row.
                        mDialog.dismiss();
                        textView.setText(bean);
                        notifyDataSetChanged();
                    }
                });
                // A row is highlighted by string equality with the TextView text, so an empty text
                // leaves every row plain and duplicate strings would all be highlighted.
                String source = textView.getText().toString();
                if (TextUtils.isEmpty(source)) {
                    itemText.setTextColor(context.getResources().getColor(R.color.color_212121_100));
                    itemText.setTypeface(Typeface.DEFAULT);
                } else {
                    if (!bean.equals(source)) { //不相等
                        itemText.setTextColor(context.getResources().getColor(R.color.color_212121_100));
                        itemText.setTypeface(Typeface.DEFAULT);
                    } else {
                        itemText.setTextColor(context.getResources().getColor(R.color.color_B10000_100));
                        itemText.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
        //取消
        View cancelV = view.findViewById(R.id.dialog_chose_guest_cancel);
        cancelV.setOnClickListener(v -> dismissDialog(v));
    }

    private void dismissDialog(View v) {
        mDialog.dismiss();
    }

    public void show() {
        // Calls made while the dialog is already visible do nothing.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
            //滚动到指定
            String target = mTextView.getText().toString();
            // With no selection, rebind every row plain and start from the top.
            if (TextUtils.isEmpty(target)) {
                mAdapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
                return;
            }
            // indexOf gives -1 when the text is not in the list, and the checks below then at most
            // scroll back to position 0.
            int position = mGuestList.indexOf(target);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }

            // Keep three rows of margin around the match. If the match is more than three rows
            // below the first visible row, scroll until position+3 shows, capped at the last item:
            // match 10 with first visible 2 scrolls to 13. Otherwise, if the last visible row is
            // more than three past the match, scroll to position-3, floored at 0: match 5 with
            // last visible 12 scrolls to 2.
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            if (firstVisibleItemPosition < position - 3) {
                int scollToPosition = Math.min(mAdapter.getItemCount() - 1, position + 3);
                layoutManager.scrollToPosition(scollToPosition);
            } else {
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                if (lastVisibleItemPosition > position + 3) {
                    int scollToPosition = Math.max(0, position - 3);
                    layoutManager.scrollToPosition(scollToPosition);
                }
            }
        }
    }
}
