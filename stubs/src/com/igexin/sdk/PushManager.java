// Stand-in for the GeTui push SDK, which this machine cannot get. It fails softly, as a device
// without the push service would: nothing registers and the badge is not set.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
    }

    public boolean setBadgeNum(Context context, int num) {
        return false;
    }
}
