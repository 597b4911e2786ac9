/*
 * Keeps the link given at construction and loads it in initView, after super.initView, into the
 * layout's web view with JavaScript turned on. The close button dismisses the dialog.
 */
package tv.aniu.dzlc.weidgt;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseDialog;

/**
 * The room's 风车 (pinwheel) page: its link shown in a web view inside the dialog.
 */
public class FengCheDialog extends BaseDialog {

    private final String link;

    public FengCheDialog(Context context, String link) {
        super(context);
        this.link = link;
    }

    @Override
    protected int getContentId() {
        return R.layout.dialog_feng_che;
    }

    @Override
    protected void initView() {
        super.initView();
        WebView web = findViewById(R.id.feng_che_web);
        web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this web view instead of handing them to a
        // browser.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(link);
        findViewById(R.id.feng_che_close).setOnClickListener(v -> dismiss());
    }
}
