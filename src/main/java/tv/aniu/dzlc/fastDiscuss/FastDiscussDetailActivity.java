package tv.aniu.dzlc.fastDiscuss;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;

/**
 * 快评详情 of the item whose id the caller passes as extra "id"; shows its title only.
 */
public class FastDiscussDetailActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_plain_title;
    }

    @Override
    protected void initView() {
        setTitleText("快评详情 " + getIntent().getStringExtra("id"));
    }
}
