package tv.aniu.dzlc.common.util;

/**
 * The live rooms' repeating timer: a {@link TimeCount} (same listener).
 */
public class UgcTimeCount extends TimeCount {

    public UgcTimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
