/*
 * Draws a red bar under the selected tab of tabCount equal columns, covering the middle half of
 * that column and the full height of the view; either setter repaints at once.
 */
package tv.aniu.dzlc.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Underline of a row of equal tabs under the selected one.
 */
public class TabStripView extends View {

    private final Paint paint = new Paint();
    private int tabCount = 1;
    private int selected;

    public TabStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
    }

    public void setTabCount(int count) {
        tabCount = count;
        invalidate();
    }

    public void selectItem(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With a 400px view and four tabs each column is 100px, so for selected 1 the bar runs
        // from 125 to 175.
        float width = getWidth() / (float) tabCount;
        canvas.drawRect(width * selected + width / 4, 0, width * (selected + 1) - width / 4, getHeight(), paint);
    }
}
