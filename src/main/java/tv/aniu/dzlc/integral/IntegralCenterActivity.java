package tv.aniu.dzlc.integral;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;

/**
 * 积分中心 screen; opened by the points entries of the "mine" tab.
 */
public class IntegralCenterActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_opened_title;
    }

    @Override
    protected void initView() {
        setTitleText("积分中心");
    }
}
