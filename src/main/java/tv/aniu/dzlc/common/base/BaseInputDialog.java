package tv.aniu.dzlc.common.base;

import android.content.Context;

/**
 * Base of the dialogs with a text field; the same hooks and buttons as {@link BaseDialog}.
 */
public abstract class BaseInputDialog extends BaseDialog {

    public BaseInputDialog(Context context) {
        super(context);
    }

    public BaseInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
