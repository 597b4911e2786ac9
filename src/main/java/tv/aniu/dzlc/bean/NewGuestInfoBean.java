package tv.aniu.dzlc.bean;

/**
 * An advisor's home page header: name, avatar, certificate, intro, reads, rewards and fans, and
 * attention, the follow action the user can take (1: can follow, 0: already follows).
 */
public class NewGuestInfoBean {
    private String id;
    private String aniuUid;
    private String uid;
    private String userName;
    private String avatar;
    private String certificateCode;
    private String details;
    private String readCount;
    private String reward;
    private String attCount;
    private int attention;

    public String getId() {
        return id;
    }

    public String getAniuUid() {
        return aniuUid;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public String getDetails() {
        return details;
    }

    public String getReadCount() {
        return readCount;
    }

    public String getReward() {
        return reward;
    }

    public String getAttCount() {
        return attCount;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }
}
