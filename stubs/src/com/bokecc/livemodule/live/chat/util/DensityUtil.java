// Stand-in for the bokecc (CC) live SDK, which this machine cannot get. This part needs no
// service: it does the real dp to px arithmetic.
package com.bokecc.livemodule.live.chat.util;

import android.content.Context;

public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
