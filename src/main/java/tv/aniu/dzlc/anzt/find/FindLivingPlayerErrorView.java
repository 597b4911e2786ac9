/*
 * A player overlay that stays hidden until the video player reports an error, then shows itself
 * above the other controls with a retry button. The click handler hides the view and asks the
 * attached ControlWrapper to replay, so attach must run before the button can be pressed. An idle
 * state hides it again. Touch handling keeps small taps on this view and lets the parent take over
 * once the finger moves past the touch slop.
 */
package tv.aniu.dzlc.anzt.find;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.aniu.dzlc.anzt.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 播放器出错时显示的View
 */
public class FindLivingPlayerErrorView extends LinearLayout implements IControlComponent {

    /**
     * Delegates to the two-argument constructor with null attributes, so all three constructors
     * end up with the same hidden, inflated state.
     */
    public FindLivingPlayerErrorView(Context context) {
        this(context, null);
    }

    /**
     * Null until attach is called; both click handlers dereference it.
     */
    private ControlWrapper mControlWrapper;

    /**
     * Starts GONE so nothing shows until onPlayStateChanged reports an error.
     */
    public FindLivingPlayerErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.find_living_error_view, this, true);
        findViewById(R.id.status_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the view before replaying, so the overlay is already gone while the player
                // restarts.
                setVisibility(GONE);
                mControlWrapper.replay(false);
            }
        });

        TextView tvMessage = findViewById(R.id.message);
        // A clickable view consumes the touches it receives, so taps on the error screen do not
        // reach the player view underneath.
        setClickable(true);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Only these two states change visibility; every other state leaves the view as it was.
        switch (playState) {
            // error state
            case VideoView.STATE_ERROR:
                // Raises this view above its siblings in the same parent so the error overlay
                // draws on top of other controls.
                bringToFront();
                setVisibility(VISIBLE);
                break;
            // idle state
            case VideoView.STATE_IDLE:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    /**
     * Touch-down position, used by dispatchTouchEvent to measure how far a gesture has moved.
     */
    private float mDownX;
    private float mDownY;

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    /**
     * Called when the view is inflated from XML and by the one-argument constructor; it does the
     * same setup as the three-argument constructor.
     */
    public FindLivingPlayerErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.find_living_error_view, this, true);
        findViewById(R.id.status_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                mControlWrapper.replay(false);
            }
        });

        TextView tvMessage = findViewById(R.id.message);
        setClickable(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Stops the parent from stealing the gesture at its start, so a plain tap stays
                // with this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float disX = Math.abs(ev.getX() - mDownX);
                float disY = Math.abs(ev.getY() - mDownY);
                int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Example: with a touch slop of 8 px, a 10 px horizontal move passes the test and
                // the parent may intercept again, for example to scroll.
                if (disX > touchSlop || disY > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // Dispatch continues normally whatever case ran; the switch only adjusts the parent's
        // interception.
        return super.dispatchTouchEvent(ev);
    }
}
