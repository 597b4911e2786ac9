package tv.aniu.dzlc.wintrader.detail;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;

/**
 * 问董秘 screen; opened by the stock detail.
 */
public class WenDongMiActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_opened_title;
    }

    @Override
    protected void initView() {
        setTitleText("问董秘");
    }
}
