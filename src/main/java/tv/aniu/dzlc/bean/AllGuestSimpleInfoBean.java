package tv.aniu.dzlc.bean;

/**
 * An advisor by name, for the advisor filter of the strategy lists.
 */
public class AllGuestSimpleInfoBean {

    private String userName;

    public String getUserName() {
        return userName;
    }
}
