package tv.aniu.dzlc.common.util;

import android.content.Context;

/**
 * Reads the device's OAID through the MSA identifier SDK (native library "msaoaidsec"). That SDK
 * is served by no registry, so this build has none of it: the listener gets an empty id, as on a
 * device without the identifier service.
 */
public class OAIDHelper {

    public interface AppIdsUpdater {
        void onIdsValid(String oaid, boolean limitedTracking);
    }

    private final AppIdsUpdater updater;

    public OAIDHelper(AppIdsUpdater updater) {
        this.updater = updater;
    }

    public void getDeviceIds(Context context, boolean oaid, boolean vaid, boolean aaid) {
        updater.onIdsValid("", false);
    }
}
