package tv.aniu.dzlc.common.util;

import android.util.Log;

import tv.aniu.dzlc.common.BaseApp;

/**
 * Logs under the app label. Debug lines only when BaseApp.Config.DEBUG is set; warnings and errors
 * always.
 */
public class LogUtils {

    public static void d(String msg) {
        if (BaseApp.Config.DEBUG) {
            Log.d(BaseApp.Config.APPLABEL, msg);
        }
    }

    public static void w(String msg) {
        Log.w(BaseApp.Config.APPLABEL, msg);
    }

    public static void e(String msg) {
        Log.e(BaseApp.Config.APPLABEL, msg);
    }

    private LogUtils() {
    }
}
