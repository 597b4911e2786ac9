package tv.aniu.dzlc.common;

import android.os.Environment;

/**
 * Constants shared by the app's modules.
 */
public class BaseConstant {

    /** The app's folder on the external storage. */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/anzt";

    /** What the last WeChat request was for (login, share, pay). */
    public static int WX_RESPONSE_TYPE;

    /** True while a screenshot is being shared. */
    public static boolean screenshotShare;
}
