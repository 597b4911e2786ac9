package tv.aniu.dzlc.step.order;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;

/**
 * 我的订单 screen; opened by the "mine" tab.
 */
public class OrderActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_opened_title;
    }

    @Override
    protected void initView() {
        setTitleText("我的订单");
    }
}
