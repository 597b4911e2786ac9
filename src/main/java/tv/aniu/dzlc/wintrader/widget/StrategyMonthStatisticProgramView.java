package tv.aniu.dzlc.wintrader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The scroll bar under a month chart: a thumb over all the months; dragging it tells the chart
 * which window of months (first and last index) to show.
 */
public class StrategyMonthStatisticProgramView extends View {

    /** Months the chart shows at once. */
    public static final int WINDOW = 12;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> values = new ArrayList<>();
    private ScrollChangeListener listener;
    private int left;

    public StrategyMonthStatisticProgramView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollChangeListener(ScrollChangeListener listener) {
        this.listener = listener;
    }

    public void setValue(List<String> list) {
        values.clear();
        if (list != null) values.addAll(list);
        left = Math.max(0, values.size() - WINDOW);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (values.size() <= WINDOW || getWidth() == 0) return false;
        int first = (int) (event.getX() / getWidth() * values.size());
        left = Math.max(0, Math.min(values.size() - WINDOW, first));
        if (listener != null) listener.onScrollChange(left, left + WINDOW - 1);
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        if (values.isEmpty()) return;
        float unit = (float) getWidth() / values.size();
        paint.setColor(Color.GRAY);
        canvas.drawRect(left * unit, 0, (left + Math.min(WINDOW, values.size())) * unit, getHeight(), paint);
    }

    /** The window moved to the months from left to right. */
    public interface ScrollChangeListener {
        void onScrollChange(int left, int right);
    }
}
