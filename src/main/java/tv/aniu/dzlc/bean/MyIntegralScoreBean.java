package tv.aniu.dzlc.bean;

/**
 * The user's points balance.
 */
public class MyIntegralScoreBean {

    private String integralCount;

    public String getIntegralCount() {
        return integralCount;
    }
}
