/*
 * Keeps the texts from its setters in fields and writes them into the layout's text views only in
 * initView. Setters called after initView therefore leave the shown texts unchanged. The button
 * label is a string resource id, and the button's listener goes through the base dialog's positive
 * listener.
 */
package tv.aniu.dzlc.common.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseDialog;

/**
 * Earnings forecast of a stock: type, date, content and reason, with one close button.
 */
public class AchievementDialog extends BaseDialog {

    /**
     * Null until set; a TextView shows a null text as empty.
     */
    private String title, time, type, content, result;
    /**
     * String resource id for the button label, which initView applies as a resource.
     */
    private int positiveText = R.string.ss_colse;

    public AchievementDialog(Context context) {
        super(context);
    }

    @Override
    protected int getContentId() {
        return R.layout.dialog_achievement;
    }

    @Override
    protected void initView() {
        // The base setup runs first, and then each field fills its view.
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_time)).setText(time);
        ((TextView) findViewById(R.id.tv_type)).setText(type);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        ((TextView) findViewById(R.id.tv_result)).setText(result);
        ((TextView) findViewById(R.id.confirm_tv)).setText(positiveText);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setPositiveText(int positiveText) {
        this.positiveText = positiveText;
    }

    /**
     * Listener of the only button, which closes the dialog in any case.
     */
    public void setSingleListener(View.OnClickListener listener) {
        setPositiveListener(listener);
    }
}
