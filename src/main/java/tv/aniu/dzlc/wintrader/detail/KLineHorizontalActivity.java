package tv.aniu.dzlc.wintrader.detail;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;

/**
 * K线 screen; opened by the stock detail.
 */
public class KLineHorizontalActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_opened_title;
    }

    @Override
    protected void initView() {
        setTitleText("K线");
    }
}
