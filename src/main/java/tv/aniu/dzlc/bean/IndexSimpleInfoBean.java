package tv.aniu.dzlc.bean;

/**
 * Simple info of an index: code, market and its related sector.
 */
public class IndexSimpleInfoBean {
    private String id;
    private int market;
    private String ldbkdm;
    private String ldbkmc;
    private String xgsm;

    public String getId() {
        return id;
    }

    public int getMarket() {
        return market;
    }

    public String getLdbkdm() {
        return ldbkdm;
    }

    public String getLdbkmc() {
        return ldbkmc;
    }

    public String getXgsm() {
        return xgsm;
    }
}
