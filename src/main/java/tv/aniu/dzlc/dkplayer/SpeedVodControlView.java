package tv.aniu.dzlc.dkplayer;

import android.content.Context;

import xyz.doikki.videocontroller.component.VodControlView;

/**
 * The control bar of a replay (play button iv_play, progress, full screen); the player's speed
 * is set through the controller by the screen that holds it.
 */
public class SpeedVodControlView extends VodControlView {

    public SpeedVodControlView(Context context) {
        super(context);
    }
}
