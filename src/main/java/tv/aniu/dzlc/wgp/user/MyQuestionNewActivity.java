package tv.aniu.dzlc.wgp.user;

import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.wgp.R;

/**
 * The questions the user asked.
 */
public class MyQuestionNewActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_opened_title;
    }

    @Override
    protected void initView() {
        setTitleText("我的提问");
    }
}
