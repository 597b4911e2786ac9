package tv.aniu.dzlc.bean;

/**
 * A token of the speech service.
 */
public class AliyunVoiceTokenBean {
    private String token;

    public String getToken() {
        return token;
    }
}
