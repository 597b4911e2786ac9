/*
 * Lazily creates one process-wide EncryptedSharedPreferences instance in the file named by NAME.
 * Keys are encrypted with AES256-SIV and values with AES256-GCM, under a master key kept in the
 * Android Keystore.
 */
package tv.aniu.dzlc.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * 加密 SharedPreferences 工具类。
 * 基于 Jetpack Security EncryptedSharedPreferences 实现。
 */
public final class SecurePreferences {
    /** 加密 Preferences 文件名 */
    private static final String NAME = "secure_common_prefs";
    /** 加密 SharedPreferences 单例 */
    private static volatile SharedPreferences preferences;

    private SecurePreferences() {
    }

    /**
     * 获取加密 SharedPreferences 实例。
     *
     * @param context 上下文
     * @return 加密的 SharedPreferences 实例
     */
    public static SharedPreferences get(Context context) {
        // Double-checked locking: the volatile field lets the unsynchronized first check see a
        // fully built instance, and the second check stops two threads from both creating one.
        if (preferences == null) {
            synchronized (SecurePreferences.class) {
                if (preferences == null) {
                    try {
                        String key = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
                        preferences = EncryptedSharedPreferences.create(
                                NAME,
                                key,
                                context.getApplicationContext(),
                                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                    } catch (GeneralSecurityException | IOException exception) {
                        // preferences stays null after a failure, so the next call tries creation
                        // again.
                        throw new IllegalStateException("Unable to initialize encrypted preferences", exception);
                    }
                }
            }
        }
        return preferences;
    }
}
