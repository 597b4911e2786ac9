/*
 * Pull-to-refresh ViewGroup that keeps the pull distance in a PtrIndicator and lays out the
 * content at that offset with the header just above it. dispatchTouchEvent turns vertical moves
 * into moveTo calls, and release decides on lift whether to start loading or go back to 0. moveTo
 * drives the status byte from INIT to PREPARE to LOADING to COMPLETE and back to INIT, telling the
 * handlers in uiHandlers at each step. Positions jump in one step followed by a relayout, with no
 * animation.
 */
package tv.aniu.dzlc.common.widget.ptrlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import tv.aniu.dzlc.common.widget.ptrlib.indicator.PtrIndicator;

/**
 * Pull-to-refresh container: a header above one content view. Pulling the content down (when the
 * {@link PtrHandler} allows it) moves both by half the finger's travel; letting go past the
 * header's height starts the refresh, which stays open until {@link #refreshComplete()}.
 */
public class PtrFrameLayout extends ViewGroup {

    /**
     * INIT is at rest, PREPARE starts once the content leaves the top, LOADING lasts while the
     * refresh runs, and COMPLETE holds until the position returns to 0.
     */
    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    private final PtrIndicator indicator = new PtrIndicator();
    private PtrUIHandlerChain uiHandlers = PtrUIHandlerChain.create();
    private PtrHandler ptrHandler;
    /**
     * content is the last non-header child onMeasure visits. onLayout positions only header and
     * content.
     */
    private View header, content;
    private byte status = PTR_STATUS_INIT;
    private float lastY;
    private boolean pulling;

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(View header) {
        // Any previous header is removed. Index 0 keeps the header first among the children.
        if (this.header != null) removeView(this.header);
        this.header = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        PtrUIHandlerChain.addHandler(uiHandlers, handler);
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    /** Closes the header after a refresh. */
    public void refreshComplete() {
        // COMPLETE is set before moveTo(0), so the reset branch in moveTo runs, returns the status
        // to INIT and calls onUIReset.
        status = PTR_STATUS_COMPLETE;
        uiHandlers.onUIRefreshComplete(this);
        moveTo(0, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header) {
                // The header is measured with unbounded height so it takes its natural height.
                // That height becomes the refresh threshold.
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                indicator.setHeaderHeight(child.getMeasuredHeight());
            } else {
                content = child;
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // For example, with a header of 120 px and an offset of 60, the header spans -60 to 60 and
        // the content starts at 60.
        int offset = indicator.getCurrentPosY();
        if (header != null) {
            header.layout(0, offset - header.getMeasuredHeight(), header.getMeasuredWidth(), offset);
        }
        if (content != null) {
            content.layout(0, offset, content.getMeasuredWidth(), offset + content.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // dy is measured from the last event, so each gesture starts from the down point.
                // No pull is under way yet.
                lastY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                boolean down = dy > 0;
                // A move is taken as a pull when not loading and either the content is already
                // offset (so an upward move closes it again) or the finger moves down and the
                // handler allows a refresh.
                if (status != PTR_STATUS_LOADING && content != null && ptrHandler != null
                        && (indicator.getCurrentPosY() > 0 || down && ptrHandler.checkCanDoRefresh(this, content, header))) {
                    pulling = true;
                    // The content moves half the finger travel. A 40 px move down from offset 10
                    // gives 30, and an upward move past the top stops at 0.
                    moveTo(Math.max(0, indicator.getCurrentPosY() + (int) (dy / 2)), true);
                    // Returning true keeps the move from reaching the children while pulling.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a gesture that actually pulled is consumed here. Otherwise the lift goes to
                // the children as usual.
                if (pulling) {
                    pulling = false;
                    release();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void release() {
        // Loading starts only from PREPARE when the pull reached the header height. With a header
        // of 120, an offset of 150 snaps back to 120 and starts loading, while an offset of 100
        // returns to 0.
        if (status == PTR_STATUS_PREPARE && indicator.getCurrentPosY() >= indicator.getHeaderHeight()) {
            status = PTR_STATUS_LOADING;
            moveTo(indicator.getHeaderHeight(), false);
            uiHandlers.onUIRefreshBegin(this);
            ptrHandler.onRefreshBegin(this);
        } else if (status != PTR_STATUS_LOADING) {
            moveTo(0, false);
        }
    }

    private void moveTo(int pos, boolean underTouch) {
        // The first move away from 0 in INIT switches to PREPARE before the handlers hear of the
        // new position.
        if (indicator.getCurrentPosY() == 0 && pos > 0 && status == PTR_STATUS_INIT) {
            status = PTR_STATUS_PREPARE;
            uiHandlers.onUIRefreshPrepare(this);
        }
        indicator.setCurrentPosY(pos);
        // onLayout reads the offset from the indicator, so a relayout applies the move.
        requestLayout();
        uiHandlers.onUIPositionChange(this, underTouch, status, indicator);
        // Reaching 0 in any state except LOADING or INIT resets to INIT. This covers a pull
        // dragged back to the top before release.
        if (pos == 0 && status != PTR_STATUS_LOADING && status != PTR_STATUS_INIT) {
            status = PTR_STATUS_INIT;
            uiHandlers.onUIReset(this);
        }
    }
}
