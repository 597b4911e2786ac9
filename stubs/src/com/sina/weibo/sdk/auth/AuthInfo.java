// Stand-in for the Weibo SDK: the served one needs its native library, which cannot load on this
// machine. It fails softly, as a device without Weibo would.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
