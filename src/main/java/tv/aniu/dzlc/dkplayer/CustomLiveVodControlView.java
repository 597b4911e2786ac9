package tv.aniu.dzlc.dkplayer;

import android.content.Context;

import xyz.doikki.videocontroller.component.LiveControlView;

/**
 * The live room's control bar (play/pause, full screen) over the private-course player.
 */
public class CustomLiveVodControlView extends LiveControlView {

    public CustomLiveVodControlView(Context context) {
        super(context);
    }
}
