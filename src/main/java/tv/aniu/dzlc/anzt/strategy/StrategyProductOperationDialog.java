/*
 * A bottom sheet with a collect toggle and a cancel button. The constructor inflates the layout,
 * places the window, wires both buttons and shows the dialog at once. Because of that, setListener
 * can only be called after the dialog is already visible, and show() only reopens it after a
 * dismiss. Tapping collect flips the local flag, redraws the icon and label, then reports
 * OPERATION_COLLECT to the listener. The listener is given only the operation name, not the new
 * state.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import tv.aniu.dzlc.anzt.R;

public class StrategyProductOperationDialog {

    /**
     * The operation name passed to OnOperationListener when the collect toggle is tapped.
     */
    public static final String OPERATION_COLLECT = "COLLECT";

    private Context mContext;
    private Dialog dialog;
    private OnOperationListener mListener;
    private TextView collectTv;

    /**
     * Whether the item counts as collected. It is set from the constructor argument and then
     * flipped locally on each tap.
     */
    private boolean mHasCollect;
    private boolean mHasBuy;

    public StrategyProductOperationDialog(Context context, boolean hasBuy, boolean hasCollect) {
        mContext = context;
        mHasCollect = hasCollect;
        mHasBuy = hasBuy;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_product_operation, null);
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Anchored to the bottom, full width and as tall as its content.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        collectTv = view.findViewById(R.id.dialog_operation_collect);
        setCollectStatus();
        collectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag and the view change before the listener runs, and nothing here reverts
                // them if the listener's own work fails.
                mHasCollect = !mHasCollect;
                setCollectStatus();
                // The listener is optional, and taps made before setListener are not reported.
                if (mListener != null) mListener.onOperation(OPERATION_COLLECT);
            }
        });

        View cancelTv = view.findViewById(R.id.dialog_cancel);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // A tap outside the sheet dismisses it, the same as the cancel button.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void setCollectStatus() {
        // setCompoundDrawables does not size the drawable itself, so bounds are set from the
        // drawable's minimum size first. The icon then goes in the top slot, above the label.
        Drawable collectedDrawable = ContextCompat.getDrawable(mContext, mHasCollect ? R.drawable.collected : R.drawable.collect);
        collectedDrawable.setBounds(0, 0, collectedDrawable.getMinimumWidth(), collectedDrawable.getMinimumHeight());
        collectTv.setCompoundDrawables(null, collectedDrawable, null, null);
        // The label switches between "取消收藏" when collected and "收藏" when not, matching the icon
        // chosen above.
        String collectString = mHasCollect ? "取消收藏" : "收藏";
        collectTv.setText(collectString);
    }

    public void setListener(OnOperationListener listener) {
        mListener = listener;
    }

    /**
     * Needed only to reopen the dialog after a dismiss, since the constructor already shows it.
     */
    public void show() {
        dialog.show();
    }

    public interface OnOperationListener {
        void onOperation(String operation);
    }
}
