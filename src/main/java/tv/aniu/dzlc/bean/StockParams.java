package tv.aniu.dzlc.bean;

/**
 * A stock of a self-select request: its code and type.
 */
public class StockParams {
    private String symbol;
    private String stocktype;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getStocktype() {
        return stocktype;
    }

    public void setStocktype(String stocktype) {
        this.stocktype = stocktype;
    }
}
