/*
 * Shows the launch screen, then opens the main screen through a URL built from the app label. On
 * first install, a privacy dialog controls what happens next: declining closes the screen, and
 * accepting stores the preferences and navigates. Otherwise an ad is requested and shown over the
 * splash image, while a background thread waits two seconds and then navigates. If navigation is
 * requested while the screen is paused, it is parked in pendingStart and replayed from onResume.
 * goIntent skips navigation once the activity is finishing.
 */
package tv.aniu.dzlc.wgp;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.TreeMap;

import androidx.core.content.ContextCompat;
import tv.aniu.dzlc.bean.Adbean;
import tv.aniu.dzlc.common.BaseApp;
import tv.aniu.dzlc.common.SDKUtils;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.helper.PreferenceHelp;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.ImeUtils;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.common.widget.SkipView;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.weidgt.PrivacyDialog;

public class SplashActivity extends BaseActivity implements SkipView.SkipListener {

    /**
     * True only while resumed; while this is false, start() defers navigation until resume.
     */
    private boolean canSkip = true;
    /**
     * Set when start() runs while canSkip is false, so that onResume replays navigation once; it
     * is cleared before that replay.
     */
    private boolean pendingStart = false;
    private ImageView mImageView;

    @Override
    protected void beforeViews() {
        needInitWindow = false;
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        SDKUtils.initOtherSDK();
        mImageView = findViewById(R.id.iv_ad);
        // setNotFirst is called only in the accept handler below, so declining leaves this
        // first-install flag untouched.
        if (PreferenceHelp.isFirst("FIRST_INSTALL")) {
            final PrivacyDialog privacyDialog = new PrivacyDialog(this);
            privacyDialog.setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    privacyDialog.dismiss();
                    // Declining ends the splash without opening any other screen.
                    finish();
                }
            });
            privacyDialog.setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    privacyDialog.dismiss();
                    SDKUtils.initOtherSDK();
                    // Stores true under the key from AppUtils and marks the first install as done,
                    // then navigates without requesting an ad.
                    PreferenceHelp.putBoolean(AppUtils.getKeyStr(), true);
                    PreferenceHelp.setNotFirst("FIRST_INSTALL");
                    goIntent();
                }
            });
            privacyDialog.show();
        } else {
            // The ad request and the timer run in parallel; the ad appears only if its response
            // arrives before navigation finishes the screen.
            requestSplash();
            Thread thread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        // Fixed 2000 ms display time; navigation is posted back to the UI thread
                        // because goIntent works on the activity.
                        Thread.sleep(2000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goIntent();
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };
            thread.start();
        }
    }

    /**
     * 跳转到首页
     */
    private void goIntent() {
        // The timer, a resume or the accept handler can all reach this; once the activity is
        // finishing, nothing more is opened.
        if (isFinishing()) {
            return;
        }
        start();
    }

    /**
     * 请求闪屏广告的接口
     */
    private void requestSplash() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", "47");
        RetrofitHelper.getInstance().getADNewApi(AnztApi.class)
                .searchAdvertise(params)
                .execute(new Callback4List<Adbean>() {
                    @Override
                    public void onResponse(List<Adbean> adList) {
                        super.onResponse(adList);
                        // A null or empty list means no ad, and the plain splash stays until the
                        // timer fires; only the first ad is used.
                        if (adList == null || adList.size() == 0) {
                            return;
                        }
                        Adbean adbean = adList.get(0);
                        showSplashAd(adbean);
                    }
                });
    }

    /**
     * 展示闪屏广告
     */
    private void showSplashAd(final Adbean adbean) {
        // The response can arrive after navigation has already finished the screen, in which case
        // nothing is loaded.
        if (isFinishing()) {
            return;
        }
        Glide.with(this).load(adbean.getUrl()).into(mImageView);
        // Fades in from 10% to full opacity over one second, inside the two-second display window.
        AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
        animation.setDuration(1000);
        mImageView.startAnimation(animation);
        // Without a valid href the image gets no click listener.
        if (URLUtil.isValidUrl(adbean.getHrefUrl())) {
            mImageView.setOnClickListener(v -> openAdLink(adbean, v));
        }
    }

    /**
     * 广告跳转
     */
    private void openAdLink(Adbean adbean, View view) {
        IntentUtil.openActivity(SplashActivity.this, adbean.getHrefUrl());
    }

    /**
     * 去应用主页
     */
    private void start() {
        // While paused, navigation is deferred rather than launched from the background; onResume
        // calls goIntent again.
        if (!canSkip) {
            pendingStart = true;
            return;
        }
        String url = String.format("%s://%s", BaseApp.Config.APPLABEL, "main");
        IntentUtil.openActivity(SplashActivity.this, url);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        // Clears translucent bars and requests an immersive, layout-fullscreen window whose bar
        // backgrounds the app draws, all before super.onCreate runs.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        try {
            // A failure here is only logged, so the splash still opens.
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.color_000000_0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        //已登录时刷新用户信息
        if (UserManager.getInstance().isLogined()) {
            // The refresh result is ignored; the callback is empty.
            UserManager.getInstance().updateUser(userInfo -> {
            });
        }
    }

    @Override
    protected void onDestroy() {
        ImeUtils.fixInputMethodManagerLeak(SplashActivity.this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Blocks navigation while the screen is paused.
        canSkip = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        canSkip = true;
        super.onResume();
        if (pendingStart) {
            pendingStart = false;
            goIntent();
        }
    }

    @Override
    public void onSkip() {
        start();
        // Cleared after start(), so any later start() call only sets pendingStart instead of
        // opening the main screen again.
        canSkip = false;
    }
}
