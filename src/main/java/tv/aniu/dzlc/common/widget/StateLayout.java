/*
 * Wraps one content view and, on the first switch to EMPTY, builds an empty view from the inflated
 * layout or a plain TextView, then stacks it over the content. It gives the first TextView found
 * the empty text and top drawable. EMPTY shows the empty view and makes the content INVISIBLE, and
 * NORMAL hides the empty view with GONE. Each empty-view setter drops the built view so the next
 * build uses the new settings, and restores whichever state was showing.
 */
package tv.aniu.dzlc.common.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows its content (state {@link #NORMAL}) or, in state {@link #EMPTY}, an empty view: a text
 * by default, or the layout set with {@link #setEmptyLayoutRes(int)} whose TextView (if any)
 * gets the empty text.
 */
public class StateLayout extends FrameLayout {

    /**
     * States for setState; any value other than EMPTY shows the content.
     */
    public static final int NORMAL = 0;
    public static final int EMPTY = 1;

    private final View content;
    /**
     * Built on demand and set back to null by removeEmptyView; null means the next EMPTY builds it
     * again.
     */
    private View emptyView;
    /**
     * Zero means no layout, so a plain TextView is used.
     */
    private int emptyLayoutRes;
    private String emptyText = "暂无数据";
    /**
     * Drawable resource shown above the empty text; zero shows none.
     */
    private int emptyDrawable;

    public StateLayout(Context context, View content) {
        super(context);
        this.content = content;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEmptyLayoutRes(int layoutRes) {
        emptyLayoutRes = layoutRes;
        removeEmptyView();
    }

    public void setEmptyText(String text) {
        emptyText = text;
        removeEmptyView();
    }

    public void setEmptyDrawable(int drawableRes) {
        emptyDrawable = drawableRes;
        removeEmptyView();
    }

    public void setState(int state) {
        // The view is built only when absent, so repeated EMPTY calls reuse it.
        if (state == EMPTY && emptyView == null) {
            emptyView = emptyLayoutRes != 0
                    ? LayoutInflater.from(getContext()).inflate(emptyLayoutRes, this, false)
                    : new TextView(getContext());
            // For an inflated layout the depth-first search picks the first TextView; if there is
            // none, the layout shows unchanged.
            TextView text = emptyView instanceof TextView ? (TextView) emptyView : findTextView(emptyView);
            if (text != null) {
                text.setText(emptyText);
                text.setGravity(Gravity.CENTER);
                text.setCompoundDrawablesWithIntrinsicBounds(0, emptyDrawable, 0, 0);
            }
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (emptyView != null) {
            emptyView.setVisibility(state == EMPTY ? VISIBLE : GONE);
        }
        // INVISIBLE keeps the content's size in the layout while the empty view covers it.
        content.setVisibility(state == EMPTY ? INVISIBLE : VISIBLE);
    }

    private void removeEmptyView() {
        if (emptyView != null) {
            // Visibility is read before removal so the rebuilt view returns in the same state: a
            // visible empty view is rebuilt at once, and otherwise setState(NORMAL) only shows the
            // content again.
            boolean shown = emptyView.getVisibility() == VISIBLE;
            removeView(emptyView);
            emptyView = null;
            setState(shown ? EMPTY : NORMAL);
        }
    }

    /**
     * Searches depth-first with children in order, and returns null when the tree has no TextView.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
