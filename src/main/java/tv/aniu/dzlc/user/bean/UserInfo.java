package tv.aniu.dzlc.user.bean;

/**
 * The signed-in user as the backend sends it (Gson fills the fields by name) and as UserManager
 * stores it with fastjson, which writes through the getters and reads back through the setters;
 * so every field has both.
 */
public class UserInfo {

    /**
     * 1 for a user who has just registered.
     */
    public int isNew;

    /**
     * Aniu user id; a non-empty value means signed in. Empty when signed out, so requests that
     * carry it still go out.
     */
    private String aniuUid = "";

    /**
     * Session token sent with API calls.
     */
    private String token;

    /**
     * Numeric user id.
     */
    private int id;

    private String mobile;

    private String nickname;

    /**
     * Avatar url.
     */
    private String avatar;

    /**
     * 牛币 balance.
     */
    private String coin;

    /**
     * 牛券 count.
     */
    private int coupon;

    /**
     * Real-name authentication state.
     */
    private int auth;

    /**
     * Compliance step reached (assessment).
     */
    private int status;

    /**
     * 1 for a VIP, valid until vipEndDate.
     */
    private int vip;

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private String vipEndDate;

    /**
     * 增强选时 level: 0 none, 1 zqxs, 2 zqxs plus.
     */
    private int zqxs;

    private String zqxsEndDate;

    /**
     * 1 for an internal account.
     */
    private int innerUser;

    /**
     * 1 when sale points are shown.
     */
    private int tradePointFlag;

    /**
     * Number of managers the user follows.
     */
    private int manager;

    /**
     * Number of advisors the user follows.
     */
    private int advisor;

    /**
     * Whether the user confirmed the question terms.
     */
    private boolean confirmed;

    /**
     * Whether the customer information is complete.
     */
    private boolean finishedCicInfo;

    public String getAniuUid() {
        return aniuUid;
    }

    public void setAniuUid(String aniuUid) {
        this.aniuUid = aniuUid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getVipEndDate() {
        return vipEndDate;
    }

    public void setVipEndDate(String vipEndDate) {
        this.vipEndDate = vipEndDate;
    }

    public int getZqxs() {
        return zqxs;
    }

    public void setZqxs(int zqxs) {
        this.zqxs = zqxs;
    }

    public String getZqxsEndDate() {
        return zqxsEndDate;
    }

    public void setZqxsEndDate(String zqxsEndDate) {
        this.zqxsEndDate = zqxsEndDate;
    }

    public int getInnerUser() {
        return innerUser;
    }

    public void setInnerUser(int innerUser) {
        this.innerUser = innerUser;
    }

    public int getTradePointFlag() {
        return tradePointFlag;
    }

    public void setTradePointFlag(int tradePointFlag) {
        this.tradePointFlag = tradePointFlag;
    }

    public int getManager() {
        return manager;
    }

    public void setManager(int manager) {
        this.manager = manager;
    }

    public int getAdvisor() {
        return advisor;
    }

    public void setAdvisor(int advisor) {
        this.advisor = advisor;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public boolean isFinishedCicInfo() {
        return finishedCicInfo;
    }

    public void setFinishedCicInfo(boolean finishedCicInfo) {
        this.finishedCicInfo = finishedCicInfo;
    }
}
