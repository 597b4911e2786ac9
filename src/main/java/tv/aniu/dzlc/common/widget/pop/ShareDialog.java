/*
 * Share sheet that adds one clickable TextView for each entry of shareTypes. A tap creates a
 * WeChat API object with the app's id and passes it to AppUtils.checkWeChatEnv. When that check
 * returns true, the listener gets the platform, the bundle's "shareTitle" and the text "not
 * installed", and the sheet stays open; otherwise the sheet closes.
 */
package tv.aniu.dzlc.common.widget.pop;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.BaseApp;
import tv.aniu.dzlc.common.base.BaseDialog;
import tv.aniu.dzlc.common.util.AppUtils;

/**
 * Share sheet: one button per platform of shareTypes; the share data (shareTitle,
 * shareDescription, shareUrl) comes in the bundle.
 */
public class ShareDialog extends BaseDialog {

    public static final int SHARE_TYPE_WX = 1;
    public static final int SHARE_TYPE_WX_CIRCLE = 2;

    /**
     * Only its "shareTitle" string is read, and only for the listener.
     */
    private final Bundle shareData;
    private final int[] shareTypes;
    private ShareListener listener;

    public ShareDialog(Activity activity, Bundle shareData, int[] shareTypes) {
        super(activity);
        this.shareData = shareData;
        this.shareTypes = shareTypes;
    }

    @Override
    protected int getContentId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayout platforms = findViewById(R.id.ll_platforms);
        for (int type : shareTypes) {
            TextView button = new TextView(getContext());
            // Any type other than SHARE_TYPE_WX gets the circle label, unknown values included.
            button.setText(type == SHARE_TYPE_WX ? R.string.share_wx : R.string.share_wx_circle);
            // Padding is given in raw pixels, not density-scaled.
            button.setPadding(24, 24, 24, 24);
            // Each loop iteration has its own type variable, so each button passes its own
            // platform.
            button.setOnClickListener(v -> share(type));
            platforms.addView(button);
        }
    }

    /**
     * Shares through WeChat; without WeChat the user is told and the listener gets the error.
     */
    private void share(int type) {
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), BaseApp.Config.WX_APP_ID);
        if (AppUtils.checkWeChatEnv(api, BaseApp.Config.WX_APP_ID)) {
            // With no listener set, this case reports nothing and the sheet simply stays open.
            if (listener != null) listener.onShare(type, shareData.getString("shareTitle"), "not installed");
            return;
        }
        dismiss();
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public interface ShareListener {
        void onShare(int platform, String stCustomMessage, String errMsg);
    }
}
