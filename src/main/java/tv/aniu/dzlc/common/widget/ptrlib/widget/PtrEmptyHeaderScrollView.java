/*
 * Scroll view that calls its OnRefreshListener at most once per touch gesture, when an over-scroll
 * is clamped at the top while a finger is down and canRefresh holds. No header is drawn for the
 * pull. dispatchTouchEvent tracks whether a finger is down and rearms the request at each
 * ACTION_DOWN, while onInterceptTouchEvent can leave mostly horizontal drags to the child.
 */
package tv.aniu.dzlc.common.widget.ptrlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Refreshable scroll view without a header: a pull at the top asks its listener to refresh. When
 * disabled for horizontal moves, a sideways drag (a banner swipe) goes to the child instead.
 */
public class PtrEmptyHeaderScrollView extends PtrScrollView {

    private OnRefreshListener onRefreshListener;
    private boolean disableWhenHorizontalMove;
    private float downX, downY;
    /**
     * touching is set in dispatchTouchEvent and read in onOverScrolled. refreshRequested limits
     * the listener to one call per gesture.
     */
    private boolean touching, refreshRequested;

    public PtrEmptyHeaderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void disableWhenHorizontalMove(boolean disable) {
        disableWhenHorizontalMove = disable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            // Each new gesture may request a refresh again.
            refreshRequested = false;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Over-scrolls from a fling after lift do not count, since no finger is down.
            touching = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (disableWhenHorizontalMove && ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
            // A drag is horizontal when its sideways distance from the down point beats the
            // vertical one. For example, 30 px sideways and 10 px down returns false, so the child
            // keeps the gesture.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // clampedY with scrollY 0 means the scroll hit the top edge.
        if (touching && !refreshRequested && clampedY && scrollY == 0 && canRefresh && onRefreshListener != null) {
            refreshRequested = true;
            onRefreshListener.onRefresh();
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
