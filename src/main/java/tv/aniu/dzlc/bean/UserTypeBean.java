package tv.aniu.dzlc.bean;

/**
 * The user's roles: how many strategies they manage and advise on.
 */
public class UserTypeBean {

    private int manager;
    private int advisor;

    public int getManager() {
        return manager;
    }

    public int getAdvisor() {
        return advisor;
    }
}
