package tv.aniu.dzlc.bean;

import java.io.Serializable;

/**
 * An advisor who takes questions: name, avatar, intro, certificate, answered count, praise rate,
 * question price, the asker's listening profit, and whether the user follows him (subscribe 1).
 */
public class NewGuestBean implements Serializable {
    private String aniuUid;
    private String advisorName;
    private String avatar;
    private String certificateCode;
    private String details;
    private String praiseRate;
    private String price;
    private String questionAmount;
    private String userPreProfit;
    private int subscribe;

    public String getAniuUid() {
        return aniuUid;
    }

    public String getAdvisorName() {
        return advisorName;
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

    public String getPraiseRate() {
        return praiseRate;
    }

    public String getPrice() {
        return price;
    }

    public String getQuestionAmount() {
        return questionAmount;
    }

    public String getUserPreProfit() {
        return userPreProfit;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }
}
