/*
 * Models one stock's stay in a stock-pool period: code, name, start and end dates, the yield over
 * that range and its largest rise, every value a String.
 */
package tv.aniu.dzlc.bean;

/**
 * One stock of a stock-pool period.
 */
public class StrategyStokePoolDetailBean {
    private String stockCode;
    private String stockName;
    private String startDate;
    private String endDate;
    private String rangeYield;
    private String maxRise;

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getRangeYield() {
        return rangeYield;
    }

    public String getMaxRise() {
        return maxRise;
    }
}
