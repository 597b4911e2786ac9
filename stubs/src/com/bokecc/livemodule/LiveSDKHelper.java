// Stand-in for the bokecc (CC) live SDK, which this machine cannot get. It fails softly, as a
// device without the live service would: initialisation does nothing.
package com.bokecc.livemodule;

import android.app.Application;

public class LiveSDKHelper {

    public static void initSDK(Application application) {
    }
}
