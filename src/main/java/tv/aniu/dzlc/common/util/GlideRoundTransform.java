/*
 * Rounds image corners for Glide with a radius fixed in pixels when the transform is built, and
 * gives Glide's memory and disk caches a key made from that pixel radius, so loads with equal
 * radii share cached results and loads with different radii do not.
 */
package tv.aniu.dzlc.common.util;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds an image's corners by the given radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Pixels, not dp: 8 dp on a density of 2.0 becomes 16.
     */
    private final int radius;

    public GlideRoundTransform(int dp) {
        radius = DisplayUtil.dip2px(dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the corners are cut on the bitmap at its own size.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return GlideRoundTransform.class.getName().hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((GlideRoundTransform.class.getName() + radius).getBytes(StandardCharsets.UTF_8));
    }
}
