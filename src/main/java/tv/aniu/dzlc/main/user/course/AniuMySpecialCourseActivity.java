package tv.aniu.dzlc.main.user.course;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;

/**
 * 精品课程 screen; opened by the product grid of the "mine" tab.
 */
public class AniuMySpecialCourseActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_opened_title;
    }

    @Override
    protected void initView() {
        setTitleText("精品课程");
    }
}
