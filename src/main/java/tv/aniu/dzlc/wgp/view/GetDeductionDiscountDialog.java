package tv.aniu.dzlc.wgp.view;

import android.app.Activity;
import android.view.View;

import tv.aniu.dzlc.common.base.BaseDialog;
import tv.aniu.dzlc.wgp.R;

/**
 * After an order: tells the user a deduction coupon was granted. Shows itself when built; its
 * button runs the listener.
 */
public class GetDeductionDiscountDialog extends BaseDialog {

    public GetDeductionDiscountDialog(Activity activity, View.OnClickListener listener) {
        super(activity);
        setPositiveListener(listener);
        show();
    }

    @Override
    protected int getContentId() {
        return R.layout.dialog_get_deduction_discount;
    }
}
