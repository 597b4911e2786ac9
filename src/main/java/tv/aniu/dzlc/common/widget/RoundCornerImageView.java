/*
 * Clips the view to a rounded rectangle with 4dp corners before the image draws, so the picture's
 * corners are cut off.
 */
package tv.aniu.dzlc.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import tv.aniu.dzlc.common.util.DisplayUtil;

/**
 * An ImageView clipped to corners of 4dp.
 */
public class RoundCornerImageView extends AppCompatImageView {

    private final Path path = new Path();

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = DisplayUtil.dip2px(4);
        // The path is rebuilt on every draw so it follows the current size; the clip affects only
        // what is drawn after it, not the background drawn before onDraw.
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), r, r, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
