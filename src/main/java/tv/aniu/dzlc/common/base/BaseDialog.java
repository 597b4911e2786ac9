package tv.aniu.dzlc.common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import tv.aniu.dzlc.common.R;

/**
 * Base of the app's dialogs: when first shown, the layout of {@link #getContentId()}, then
 * {@link #initView()}.
 * Layouts with buttons give them the ids confirm_tv (positive) and cancel_tv (negative); both
 * close the dialog after their listener.
 */
public abstract class BaseDialog extends Dialog {

    private View.OnClickListener positiveListener, negativeListener;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContentId());
        initView();
    }

    protected abstract int getContentId();

    protected void initView() {
        View positive = findViewById(R.id.confirm_tv);
        if (positive != null) {
            positive.setOnClickListener(v -> {
                if (positiveListener != null) positiveListener.onClick(v);
                dismiss();
            });
        }
        View negative = findViewById(R.id.cancel_tv);
        if (negative != null) {
            negative.setOnClickListener(v -> {
                if (negativeListener != null) negativeListener.onClick(v);
                dismiss();
            });
        }
    }

    public void setPositiveListener(View.OnClickListener listener) {
        positiveListener = listener;
    }

    public void setNegativeListener(View.OnClickListener listener) {
        negativeListener = listener;
    }
}
