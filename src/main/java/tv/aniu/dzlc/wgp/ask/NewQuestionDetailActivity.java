package tv.aniu.dzlc.wgp.ask;

import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.wgp.R;

/**
 * An answered question (extras id and content).
 */
public class NewQuestionDetailActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_opened_title;
    }

    @Override
    protected void initView() {
        setTitleText("问题详情");
    }
}
