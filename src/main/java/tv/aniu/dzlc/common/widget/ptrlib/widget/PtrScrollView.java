package tv.aniu.dzlc.common.widget.ptrlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Scroll view of one content view that can be pulled to refresh while {@link #canRefresh} holds.
 */
public class PtrScrollView extends ScrollView {

    public boolean canRefresh = true;

    public PtrScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentView(View view) {
        removeAllViews();
        addView(view);
    }

    public void onRefreshComplete() {
    }
}
