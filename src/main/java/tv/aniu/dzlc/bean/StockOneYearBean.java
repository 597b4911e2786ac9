package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * The prices of one stock over the last year, oldest first.
 */
public class StockOneYearBean {
    private String stockCode;
    private List<String> priceList;

    public String getStockCode() {
        return stockCode;
    }

    public List<String> getPriceList() {
        return priceList;
    }
}
