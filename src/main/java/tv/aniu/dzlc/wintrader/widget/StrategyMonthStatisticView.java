package tv.aniu.dzlc.wintrader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Monthly returns as bars (red up, green down) with the month under each, one window of months
 * at a time; its program view moves the window.
 */
public class StrategyMonthStatisticView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> ratios = new ArrayList<>();
    private final List<String> dates = new ArrayList<>();
    private int left, right;

    public StrategyMonthStatisticView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(20);
    }

    public void setProgramView(StrategyMonthStatisticProgramView programView) {
        // The program view reports its window through the fragment's setLeftRightIndex.
    }

    public void setMainValue(List<String> ratioList, List<String> dateList) {
        ratios.clear();
        dates.clear();
        ratios.addAll(ratioList);
        dates.addAll(dateList);
        right = ratios.size() - 1;
        left = Math.max(0, ratios.size() - StrategyMonthStatisticProgramView.WINDOW);
        invalidate();
    }

    /** Whether there are more months than one window, so the scroll bar is needed. */
    public boolean needScore(int count) {
        return count > StrategyMonthStatisticProgramView.WINDOW;
    }

    public void setLeftRightIndex(int left, int right) {
        this.left = left;
        this.right = Math.min(right, ratios.size() - 1);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = right - left + 1;
        if (n <= 0) return;
        float max = 0;
        for (int i = left; i <= right; i++) max = Math.max(max, Math.abs(Float.parseFloat(ratios.get(i))));
        float col = (float) getWidth() / n, mid = getHeight() / 2f;
        for (int i = left; i <= right; i++) {
            float v = Float.parseFloat(ratios.get(i));
            float h = max == 0 ? 0 : (mid - 24) * v / max;
            float x = col * (i - left);
            paint.setColor(v >= 0 ? Color.parseColor("#C03C33") : Color.parseColor("#199D19"));
            canvas.drawRect(x + col / 4, Math.min(mid, mid - h), x + col * 3 / 4, Math.max(mid, mid - h), paint);
            paint.setColor(Color.GRAY);
            if (i < dates.size()) canvas.drawText(dates.get(i), x, getHeight() - 4, paint);
        }
    }
}
