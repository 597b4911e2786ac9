/*
 * A Drawable that paints one rounded rectangle with a 13 dp corner radius, set up by one of two
 * constructors. One fills it white with a 6 dp grey shadow inside a square of the given width. The
 * other fills it from a bitmap shader over the bitmap's shorter side. Both report mWidth as
 * intrinsic width and height, and alpha and colour filters go to the shared paint.
 */
package tv.aniu.dzlc.anzt;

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

/**
 * Description :圆角头像 Drawable,可带阴影背景或位图填充.
 */
public class UserHeadView extends Drawable {

    private Paint mPaint;
    private int mWidth;
    private RectF mRect;
    private Context mContext;

    /**
     * The cast truncates: 13 dp at density 2.75 is 35.75 and gives 35 px.
     */
    private static int dp2px(Context context, float dpValue) {
        int r = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
        return r;
    }

    @Override
    public void draw(Canvas canvas) {
        // The radius is read from resources again on each draw rather than kept in a field.
        float radius = (float) dp2px(mContext, 13);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }

    @Override
    public int getIntrinsicHeight() {
        return mWidth;
    }


    @Override
    public int getIntrinsicWidth() {
        return mWidth;
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because the rounded corners and the shadow leave pixels partly or fully
        // transparent.
        return PixelFormat.TRANSLUCENT;
    }


    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }


    /**
     * 初始化带阴影的背景
     *
     * @param context
     * @param width   宽度
     */
    UserHeadView(Context context, int width) {
        mContext = context;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        int color = ContextCompat.getColor(this.mContext, R.color.color_FFFFFF_100);
        int alphaColor = ContextCompat.getColor(this.mContext, R.color.color_4D4D4D_50);
        mPaint.setColor(color);
        float shadowWidth = (float) dp2px(mContext, 6);
        mPaint.setShadowLayer(shadowWidth, 0, 0, alphaColor);
        mWidth = width;
        mRect = new RectF();
        // The rectangle is inset on the left and bottom by the shadow width and not on the top or
        // right. With width 100 and a 12 px shadow, the rectangle is (12, 0, 100, 88).
        mRect.bottom = width - shadowWidth;
        mRect.left = shadowWidth;
        mRect.right = width;
        mRect.top = 0;
    }

    /**
     * 以位图填充的圆角头像
     *
     * @param context
     * @param bitmap
     */
    UserHeadView(Context context, Bitmap bitmap) {
        mContext = context;
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setShader(bitmapShader);
        // CLAMP shaders draw the bitmap from the origin, so a 200x300 bitmap gives a 200 px square
        // showing the top 200 rows.
        mWidth = Math.min(bitmap.getWidth(), bitmap.getHeight());
        mRect = new RectF(0, 0, mWidth, mWidth);
    }


}
