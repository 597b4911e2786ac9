/*
 * Builder-style wrapper over Glide: with creates a fresh instance holding the context, url stores
 * the address, and only into starts the load, which Glide ties to that context.
 */
package tv.aniu.dzlc.common.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture by url into an ImageView: ImageLoader.with(context).url(url).into(view).
 */
public class ImageLoader {

    private final Context context;
    private String url;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader url(String url) {
        this.url = url;
        return this;
    }

    public void into(ImageView view) {
        Glide.with(context).load(url).into(view);
    }
}
