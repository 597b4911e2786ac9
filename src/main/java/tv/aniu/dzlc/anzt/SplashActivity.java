/*
 * Runs the launch splash screen. onCreate draws the window edge to edge with a transparent status
 * bar, refreshes a logged-in user, asks the server for splash ads and starts a two-second timer.
 * The first ad returned is faded into the image view and made clickable. The timer, the skip view
 * and a return to the foreground all lead to start(). On first install start() shows the privacy
 * dialog, and accepting it may first ask for an OAID permission, answered in
 * onRequestPermissionsResult under request code 999. In every other case start() opens the main
 * route and finishes.
 */
package tv.aniu.dzlc.anzt;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.TreeMap;

import tv.aniu.dzlc.AppConstant;
import tv.aniu.dzlc.bean.Adbean;
import tv.aniu.dzlc.common.BaseApp;
import tv.aniu.dzlc.common.SDKUtils;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.helper.PreferenceHelp;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.ImeUtils;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.common.widget.SkipView;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.promotion.OppoPromotionUtils;
import tv.aniu.dzlc.weidgt.PrivacyDialog;

public class SplashActivity extends BaseActivity implements SkipView.SkipListener {

    private ImageView mImageView;
    PrivacyDialog privacyDialog;

    /**
     * False from onPause until onResume or onRestart. While false, start() and the dialog's accept
     * path do nothing, and onRestart or onResume calls start() again.
     */
    private boolean canSkip = true;

    @Override
    protected void beforeViews() {
        super.beforeViews();
        // Cleared because onCreate sets the window flags and status bar colour itself.
        needInitWindow = false;
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // normalStemp calls this again before it leaves for the main page.
        SDKUtils.initOtherSDK();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        // setStatusBarColor only takes effect when FLAG_TRANSLUCENT_STATUS is off and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is on, so the flag is cleared here and added below.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        //至关重要
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // The layout extends under the status and navigation bars and the navigation bar stays
        // hidden; with IMMERSIVE_STICKY a swipe shows it only for a short time.
        w.getDecorView().setSystemUiVisibility(option);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏
        w.setStatusBarColor(ContextCompat.getColor(this, R.color.color_000000_0));
        setContentView(R.layout.activity_splash);
        // The view must be bound before requestSplash, because its response callback loads the ad
        // into it.
        mImageView = findViewById(R.id.iv_ad);
        if (UserManager.getInstance().isLogined()) {
            // The callback ignores the result, so this only refreshes the stored user.
            UserManager.getInstance().updateUser(userInfo -> {
            });
        }
        requestSplash();
        // The timer thread sleeps 2000 ms and then posts goIntent to the UI thread, which returns
        // at once if a skip or a dialog choice has already finished the activity.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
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
        }.start();
    }

    @Override
    protected void onDestroy() {
        ImeUtils.fixInputMethodManagerLeak(this);
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        canSkip = false;
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code 999 matches the one passed in start(). An empty permissions array, as
        // on a cancelled request, still goes on. grantResults is not read, so the app moves on
        // whether or not the OAID permission was granted.
        if (requestCode == 999) {
            if (permissions.length == 0)
                normalStemp();
            for (int i = 0; i < permissions.length; i++) {
                if ("com.oplus.permission.OBTAIN_OAID".equals(permissions[i])) {
                    normalStemp();
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        // After a stop, onRestart runs before onResume. Here canSkip becomes true and start()
        // runs, so in onResume resumeStart is false and start() is not called twice. After a pause
        // without a stop, only onResume calls start().
        if (!canSkip) {
            canSkip = true;
            start();
        }
        super.onRestart();
    }

    @Override
    protected void onResume() {
        boolean resumeStart = !canSkip && !isFinishing();
        canSkip = true;
        if (resumeStart)
            start();
        super.onResume();
    }

    @Override
    public void onSkip() {
        // Moves on at once instead of waiting for the timer, which later finds the activity
        // finishing or the dialog already created.
        start();
    }

    private void goIntent() {
        if (isFinishing()) return;
        start();
    }

    private boolean neeOAIDPerimission() {
        return AppUtils.isOppo();
    }

    private void normalStemp() {
        SDKUtils.initOtherSDK();
        // The URI uses BaseApp.Config.APPLABEL as the scheme and "main" as the host. The splash is
        // finished so that back does not return to it.
        IntentUtil.openActivity(this, String.format("%s://%s", BaseApp.Config.APPLABEL, "main"));
        finish();
    }

    private void requestSplash() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", AppConstant.ADID);
        // onError only defers to super, so a failed request leaves the image empty while the timer
        // still moves on.
        RetrofitHelper.getInstance().getADNewApi(AnztApi.class)
                .searchAdvertise(map)
                .execute(new Callback4List<Adbean>() {
                    @Override
                    public void onError(BaseResponse response) {
                        super.onError(response);
                    }

                    @Override
                    public void onResponse(List<Adbean> list) {
                        super.onResponse(list);
                        // A null or empty list shows no ad. Only the first entry is ever used.
                        if (list == null || list.size() == 0)
                            return;
                        final Adbean adBean = list.get(0);
                        showSplashAd(adBean);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void showSplashAd(Adbean adBean) {
        // The response can arrive after the timer or a skip has finished the activity.
        if (isFinishing())
            return;
        Glide.with(SplashActivity.this).load(adBean.getUrl()).into(mImageView);
        // The ad fades from 10% to full opacity.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(1000); //自定义渐变时间 单位为毫秒
        mImageView.startAnimation(alphaAnimation);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {  //type = 2 直播 其他网页
                // Clicking does not finish the splash. The opened page pauses it, which sets
                // canSkip to false, and on return onRestart or onResume calls start() again. An
                // href that URLUtil rejects makes the click do nothing. hrefUrlType 1 goes to an
                // external browser; any other type goes through IntentUtil.
                if (adBean.getType() == 2) {
                    IntentUtil.openActivity(SplashActivity.this, String.format("%s://%s", BaseApp.Config.APPLABEL, "live"));
                } else {
                    if (URLUtil.isValidUrl(adBean.getHrefUrl())) {
                        if (adBean.getHrefUrlType() == 1) {
                            //打开外部浏览器
                            AppUtils.openBrowser(SplashActivity.this, adBean.getHrefUrl());
                        } else {
                            //h5
                            IntentUtil.openActivity(SplashActivity.this, adBean.getHrefUrl());
                        }
                    } else {
                        return;
                    }
                }
            }
        });
    }

    private void start() {
        // Reached from the timer, from onSkip, onRestart and onResume. The null check means only
        // one privacy dialog is ever created.
        if (PreferenceHelp.isFirst("FIRST_INSTALL")) {
            if (privacyDialog != null)
                return;
            privacyDialog = new PrivacyDialog(this);
            privacyDialog.setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining closes the app without recording anything, so the dialog appears
                    // again on the next launch.
                    privacyDialog.dismiss();
                    finish();
                }
            });

            privacyDialog.setPositiveListener(v -> {
                // While isCheck() is false, tapping accept leaves the dialog open and records
                // nothing.
                if (!privacyDialog.isCheck())
                    return;
                privacyDialog.dismiss();
                PreferenceHelp.putBoolean(AppUtils.getKeyStr(), true);
                PreferenceHelp.putBoolean(AppUtils.getKeyStr(), true);
                PreferenceHelp.setNotFirst("FIRST_INSTALL");
                // If the activity is paused at this moment, consent is already saved. The later
                // start() from onRestart or onResume then takes the else branch to the main page.
                if (!canSkip)
                    return;
                if (neeOAIDPerimission()) {
                    if (AppUtils.isOppo()) {
                        // A result of -1 asks for the OAID permission and waits for
                        // onRequestPermissionsResult; any other value continues at once.
                        int result = OppoPromotionUtils.checkOAIDPermission(activity);
                        Log.e(activity.getClass().getSimpleName(), "result = " + result);
                        if (result == -1) {
                            OppoPromotionUtils.requestOAIDPermission(activity, 999);
                        } else {
                            normalStemp();
                        }
                    } else {
                        normalStemp();
                    }
                } else {
                    normalStemp();
                }
            });
            privacyDialog.show();
        } else {
            if (!canSkip)
                return;
            IntentUtil.openActivity(SplashActivity.this, String.format("%s://%s", BaseApp.Config.APPLABEL, "main"));
            finish();
        }
    }
}
