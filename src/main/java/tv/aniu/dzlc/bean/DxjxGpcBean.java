package tv.aniu.dzlc.bean;

/**
 * One earlier selection of a pick group: its day, and its 5-day success rate once it is over five
 * days old.
 */
public class DxjxGpcBean {
    private String selectionId;
    private String tradeDate;
    private String successRatio5;
    private boolean over5Day;

    public String getSelectionId() {
        return selectionId;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public String getSuccessRatio5() {
        return successRatio5;
    }

    public boolean isOver5Day() {
        return over5Day;
    }
}
