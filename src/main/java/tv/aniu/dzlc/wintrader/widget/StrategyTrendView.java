/*
 * Draws two lines over the same dates, the fund change in red and the index change in blue, on one
 * shared scale whose range always includes -1 to 1. A title with the comparison name is drawn at
 * the top, and the lines use the height below its 32 pixels. A touch picks the date under the
 * finger by its share of the width and hands that bean to the SelectListener.
 */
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
 * The trend of a strategy (red) against an index (blue), as percent changes over the dates;
 * touching a date tells the listener its point.
 */
public class StrategyTrendView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<StrategyTrendBean> data = new ArrayList<>();
    private String compareName = "";
    private SelectListener selectListener;

    public StrategyTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(3);
        paint.setTextSize(24);
    }

    public void setCompareName(String compareName) {
        this.compareName = compareName;
        invalidate();
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setData(List<StrategyTrendBean> list) {
        data.clear();
        data.addAll(list);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for empty data or a zero width lets the touch go elsewhere. Otherwise
        // every event the view receives, whether down, move or up, selects a point.
        if (data.isEmpty() || getWidth() == 0) return false;
        // For example, with a width of 600, 10 points and x 250, the index is 250 / 600 * 10 =
        // 4.16, which becomes 4. A touch past either edge is clamped to 0 or 9.
        int i = Math.max(0, Math.min(data.size() - 1, (int) (event.getX() / getWidth() * data.size())));
        if (selectListener != null) selectListener.onSelect(data.get(i));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.GRAY);
        canvas.drawText("策略  " + compareName, 0, 24, paint);
        if (data.size() < 2) return;
        // Starting at 1 and -1 keeps max minus min above zero, so the divisions below never divide
        // by zero, and a flat series still draws inside the chart.
        float max = 1, min = -1;
        for (StrategyTrendBean b : data) {
            max = Math.max(max, Math.max(b.fundRisk, b.indexRisk));
            min = Math.min(min, Math.min(b.fundRisk, b.indexRisk));
        }
        // col places the first point at x 0 and the last at the right edge, and h is the height
        // below the 32-pixel title band.
        float col = (float) getWidth() / (data.size() - 1), h = getHeight() - 32;
        for (int i = 1; i < data.size(); i++) {
            StrategyTrendBean a = data.get(i - 1), b = data.get(i);
            paint.setColor(Color.parseColor("#C03C33"));
            // y is 32 at max and 32 + h at min, so higher values are drawn nearer the top.
            canvas.drawLine(col * (i - 1), 32 + h * (max - a.fundRisk) / (max - min), col * i, 32 + h * (max - b.fundRisk) / (max - min), paint);
            paint.setColor(Color.parseColor("#4A90E2"));
            canvas.drawLine(col * (i - 1), 32 + h * (max - a.indexRisk) / (max - min), col * i, 32 + h * (max - b.indexRisk) / (max - min), paint);
        }
    }

    /** A point was chosen. */
    public interface SelectListener {
        /**
         * Receives the same bean object that is held in the view's list, not a copy.
         */
        void onSelect(StrategyTrendBean info);
    }

    /** One date: the values and their percent changes from the first date. */
    public static class StrategyTrendBean {
        private String riqi;
        private String fundValue;
        private String indexValue;
        private float fundRisk;
        private float indexRisk;

        public void setRiqi(String riqi) {
            this.riqi = riqi;
        }

        public void setFundValue(String fundValue) {
            this.fundValue = fundValue;
        }

        public void setIndexValue(String indexValue) {
            this.indexValue = indexValue;
        }

        public float getFundRisk() {
            return fundRisk;
        }

        public void setFundRisk(float fundRisk) {
            this.fundRisk = fundRisk;
        }

        public float getIndexRisk() {
            return indexRisk;
        }

        public void setIndexRisk(float indexRisk) {
            this.indexRisk = indexRisk;
        }
    }
}
