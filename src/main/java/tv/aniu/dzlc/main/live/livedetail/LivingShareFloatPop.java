package tv.aniu.dzlc.main.live.livedetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * A floating picture over a live room that opens an offer when tapped.
 */
public class LivingShareFloatPop extends ImageView {

    public LivingShareFloatPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageViewAndClick(String url, View.OnClickListener listener) {
        Glide.with(getContext()).load(url).into(this);
        setOnClickListener(listener);
    }
}
