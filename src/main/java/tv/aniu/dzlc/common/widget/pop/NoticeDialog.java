/*
 * A plain Dialog that builds its notice in onCreate from the title, negative text and listeners
 * stored earlier, so setters called after that do not change the shown dialog. When a single
 * listener is set, the negative button is hidden and the single listener takes the positive button
 * instead of the positive listener.
 */
package tv.aniu.dzlc.common.widget.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import tv.aniu.dzlc.common.R;

/**
 * Confirm dialog: a title with cancel and confirm buttons, or one single button once
 * {@link #setSingleListener} is set. Every button closes the dialog.
 */
public class NoticeDialog extends Dialog {

    private int titleRes;
    private int negativeRes;
    private View.OnClickListener positiveListener;
    private View.OnClickListener singleListener;

    public NoticeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice);
        TextView title = findViewById(R.id.tv_title);
        TextView negative = findViewById(R.id.tv_negative);
        TextView positive = findViewById(R.id.tv_positive);
        // A title resource of 0 keeps the layout's title.
        if (titleRes != 0) {
            title.setText(titleRes);
        }
        // A resource of 0 keeps the layout's negative text.
        if (negativeRes != 0) {
            negative.setText(negativeRes);
        }
        // In single mode only the positive button remains.
        negative.setVisibility(singleListener == null ? View.VISIBLE : View.GONE);
        negative.setOnClickListener(v -> dismiss());
        // The listener is chosen once, here. If both listeners are set, singleListener wins and
        // positiveListener is never called.
        View.OnClickListener listener = singleListener != null ? singleListener : positiveListener;
        positive.setOnClickListener(v -> {
            // The dialog is dismissed first and the chosen listener runs afterwards. With no
            // listener, the button only closes the dialog.
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public void setTitleText(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setNegativeText(int textRes) {
        negativeRes = textRes;
    }

    public void setPositiveListener(View.OnClickListener listener) {
        positiveListener = listener;
    }

    public void setSingleListener(View.OnClickListener listener) {
        singleListener = listener;
    }
}
