package tv.aniu.dzlc.step.assessment;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;

/**
 * 评测结果 screen; opened by the stock detail.
 */
public class AssessmentResultActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_opened_title;
    }

    @Override
    protected void initView() {
        setTitleText("评测结果");
    }
}
