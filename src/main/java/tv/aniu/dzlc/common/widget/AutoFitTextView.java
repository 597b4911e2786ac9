/*
 * Keeps its text on one line and, after each measure, lowers the pixel size one step at a time
 * until the text fits the content width.
 */
package tv.aniu.dzlc.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that shrinks its text size until the text fits its width.
 */
public class AutoFitTextView extends AppCompatTextView {

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Stops at 8 px; a content width of zero or less skips shrinking.
        while (width > 0 && getTextSize() > 8 && getPaint().measureText(getText().toString()) > width) {
            setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getTextSize() - 1);
        }
    }
}
