/*
 * Registers a global layout listener on the activity's decor view and compares each new
 * visible-frame height with the last one stored. A drop of more than 200 px reports the keyboard
 * shown and a rise of more than 200 px reports it hidden, each passing the difference.
 */
package tv.aniu.dzlc.common.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Reports when the soft keyboard of an activity shows or hides, from the height of its visible frame.
 */
public class SoftKeyBoardListener {

    private final View rootView;
    private int visibleHeight;
    /**
     * May be null or set later; changes that happen while it is null are not reported, but the
     * stored height still moves.
     */
    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int height = r.height();
            // The first layout only records the starting height.
            if (visibleHeight == 0) {
                visibleHeight = height;
            } else if (visibleHeight - height > 200) {
                if (listener != null) listener.keyBoardShow(visibleHeight - height);
                visibleHeight = height;
            } else if (height - visibleHeight > 200) {
                if (listener != null) listener.keyBoardHide(height - visibleHeight);
                visibleHeight = height;
            }
        });
    }

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
