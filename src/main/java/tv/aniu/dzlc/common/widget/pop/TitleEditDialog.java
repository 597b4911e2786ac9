/*
 * Shows a dialog with a title, an input field whose length is capped, and a confirm button,
 * inflated from dialog_title_edit. Setters store their values and update a view only once
 * initView() has found it. initView() then applies whatever was stored, including the length cap,
 * which defaults to 6 characters.
 */
package tv.aniu.dzlc.common.widget.pop;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import tv.aniu.dzlc.common.R;
import tv.aniu.dzlc.common.base.BaseDialog;

public class TitleEditDialog extends BaseDialog {

    public TitleEditDialog(Context context) {
        super(context);
    }

    TextView title_tv, confirm_tv;
    private String title, hint, text;
    private EditText mEditText;
    private int color;
    private int maxLength = 6;

    @Override
    protected int getContentId() {
        return R.layout.dialog_title_edit;
    }

    public void setTitle(String title) {
        this.title = title;
        if (title_tv != null) {
            title_tv.setText(title);
        }
    }

    public void setHint(String hint) {
        this.hint = hint;
        if (mEditText != null) {
            mEditText.setHint(hint);
        }
    }

    public void setText(String text) {
        this.text = text;
        if (mEditText != null) {
            mEditText.setText(text);
        }
    }

    /**
     * setFilters replaces the field's whole filter array, so after this call the length limit is
     * the only filter on the field.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        if (mEditText != null) {
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }


    public String getEditText() {
        return mEditText.getText().toString();
    }

    @Override
    protected void initView() {
        super.initView();
        title_tv = findViewById(R.id.tv_title);
        mEditText = findViewById(R.id.et_url);
        if (title != null) {
            title_tv.setText(title);
        }
        mEditText.setHint(hint == null ? "" : hint);
        mEditText.setText(text == null ? "" : text);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        confirm_tv = findViewById(R.id.confirm_tv);
        // Zero leaves the layout's button color in place. The color is read only here, so
        // setBtnColor() must be called before initView().
        if (color != 0) {
            confirm_tv.setTextColor(color);
        }
    }

    public void setBtnColor(int color) {
        this.color = color;
    }
}
