/*
 * A Drawable that paints a rounded rectangle with a 13 dp corner radius, either filled with a
 * bitmap or as a white card with a grey shadow. Each constructor builds the shared paint and
 * rectangle once; draw() only reuses them. Alpha and colour filter go straight to the paint.
 * Intrinsic width and height both return mWidth, so the reported size is square.
 */
package tv.aniu.dzlc.wgp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public class UserHeadView extends Drawable {
    private Context mContext;

    private Paint mPaint;
    private RectF mRect;
    private int mWidth;

    UserHeadView(Context context, Bitmap bitmap) {
        mContext = context;
        // CLAMP repeats edge pixels only where the rectangle exceeds the bitmap, which the square
        // below never does.
        BitmapShader bitmapShader = new BitmapShader(bitmap,
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setShader(bitmapShader);

        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        // A square of the shorter side anchored at the top-left: a 200x150 bitmap gives a 150x150
        // rect showing its left 150 columns.
        mWidth = Math.min(width, height);
        mRect = new RectF(0, 0, mWidth, mWidth);
    }

    UserHeadView(Context context, int drawable) {
        mContext = context;

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        int color = ContextCompat.getColor(mContext, R.color.color_FFFFFF_100);
        int shadowColor = ContextCompat.getColor(mContext, R.color.color_4D4D4D_50);
        mPaint.setColor(color);
        // The shadow blur, for example 12 px at density 2.
        float shadowWidth = dp2px(mContext, 6);
        mPaint.setShadowLayer(shadowWidth, 0, 0, shadowColor);

        // The int parameter is used directly as the size in pixels.
        mWidth = drawable;
        mRect = new RectF();
        // Inset left and bottom by the shadow width: a size of 100 at density 2 gives left 12, top
        // 0, right 100, bottom 88.
        mRect.bottom = mWidth - shadowWidth;
        mRect.left = shadowWidth;
        mRect.right = mWidth;
        mRect.top = 0;
    }

    private static int dp2px(Context context, float dpValue) {
        // The int cast truncates the float result, so 6.5 px becomes 6.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context
                .getResources().getDisplayMetrics());
    }

    @Override
    public void draw(Canvas canvas) {
        // The radius is converted from dp on every draw.
        float radius = dp2px(mContext, 13);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int i) {
        mPaint.setAlpha(i);
    }

    @Override
    public int getIntrinsicWidth() {
        return mWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mWidth;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }
}
