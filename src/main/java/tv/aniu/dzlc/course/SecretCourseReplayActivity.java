/*
 * Plays one replay stream in a video view, with the title, stream URL and cover image passed as
 * intent extras by startToSecretCourseReplayActivity. Playback starts as soon as the views are
 * built and then follows the activity lifecycle: it resumes in onResume, pauses in onStop and is
 * released in onDestroy.
 */
package tv.aniu.dzlc.course;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.widget.CustomPrepareView;
import tv.aniu.dzlc.dkplayer.SpeedVodControlView;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.player.VideoView;

public class SecretCourseReplayActivity extends BaseActivity {

    private VideoView mVideoView;

    /**
     * Any caller can open the player through this method, and all three extras are read back in
     * initView.
     */
    public static void startToSecretCourseReplayActivity(Context context, String title, String url, String cover) {
        Intent intent = new Intent(context, SecretCourseReplayActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("cover", cover);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_secret_course_repaly;
    }

    @Override
    protected void beforeViews() {
        // Clears needInitWindow before the views are built, and ImmersionBar is initialised in
        // each onResume.
        needInitWindow = false;
    }

    @Override
    protected void initView() {
        mVideoView = findViewById(R.id.video_player);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        String cover = getIntent().getStringExtra("cover");
        TextView tv = findViewById(R.id.activity_header_title);
        tv.setText(title);

        // The controller layers an error view, the speed-capable playback bar and a prepare view
        // that shows the cover scaled to fit, with its own start button hidden because playback
        // begins immediately below. Screen rotation is disabled.
        BaseVideoController controller = new StandardVideoController(activity);
        controller.addControlComponent(new ErrorView(activity));
        SpeedVodControlView mVodControlView = new SpeedVodControlView(activity); //点播控制条
        controller.addControlComponent(mVodControlView);
        CustomPrepareView videoControlView = new CustomPrepareView(activity);
        ImageView imageView = videoControlView.findViewById(R.id.thumb);
        videoControlView.findViewById(R.id.start_play).setVisibility(View.GONE);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(activity).load(cover).into(imageView);
        controller.addControlComponent(videoControlView);
        controller.setEnableOrientation(false);
        mVideoView.setVideoController(controller);
        mVideoView.setUrl(url);
        mVideoView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).init();
        // Resumes playback after the pause done in onStop.
        mVideoView.resume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player so it holds no resources once the activity is gone.
        mVideoView.release();
    }

}
