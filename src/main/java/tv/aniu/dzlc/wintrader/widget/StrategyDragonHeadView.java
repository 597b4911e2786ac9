/*
 * Draws each named series in the map as a line over the window of periods from left to right. Zero
 * sits at mid-height, and the scale comes from the largest absolute value in the window.
 * setMainValue copies the series and dates and shows the last WINDOW periods. setLeftRightIndex
 * moves the window, and the three show flags hide single lines. Values stay as strings and are
 * parsed on every draw, so each one must be text that Float.parseFloat accepts.
 */
package tv.aniu.dzlc.wintrader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The leading stocks against the index: lines of the named series (the index, the leading
 * stocks' rise of the period and their one-year average)
 * over the periods, one window of periods at a time; each line can be hidden.
 */
public class StrategyDragonHeadView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Palette colours are handed out in this map's key iteration order.
     */
    private final HashMap<String, List<String>> series = new HashMap<>();
    private final List<String> dates = new ArrayList<>();
    private boolean showMain = true, showIndex = true, showYear = true;
    private int left, right;

    public StrategyDragonHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(3);
    }

    public void setProgramView(StrategyDragonHeadProgramView programView) {
        // The program view reports its window through the fragment's setLeftRightIndex.
    }

    public void setMainValue(HashMap<String, List<String>> values, List<String> dateList) {
        series.clear();
        series.putAll(values);
        dates.clear();
        dates.addAll(dateList);
        // With 20 dates, right is 19 and left is 8; with 5 dates, left is 0. An empty list gives
        // right -1, so the draw loops run no steps.
        right = dates.size() - 1;
        left = Math.max(0, dates.size() - StrategyMonthStatisticProgramView.WINDOW);
        invalidate();
    }

    /**
     * Only the count passed in is compared: more than WINDOW periods means the scroll bar is
     * needed.
     */
    public boolean needScore(int count) {
        return count > StrategyMonthStatisticProgramView.WINDOW;
    }

    public void setLeftRightIndex(int left, int right) {
        this.left = left;
        // right is clamped to the last date index, while left is stored as given.
        this.right = Math.min(right, dates.size() - 1);
        invalidate();
    }

    public void setShowMain(boolean show) {
        showMain = show;
        invalidate();
    }

    public void setShowIndex(boolean show) {
        showIndex = show;
        invalidate();
    }

    public void setShowYear(boolean show) {
        showYear = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // max starts at 1, so values that all lie within -1 and 1 are not stretched to fill the
        // height.
        float max = 1;
        for (List<String> line : series.values()) {
            for (int i = left; i <= right && i < line.size(); i++) max = Math.max(max, Math.abs(Float.parseFloat(line.get(i))));
        }
        int k = 0;
        for (String key : series.keySet()) {
            // Keys containing 指数 follow showIndex, keys containing 一年 follow showYear, and the
            // rest follow showMain. The colour index advances before the hidden check, so each
            // line keeps its colour when others are toggled.
            boolean shown = key.contains("指数") ? showIndex : key.contains("一年") ? showYear : showMain;
            paint.setColor(Color.parseColor(FundIndustryView.colors[k++ % FundIndustryView.colors.length]));
            if (!shown) continue;
            List<String> line = series.get(key);
            // Dividing by right minus left puts the window's first point at x 0 and its last at
            // the right edge; Math.max keeps a one-point window from dividing by zero.
            float col = (float) getWidth() / Math.max(1, right - left), mid = getHeight() / 2f;
            for (int i = left + 1; i <= right && i < line.size(); i++) {
                canvas.drawLine(col * (i - 1 - left), mid - mid * Float.parseFloat(line.get(i - 1)) / max,
                        col * (i - left), mid - mid * Float.parseFloat(line.get(i)) / max, paint);
            }
        }
    }
}
