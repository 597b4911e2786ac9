/*
 * Shows only a count of the coupons in a TextView built in code, e.g. three coupons give "3张优惠券";
 * the constructor does not call show().
 */
package tv.aniu.dzlc.course;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import java.util.List;

import tv.aniu.dzlc.bean.SecretCourseCouponBean;

/**
 * The coupons of a private course on offer.
 */
public class SecretCourseAdDialog extends Dialog {

    public SecretCourseAdDialog(Activity activity, List<SecretCourseCouponBean.CouponDetailBean> coupons) {
        super(activity);
        TextView text = new TextView(activity);
        text.setText(coupons.size() + "张优惠券");
        setContentView(text);
    }
}
