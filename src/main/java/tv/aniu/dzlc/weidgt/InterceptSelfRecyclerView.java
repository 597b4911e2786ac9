/*
 * Passes each touch event the list receives to a linked horizontal scroll view before handling it
 * itself, so a single drag moves both. With no view linked, it behaves as a plain RecyclerView.
 */
package tv.aniu.dzlc.weidgt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import tv.aniu.dzlc.common.widget.tonghuashun.CustomHorizontalScrollView;

/**
 * A list whose horizontal drags also scroll the table's horizontal scroll view.
 */
public class InterceptSelfRecyclerView extends RecyclerView {

    private CustomHorizontalScrollView syncHScrollView;

    public InterceptSelfRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSyncHScrollView(CustomHorizontalScrollView view) {
        syncHScrollView = view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (syncHScrollView != null) {
            // The scroll view's return value is ignored; only the list's own handling decides
            // whether the event is consumed.
            syncHScrollView.onTouchEvent(e);
        }
        return super.onTouchEvent(e);
    }
}
