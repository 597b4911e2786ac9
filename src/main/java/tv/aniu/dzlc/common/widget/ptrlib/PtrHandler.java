package tv.aniu.dzlc.common.widget.ptrlib;

import android.view.View;

/**
 * Decides whether a pull may start and runs the refresh of a {@link PtrFrameLayout}.
 */
public interface PtrHandler {

    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
