package tv.aniu.dzlc.dkplayer;

import android.content.Context;

import xyz.doikki.videocontroller.StandardVideoController;

/**
 * The controller of the player screen; the screen adds its components and may override the
 * double tap.
 */
public class MyStandardVideoController extends StandardVideoController {

    public MyStandardVideoController(Context context) {
        super(context);
    }
}
