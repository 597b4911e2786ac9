package tv.aniu.dzlc.bean;

/**
 * One theme or industry of a strategy with its ratio (percent) and, once drawn, its colour.
 */
public class StrategyIndustryBean {
    private String name;
    private String ratio;
    private int color;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public float getRatioFloat() {
        return ratio == null || ratio.isEmpty() ? 0 : Float.parseFloat(ratio);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
