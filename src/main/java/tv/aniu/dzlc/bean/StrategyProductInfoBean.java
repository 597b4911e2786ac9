/*
 * Holds the product/info answer for one product. attentionFlag alone has a setter, so the
 * collected state can change in place while every other field stays as fetched.
 */
package tv.aniu.dzlc.bean;

/**
 * The sale information of a strategy product.
 */
public class StrategyProductInfoBean implements java.io.Serializable {
    private String id;
    private String tpfId;
    private String onsalepicUrl;
    private int attentionFlag;

    public String getId() {
        return id;
    }

    public String getTpfId() {
        return tpfId;
    }

    public String getOnsalepicUrl() {
        return onsalepicUrl;
    }

    public int getAttentionFlag() {
        return attentionFlag;
    }

    public void setAttentionFlag(int attentionFlag) {
        this.attentionFlag = attentionFlag;
    }
}
