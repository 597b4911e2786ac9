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
 * Small trend line of a series of values, filled below with a vertical gradient. By default the
 * line spans the width over the points it has; setMaxCount(n) keeps room for n points, and
 * setExpansion(true) lets the values fill the whole height.
 */
public class SimpleFundTrendView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<FundTrendBean> data = new ArrayList<>();
    private int topColor;
    private int bottomColor;
    private int maxCount;
    private boolean expansion;

    public SimpleFundTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2);
    }

    public void setData(List<FundTrendBean> data) {
        this.data = data;
        invalidate();
    }

    public void setDrawColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setTopColor(int top, int bottom) {
        topColor = top;
        bottomColor = bottom;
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
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (FundTrendBean bean : data) {
            min = Math.min(min, bean.fundRisk);
            max = Math.max(max, bean.fundRisk);
        }
        float range = max == min ? 1 : max - min;
        float margin = expansion ? 0 : getHeight() / 10f;
        float usable = getHeight() - 2 * margin;
        float step = getWidth() / (float) (Math.max(maxCount, data.size()) - 1);
        Path line = new Path();
        for (int i = 0; i < data.size(); i++) {
            float x = i * step;
            float y = margin + usable * (max - data.get(i).fundRisk) / range;
            if (i == 0) line.moveTo(x, y);
            else line.lineTo(x, y);
        }
        Path fill = new Path(line);
        fill.lineTo((data.size() - 1) * step, getHeight());
        fill.lineTo(0, getHeight());
        fill.close();
        fillPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), topColor, bottomColor, Shader.TileMode.CLAMP));
        canvas.drawPath(fill, fillPaint);
        canvas.drawPath(line, linePaint);
    }

    /** One point of the line. */
    public static class FundTrendBean {
        private float fundRisk;

        public void setFundRisk(float fundRisk) {
            this.fundRisk = fundRisk;
        }
    }
}
