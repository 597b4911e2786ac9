package tv.aniu.dzlc.common.widget.pop;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseDialog;

/**
 * Tells why a permission is needed before the system asks for it; agreeing goes on to the request.
 */
public class PermissionRequestBeforeDialog extends BaseDialog {

    public interface OnAgreeClickListener {
        void onAgreed();
    }

    private final String message;

    private PermissionRequestBeforeDialog(FragmentActivity activity, String message) {
        super(activity);
        this.message = message;
    }

    public static PermissionRequestBeforeDialog getInstance(FragmentActivity activity, String message, OnAgreeClickListener listener) {
        PermissionRequestBeforeDialog dialog = new PermissionRequestBeforeDialog(activity, message);
        dialog.setPositiveListener(v -> listener.onAgreed());
        dialog.show();
        return dialog;
    }

    @Override
    protected int getContentId() {
        return R.layout.dialog_permission_request_before;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.permission_message)).setText(message);
    }
}
