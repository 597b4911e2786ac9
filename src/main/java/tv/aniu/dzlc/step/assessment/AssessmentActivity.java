package tv.aniu.dzlc.step.assessment;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;

/**
 * 投资评测 screen; opened by the stock detail.
 */
public class AssessmentActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_opened_title;
    }

    @Override
    protected void initView() {
        setTitleText("投资评测");
    }
}
