package tv.aniu.dzlc.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import tv.aniu.dzlc.common.R;

/**
 * The "跳过" button of a splash layout. A tap calls onSkip() of the screen that hosts it, when that
 * screen implements {@link SkipListener}.
 */
public class SkipView extends AppCompatTextView {

    public interface SkipListener {
        void onSkip();
    }

    public SkipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.start_skip);
        setOnClickListener(v -> {
            if (getContext() instanceof SkipListener) {
                ((SkipListener) getContext()).onSkip();
            }
        });
    }
}
