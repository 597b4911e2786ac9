package tv.aniu.dzlc.common.util;

import android.widget.ImageView;

/**
 * Small view animations.
 */
public class AnimUtil {

    /** Shrinks the view to "scale" and back within "duration" ms. */
    public static void animateZoomIn(ImageView view, float scale, int duration) {
        view.animate().scaleX(scale).scaleY(scale).setDuration(duration / 2)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(duration / 2)).start();
    }
}
