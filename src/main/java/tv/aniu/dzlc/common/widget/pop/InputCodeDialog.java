/*
 * Shows a dialog with a title, an input field, an error-hint line and a confirm button, inflated
 * from dialog_input_code. Each setter stores its value and also pushes it to the view if that view
 * already exists. initView() copies the stored values onto the views once it has looked them up,
 * so setters work before or after the views are built. The button color is the one exception: it
 * is only stored, and only initView() applies it.
 */
package tv.aniu.dzlc.common.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import tv.aniu.dzlc.common.R;
import tv.aniu.dzlc.common.base.BaseInputDialog;

public class InputCodeDialog extends BaseInputDialog {

    public InputCodeDialog(Context context) {
        super(context);
    }

    public InputCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    TextView title_tv, hint_tv, confirm_tv;
    private String title, hint, text, err_hint;
    private EditText mEditText;
    private int color;
    @Override
    protected int getContentId() {
        return R.layout.dialog_input_code;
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
     * Reads the field assigned in initView(), so it may only be called after initView() has run.
     */
    public String getEditText() {
        return mEditText.getText().toString();
    }

    public EditText getEditTextView() {
        return mEditText;
    }

    public void setErrHint(String err_hint) {
        this.err_hint = err_hint;
        if (hint_tv != null) {
            // A null or empty hint hides the line with INVISIBLE rather than GONE, so the line
            // keeps its space in the layout.
            if (TextUtils.isEmpty(err_hint)) {
                hint_tv.setVisibility(View.INVISIBLE);
                hint_tv.setText("");
            } else {
                hint_tv.setVisibility(View.VISIBLE);
                hint_tv.setText(err_hint);
            }
        }
    }


    @Override
    protected void initView() {
        super.initView();
        title_tv = findViewById(R.id.tv_title);
        mEditText = findViewById(R.id.et_code);
        hint_tv = findViewById(R.id.tv_hint);
        if (title != null) {
            title_tv.setText(title);
        }
        mEditText.setHint(hint == null ? "" : hint);
        mEditText.setText(text == null ? "" : text);
        if (TextUtils.isEmpty(err_hint)) {
            hint_tv.setText("");
            hint_tv.setVisibility(View.INVISIBLE);
        } else {
            hint_tv.setText(err_hint);
            hint_tv.setVisibility(View.VISIBLE);
        }
        confirm_tv = findViewById(R.id.confirm_tv);
        // Zero means no color was set, so the button keeps its color from the layout.
        if (color != 0) {
            confirm_tv.setTextColor(color);
        }
    }

    /**
     * Takes effect only when called before initView(), because nothing applies the color
     * afterwards.
     */
    public void setBtnColor(int color) {
        this.color = color;
    }

    /**
     * Uses the input field's window token, so it needs initView() to have run first.
     */
    public void hideIme() {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }
}
