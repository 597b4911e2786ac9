package tv.aniu.dzlc.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Type;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import tv.aniu.dzlc.common.BaseApp;

/**
 * App-wide helpers: the flavour, the device maker, click throttling, trading-time checks and the
 * visit identity sent with course statistics.
 */
public class AppUtils {

    /**
     * IPv4 address of the device when the class loads ("" when it has none), sent as "ipAddress".
     */
    public static String APP_IP = "";

    /**
     * Identifies this run of the app, sent as "visitCookie".
     */
    public static String App_Cookie = UUID.randomUUID().toString();

    private static long lastClickTime;
    private static long myLastClickTime;

    static {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (APP_IP.isEmpty() && !address.isLoopbackAddress() && address instanceof Inet4Address) {
                        APP_IP = address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // No readable network interface (none at all, or access refused): APP_IP stays "".
            e.printStackTrace();
        }
    }

    /**
     * 1 = DZCJ, 2 = ANZT, 3 = WGP, from BaseApp.Config.APPLABEL.
     */
    public static int appName() {
        if ("dzcj".equals(BaseApp.Config.APPLABEL)) {
            return 1;
        }
        if ("wgp".equals(BaseApp.Config.APPLABEL)) {
            return 3;
        }
        return 2;
    }

    /**
     * Key under which the privacy consent is stored in PreferenceHelp.
     */
    public static String getKeyStr() {
        return BaseApp.Config.APPLABEL + "_privacy_agreed";
    }

    /**
     * True when WeChat is missing, after telling the user; otherwise the app is registered with
     * WeChat and false is returned, so the caller goes on.
     */
    public static boolean checkWeChatEnv(IWXAPI api, String appId) {
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShortText("您还未安装微信客户端");
            return true;
        }
        api.registerApp(appId);
        return false;
    }

    /**
     * Current time to the second, e.g. "20240105093000", sent as "ctime".
     */
    public static String getCurrentHMSTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /**
     * Store channel from the manifest meta-data "CHANNEL", or the app label when there is none.
     */
    public static String getMarketChannel() {
        try {
            ApplicationInfo info = BaseApp.getInstance().getPackageManager().getApplicationInfo(
                    BaseApp.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && !TextUtils.isEmpty(info.metaData.getString("CHANNEL"))) {
                return info.metaData.getString("CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return BaseApp.Config.APPLABEL;
    }

    /**
     * Stock codes with a letter (e.g. "HK00700", "BK0001") are not plain A-share codes.
     */
    public static boolean isContainsLetter(String str) {
        return str != null && str.matches(".*[a-zA-Z].*");
    }

    /**
     * Whether the local time of day lies in [start, end), both "HH:mm".
     */
    public static boolean isCurrentBetweenTime(String start, String end) {
        String now = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
        return now.compareTo(start) >= 0 && now.compareTo(end) < 0;
    }

    /**
     * True for a second tap within 500 ms of the last accepted one.
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Like {@link #isFastDoubleClick()} with its own clock and a 1000 ms window, for taps that start
     * slower work (opening stock screens, groups).
     */
    public static boolean isMyFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        if (myLastClickTime != 0 && time - myLastClickTime < 1000) {
            return true;
        }
        myLastClickTime = time;
        return false;
    }

    /**
     * Honor (荣耀) devices read the advertising id through Honor's own service.
     */
    public static boolean isHuaweiRongYao() {
        return "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOppo() {
        return "OPPO".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * From the end of the opening call auction (09:25, when the day's first prices are set) to the
     * close at 15:00.
     */
    public static boolean judgeIsSetBiddingTime() {
        return isCurrentBetweenTime("09:25", "15:00");
    }

    /**
     * Opens the url in the external browser.
     */
    public static void openBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The parse target for JSON: rawType itself, or rawType&lt;typeArguments&gt; (e.g.
     * Response4Data&lt;FollowInvest&gt;).
     */
    public static Type type(Class<?> rawType, Type... typeArguments) {
        if (typeArguments.length == 0) {
            return rawType;
        }
        return TypeToken.getParameterized(rawType, typeArguments).getType();
    }

    private AppUtils() {
    }
}
