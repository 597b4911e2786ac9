package tv.aniu.dzlc.main.user.account;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;

/**
 * 账户信息 screen; opened by the avatar and name of the "mine" tab.
 */
public class AccountActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_opened_title;
    }

    @Override
    protected void initView() {
        setTitleText("账户信息");
    }
}
