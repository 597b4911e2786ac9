/*
 * Carries one session's details, read only through getters: mostly strings, one int and a list of
 * guest beans that each keep a single nickname. Times, dates and ids stay text, so any comparison
 * or lookup needs parsing by the caller, and every getter returns null or 0 until the object is
 * filled from outside.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * One private-course session: its program (subject, date, start and end), cover, line
 * ("showAudience", "virtualNumber"), invite code ("prgReplyUrl"), course package and guests.
 */
public class DzcjVipLivingDetailBean {

    /**
     * Null, not empty, when no guests were set, so readers check before looping.
     */
    private List<AniuGuestInfoListBean> aniuGuestInfoList;
    private String icon;
    private String parentId;
    /**
     * The date and the start and end times are separate strings, so building a full time needs
     * both parts.
     */
    private String prgDateStr;
    private String prgEndTime;
    private String prgReplyUrl;
    private String prgStartTime;
    private String prgSubject;
    private String priceId;
    private String productId;
    private String productType;
    /**
     * The only int field here; it reads 0 when absent, while the string fields read null.
     */
    private int showAudience;
    private String virtualNumber;

    public List<AniuGuestInfoListBean> getAniuGuestInfoList() {
        return aniuGuestInfoList;
    }

    public String getIcon() {
        return icon;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPrgDateStr() {
        return prgDateStr;
    }

    public String getPrgEndTime() {
        return prgEndTime;
    }

    public String getPrgReplyUrl() {
        return prgReplyUrl;
    }

    public String getPrgStartTime() {
        return prgStartTime;
    }

    public String getPrgSubject() {
        return prgSubject;
    }

    public String getPriceId() {
        return priceId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public int getShowAudience() {
        return showAudience;
    }

    public String getVirtualNumber() {
        return virtualNumber;
    }

    /**
     * Keeps only a nickname per guest, read through the single getter.
     */
    public static class AniuGuestInfoListBean {
        private String userNickName;

        public String getUserNickName() {
            return userNickName;
        }
    }
}
