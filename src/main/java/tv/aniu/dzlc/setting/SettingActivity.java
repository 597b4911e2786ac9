package tv.aniu.dzlc.setting;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;

/**
 * 设置 screen; opened by the settings icon of the "mine" tab.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_opened_title;
    }

    @Override
    protected void initView() {
        setTitleText("设置");
    }
}
