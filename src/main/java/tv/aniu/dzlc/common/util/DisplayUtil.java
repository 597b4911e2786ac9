package tv.aniu.dzlc.common.util;

import tv.aniu.dzlc.common.BaseApp;

/**
 * Sizes from the application's resources.
 */
public class DisplayUtil {

    /**
     * dp to whole pixels, rounded.
     */
    public static int dip2px(double dp) {
        float density = BaseApp.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Screen width in pixels.
     */
    public static int getDisplayWidth() {
        return BaseApp.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDimensionPixelSize(int dimenRes) {
        return BaseApp.getInstance().getResources().getDimensionPixelSize(dimenRes);
    }

    private DisplayUtil() {
    }
}
