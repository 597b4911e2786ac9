package tv.aniu.dzlc.common.widget;

import android.content.Context;

import xyz.doikki.videocontroller.component.PrepareView;

/**
 * The cover shown before a video plays (image thumb, play button start_play).
 */
public class CustomPrepareView extends PrepareView {

    public CustomPrepareView(Context context) {
        super(context);
    }
}
