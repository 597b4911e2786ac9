/*
 * Consent dialog whose confirm button proceeds only when the consent box is ticked. Otherwise it
 * shows a short toast and stays open. When the box is ticked it dismisses itself first, then calls
 * the registered listener. initView, an override of BaseDialog, wires this check on top of the
 * base setup.
 */
package tv.aniu.dzlc.weidgt;

import android.content.Context;
import android.widget.CheckBox;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseDialog;
import tv.aniu.dzlc.common.util.ToastUtil;

/**
 * The question terms: the user must tick the consent box before confirming; only then the
 * listener hears of the consent.
 */
public class WenGuPiaoCheckDialog extends BaseDialog {

    public interface OnConsentListener {
        void onConsent();
    }

    private OnConsentListener listener;

    public WenGuPiaoCheckDialog(Context context) {
        super(context);
    }

    @Override
    protected int getContentId() {
        return R.layout.dialog_wengupiao_check;
    }

    @Override
    protected void initView() {
        super.initView();
        CheckBox box = findViewById(R.id.consent_box);
        // The box is captured by the lambda, so its checked state is read at tap time, not when
        // the view is set up.
        findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            if (!box.isChecked()) {
                ToastUtil.showShortText(getContext().getString(R.string.ask_consent_tip));
                return;
            }
            dismiss();
            // Precondition: setOnConsentListener must have been called before the user can
            // confirm, because the listener is called without a null check.
            listener.onConsent();
        });
    }

    public void setOnConsentListener(OnConsentListener listener) {
        this.listener = listener;
    }
}
