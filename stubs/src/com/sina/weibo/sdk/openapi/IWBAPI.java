// Stand-in for the Weibo SDK (see AuthInfo): registration always fails, as without Weibo.
package com.sina.weibo.sdk.openapi;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class IWBAPI {

    public void registerApp(Context context, AuthInfo authInfo, SdkListener listener) {
        listener.onInitFailure(new Exception("Weibo is not available on this device"));
    }
}
