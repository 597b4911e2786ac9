package tv.aniu.dzlc.common.widget.ptrlib.indicator;

/**
 * How far the content of a pull-to-refresh layout is pulled down, in pixels, and the header's
 * height, which a pull must reach to refresh.
 */
public class PtrIndicator {
    private int currentPosY;
    private int headerHeight;

    public int getCurrentPosY() {
        return currentPosY;
    }

    public void setCurrentPosY(int currentPosY) {
        this.currentPosY = currentPosY;
    }

    public int getHeaderHeight() {
        return headerHeight;
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }
}
