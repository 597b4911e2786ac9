package tv.aniu.dzlc.weidgt;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import tv.aniu.dzlc.bean.HomeTopDataBean;
import tv.aniu.dzlc.common.util.IntentUtil;

/**
 * A bottom-bar entry of a live room: its name; a tap opens its url.
 */
public class CustomBottomDialog extends Dialog {

    public CustomBottomDialog(Activity activity, HomeTopDataBean.DataBean.NaviBean bean) {
        super(activity);
        TextView text = new TextView(activity);
        text.setText(bean.getNavigationName());
        text.setOnClickListener(v -> {
            dismiss();
            IntentUtil.openActivity(activity, bean.getUrl());
        });
        setContentView(text);
    }
}
