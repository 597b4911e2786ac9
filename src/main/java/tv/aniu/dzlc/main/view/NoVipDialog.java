package tv.aniu.dzlc.main.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import tv.aniu.dzlc.R;

/**
 * Shown at once to a reader who is neither VIP nor entitled: tells him the content is for VIP
 * members; its button closes the dialog and hands the tap to the given listener (the recharge
 * page), its close button only closes it.
 */
public class NoVipDialog extends Dialog {

    public NoVipDialog(Context context, View.OnClickListener openListener) {
        super(context);
        setContentView(R.layout.dialog_no_vip);
        findViewById(R.id.no_vip_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.no_vip_open).setOnClickListener(v -> {
            dismiss();
            openListener.onClick(v);
        });
        show();
    }
}
