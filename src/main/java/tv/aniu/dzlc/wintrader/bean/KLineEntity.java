package tv.aniu.dzlc.wintrader.bean;

/**
 * One bar of a stock's K-line: its last trading day (yyyyMMdd), open, close, high, low and volume.
 */
public class KLineEntity {
    private String date;
    private float open;
    private float close;
    private float high;
    private float low;
    private double volume;

    public String getDate() {
        return date;
    }

    public float getOpen() {
        return open;
    }

    public float getClose() {
        return close;
    }

    public float getHigh() {
        return high;
    }

    public float getLow() {
        return low;
    }

    public double getVolume() {
        return volume;
    }
}
