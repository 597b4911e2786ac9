/*
 * Draws a polyline of fundRisk values, scaled so that the highest value touches the top edge and
 * the lowest touches the bottom. The horizontal step is set by maxCount or by the number of
 * points, whichever is larger. setData copies the list and setDrawColor changes the single paint
 * colour, and both trigger a redraw.
 */
package tv.aniu.dzlc.wintrader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A small trend line of a fund or strategy, drawn in one colour over at most maxCount points.
 */
public class SimpleFundTrendView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<FundTrendBean> data = new ArrayList<>();
    private int maxCount;
    private int topColor, bottomColor;
    private boolean expansion;

    public SimpleFundTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2);
    }

    /**
     * The list is copied into the view's own list, so it must not be null.
     */
    public void setData(List<FundTrendBean> list) {
        data.clear();
        data.addAll(list);
        invalidate();
    }

    public void setDrawColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setTopColor(int top, int bottom) {
        topColor = top;
        bottomColor = bottom;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setExpansion(boolean expansion) {
        this.expansion = expansion;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At least two points are needed for one segment, so a shorter list draws nothing.
        if (data.size() < 2) return;
        float max = -Float.MAX_VALUE, min = Float.MAX_VALUE;
        for (FundTrendBean b : data) {
            max = Math.max(max, b.fundRisk);
            min = Math.min(min, b.fundRisk);
        }
        // If all values are equal, range is forced to 1, and since max minus each value is zero,
        // every point sits at y 0.
        float range = max == min ? 1 : max - min;
        // The step divides the width among the larger of maxCount and the point count, minus one.
        // For example, with maxCount 5, three points and a width of 400, col is 100 and the line
        // ends at x 200, leaving the right half empty.
        float col = (float) getWidth() / (Math.max(maxCount, data.size()) - 1);
        for (int i = 1; i < data.size(); i++) {
            canvas.drawLine(col * (i - 1), getHeight() * (max - data.get(i - 1).fundRisk) / range,
                    col * i, getHeight() * (max - data.get(i).fundRisk) / range, paint);
        }
    }

    /** One point. */
    public static class FundTrendBean {
        private float fundRisk;

        public void setFundRisk(float fundRisk) {
            this.fundRisk = fundRisk;
        }
    }
}
