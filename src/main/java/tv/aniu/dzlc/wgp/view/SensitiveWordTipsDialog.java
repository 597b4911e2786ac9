/*
 * Dialog that shows itself as soon as it is built. It tells the user which word was rejected by
 * formatting that word into the ask_sensitive_word string in initView.
 */
package tv.aniu.dzlc.wgp.view;

import android.app.Activity;
import android.widget.TextView;

import tv.aniu.dzlc.common.base.BaseDialog;
import tv.aniu.dzlc.wgp.R;

/**
 * Tells which sensitive word kept the question from being saved. Shows itself when built.
 */
public class SensitiveWordTipsDialog extends BaseDialog {

    private final String word;

    public SensitiveWordTipsDialog(Activity activity, String word) {
        super(activity);
        // Assigned before show() is called, so the word is in place by the time initView formats
        // it into the text.
        this.word = word;
        show();
    }

    @Override
    protected int getContentId() {
        return R.layout.dialog_sensitive_word;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_content)).setText(getContext().getString(R.string.ask_sensitive_word, word));
    }
}
