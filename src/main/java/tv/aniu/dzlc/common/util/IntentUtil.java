package tv.aniu.dzlc.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import tv.aniu.dzlc.common.BaseApp;
import tv.aniu.dzlc.common.R;
import tv.aniu.dzlc.web.WebActivity;

/**
 * Opens screens by route. An http(s) url opens the in-app web screen; any other route, e.g.
 * "anzt://main", is sent as an intent whose action is BaseApp.Config.APPLICATION_ID and whose data
 * is the route, which the manifest maps to an activity.
 */
public class IntentUtil {

    public static void openActivity(Context context, String route) {
        openActivity(context, route, null);
    }

    /**
     * The extras, when given, go with the intent. A route that no activity handles shows
     * app_not_install and opens nothing.
     */
    public static void openActivity(Context context, String route, Bundle extras) {
        Uri uri = Uri.parse(route);
        Intent intent;
        if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
            intent = new Intent(context, WebActivity.class);
            intent.putExtra("url", route);
        } else {
            intent = new Intent(BaseApp.Config.APPLICATION_ID, uri);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Starting from an Application or Service context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showLongText(context.getString(R.string.app_not_install));
        }
    }

    /**
     * Resumes an unfinished purchase: the "<APPLABEL>://productflow" screen gets the extras "step"
     * (the flow node and operation) and "orderDetailNumber".
     */
    public static void openProductFlowActivity(Activity activity, Bundle extras) {
        openActivity(activity, String.format("%s://%s", BaseApp.Config.APPLABEL, "productflow"), extras);
    }

    private IntentUtil() {
    }
}
