package tv.aniu.dzlc.wintrader.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The scroll bar under the leading-stocks chart; it works as the month chart's one.
 */
public class StrategyDragonHeadProgramView extends StrategyMonthStatisticProgramView {

    public StrategyDragonHeadProgramView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
