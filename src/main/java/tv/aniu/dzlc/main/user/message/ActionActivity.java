package tv.aniu.dzlc.main.user.message;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;

/**
 * 消息中心 screen; opened by the message icon of the "mine" tab.
 */
public class ActionActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_opened_title;
    }

    @Override
    protected void initView() {
        setTitleText("消息中心");
    }
}
