/*
 * Shows hours, minutes and seconds in five TextViews and counts them down once a second with a
 * CountDownTimer. setCountTime stores the length in seconds and shows it. startCountDown runs a
 * timer from that stored length and records its end on the elapsed-realtime clock. Detaching
 * cancels a running timer, and reattaching starts a fresh one from the time left until that end,
 * so the display catches up with time spent off screen. A finished timer shows zero and calls the
 * end listener.
 */
package tv.aniu.dzlc.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A countdown "HH:MM:SS" in three boxes with two colons, each styled through the fluent setters.
 */
public class CountDownView extends LinearLayout {

    /**
     * Children in layout order: hour, colon, minute, colon, second.
     */
    private final TextView hour, hourColon, minute, minuteColon, second;
    /**
     * Length in seconds for startCountDown; only setCountTime changes it lastingly.
     */
    private long countTime;
    private CountDownTimer timer;
    private CountDownEndListener endListener;
    /**
     * Milliseconds on the elapsedRealtime clock at which the current countdown ends; that clock is
     * monotonic, so wall-clock changes do not move it.
     */
    private long endAt;
    /**
     * Set only when detaching cancelled a timer that was still running.
     */
    private boolean resumeOnAttach;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        hour = add();
        hourColon = add();
        minute = add();
        minuteColon = add();
        second = add();
        hourColon.setText(":");
        minuteColon.setText(":");
    }

    private TextView add() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        addView(view);
        return view;
    }

    public CountDownView setCountTime(long seconds) {
        countTime = seconds;
        show(seconds);
        return this;
    }

    private void show(long seconds) {
        // Example: 3725 s shows 01:02:05; hours are not capped, and 100 hours or more print three
        // digits.
        hour.setText(String.format("%02d", seconds / 3600));
        minute.setText(String.format("%02d", seconds % 3600 / 60));
        second.setText(String.format("%02d", seconds % 60));
    }

    public CountDownView startCountDown() {
        // Cancelling first keeps a single timer updating the boxes.
        if (timer != null) timer.cancel();
        timer = new CountDownTimer(countTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Floors to whole seconds, so 4,999 ms left shows 00:00:04.
                show(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Cleared so that a later detach does not arrange a resume for a finished
                // countdown.
                timer = null;
                show(0);
                if (endListener != null) endListener.onCountDownEnd();
            }
        };
        timer.start();
        // onAttachedToWindow reads this to work out the time left.
        endAt = SystemClock.elapsedRealtime() + countTime * 1000;
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            // Rounds up: 5,500 ms left gives 6 s; an end already passed gives 0, and a 0 s timer
            // finishes at once, showing zero and calling the listener.
            long left = endAt - SystemClock.elapsedRealtime();
            long saved = countTime;
            countTime = Math.max(0, (left + 999) / 1000);
            startCountDown();
            // Restored so a later startCountDown runs the full length again, not the remainder.
            countTime = saved;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
            // Only a timer still running is resumed; one that finished had already cleared timer.
            resumeOnAttach = true;
        }
    }

    public CountDownView setCountDownEndListener(CountDownEndListener listener) {
        endListener = listener;
        return this;
    }

    public CountDownView setHourTvBackgroundRes(int res) {
        hour.setBackgroundResource(res);
        return this;
    }

    public CountDownView setHourTvTextColorHex(String color) {
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a named colour, and throws
        // IllegalArgumentException for anything else.
        hour.setTextColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setHourTvGravity(CountDownViewGravity gravity) {
        hour.setGravity(gravity.gravity);
        return this;
    }

    public CountDownView setHourTvTextSize(int size) {
        // TextView.setTextSize with one argument takes sp.
        hour.setTextSize(size);
        return this;
    }

    public CountDownView setHourColonTvBackgroundColorHex(String color) {
        hourColon.setBackgroundColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setHourColonTvSize(int width, int height) {
        // Minimum sizes in pixels; the colon can still grow to fit its text.
        hourColon.setMinWidth(width);
        hourColon.setMinHeight(height);
        return this;
    }

    public CountDownView setHourColonTvTextColorHex(String color) {
        hourColon.setTextColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setHourColonTvGravity(CountDownViewGravity gravity) {
        hourColon.setGravity(gravity.gravity);
        return this;
    }

    public CountDownView setHourColonTvTextSize(int size) {
        hourColon.setTextSize(size);
        return this;
    }

    public CountDownView setMinuteTvBackgroundRes(int res) {
        minute.setBackgroundResource(res);
        return this;
    }

    public CountDownView setMinuteTvTextColorHex(String color) {
        minute.setTextColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setMinuteTvTextSize(int size) {
        minute.setTextSize(size);
        return this;
    }

    public CountDownView setMinuteColonTvSize(int width, int height) {
        minuteColon.setMinWidth(width);
        minuteColon.setMinHeight(height);
        return this;
    }

    public CountDownView setMinuteColonTvTextColorHex(String color) {
        minuteColon.setTextColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setMinuteColonTvTextSize(int size) {
        minuteColon.setTextSize(size);
        return this;
    }

    public CountDownView setSecondTvBackgroundRes(int res) {
        second.setBackgroundResource(res);
        return this;
    }

    public CountDownView setSecondTvTextColorHex(String color) {
        second.setTextColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setSecondTvTextSize(int size) {
        second.setTextSize(size);
        return this;
    }

    public CountDownView setColonTvTextColorHex(String color) {
        hourColon.setTextColor(Color.parseColor(color));
        minuteColon.setTextColor(Color.parseColor(color));
        return this;
    }

    public enum CountDownViewGravity {
        /**
         * The only gravity offered.
         */
        GRAVITY_CENTER(Gravity.CENTER);

        final int gravity;

        CountDownViewGravity(int gravity) {
            this.gravity = gravity;
        }
    }

    /**
     * Called when a countdown runs to its end, after the boxes show 00:00:00.
     */
    public interface CountDownEndListener {
        void onCountDownEnd();
    }
}
