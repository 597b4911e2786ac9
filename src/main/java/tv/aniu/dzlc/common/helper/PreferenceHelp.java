package tv.aniu.dzlc.common.helper;

import android.content.Context;
import android.content.SharedPreferences;

import tv.aniu.dzlc.common.BaseApp;

/**
 * Plain preferences of the app, in the file named by BaseApp.Config.APPLABEL. The privacy consent,
 * the first-launch marks and the legacy "user_info" (read by UserManager) live here.
 */
public class PreferenceHelp {

    private static SharedPreferences getPreferences() {
        return BaseApp.getInstance().getSharedPreferences(BaseApp.Config.APPLABEL, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    /**
     * A missing key gives "".
     */
    public static String getString(String key) {
        return getPreferences().getString(key, "");
    }

    /**
     * True until {@link #setNotFirst(String)} has been called with the same key.
     */
    public static boolean isFirst(String key) {
        return getPreferences().getBoolean(key, true);
    }

    public static void setNotFirst(String key) {
        getPreferences().edit().putBoolean(key, false).apply();
    }

    private PreferenceHelp() {
    }
}
