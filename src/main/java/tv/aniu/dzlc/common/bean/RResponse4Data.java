package tv.aniu.dzlc.common.bean;

/**
 * Envelope of the stock quote API: runcode 0 means success.
 */
public class RResponse4Data<T> {
    private int runcode;
    private T data;

    public int getRuncode() {
        return runcode;
    }

    public T getData() {
        return data;
    }
}
