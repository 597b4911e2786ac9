package tv.aniu.dzlc.web.formjs;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;

/**
 * 图片 screen: the picture viewer opened with the extras "url" (a list of image urls) and "index".
 */
public class PictureActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_opened_title;
    }

    @Override
    protected void initView() {
        setTitleText("图片");
    }
}
