/*
 * Shows a stock's wealth code in a dialog built from dialog_wealth_token. Callers set the title,
 * code text and button label through the setters, and initView copies those fields into three text
 * views. No setter updates the views, so a value set after initView has run is not shown.
 */
package tv.aniu.dzlc.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseDialog;

/**
 * The "wealth code" of a stock, shown to users who hold that right, with one close button.
 */
public class WealthTokenDialog extends BaseDialog {

    private String title, mSymbol;
    private int mType;
    /**
     * The close label is the default; setPositiveText swaps in another string resource id.
     */
    private int positiveText = R.string.ss_colse;

    public WealthTokenDialog(Context context) {
        super(context);
    }

    @Override
    protected int getContentId() {
        return R.layout.dialog_wealth_token;
    }

    @Override
    protected void initView() {
        // A null title falls back to the wealth_token string. The content shows mSymbol as given,
        // and the button shows the string resource that positiveText names.
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText(title != null ? title : getContext().getString(R.string.wealth_token));
        ((TextView) findViewById(R.id.tv_content)).setText(mSymbol);
        ((TextView) findViewById(R.id.confirm_tv)).setText(positiveText);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public void setmSymbol(String mSymbol) {
        this.mSymbol = mSymbol;
    }

    public void setPositiveText(int positiveText) {
        this.positiveText = positiveText;
    }

    /**
     * The single close button is wired through the base dialog's positive listener.
     */
    public void setSingleListener(View.OnClickListener listener) {
        setPositiveListener(listener);
    }
}
