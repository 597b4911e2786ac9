/*
 * Forces one line with a marquee ellipsis that repeats without end, and reports itself focused so
 * the marquee runs.
 */
package tv.aniu.dzlc.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line text that scrolls when it does not fit.
 */
public class MarqueeTextview extends AppCompatTextView {

    public MarqueeTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    /**
     * TextView scrolls a marquee only for a focused or selected view, and returning true keeps it
     * scrolling.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
