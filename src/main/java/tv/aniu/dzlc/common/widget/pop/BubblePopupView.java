/*
 * Builds a focusable PopupWindow holding a horizontal row of text items and places it at a screen
 * point derived from the touch. The listener first decides whether the popup shows at all, and
 * later gets the tapped item's index. showTouchLocation and mReversalHeight are read on each call,
 * so set them before showPopupListWindow.
 */
package tv.aniu.dzlc.common.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A bubble of menu items shown at the touch point over a list row.
 */
public class BubblePopupView {

    private final Context context;
    /**
     * True places the popup at the touch x, and false places it at half of the given screen width.
     */
    private boolean showTouchLocation;
    /**
     * Vertical offset from the touch point, and also the threshold that chooses above or below.
     */
    private int mReversalHeight;

    public BubblePopupView(Context context) {
        this.context = context;
    }

    public void setShowTouchLocation(boolean showTouchLocation) {
        this.showTouchLocation = showTouchLocation;
    }

    /** Distance from the top of the screen under which the bubble opens below the touch point. */
    public void setmReversalHeight(int mReversalHeight) {
        this.mReversalHeight = mReversalHeight;
    }

    public void showPopupListWindow(View anchorView, int contextPosition, float rawX, float rawY, float screenWidth,
                                    List<String> items, PopupListListener listener) {
        // Both view arguments receive the anchor; a false return shows nothing.
        if (!listener.showPopupList(anchorView, anchorView, contextPosition)) {
            return;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundColor(0xFF333333);
        // The popup is focusable and sizes itself to its row of items.
        PopupWindow window = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(items.get(i));
            item.setTextColor(0xFFFFFFFF);
            item.setPadding(30, 20, 30, 20);
            item.setOnClickListener(v -> {
                // Dismisses before calling back, so the listener sees the popup already closed.
                window.dismiss();
                listener.onPopupListClick(anchorView, contextPosition, position);
            });
            layout.addView(item);
        }
        int x = showTouchLocation ? (int) rawX : (int) (screenWidth / 2);
        // Below mReversalHeight the popup goes that far under the touch, otherwise that far above:
        // with 200, a touch at y=150 shows at 350 and one at y=600 shows at 400.
        int y = rawY < mReversalHeight ? (int) rawY + mReversalHeight : (int) rawY - mReversalHeight;
        // With TOP|START gravity, x and y are offsets from the top-start corner of the window.
        window.showAtLocation(anchorView, Gravity.TOP | Gravity.START, x, y);
    }

    public interface PopupListListener {
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        void onPopupListClick(View contextView, int contextPosition, int position);
    }
}
