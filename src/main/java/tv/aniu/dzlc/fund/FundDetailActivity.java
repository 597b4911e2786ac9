package tv.aniu.dzlc.fund;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;

/**
 * 基金详情 of the item whose id the caller passes as extra "id"; shows its title only.
 */
public class FundDetailActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_plain_title;
    }

    @Override
    protected void initView() {
        setTitleText("基金详情 " + getIntent().getStringExtra("id"));
    }
}
