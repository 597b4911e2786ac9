package tv.aniu.dzlc.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences file opened once by the application ({@link #getInstance(Context, String)}); the
 * static accessors read and write it afterwards. A value is stored with the type it arrives with,
 * and read back with the type of the default given.
 */
public class SharedPreferencesUtil {

    private static SharedPreferencesUtil instance;
    private static SharedPreferences sharedPreferences;

    private SharedPreferencesUtil() {
    }

    public static SharedPreferencesUtil getInstance(Context context, String fileName) {
        if (instance == null) {
            instance = new SharedPreferencesUtil();
            sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        }
        return instance;
    }

    /**
     * Integer, Boolean, Float and Long are kept as such; any other value must be a String (null
     * removes the key).
     */
    public static void putData(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    /**
     * The type of defValue picks the getter, so the caller casts the result to that type.
     */
    public static Object getData(String key, Object defValue) {
        if (defValue instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defValue);
        }
        return sharedPreferences.getString(key, (String) defValue);
    }
}
