package tv.aniu.dzlc.bean;

/**
 * A strategy of a series as the strategy lists show it: name, advisor, position, day yield,
 * remaining days and yield curve.
 */
public class NewStrategyBean {

    private String tpfId;
    private String tpfName;
    private String avatar;
    private String certificateCode;
    private String changeFlag;
    private String isRead;
    private String latestTradeDate;
    private String onSalePic;
    private String productId;
    private String productIntroduction;
    private String productName;
    private String stockPosition;
    private String surplusDays;
    private String yieldCurveData;
    private Yields yields;

    public String getTpfId() {
        return tpfId;
    }

    public String getTpfName() {
        return tpfName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public String getChangeFlag() {
        return changeFlag;
    }

    /** "1" is read. */
    public boolean getIsRead() {
        return "1".equals(isRead);
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getLatestTradeDate() {
        return latestTradeDate;
    }

    public String getOnSalePic() {
        return onSalePic;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductIntroduction() {
        return productIntroduction;
    }

    public String getProductName() {
        return productName;
    }

    public String getStockPosition() {
        return stockPosition;
    }

    public String getSurplusDays() {
        return surplusDays;
    }

    /** The remaining days as a number, 0 when absent. */
    public int getSurplusDaysInt() {
        try {
            return Integer.parseInt(surplusDays);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getYieldCurveData() {
        return yieldCurveData;
    }

    public Yields getYields() {
        return yields;
    }

    public static class Yields {
        private String yieldDayStr;

        public String getYieldDayStr() {
            return yieldDayStr;
        }
    }
}
