package tv.aniu.dzlc.wintrader.bean;

/**
 * One minute of a stock's intraday line.
 */
public class TimesEntity {
    private float closeprice;

    public float getCloseprice() {
        return closeprice;
    }
}
