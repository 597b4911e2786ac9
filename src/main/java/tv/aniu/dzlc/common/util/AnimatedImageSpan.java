package tv.aniu.dzlc.common.util;

import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

/**
 * A span that draws an emoji drawable in place of its characters.
 */
public class AnimatedImageSpan extends DynamicDrawableSpan {

    private final AnimatedGifDrawable drawable;

    public AnimatedImageSpan(AnimatedGifDrawable drawable) {
        super(ALIGN_BOTTOM);
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return drawable.getNumberOfFrames() > 0 ? drawable.getFrame(0) : drawable;
    }
}
