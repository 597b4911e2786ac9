package tv.aniu.dzlc.web;

import android.os.Bundle;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;

/**
 * In-app web screen: a WebViewFragment showing the url of the extra "url" (IntentUtil opens every
 * http(s) route here).
 */
public class WebActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        if (getSupportFragmentManager().findFragmentById(R.id.web_container) != null) {
            return;
        }
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", getIntent().getStringExtra("url"));
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.web_container, fragment).commit();
    }
}
