package tv.aniu.dzlc.common.widget.ptrlib;

import tv.aniu.dzlc.common.widget.ptrlib.indicator.PtrIndicator;

/**
 * What a {@link PtrFrameLayout} tells its headers as the user pulls and the refresh runs.
 */
public interface PtrUIHandler {

    /** Back at the top with nothing pulled. */
    void onUIReset(PtrFrameLayout frame);

    /** The content has left the top: a pull has started. */
    void onUIRefreshPrepare(PtrFrameLayout frame);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);

    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);
}
