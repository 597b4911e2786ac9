/*
 * Creates its WebView in code, turns on JavaScript and DOM storage, and loads the "url" argument.
 * requireArguments throws if the fragment was made without arguments. Link taps pass through a
 * WebViewClient that keeps http and https in the view and hands any other scheme to IntentUtil.
 * The WebView is destroyed along with the fragment's view.
 */
package tv.aniu.dzlc.web;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import tv.aniu.dzlc.common.util.IntentUtil;

/**
 * Shows the H5 page of the "url" argument. Links to http(s) pages load in place; any other link
 * (an app route such as "anzt://main") is opened through IntentUtil.
 */
public class WebViewFragment extends Fragment {

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                // Returning false lets the WebView load the page itself. The scheme check ignores
                // case, so an upper-case "HTTPS" link also stays in place.
                if ("http".equalsIgnoreCase(url.getScheme()) || "https".equalsIgnoreCase(url.getScheme())) {
                    return false;
                }
                IntentUtil.openActivity(view.getContext(), url.toString());
                // Returning true cancels the load in the WebView once the route has been handed
                // off.
                return true;
            }
        });
        webView.loadUrl(requireArguments().getString("url"));
        return webView;
    }

    @Override
    public void onDestroyView() {
        // A new WebView is made on the next onCreateView, so the destroyed one is never reused.
        webView.destroy();
        super.onDestroyView();
    }
}
