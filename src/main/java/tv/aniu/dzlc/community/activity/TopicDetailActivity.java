package tv.aniu.dzlc.community.activity;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;

/**
 * Discussion of a topic, opened with the extra title (a stock's name) or id.
 */
public class TopicDetailActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_opened_title;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        setTitleText(title != null ? title : getString(R.string.topic_detail));
    }
}
