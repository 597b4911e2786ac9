package tv.aniu.dzlc.community.activity;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;

/**
 * 我的评论 screen; opened by the "mine" tab.
 */
public class UserCommentActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_opened_title;
    }

    @Override
    protected void initView() {
        setTitleText("我的评论");
    }
}
