/*
 * Draws a closed polygon with one vertex per entry of values, each on an evenly spaced spoke that
 * starts straight up and turns clockwise, at value/100 of the radius. It also draws each title at
 * the outer end of its spoke and the center text in the middle. Each setter stores its input and
 * calls invalidate, so onDraw repaints from the latest fields. Titles beyond the number of values
 * are not drawn.
 */
package tv.aniu.dzlc.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A five-axis radar of scores (0–100) with a title at each axis and the total score in the middle.
 */
public class FiveDimensionsView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String centerScore = "";
    private String[] titles = new String[0];
    private int[] values = new int[0];

    public FiveDimensionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(24);
    }

    public void setCenterScore(String centerScore) {
        this.centerScore = centerScore;
        invalidate();
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        invalidate();
    }

    public void setValues(int[] values) {
        this.values = values;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is 70% of the shorter half-side; for a 400x300 view, cx=200, cy=150 and
        // r=105.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.7f;
        Path path = new Path();
        for (int i = 0; i < values.length; i++) {
            // Angle of spoke i: with five values, spoke 0 points up at -90° and each next spoke is
            // 72° further round.
            double a = -Math.PI / 2 + 2 * Math.PI * i / values.length;
            // A value of 100 reaches the full radius r, and 50 reaches r/2.
            float v = r * values[i] / 100f;
            float x = cx + (float) Math.cos(a) * v, y = cy + (float) Math.sin(a) * v;
            if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            paint.setColor(Color.DKGRAY);
            if (i < titles.length) {
                // Titles sit at the full radius whatever the value, shifted 40px left and 12px
                // down from the spoke end.
                canvas.drawText(titles[i], cx + (float) Math.cos(a) * r - 40, cy + (float) Math.sin(a) * r + 12, paint);
            }
        }
        path.close();
        paint.setColor(Color.parseColor("#80B10000"));
        canvas.drawPath(path, paint);
        paint.setColor(Color.BLACK);
        // A null center score draws as empty text.
        canvas.drawText(centerScore == null ? "" : centerScore, cx - 16, cy + 8, paint);
    }
}
