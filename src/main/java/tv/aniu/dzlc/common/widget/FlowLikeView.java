/*
 * Each call adds a new heart image at the bottom center, moves it up by the layout's full height
 * while fading it to transparent over two seconds, and then removes it from the layout.
 */
package tv.aniu.dzlc.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import tv.aniu.dzlc.R;

/**
 * Floating "like" hearts: each {@link #addLikeView()} sends one heart up and fades it out.
 */
public class FlowLikeView extends RelativeLayout {

    public FlowLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addLikeView() {
        ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.courses_like);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heart, params);
        // The height is read at call time, so a call made before layout, when the height is 0,
        // fades the heart out in place.
        heart.animate().translationY(-getHeight()).alpha(0f).setDuration(2000)
                .withEndAction(() -> removeView(heart)).start();
    }
}
