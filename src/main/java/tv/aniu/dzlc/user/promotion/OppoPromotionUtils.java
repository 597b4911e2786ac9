package tv.aniu.dzlc.user.promotion;

import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * OPPO (ColorOS) hands out the OAID only to apps holding its own runtime permission.
 */
public class OppoPromotionUtils {

    private static final String PERMISSION_OBTAIN_OAID = "com.oplus.permission.OBTAIN_OAID";

    /**
     * PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1).
     */
    public static int checkOAIDPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, PERMISSION_OBTAIN_OAID);
    }

    /**
     * The answer arrives in the activity's onRequestPermissionsResult with requestCode.
     */
    public static void requestOAIDPermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{PERMISSION_OBTAIN_OAID}, requestCode);
    }

    private OppoPromotionUtils() {
    }
}
