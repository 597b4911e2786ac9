/*
 * Reports whether the device has a connected active network, and can toast the user when it has
 * none.
 */
package tv.aniu.dzlc.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import tv.aniu.dzlc.common.BaseApp;

public class NetworkUtil {

    /**
     * Whether a network is connected; without one, showToast tells the user.
     */
    public static boolean isNetworkAvailable(boolean showToast) {
        ConnectivityManager manager = (ConnectivityManager) BaseApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no default network, which counts as unavailable.
        NetworkInfo info = manager.getActiveNetworkInfo();
        boolean available = info != null && info.isConnected();
        if (!available && showToast) {
            // Goes through ToastUtil, so call from the main thread when showToast is true.
            ToastUtil.showShortText("网络不可用，请检查网络设置");
        }
        return available;
    }

    private NetworkUtil() {
    }
}
