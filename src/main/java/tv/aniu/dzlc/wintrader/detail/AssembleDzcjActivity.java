package tv.aniu.dzlc.wintrader.detail;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;

/**
 * 个股详情 screen; opened by the stock detail.
 */
public class AssembleDzcjActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_opened_title;
    }

    @Override
    protected void initView() {
        setTitleText("个股详情");
    }
}
