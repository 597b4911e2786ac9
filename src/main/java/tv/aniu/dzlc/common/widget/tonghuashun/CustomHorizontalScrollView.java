/*
 * HorizontalScrollView that forwards each onScrollChanged to one optional listener after the
 * framework has handled it. It passes itself as the source, so a listener can tell which view
 * moved and copy its scroll to another view.
 */
package tv.aniu.dzlc.common.widget.tonghuashun;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that reports its scrolling, so that two tables scroll together.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    private OnCustomScrollChangeListener listener;

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCustomScrollChangeListener(OnCustomScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // There is only one listener slot; a later setter replaces it and null stops the reports.
        if (listener != null) listener.onScrollChanged(this, l, t, oldl, oldt);
    }

    /** The view scrolled. */
    public interface OnCustomScrollChangeListener {
        void onScrollChanged(CustomHorizontalScrollView view, int l, int t, int oldl, int oldt);
    }
}
