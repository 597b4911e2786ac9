/*
 * Exposes a single call to page scripts. It reads the uid from UserManager each time it is called,
 * so a page sees a sign-in or sign-out without reloading.
 */
package tv.aniu.dzlc.web.webview;

import android.content.Context;
import android.webkit.JavascriptInterface;

import tv.aniu.dzlc.user.UserManager;

/**
 * JavaScript bridge "app_user": the signed-in user for the page.
 */
public class WebViewUserInterface {

    private final Context context;

    public WebViewUserInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public String getAniuUid() {
        return UserManager.getInstance().getAniuUid();
    }
}
