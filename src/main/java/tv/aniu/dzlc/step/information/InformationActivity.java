package tv.aniu.dzlc.step.information;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;

/**
 * 信息录入 screen; opened by the stock detail.
 */
public class InformationActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_opened_title;
    }

    @Override
    protected void initView() {
        setTitleText("信息录入");
    }
}
