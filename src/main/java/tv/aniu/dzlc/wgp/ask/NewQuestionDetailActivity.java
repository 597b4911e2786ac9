/*
 * Shows one question and lets the user play its answer. initView first shows the question passed
 * as the content extra, if present, so the screen fills at once. It then asks questionDetail for
 * the id extra and shows that answer unless the activity is finishing. play, release and onDestroy
 * share one MediaPlayer field.
 */
package tv.aniu.dzlc.wgp.ask;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import java.io.IOException;

import tv.aniu.dzlc.bean.NewAnswerBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.wgp.R;

/**
 * An asked question (extras id and content): the question, its advisor and, once answered, a
 * button that plays the answer's audio.
 */
public class NewQuestionDetailActivity extends BaseActivity {

    /**
     * At most one player is held at a time: play releases the previous one before creating a new
     * one, and onDestroy frees the last.
     */
    private MediaPlayer player;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_item_detail;
    }

    @Override
    protected void initView() {
        setTitleText("问题详情");
        NewAnswerBean item = (NewAnswerBean) getIntent().getSerializableExtra("content");
        if (item != null) show(item);
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).questionDetail(map).execute(new Callback4Data<NewAnswerBean>() {
            @Override
            public void onResponse(NewAnswerBean response) {
                // Skipped once the activity is finishing, so the views of a closing screen are not
                // updated.
                if (!isFinishing()) show(response);
            }
        });
    }

    private void show(NewAnswerBean item) {
        // A null audio address means not yet answered. The info line then reads 待回答 and the play
        // button is hidden; otherwise the listen count is shown and the button appears.
        boolean answered = item.getAudioUrl() != null;
        ((TextView) findViewById(R.id.detail_name)).setText(item.getContent());
        ((TextView) findViewById(R.id.detail_info)).setText(item.getAdvisorName()
                + (answered ? "  " + item.getListenCount() + "人听过" : "  待回答"));
        TextView action = findViewById(R.id.detail_action);
        action.setVisibility(answered ? View.VISIBLE : View.GONE);
        action.setText("听回答");
        action.setOnClickListener(v -> play(item.getAudioUrl()));
    }

    private void play(String url) {
        release();
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
        } catch (IOException e) {
            // If the data source is rejected, the new player is freed at once and nothing plays.
            release();
            return;
        }
        // Preparation runs asynchronously so fetching the audio does not block the UI thread;
        // playback starts only once it completes.
        player.setOnPreparedListener(MediaPlayer::start);
        player.prepareAsync();
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        release();
        super.onDestroy();
    }
}
