package tv.aniu.dzlc.bean;

/**
 * Success rates of a pick group's pool and of the whole market, as texts ("62.5%").
 */
public class DxjxSuccessRatio {
    private String stockPoolRatio;
    private String marketRatio;

    public String getStockPoolRatio() {
        return stockPoolRatio;
    }

    public String getMarketRatio() {
        return marketRatio;
    }

    public float getStockPoolRatioFloat() {
        return Float.parseFloat(stockPoolRatio.replace("%", ""));
    }

    public float getMarketRatioFloat() {
        return Float.parseFloat(marketRatio.replace("%", ""));
    }
}
