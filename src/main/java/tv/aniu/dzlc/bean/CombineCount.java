package tv.aniu.dzlc.bean;

/**
 * How many of the user's portfolios are in each status.
 */
public class CombineCount {

    private int all;
    private int willExpire;
    private int adjust;
    private int expired;

    public int getAll() {
        return all;
    }

    public int getWillExpire() {
        return willExpire;
    }

    public int getAdjust() {
        return adjust;
    }

    public int getExpired() {
        return expired;
    }
}
