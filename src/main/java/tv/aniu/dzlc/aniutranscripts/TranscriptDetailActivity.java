/*
 * Loads one viewpoint by the "id" extra. When the answer comes, it shows the title and plays the
 * video from the url in kpcover.
 */
package tv.aniu.dzlc.aniutranscripts;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.collection.ArrayMap;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.bean.TranscriptItemBean;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;

/**
 * A viewpoint (说说) whose id the caller passes as extra "id": its title, and its video playing.
 */
public class TranscriptDetailActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_item_detail;
    }

    @Override
    protected void initView() {
        setTitleText("说说详情");
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getTranscriptDetail(map).execute(new Callback4Data<TranscriptItemBean>() {
            @Override
            public void onResponse(TranscriptItemBean item) {
                // The answer can arrive after the screen is closing, and its views are then left
                // untouched.
                if (isFinishing()) return;
                ((TextView) findViewById(R.id.detail_name)).setText(item.getTitle());
                VideoView video = findViewById(R.id.detail_video);
                // The video view is made visible only once there is a url to play.
                video.setVisibility(View.VISIBLE);
                video.setVideoURI(Uri.parse(item.getKpcover()));
                video.start();
            }
        });
    }
}
