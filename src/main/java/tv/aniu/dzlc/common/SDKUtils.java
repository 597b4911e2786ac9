/*
 * Starts the third-party SDKs at most once per process, and only after the privacy consent flag
 * stored in preferences is true. initOtherSDK checks consent first and then claims a one-way
 * atomic flag. It then initializes crash reporting, the live SDK, push, the X5 web core, the
 * Douyin SDK (for one app variant only) and the Weibo SDK, in that order. Each step has its own
 * try/catch, so one failing SDK does not stop the rest. initX5 is also public and can be called on
 * its own, outside this guard.
 */
package tv.aniu.dzlc.common;

import android.os.Build;
import android.util.Log;

import com.bokecc.livemodule.LiveSDKHelper;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.igexin.sdk.IUserLoggerInterface;
import com.igexin.sdk.PushManager;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.SdkListener;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import tv.aniu.dzlc.common.helper.PreferenceHelp;
import tv.aniu.dzlc.common.util.AppUtils;

public class SDKUtils {
    /**
     * Set once by the first caller that passes the consent check and never reset, so later calls
     * return without doing anything.
     */
    private static final AtomicBoolean SDK_INITIALIZED = new AtomicBoolean(false);

    private static void initGetui() {
        PushManager.getInstance().initialize(BaseApp.getInstance());
        PushManager.getInstance().setDebugLogger(BaseApp.getInstance(), new IUserLoggerInterface() {
            @Override
            public void log(String s) {
                Log.i("PUSH_LOG", s);
            }
        });
    }

    /**
     * 初始化其它sdk
     */
    public static void initOtherSDK() {
        // Consent is checked before the flag, so a call made before consent leaves the flag false,
        // and a later call after consent can still run the initialization. compareAndSet lets only
        // one of several concurrent callers proceed.
        if (!isPrivacyAgreed() || !SDK_INITIALIZED.compareAndSet(false, true)) {
            return;
        }
        Log.e("TTTTTTTTTTTTTT", "初始化第三方");
        try {
            CrashReport.initCrashReport(BaseApp.getInstance(), BaseApp.Config.BUGLY_APP_ID, false);
            // Reports the device as DEVICE and MODEL joined by a slash, for example
            // "codename/ModelName".
            CrashReport.setDeviceModel(BaseApp.getInstance(),Build.DEVICE + "/" + Build.MODEL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            LiveSDKHelper.initSDK(BaseApp.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            initGetui();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            initX5();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Only when AppUtils.appName() returns 1 is the Douyin SDK set up; any other value
            // skips it.
            if(AppUtils.appName() == 1){
                DouYinOpenApiFactory.init(new DouYinOpenConfig(BaseApp.Config.DOU_YIN_KEY));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            initWbSDK();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void initWbSDK() {
        // The redirect address and comma-separated scope list passed here must match what the
        // Weibo app key is registered for, or authorization will not succeed.
        AuthInfo authInfo = new AuthInfo(BaseApp.getInstance(), BaseApp.Config.WB_APP_KEY, "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write," +
                        "friendships_groups_read,friendships_groups_write," +
                        "statuses_to_me_read,follow_app_official_microblog," +
                        "invitation_write");
        WBAPIFactory.createWBAPI(BaseApp.getInstance())
                .registerApp(BaseApp.getInstance(), authInfo, new SdkListener() {

                    // Both registration callbacks are empty, so initialization success or failure
                    // is not reported anywhere.
                    @Override
                    public void onInitSuccess() {

                    }

                    @Override
                    public void onInitFailure(Exception e) {

                    }
                });
    }

    public static void initX5() {
        // Allows the X5 core to be downloaded over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        //x5内核初始化接口
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，失败时开始下载内核
                Log.d("TbsListener", " onViewInitFinished is " + arg0);
                // If the core failed to load, a download is started, but only when none is already
                // running, so repeated callbacks do not start duplicate downloads.
                if (!arg0 && !TbsDownloader.isDownloading()) {
                    TbsDownloader.startDownload(BaseApp.getInstance());
                }
            }

            @Override
            public void onCoreInitFinished() {
                Log.d("TbsListener", " onViewInitFinished √   onCoreInitFinished ");
            }
        };
        // This listener only logs download and install progress; it does not retry or otherwise
        // change the flow.
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                Log.d("TbsListener", " onDownloadFinish is " + i);
            }

            @Override
            public void onInstallFinish(int i) {
                Log.d("TbsListener", " onInstallFinish is " + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                Log.d("TbsListener", " onDownloadProgress is " + i);
            }
        });
        QbSdk.initX5Environment(BaseApp.getInstance(), cb);
    }

    /**
     * 隐私政策是否已同意
     */
    public static boolean isPrivacyAgreed() {
        // The consent flag is read under the key that AppUtils.getKeyStr() returns, defaulting to
        // false, so a missing entry counts as not agreed and blocks initOtherSDK.
        return PreferenceHelp.getBoolean(AppUtils.getKeyStr(), false);
    }
}
