/*
 * Draws the slices as stroked arcs of one ring, starting at the top and running clockwise, with
 * each sweep equal to the slice's share of the total value. A slice whose show flag is false is
 * drawn faint at alpha 60 rather than removed, and updateByPosition sets that flag. The viewType
 * picks a thinner stroke for VIEW_RING.
 */
package tv.aniu.dzlc.wintrader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring of slices (industries or themes), each as wide as its value; a chosen slice stands out.
 */
public class StrategyIndustryView extends View {

    public static final int VIEW_RING = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<IndustryBean> data = new ArrayList<>();
    private int viewType;

    public StrategyIndustryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * VIEW_RING gives a stroke of one eighth of the shorter side, and any other value gives one
     * fifth.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
        invalidate();
    }

    public void setData(List<IndustryBean> list) {
        data.clear();
        data.addAll(list);
        invalidate();
    }

    /** Shows (or hides) the slice at the position. */
    public void updateByPosition(int position, boolean show) {
        // Positions at or past the end are ignored without a redraw.
        if (position < data.size()) {
            data.get(position).setShow(show);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = 0;
        for (IndustryBean b : data) total += b.value;
        // With empty data or a total of zero or less nothing is drawn, which also keeps the
        // division below from dividing by zero.
        if (total <= 0) return;
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / (viewType == VIEW_RING ? 8 : 5);
        paint.setStrokeWidth(stroke);
        // The oval is inset by one stroke width on each side, so the stroke, which is centred on
        // the path, stays inside the shorter side's square.
        RectF oval = new RectF(stroke, stroke, size - stroke, size - stroke);
        float start = -90;
        for (IndustryBean b : data) {
            // For example, values 1, 1 and 2 sweep 90, 90 and 180 degrees, starting at -90, the
            // top of the ring.
            float sweep = 360 * b.value / total;
            paint.setColor(b.color);
            // The alpha is set after the colour because setColor also replaces the alpha with the
            // colour's own.
            paint.setAlpha(b.show ? 255 : 60);
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }

    /** One slice. */
    public static class IndustryBean {
        private int color;
        private float value;
        private boolean show;

        public void setColor(int color) {
            this.color = color;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
