/*
 * Holds the crop view's settings (a shape code, the crop side length and border width in pixels,
 * and the background color) and builds them from XML attributes through from(). When no attribute
 * set is given, from() returns an instance whose fields all stay at zero. Otherwise each value is
 * read from the CropViewLayout styleable, and a default is used for any attribute that is missing.
 */
package tv.aniu.dzlc.common.widget.crop;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import tv.aniu.dzlc.common.R;

public class CropViewConfig {
    public static final int DEFAULT_SHAPE = 0;

    int shape = DEFAULT_SHAPE;// 裁剪框的形状
    int cropSideLength;// 裁剪框尺寸，单位像素
    int cropBorderWidth;// 裁剪框边框宽度，单位像素
    int backgroundColor;// 背景色

    public static CropViewConfig from(Context context, AttributeSet attrs) {
        CropViewConfig config = new CropViewConfig();
        if (attrs == null) {
            return config;
        }

        Resources resources = context.getResources();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CropViewLayout);

        // Side length and border width fall back to 1dp converted to pixels, and the int cast
        // truncates the result. At a density of 2.75 the default is therefore 2 px, not 3.
        config.setCropSideLength(a.getDimensionPixelSize(R.styleable.CropViewLayout_cropSideLength,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, resources.getDisplayMetrics())));

        config.setCropBorderWidth(a.getDimensionPixelSize(R.styleable.CropViewLayout_cropBorderWidth,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, resources.getDisplayMetrics())));

        config.setBackgroundColor(a.getColor(R.styleable.CropViewLayout_layoutBackgroundColor, ContextCompat.getColor(context, R.color.color_000000_50)));

        config.setShape(a.getInt(R.styleable.CropViewLayout_cropType, DEFAULT_SHAPE));

        // Recycling hands the TypedArray back to the framework, so it must not be read after this
        // line.
        a.recycle();

        return config;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getCropBorderWidth() {
        return cropBorderWidth;
    }

    public int getCropSideLength() {
        return cropSideLength;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCropBorderWidth(int cropBorderWidth) {
        this.cropBorderWidth = cropBorderWidth;
    }

    public void setCropSideLength(int cropSideLength) {
        this.cropSideLength = cropSideLength;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public int shape() {
        return shape;
    }
}
