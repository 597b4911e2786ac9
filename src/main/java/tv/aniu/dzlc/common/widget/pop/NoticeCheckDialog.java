/*
 * Notice dialog with a check box. The confirm button's colour and text, the title and the check
 * listener are stored by setters and applied in initView, so they must be set before it runs.
 */
package tv.aniu.dzlc.common.widget.pop;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseDialog;

/**
 * A notice with a check box and a confirm button.
 */
public class NoticeCheckDialog extends BaseDialog {

    private int btnColor;
    private String btnContent;
    private int titleRes;
    private CompoundButton.OnCheckedChangeListener checkListener;

    public NoticeCheckDialog(Context context) {
        super(context);
    }

    @Override
    protected int getContentId() {
        return R.layout.dialog_notice_check;
    }

    @Override
    protected void initView() {
        super.initView();
        TextView confirm = findViewById(R.id.confirm_tv);
        // 0 means unset, and the layout's own colour stays. A colour whose int value is 0
        // therefore cannot be chosen here.
        if (btnColor != 0) {
            confirm.setTextColor(btnColor);
        }
        // If the content is null, the layout's button text stays.
        if (btnContent != null) {
            confirm.setText(btnContent);
        }
        // A title resource of 0 leaves the layout's title unchanged.
        if (titleRes != 0) {
            ((TextView) findViewById(R.id.tv_title)).setText(titleRes);
        }
        ((CheckBox) findViewById(R.id.notice_check)).setOnCheckedChangeListener(checkListener);
    }

    public void setBtnColor(int color) {
        btnColor = color;
    }

    public void setBtnContent(String content) {
        btnContent = content;
    }

    public void setTitleText(int titleRes) {
        this.titleRes = titleRes;
    }

    /**
     * The listener goes to the check box unchanged. Null leaves the box with no listener.
     */
    public void setCheckistener(CompoundButton.OnCheckedChangeListener listener) {
        checkListener = listener;
    }
}
