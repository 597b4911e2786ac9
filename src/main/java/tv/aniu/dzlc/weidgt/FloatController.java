package tv.aniu.dzlc.weidgt;

import android.content.Context;

import tv.aniu.dzlc.R;
import xyz.doikki.videoplayer.controller.GestureVideoController;

/**
 * The controller of a video in the floating window: a plain frame without buttons.
 */
public class FloatController extends GestureVideoController {

    public FloatController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_float_controller;
    }
}
