package tv.aniu.dzlc.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small red badge over the top end corner of its target view.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        super(context);
        setBackgroundColor(Color.RED);
        setTextColor(Color.WHITE);
        setTextSize(9);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    /** Puts the target into a frame that also holds this badge. */
    public void setTargetView(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(target);
        frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        parent.addView(frame, index, params);
    }

    public void setContent(String content) {
        setText(content);
        setVisibility(VISIBLE);
    }

    /** Shows the count, or hides the badge at 0 unless showZero. */
    public void setBadgeCount(int count, boolean showZero) {
        setText(String.valueOf(count));
        setVisibility(count > 0 || showZero ? VISIBLE : GONE);
    }
}
