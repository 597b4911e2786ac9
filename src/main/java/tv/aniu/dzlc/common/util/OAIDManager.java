/*
 * Obtains a device advertising identifier for each request, stores it under the "oaid" preference,
 * then runs the caller's attribution action. getForAttribution chooses a source. Where
 * AppUtils.isHuaweiRongYao is true it queries AdvertisingIdClient on a new thread; otherwise it
 * loads the msaoaidsec native library and asks OAIDHelper. Every path, failures included, ends in
 * complete, which a per-request AtomicBoolean lets act once. An empty identifier is replaced by a
 * persisted random UUID, while limited tracking stores an empty string and skips the action.
 */
package tv.aniu.dzlc.common.util;

import android.text.TextUtils;
import android.util.Log;

import com.hihonor.ads.identifier.AdvertisingIdClient;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import tv.aniu.dzlc.common.BaseApp;
import tv.aniu.dzlc.common.helper.PreferenceHelp;

public final class OAIDManager {

    /**
     * Shared across all requests, so the native library loads at most once per process unless an
     * attempt fails.
     */
    private static final AtomicBoolean LIBRARY_LOADED = new AtomicBoolean(false);

    private OAIDManager() {}

    private static void complete(String oaid, boolean limitTrackingEnabled, Runnable callback,
            AtomicBoolean delivered) {
        // Only the first result for this request gets past here; a later callback, or the fallback
        // after an exception, returns at once.
        if (!delivered.compareAndSet(false, true)) {
            return;
        }
        // Limited tracking clears the stored identifier and returns before the callback, so
        // attribution does not run.
        if (limitTrackingEnabled) {
            SharedPreferencesUtil.putData("oaid", "");
            return;
        }
        SharedPreferencesUtil.putData("oaid", TextUtils.isEmpty(oaid) ? getOrCreateFallback() : oaid);
        if (callback != null) {
            callback.run();
        }
    }

    public static void getForAttribution(Runnable attributionAction) {
        // Nothing is fetched, stored or run unless the boolean stored under AppUtils.getKeyStr()
        // is true; it defaults to false.
        if (!allowLocalRecording()) {
            return;
        }
        AtomicBoolean delivered = new AtomicBoolean(false);
        if (AppUtils.isHuaweiRongYao()) {
            new Thread(() -> {
                try {
                    if (AdvertisingIdClient.isAdvertisingIdAvailable(BaseApp.getInstance())) {
                        AdvertisingIdClient.Info idInfo =
                                AdvertisingIdClient.getAdvertisingIdInfo(BaseApp.getInstance());
                        if (idInfo != null) {
                            complete(idInfo.id, idInfo.isLimit, attributionAction, delivered);
                            return;
                        }
                    }
                } catch (Exception ignored) {
                    Log.w("OAIDManager", "Honor advertising identifier unavailable");
                }
                // Reached when no identifier is available, info is null or the query threw; the
                // empty id makes complete store the fallback UUID.
                complete("", false, attributionAction, delivered);
            }).start();
            return;
        }
        try {
            loadLibrary();
            new OAIDHelper((oaid, limitedTracking) ->
                    complete(oaid, limitedTracking, attributionAction, delivered))
                    .getDeviceIds(BaseApp.getInstance(), true, false, false);
        } catch (Exception | LinkageError ignored) {
            Log.w("OAIDManager", "Advertising identifier unavailable");
            // Covers a failed native load (LinkageError) or a helper error; if OAIDHelper already
            // delivered a result, delivered turns this call into a no-op.
            complete("", false, attributionAction, delivered);
        }
    }

    private static boolean allowLocalRecording() {
        return PreferenceHelp.getBoolean(AppUtils.getKeyStr(), false);
    }

    private static void loadLibrary() {
        if (LIBRARY_LOADED.compareAndSet(false, true)) {
            try {
                System.loadLibrary("msaoaidsec");
            } catch (LinkageError error) {
                // The flag is reset so a later request retries the load; the rethrown error is
                // caught in getForAttribution.
                LIBRARY_LOADED.set(false);
                throw error;
            }
        }
    }

    /**
     * Synchronized so two concurrent requests cannot each create and store a different UUID; later
     * calls return the stored value.
     */
    private static synchronized String getOrCreateFallback() {
        String fallback = (String) SharedPreferencesUtil.getData("oaid_fallback", "");
        if (TextUtils.isEmpty(fallback)) {
            fallback = UUID.randomUUID().toString();
            SharedPreferencesUtil.putData("oaid_fallback", fallback);
        }
        return fallback;
    }

}
