package tv.aniu.dzlc.welfare;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;

/**
 * 我的福利 screen; opened by the "mine" tab.
 */
public class MyWelfareActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_opened_title;
    }

    @Override
    protected void initView() {
        setTitleText("我的福利");
    }
}
