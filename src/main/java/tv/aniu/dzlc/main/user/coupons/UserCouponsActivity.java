package tv.aniu.dzlc.main.user.coupons;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;

/**
 * 我的优惠券 screen; opened by the "mine" tab.
 */
public class UserCouponsActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_opened_title;
    }

    @Override
    protected void initView() {
        setTitleText("我的优惠券");
    }
}
