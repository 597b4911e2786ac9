package tv.aniu.dzlc.wintrader.bean;

import java.io.Serializable;

/**
 * Latest quote of a stock or an index. The public fields are filled from the stock's or index's
 * simple info after the quote arrives.
 */
public class StockInfoData implements Serializable {
    private String cname;
    private String symbol;
    private String lastprice;
    private String hightoday;
    private String increase;
    private String increasenum;
    private String runcode;
    private String statusdes;
    private String statusdesNumber;
    private String tradedate;
    /** Time of the quote as HHmmss without leading zero, e.g. 93005. */
    private long timestamp;

    /** Turnover rate. */
    public String hsl;
    public String xgbk, xgbkmc, xgsm, hymc, hydm;
    /** Earnings forecast: type, date, content and reason. */
    public String yglx, ygrq, nr, yy;

    public String getCname() {
        return cname;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getLastprice() {
        return lastprice;
    }

    public String getHightoday() {
        return hightoday;
    }

    public String getIncrease() {
        return increase;
    }

    public String getIncreasenum() {
        return increasenum;
    }

    public String getRuncode() {
        return runcode;
    }

    public String getStatusdes() {
        return statusdes;
    }

    public String getStatusdesNumber() {
        return statusdesNumber;
    }

    public String getTradedate() {
        return tradedate;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
