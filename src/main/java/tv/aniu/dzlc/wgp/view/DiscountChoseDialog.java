/*
 * Popup that lists discounts as a column of text rows above an anchor view. setList rebuilds the
 * rows: first a row meaning no discount, then one row per discount. A row's label depends on
 * whether its type is "wengu" or a coupon carrying an amount. Tapping a row closes the popup and
 * passes that row's discount, or null for the first row, to the listener.
 */
package tv.aniu.dzlc.wgp.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import tv.aniu.dzlc.bean.DiscountBean;
import tv.aniu.dzlc.wgp.R;

/**
 * Popup above the bottom bar listing the user's discounts, with a first row for none; a tap hands
 * the choice (null for none) to the listener and closes the popup.
 */
public class DiscountChoseDialog extends PopupWindow {

    public interface OnChoseListener {
        void onChose(DiscountBean discount);
    }

    private final Activity activity;
    private final LinearLayout listLayout;
    private OnChoseListener listener;

    public DiscountChoseDialog(Activity activity, List<DiscountBean> list) {
        super(LayoutInflater.from(activity).inflate(R.layout.dialog_discount_chose, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        listLayout = getContentView().findViewById(R.id.discount_list);
        // The rows are built inside the constructor, so the list given here must be non-null.
        setList(list);
    }

    public void setList(List<DiscountBean> list) {
        // Old rows are removed first, so a repeated setList replaces the rows instead of adding to
        // them.
        listLayout.removeAllViews();
        addRow(activity.getString(R.string.ask_discount_none), null);
        for (DiscountBean discount : list) {
            addRow("wengu".equals(discount.getType()) ? activity.getString(R.string.ask_discount_wengu)
                    : activity.getString(R.string.ask_discount_coupon, discount.getAniuWenguCoupon().getAmount()), discount);
        }
    }

    private void addRow(String text, DiscountBean discount) {
        TextView row = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_discount_chose, listLayout, false);
        row.setText(text);
        row.setOnClickListener(v -> {
            dismiss();
            // The listener must be set before any tap, because it is called without a null check.
            listener.onChose(discount);
        });
        listLayout.addView(row);
    }

    public void setListener(OnChoseListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        // With Gravity.BOTTOM, the y offset is measured upward from the screen bottom. Using the
        // anchor's height lifts the popup just above an anchor that sits at the bottom.
        showAtLocation(anchor, Gravity.BOTTOM, 0, anchor.getHeight());
    }
}
