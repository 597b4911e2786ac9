/*
 * Extends BaseApp to fill in the static Config fields the rest of the app reads, then set up the
 * user listener, the APP_ANZT preferences and an activity-lifecycle listener. The listener keeps a
 * count of started activities and posts an AppBackgroundEvent on the default EventBus whenever
 * that count falls to zero. Memory-pressure callbacks request a garbage collection after the
 * superclass handling.
 */
package me.galsaren.app.gupiaozhitou;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

import tv.aniu.dzlc.AppConstant;
import tv.aniu.dzlc.bean.AppBackgroundEvent;
import tv.aniu.dzlc.common.BaseApp;
import tv.aniu.dzlc.common.util.SharedPreferencesUtil;
import tv.aniu.dzlc.common.util.Tools;
import tv.aniu.dzlc.wgp.R;

public class MyApplication extends BaseApp {

    /**
     * Number of activities between onActivityStarted and onActivityStopped; zero means no activity
     * of this app is started.
     */
    private int startedActivityCount = 0;

    /**
     * Override hook that only assigns BaseApp.Config fields; WX_APP_ID set here is read by
     * WXEntryActivity and WXPayEntryActivity when they create their IWXAPI.
     */
    @Override
    protected void initConfig() {
        Config.DEBUG = false;// 是否是Debug模式
        Config.APPLICATION_ID = "me.galsaren.app.gupiaozhitou";
        Config.APPLABEL = "anzt";
        Config.APPICON = R.drawable.app_launcher_anzt;
        Config.VERSION_CODE = 609830;
        Config.VERSION_NAME = "6.9.83";

        Config.WX_APP_ID = "YOUR_WX_APP_ID";//WX
        Config.DD_APP_ID = "YOUR_DD_APP_ID";//钉钉
        Config.WX_APP_SERCRET = "YOUR_WX_APP_SECRET";//WX
        Config.BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
        Config.WB_APP_KEY = "YOUR_WB_APP_KEY";//WB
        Config.FILE_PROVIDER = "me.galsaren.app.gupiaozhitou.fileProvider";
        Config.CC_LIVE_ID = "YOUR_CC_LIVE_ID";
        Config.CC_ROOM_ID = "YOUR_CC_ROOM_ID";
        Config.DEVID = "YOUR_DEVID"; //配置devId
        Config.SIGN = "YOUR_SIGN";//配置sign
        Config.MZ_APP_KEY = "YOUR_MZ_APP_KEY";//MZ

        Config.CTC_APPID = "YOUR_CTC_APPID";
        Config.CTC_APPSECRET = "YOUR_CTC_APPSECRET";
        Config.CMCC_APPID = "YOUR_CMCC_APPID";
        Config.CMCC_APPKEY = "YOUR_CMCC_APPKEY";
        Config.CUCC_APPID = "YOUR_CUCC_APPID";
        Config.CUCC_APPSECRET = "YOUR_CUCC_APPSECRET";

        //应用数据采集 appid
        Config.APPID = "YOUR_APPID";
        //应用数据采集 密钥
        Config.WRITE_KEY = "YOUR_WRITE_KEY";

        //小程序id
        Config.MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Tools.handleSSLHandshake();
        Config.userListerner = AppConstant.genarateUserListener();
        // The returned instance is not kept, so the call is made only for its effect of opening
        // the preferences named APP_ANZT.
        SharedPreferencesUtil.getInstance(BaseApp.getInstance(), "APP_ANZT");
        // Registered here so the counter starts at zero before any activity is started.
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // System.gc() is only a request; the runtime may ignore it.
        System.gc();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        System.gc();
    }
    // 声明Activity周期的Listener
    Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityStopped(Activity activity) {

            // Example: A starts (1), B starts (2), A stops (1), B stops (0), so only the last stop
            // posts the event.
            startedActivityCount--;
            if (startedActivityCount == 0) {
                // App 进入后台模式
                Log.e("AAAAAAA","V--->App 进入后台模式");
                // Posted once for each fall to zero; any subscriber on the default EventBus
                // receives it.
                EventBus.getDefault().post(new AppBackgroundEvent());
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivityCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };


}
