/*
 * A WebView subclass whose every constructor enables JavaScript, DOM storage, file access and an
 * app cache, registers two JavaScript bridges, and installs its own page client and download
 * listener. The inner client sends tel, mailto and ref links to other activities. It swaps in a
 * bundled error page when a host lookup fails. When a stylesheet or script returns a non-200
 * status, it clears the web and file caches and reloads after the page finishes. Downloads go to
 * whatever activity can view the URL, and close tears the view down and drops session cookies.
 */
package tv.aniu.dzlc.wintrader.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ZoomButtonsController;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import tv.aniu.dzlc.common.BaseConstant;
import tv.aniu.dzlc.common.util.FileUtil;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.web.webview.WebViewJSInterface;
import tv.aniu.dzlc.web.webview.WebViewUserInterface;

public class MyWebView extends WebView {

    /**
     * Kept from the constructor because the inner client and download listener start activities
     * and resolve private directories through it.
     */
    private Context context;
    public  WebViewJSInterface webViewJSInterface;

    public MyWebView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private String setURLParams(String url) {
        return url;
    }


    @SuppressWarnings("deprecation")
    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    private void setWebViewSetting() {
        setDrawingCacheEnabled(true);
        setFocusableInTouchMode(true);
        setAnimationCacheEnabled(true);

        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        this.getSettings().setDisplayZoomControls(false);

        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setSupportZoom(true);

        // getDir creates the private netCache directory if it is absent, and its absolute path
        // becomes the app cache location.
        String dir = context.getDir("netCache", Context.MODE_PRIVATE).getAbsolutePath();
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(dir);
        webSettings.setAppCacheMaxSize(5 * 1024 * 1024);// 设置缓冲大小为5M
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // The assignment inside the call keeps a reference to the bridge that page scripts reach
        // as app, while the user bridge is reachable as app_user.
        this.addJavascriptInterface(webViewJSInterface = new WebViewJSInterface(this.getContext(),this), "app");
        this.addJavascriptInterface(new WebViewUserInterface(this.getContext()), "app_user");


    }


    public void close() {
        removeAllViews();
        getSettings().setBuiltInZoomControls(true);
        this.setVisibility(View.GONE);
        destroy();
        // createInstance must run before CookieSyncManager.getInstance, which throws
        // IllegalStateException otherwise.
        CookieSyncManager.createInstance(context);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeSessionCookie();
    }

    @SuppressWarnings("deprecation")
    public void init() {
        // Runs after each constructor has assigned context, which setWebViewSetting needs for
        // getDir.
        setWebViewSetting();

        this.setWebViewClient(new CacheReloadWebViewClient());

        this.setDownloadListener(new DownloadIntentListener());
    }

    /**
     * reloadPending is set by the HTTP error callback and consumed in onPageFinished.
     * errorResources holds names that already caused a reload, so each name triggers at most one
     * cache clear and reload.
     */
    private class CacheReloadWebViewClient extends WebViewClient {
        private boolean reloadPending;
        private final Set<String> errorResources = new HashSet<>();

        @Override
        public void onPageFinished(WebView webView, String url) {
            Log.e("AAAAAAA", "VVVVVVVVVVV--onPageFinished--" + url);
            if (reloadPending) {
                // This is the outer view's reload, deferred until the current load finishes so the
                // page is fetched again against the emptied caches.
                reload();
                reloadPending = false;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (scheme != null) {
                switch (scheme) {
                    case "tel":
                    case "mailto":
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(intent);
                        break;
                    case "ref":
                        String realUrl = url.replaceFirst("ref://", "http://");
                        IntentUtil.openActivity(context,realUrl);
                        break;
                    default:
                        return false;
                }
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Only a DNS lookup failure replaces the page. Other error codes keep the default
            // behaviour.
            if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {

                view.loadUrl("file:///android_asset/www/error/error.html");
            }

        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            Log.e("SSSSSSSSSSSS", "VVVVVVVVVVV--onReceivedHttpError-getUrl-" + request.getUrl().toString());
            String tempUrl = request.getUrl().toString();

            if (tempUrl.endsWith(".css") || tempUrl.endsWith(".js")) {

                String fileName = tempUrl.substring(tempUrl.lastIndexOf("/") + 1);
                fileName = fileName.substring(0, fileName.indexOf("."));

                // A failed stylesheet or script clears the caches and reloads the page once per resource
                if((tempUrl.endsWith(".css") || tempUrl.endsWith(".js") ) && !errorResources.contains(fileName)){
                    if(errorResponse.getStatusCode() != 200){
                        view.clearCache(true);
                        // This goes beyond clearCache(true), which covers the WebView's own memory
                        // and disk cache. It also empties the private cache directory and
                        // BaseConstant.ROOT_PATH through FileUtil.
                        FileUtil.clearFile(context.getDir("cache", Context.MODE_PRIVATE).getAbsolutePath());
                        FileUtil.clearFile(BaseConstant.ROOT_PATH);
                        errorResources.add(fileName);
                        reloadPending  = true;
                    }
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }
    }

    private class DownloadIntentListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            // The user agent, disposition, MIME type and length are ignored, and only the URL is
            // passed on as an ACTION_VIEW intent.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }

    }

    public void setZoomControlHide(View view) {
        try {
            // getZoomButtonsController is looked up by reflection. Any failure, such as the method
            // being absent or returning null, is caught and only printed.
            Class webViewClass = Class.forName("android.webkit.WebView");
            Method method = webViewClass.getMethod("getZoomButtonsController");
            ZoomButtonsController zoomButton = (ZoomButtonsController) method.invoke(this);
            zoomButton.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Constructors used for layout inflation run the same init, so inflated views get identical
     * settings and clients.
     */
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();

    }

}
