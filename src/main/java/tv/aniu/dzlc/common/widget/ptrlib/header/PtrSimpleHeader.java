/*
 * Refresh header with one centred label that the PtrFrameLayout callbacks rewrite. Reset and
 * prepare set the pull text, position changes during PREPARE switch between the pull and release
 * texts, and refresh begin and complete set their own texts.
 */
package tv.aniu.dzlc.common.widget.ptrlib.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import tv.aniu.dzlc.common.widget.ptrlib.PtrFrameLayout;
import tv.aniu.dzlc.common.widget.ptrlib.PtrUIHandler;
import tv.aniu.dzlc.common.widget.ptrlib.indicator.PtrIndicator;

/**
 * Refresh header: one line of text that follows the pull.
 */
public class PtrSimpleHeader extends FrameLayout implements PtrUIHandler {

    private final TextView text;

    public PtrSimpleHeader(Context context) {
        super(context);
        text = new TextView(context);
        // 16 dp is converted to pixels with the display density; a density of 3 gives 48 px above
        // and below.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(0, padding, 0, padding);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        text.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        text.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        text.setText("正在刷新...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        text.setText("刷新完成");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // The label changes only in PREPARE, switching once the offset reaches the header height,
        // the same threshold release uses to start a refresh. In LOADING it keeps the text set by
        // onUIRefreshBegin.
        if (status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            text.setText(ptrIndicator.getCurrentPosY() >= ptrIndicator.getHeaderHeight() ? "松开刷新" : "下拉刷新");
        }
    }
}
