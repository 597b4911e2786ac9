/*
 * Holds a quote for one security, with prices and changes stored as doubles. Two getters return
 * formatted strings rather than the stored numbers, while their setters still take doubles.
 */
package tv.aniu.dzlc.bean;

public class MarketQuoteBeanNew {
    private String code;
    private double lastPrice;
    private int market;
    private String name;
    private double prePrice;
    private double stocktype;
    private double zde;
    private double zdf;

    public String getCode() {
        return this.code;
    }

    public String getLastPrice() {
        // String.format without a locale uses the default locale. So 3.1 reads as "3.10", and the
        // decimal separator follows that locale.
        return String.format("%.2f", new Object[]{Double.valueOf(this.lastPrice)});
    }

    public int getMarket() {
        return this.market;
    }

    public String getName() {
        return this.name;
    }

    public double getPrePrice() {
        return this.prePrice;
    }

    public double getZde() {
        return this.zde;
    }

    public String getZdf() {
        // No rounding is applied: 2.0 reads as "2.0%" and 1.25 as "1.25%".
        return String.valueOf(this.zdf) + "%";
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLastPrice(double lastPrice) {
        this.lastPrice = lastPrice;
    }

    public void setMarket(int market) {
        this.market = market;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrePrice(double prePrice) {
        this.prePrice = prePrice;
    }

    public void setZde(double zde) {
        this.zde = zde;
    }

    public void setZdf(double zdf) {
        this.zdf = zdf;
    }
}
