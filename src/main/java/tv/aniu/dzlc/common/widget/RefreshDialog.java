package tv.aniu.dzlc.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Loading dialog: a spinner that the back key can close.
 */
public class RefreshDialog extends Dialog {

    public RefreshDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(true);
    }
}
