package tv.aniu.dzlc.common.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Helpers for moving a video view between containers.
 */
public class VideoViewUtils {

    /** Takes the view out of its parent, if it has one. */
    public static void removeViewFormParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
