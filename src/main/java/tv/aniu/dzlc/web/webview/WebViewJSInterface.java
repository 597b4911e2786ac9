package tv.aniu.dzlc.web.webview;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * JavaScript bridge "app" of the app's web views.
 */
public class WebViewJSInterface {

    private final Context context;
    private final WebView webView;

    public WebViewJSInterface(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /**
     * Reads the text aloud; an empty text stops the reading. This build has no speech engine.
     */
    @JavascriptInterface
    public void tts(String text) {
    }
}
