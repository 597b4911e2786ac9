package tv.aniu.dzlc.bean;

import java.io.Serializable;

/**
 * A strategy product: its strategy (tpfId), sale picture and whether the user follows it.
 */
public class StrategyProductInfoBean implements Serializable {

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
