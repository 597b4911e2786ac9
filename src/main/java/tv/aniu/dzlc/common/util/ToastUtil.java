package tv.aniu.dzlc.common.util;

import android.widget.Toast;

import tv.aniu.dzlc.common.BaseApp;

/**
 * Toasts on the application context, so they outlive the screen that shows them. Call from the
 * main thread.
 */
public class ToastUtil {

    public static void showShortText(String text) {
        Toast.makeText(BaseApp.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongText(String text) {
        Toast.makeText(BaseApp.getInstance(), text, Toast.LENGTH_LONG).show();
    }

    private ToastUtil() {
    }
}
