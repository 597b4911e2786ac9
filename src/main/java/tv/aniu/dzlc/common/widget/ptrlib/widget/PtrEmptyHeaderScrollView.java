package tv.aniu.dzlc.common.widget.ptrlib.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Refreshable scroll view without a header: a pull at the top asks its listener to refresh.
 */
public class PtrEmptyHeaderScrollView extends PtrScrollView {

    private OnRefreshListener onRefreshListener;
    private boolean disableWhenHorizontalMove;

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
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (clampedY && scrollY == 0 && !(disableWhenHorizontalMove && clampedX) && canRefresh && onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
