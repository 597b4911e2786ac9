package tv.aniu.dzlc.bean;

/**
 * The customer information a user entered: real name, ID card number and occupation.
 */
public class CustomerInfoBean {

    private String realName;
    private String idCard;
    private String occupation;

    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getOccupation() {
        return occupation;
    }
}
