// Stand-in for the Honor ads identifier SDK, which this machine cannot get. It fails softly, as a
// device without the Honor service would: no advertising ID is available.
package com.hihonor.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {

    public static boolean isAdvertisingIdAvailable(Context context) {
        return false;
    }

    public static Info getAdvertisingIdInfo(Context context) {
        return null;
    }

    public static final class Info {
        public String id;
        public boolean isLimit;
    }
}
