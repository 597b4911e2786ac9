/*
 * Each flavour's Application subclass supplies initConfig, and onCreate records the instance
 * before calling it. Until the process's Application has been created, the static Config fields
 * hold their defaults (false, null, 0).
 */
package tv.aniu.dzlc.common;

import android.app.Application;

/**
 * Application base of every flavour: keeps the process-wide instance and lets the flavour fill
 * {@link Config} in {@link #initConfig()} before anything else runs.
 */
public abstract class BaseApp extends Application {

    /**
     * Null until onCreate runs, so getInstance called before then returns null.
     */
    private static BaseApp instance;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before initConfig so that code run from initConfig may already call
        // getInstance.
        instance = this;
        initConfig();
    }

    protected abstract void initConfig();

    /**
     * Flavour settings, written once by {@link #initConfig()}.
     */
    public static class Config {
        /**
         * Public, static and not final, so any code can overwrite these, and readers see whatever
         * was last stored.
         */
        public static boolean DEBUG;
        public static String APPLICATION_ID;
        public static String APPLABEL;
        public static int APPICON;
        public static int VERSION_CODE;
        public static String VERSION_NAME;
        public static String WX_APP_ID;
        public static String DD_APP_ID;
        public static String WX_APP_SERCRET;
        public static String BUGLY_APP_ID;
        public static String WB_APP_KEY;
        public static String FILE_PROVIDER;
        public static String CC_LIVE_ID;
        public static String CC_ROOM_ID;
        public static String DEVID;
        public static String SIGN;
        public static String MZ_APP_KEY;
        public static String CTC_APPID;
        public static String CTC_APPSECRET;
        public static String CMCC_APPID;
        public static String CMCC_APPKEY;
        public static String CUCC_APPID;
        public static String CUCC_APPSECRET;
        public static String APPID;
        public static String WRITE_KEY;
        public static String MINI_PROGRAM_ID;
        public static String DOU_YIN_KEY;
        /**
         * Typed Object, so its user must cast it.
         */
        public static Object userListerner;
    }
}
