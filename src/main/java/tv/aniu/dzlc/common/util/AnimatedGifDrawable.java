package tv.aniu.dzlc.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import java.io.InputStream;

/**
 * An emoji image read from a stream (a gif shows its first frame), sized for a line of text;
 * the listener is told when it needs redrawing.
 */
public class AnimatedGifDrawable extends AnimationDrawable {

    private final UpdateListener listener;

    public AnimatedGifDrawable(Context context, InputStream source, UpdateListener listener) {
        this.listener = listener;
        Bitmap bitmap = BitmapFactory.decodeStream(source);
        if (bitmap != null) {
            BitmapDrawable frame = new BitmapDrawable(context.getResources(), bitmap);
            int size = DisplayUtil.dip2px(20);
            frame.setBounds(0, 0, size, size);
            addFrame(frame, 100);
            setBounds(0, 0, size, size);
        }
        setOneShot(false);
    }

    @Override
    public void invalidateSelf() {
        super.invalidateSelf();
        if (listener != null) listener.update();
    }

    /** The drawable changed. */
    public interface UpdateListener {
        void update();
    }
}
