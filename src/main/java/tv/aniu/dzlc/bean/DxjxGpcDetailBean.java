/*
 * Plain data of one picked stock, as parsed. Every field is a string kept as received, exposed
 * through getters only.
 */
package tv.aniu.dzlc.bean;

/**
 * One picked stock: highest 5- and 10-day yields, reason, industry (hymc) and market value (zsz).
 */
public class DxjxGpcDetailBean {
    private String stockCode;
    private String stockName;
    private String tradeDate;
    private String h5MaxYield;
    private String h10MaxYield;
    private String reason;
    private String hymc;
    private String zsz;

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public String getH5MaxYield() {
        return h5MaxYield;
    }

    public String getH10MaxYield() {
        return h10MaxYield;
    }

    public String getReason() {
        return reason;
    }

    public String getHymc() {
        return hymc;
    }

    public String getZsz() {
        return zsz;
    }
}
