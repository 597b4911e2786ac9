/*
 * Notice dialog that writes the string given to setTitleText into tv_title when initView runs, so
 * that text must be set before initView.
 */
package tv.aniu.dzlc.common.widget.pop;

import android.content.Context;
import android.widget.TextView;

import tv.aniu.dzlc.common.R;
import tv.aniu.dzlc.common.base.BaseDialog;

/**
 * Notice before an H5 page: a message with cancel and go-on buttons.
 */
public class H5NoticeDialog extends BaseDialog {

    /**
     * Shown as the dialog's message. If it is null, tv_title shows no text.
     */
    private String title;

    public H5NoticeDialog(Context context) {
        super(context);
    }

    @Override
    protected int getContentId() {
        return R.layout.dialog_h5_notice;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    public void setTitleText(String title) {
        this.title = title;
    }
}
