package tv.aniu.dzlc.weidgt;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import tv.aniu.dzlc.R;

/**
 * First-launch privacy consent: the policy summary, an agreement check box, accept and decline.
 * It cannot be dismissed by back or an outside tap; the screen decides through the two buttons.
 */
public class PrivacyDialog extends Dialog {

    private CheckBox checkBox;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    public PrivacyDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        checkBox = findViewById(R.id.privacy_check);
        findViewById(R.id.privacy_accept).setOnClickListener(positiveListener);
        findViewById(R.id.privacy_decline).setOnClickListener(negativeListener);
    }

    /**
     * Whether the agreement box is ticked.
     */
    public boolean isCheck() {
        return checkBox.isChecked();
    }

    /**
     * Set before show().
     */
    public void setPositiveListener(View.OnClickListener listener) {
        positiveListener = listener;
    }

    /**
     * Set before show().
     */
    public void setNegativeListener(View.OnClickListener listener) {
        negativeListener = listener;
    }
}
