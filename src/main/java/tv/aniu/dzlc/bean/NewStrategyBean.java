package tv.aniu.dzlc.bean;

/**
 * One strategy product (tpf) as the strategy lists show it. isRead is "1" once the user has
 * opened it; surplusDays is the number of days left on the user's rights.
 */
public class NewStrategyBean {
    private String tpfId;
    private String tpfName;
    private String productId;
    private String productName;
    private String productIntroduction;
    private String onSalePic;
    private String avatar;
    private String certificateCode;
    private String changeFlag;
    private String isRead;
    private String latestTradeDate;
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

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductIntroduction() {
        return productIntroduction;
    }

    public String getOnSalePic() {
        return onSalePic;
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

    public boolean getIsRead() {
        return "1".equals(isRead);
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getLatestTradeDate() {
        return latestTradeDate;
    }

    public String getStockPosition() {
        return stockPosition;
    }

    public String getSurplusDays() {
        return surplusDays;
    }

    public int getSurplusDaysInt() {
        return Integer.parseInt(surplusDays);
    }

    public String getYieldCurveData() {
        return yieldCurveData;
    }

    public Yields getYields() {
        return yields;
    }

    /** The yields of the strategy; yieldDayStr is the day's yield with its "%". */
    public static class Yields {
        private String yieldDayStr;

        public String getYieldDayStr() {
            return yieldDayStr;
        }
    }
}
