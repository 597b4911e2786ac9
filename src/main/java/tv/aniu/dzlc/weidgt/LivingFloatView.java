/*
 * Builds the window parameters once in the constructor and adds a title at the bottom of the
 * frame. addToWindow puts the view on screen through the WindowManager, and removeFromWindow takes
 * it off at once. The calls must alternate, because WindowManager throws when a view is added
 * twice or removed while not attached.
 */
package tv.aniu.dzlc.weidgt;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A floating window over other apps holding a video and its title; it starts at (x, y).
 */
public class LivingFloatView extends FrameLayout {

    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private final TextView title;

    public LivingFloatView(Context context, int x, int y) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();
        // From Android O on, only TYPE_APPLICATION_OVERLAY may draw over other apps, so older
        // releases use TYPE_PHONE. Either type needs the draw-over-other-apps permission.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.TRANSLUCENT;
        // The window is not focusable, so key input and the keyboard stay with the app underneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // With START|TOP gravity, x and y are pixel offsets from the screen's top-left corner.
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.x = x;
        params.y = y;
        title = new TextView(context);
        addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void addToWindow() {
        windowManager.addView(this, params);
    }

    public void removeFromWindow() {
        // removeViewImmediate detaches the view synchronously, so it is gone by the time this
        // returns.
        windowManager.removeViewImmediate(this);
    }
}
