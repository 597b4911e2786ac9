package tv.aniu.dzlc.common.widget.ptrlib;

import android.view.View;

/**
 * A {@link PtrHandler} that allows a pull while the content is scrolled to its top.
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }
}
