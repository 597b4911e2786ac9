/*
 * Draws one horizontal row per theme. Each row has its name in the left quarter, then a bar whose
 * length is its value relative to the largest value, coloured from the shared palette by its
 * position.
 */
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
 * The themes (or industries) of a year as horizontal bars with their names.
 */
public class StrategyThemeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ThemeBean> data = new ArrayList<>();

    public StrategyThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(28);
    }

    public void setData(List<ThemeBean> list) {
        data.clear();
        data.addAll(list);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) return;
        float max = 0;
        for (ThemeBean b : data) max = Math.max(max, b.value);
        // Rows share the height evenly; the text baseline sits at 70% of a row and the bar covers
        // the middle 60%.
        float row = (float) getHeight() / data.size();
        float left = getWidth() / 4f;
        for (int i = 0; i < data.size(); i++) {
            ThemeBean b = data.get(i);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(b.name == null ? "" : b.name, 0, row * i + row * 0.7f, paint);
            // Colours repeat after the palette's eleven entries.
            paint.setColor(Color.parseColor(FundIndustryView.colors[i % FundIndustryView.colors.length]));
            // With a width of 400, left is 100, so a value of half the maximum gets a bar 150
            // long. If no value is above zero, every bar has length zero.
            float w = max <= 0 ? 0 : (getWidth() - left) * b.value / max;
            canvas.drawRect(left, row * i + row * 0.2f, left + w, row * i + row * 0.8f, paint);
        }
    }

    /** One bar. */
    public static class ThemeBean {
        private String name;
        private float value;

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }
}
