package tv.aniu.dzlc.wintrader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A mini candle chart's place in a layout; no caller hands it data, so it draws nothing.
 */
public class SimpleCandleView extends View {

    public SimpleCandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
