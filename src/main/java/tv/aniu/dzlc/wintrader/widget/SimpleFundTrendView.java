package tv.aniu.dzlc.wintrader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Small trend line of a series of values, with a gradient fill below it. By default the points
 * fill the width; setMaxCount fixes the number of slots, and setExpansion widens the value range
 * so that the line keeps off the edges.
 */
public class SimpleFundTrendView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<FundTrendBean> data = new ArrayList<>();
    private int topColor, bottomColor;
    private int maxCount;
    private boolean expansion;

    public SimpleFundTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setData(List<FundTrendBean> data) {
        this.data = data;
        invalidate();
    }

    public void setDrawColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setTopColor(int topColor, int bottomColor) {
        this.topColor = topColor;
        this.bottomColor = bottomColor;
        invalidate();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setExpansion(boolean expansion) {
        this.expansion = expansion;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.size() < 2) return;
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (FundTrendBean b : data) {
            min = Math.min(min, b.fundRisk);
            max = Math.max(max, b.fundRisk);
        }
        float range = max - min == 0 ? 1 : max - min;
        if (expansion) {
            min -= range / 10;
            range += range / 5;
        }
        int slots = Math.max(maxCount, data.size()) - 1;
        float w = getWidth(), h = getHeight();
        Path line = new Path();
        for (int i = 0; i < data.size(); i++) {
            float x = w * i / slots, y = h - h * (data.get(i).fundRisk - min) / range;
            if (i == 0) line.moveTo(x, y);
            else line.lineTo(x, y);
        }
        Path fill = new Path(line);
        fill.lineTo(w * (data.size() - 1) / slots, h);
        fill.lineTo(0, h);
        fill.close();
        fillPaint.setShader(new LinearGradient(0, 0, 0, h, topColor, bottomColor, Shader.TileMode.CLAMP));
        canvas.drawPath(fill, fillPaint);
        canvas.drawPath(line, linePaint);
    }

    public static class FundTrendBean {
        private float fundRisk;

        public void setFundRisk(float fundRisk) {
            this.fundRisk = fundRisk;
        }
    }
}
