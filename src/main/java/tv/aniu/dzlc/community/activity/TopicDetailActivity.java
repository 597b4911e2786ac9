/*
 * Looks the topic up by one key, preferring the "title" extra over "id". It then writes the
 * returned title, wrapped in '#', into detail_name. The screen title falls back to the
 * topic_detail string when no title extra came in.
 */
package tv.aniu.dzlc.community.activity;

import android.widget.TextView;

import androidx.collection.ArrayMap;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.TopicBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;

/**
 * Discussion of a topic, opened with the extra title (a stock's name) or id: the topic found by
 * either from the topic server.
 */
public class TopicDetailActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_item_detail;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        setTitleText(title != null ? title : getString(R.string.topic_detail));
        ArrayMap<String, String> map = new ArrayMap<>();
        // Only one key is sent: when a title is present the id extra is ignored, even if both are
        // given; with neither, "id" is put with a null value.
        if (title != null) map.put("title", title);
        else map.put("id", getIntent().getStringExtra("id"));
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getTopicDetail(map).execute(new Callback4Data<TopicBean.Topic>() {
            @Override
            public void onResponse(TopicBean.Topic topic) {
                // The reply can arrive while the screen is closing; isFinishing() skips the view
                // update then.
                if (!isFinishing()) ((TextView) findViewById(R.id.detail_name)).setText("#" + topic.getTitle() + "#");
            }
        });
    }
}
