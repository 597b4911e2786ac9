/*
 * Wraps Android's CountDownTimer and forwards each tick and the finish to an optional listener,
 * given at construction or replaced later through setOnCountOverListener.
 */
package tv.aniu.dzlc.common.util;

import android.os.CountDownTimer;

/**
 * Countdown that reports every tick and the end to its listener.
 */
public class TimeCount extends CountDownTimer {

    private SimpleCountOverListener listener;

    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public TimeCount(long millisInFuture, long countDownInterval, SimpleCountOverListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    public void setOnCountOverListener(SimpleCountOverListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // With no listener set, ticks and the finish pass silently.
        if (listener != null) listener.onCountTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        if (listener != null) listener.onCountOver();
    }

    /**
     * A class with empty methods, so callers override only the callbacks they need.
     */
    public static class SimpleCountOverListener {
        public void onCountTick(long millisUntilFinished) {
        }

        public void onCountOver() {
        }
    }
}
