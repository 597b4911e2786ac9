/*
 * Plays the video at the intent's "url" extra in a 16:9 frame, above a two-tab pager that holds a
 * chat list and a web page of guests. Query parameters in that url decide whether the chat shows a
 * time window of a replay. An optional list of alternate urls can be picked in a dialog. Picking
 * one restarts the player, and once it is prepared it seeks back near the old position. When an
 * app-background event arrives while the video plays and float permission is stored, the same
 * VideoView moves into a floating window with its own controller, and onResume moves it back.
 */
package tv.aniu.dzlc.dkplayer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.aniu.dzlc.AppConstant;
import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.AppBackgroundEvent;
import tv.aniu.dzlc.common.BaseApp;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.base.BaseEventBusBean;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.DateUtils;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.common.util.PermissionUtils;
import tv.aniu.dzlc.common.util.SharedPreferencesUtil;
import tv.aniu.dzlc.common.util.VideoViewUtils;
import tv.aniu.dzlc.common.widget.CustomPrepareView;
import tv.aniu.dzlc.common.widget.NoScrollViewPager;
import tv.aniu.dzlc.main.adapter.TitleViewPagerAdapter;
import tv.aniu.dzlc.pop.DZCJLivingLineDialog;
import tv.aniu.dzlc.web.WebViewFragment;
import tv.aniu.dzlc.weidgt.FloatController;
import tv.aniu.dzlc.weidgt.LivingFloatView;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public class PlayerActivity extends BaseActivity {

    private VideoView mVideoView;
    private NoScrollViewPager mViewPager;
    private TabLayout mTabLayout;
    private String from;
    private MyStandardVideoController controller;
    /**
     * Created on the first tap of the line label and reused after that, so it always shows the
     * urls list read in initView.
     */
    private DZCJLivingLineDialog lineDialog;
    private TextView livingLine;
    /**
     * Playback position in ms saved on a line switch. A nonzero value means a seek is still
     * pending; the STATE_PREPARED branch uses it and resets it to 0.
     */
    long currentPos = 0;
    private FrameLayout frameLayout;
    /**
     * True when the last double tap left the player not playing. onResume then skips resume, so a
     * pause the user chose survives leaving the page and coming back.
     */
    private boolean isClickToPause = false;

    /**
     * Builds the two pages. The chat fragment runs in replay mode only when both a start and an
     * end time are found in the url. The web page of guests is keyed by the id extra.
     */
    private void setPager() {
        String id = getIntent().getStringExtra("id");
        String url = getIntent().getStringExtra("url");
        Uri uri = Uri.parse(url);
        String start;
        String end;

        // Urls containing "wsvideo" carry the window in their own parameter names and are used
        // unchanged. Other urls get three zeros appended to start and end, which multiplies each
        // by 1000: "120" becomes "120000".
        if (url.contains("wsvideo")) {
            start = uri.getQueryParameter("wsStreamStartTime");
            end = uri.getQueryParameter("wsStreamEndTime");
        } else {
            start = uri.getQueryParameter("start");
            end = uri.getQueryParameter("end");
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                start = start + "000";
                end = end + "000";
            }
        }
        // Titles are matched to pages by index, so their order must follow the order in which
        // fragments are added to data.
        ArrayList<String> list = new ArrayList<>(2);
        list.add("互动");
        list.add("嘉宾");

        List<Fragment> data = new ArrayList<>();
        // If either bound is missing, the plain factory is used. Otherwise both strings must be
        // numeric, since Long.parseLong throws on anything else.
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            PlayerChatFragment fragment = PlayerChatFragment.getInstance(id);
            data.add(fragment);
        } else {
            PlayerChatFragment fragment = PlayerChatFragment.getInstance(id, DateUtils.getTimeByLong(Long.parseLong(start)), DateUtils.getTimeByLong(Long.parseLong(end)));
            data.add(fragment);
        }
        Fragment webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        String from = getIntent().getStringExtra("from");
        String bundleKey = "id";
        // Only a "回看" origin uses the key "id". Every other value, null included, sends the id as
        // "dbid".
        if (!"回看".equals(from)) {
            bundleKey = "dbid";
        }

        // appName() 2 loads the guest page from AN_HOST; any other value uses the DZ_LIVING_GUEST
        // address.
        if (AppUtils.appName() == 2) {
            bundle.putString("url", AppConstant.AN_HOST + "anzt/guest.html?" + bundleKey + "=" + id);
        } else {
            bundle.putString("url", AppConstant.DZ_LIVING_GUEST + "?" + bundleKey + "=" + id);
        }
        webViewFragment.setArguments(bundle);
        data.add(webViewFragment);

        TitleViewPagerAdapter adapter = new TitleViewPagerAdapter(getSupportFragmentManager(), data, list);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_dk_player;
    }

    @Override
    protected void initView() {

        // The guard keeps a repeated initView from registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The floating controller and window are built up front on the application context and
        // stay unused until startFloatWindow.
        mFloatController = new FloatController(BaseApp.getInstance());
        mFloatView = new LivingFloatView(BaseApp.getInstance(), 0, 0);

        mTabLayout = findViewById(R.id.player_living_tab);
        mViewPager = findViewById(R.id.player_living_pager);

        // setPager uses mTabLayout and mViewPager, so it must run after the two lookups above.
        setPager();
        //点播播放器展示界面
        frameLayout = findViewById(R.id.frame_layout_player);
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        layoutParams.width = this.getWindowManager().getDefaultDisplay().getWidth();
        // Height comes from screen width with the integer division first: a 1080 px width gives
        // 1080 / 16 = 67, times 9 = 603.
        layoutParams.height = this.getWindowManager().getDefaultDisplay().getWidth() / 16 * 9;
        frameLayout.setLayoutParams(layoutParams);

        //点播播放器
        mVideoView = new VideoView(this);
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_16_9);

        // Index 0 puts the video beneath any other children of the frame.
        frameLayout.addView(mVideoView, 0);
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("title");
            setTitleText(title);
            // stopFloatWindow restores this controller, so it must stay the one used for normal
            // playback.
            controller = new MyStandardVideoController(this) {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    super.onDoubleTap(e);
                    // Read after the default handling has toggled play and pause. A double tap
                    // that pauses sets the flag; one that resumes clears it.
                    isClickToPause = !mVideoView.isPlaying();
                    return true;
                }
            };
            //点播播放器 准备播放界面
            CustomPrepareView prepareView = new CustomPrepareView(this);
            ImageView thumb = prepareView.findViewById(R.id.thumb);
            //点播播放器 缩略图
            if (AppUtils.appName() == 2) {
                thumb.setImageResource(R.drawable.ugc_live_anzt);
            } else if (AppUtils.appName() == 1) {
                thumb.setImageResource(R.drawable.ugc_live_dzcj);
            } else {
                thumb.setImageResource(R.drawable.ugc_live_wgp);
            }
            //点播播放器 将准备界面添加到控制器中
            controller.addControlComponent(prepareView);
            controller.addControlComponent(new CompleteView(this));
            SpeedVodControlView speedVodControlView = new SpeedVodControlView(this);
            controller.addControlComponent(speedVodControlView);
            //滑动调节 播放器 音量、进度、
            GestureView gestureControlView = new GestureView(this);
            controller.addControlComponent(gestureControlView);
            //将控制器添加到播放器中
            mVideoView.setVideoController(controller);
            Log.e("AAAAAAA", "VVVVVVVV----->" + getIntent().getStringExtra("url"));
            // Start is requested at once. The listener registered next sees the states that
            // follow, including the PREPARED one used to seek after a line switch.
            mVideoView.setUrl(getIntent().getStringExtra("url"));
            mVideoView.addOnStateChangeListener(mOnStateChangeListener);
            mVideoView.start();
        }


        findViewById(R.id.speed_2_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mVideoView.setSpeed(2.0f);
            }
        });

        //更新线路
        ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
        livingLine = findViewById(R.id.player_living_line);
        // The line label shows only when the intent carries a non-empty "urls" list.
        if (urls != null && !urls.isEmpty()) {
            livingLine.setVisibility(View.VISIBLE);
            livingLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null == lineDialog) {
                        lineDialog = new DZCJLivingLineDialog(activity, urls, new DZCJLivingLineDialog.OnLineChangeListener() {
                            @Override
                            @SuppressLint("SetTextI18n")
                            public void onLineChange(String url, int line) {
                                // The position is read before release, because release tears the
                                // current player down. The new url starts from the beginning until
                                // STATE_PREPARED seeks to the saved spot.
                                mVideoView.pause();
                                currentPos = mVideoView.getCurrentPosition();
                                Log.e("PlayerActivity", "VVVVV--->" + currentPos);
                                mVideoView.release();
                                mVideoView.setUrl(url);
                                mVideoView.start();
                                // The label shows the line index exactly as the dialog passes it.
                                livingLine.setText("高清" + line);
                            }
                        });
                    }
                    lineDialog.show();
                }
            });
        } else {
            livingLine.setVisibility(View.GONE);
        }
    }

    // 播放状态改变监听
    private BaseVideoView.OnStateChangeListener mOnStateChangeListener = new BaseVideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                case VideoView.STATE_IDLE:
                    break;
                case VideoView.STATE_PLAYBACK_COMPLETED:
                    Log.e("ddddddd", "STATE_PLAYBACK_COMPLETED");
                    break;
                case VideoView.STATE_PREPARING:
                    Log.e("ddddddd", "STATE_PREPARING");
                    break;
                case VideoView.STATE_PREPARED:
                    Log.e("ddddddd", "STATE_PREPARED");
                    //当前地址播放 移动时间轴
                    if (currentPos != 0 ) {
                        mVideoView.seekTo(Math.max(0, currentPos - 5000));
                        currentPos = 0;
                    }
                    break;
                case VideoView.STATE_PLAYING:
                    mVideoView.getVideoSize();
                    Log.e("ddddddd", "STATE_PLAYING");
                    break;
                case VideoView.STATE_PAUSED:
                    Log.e("ddddddd", "STATE_PAUSED");
                    break;
                case VideoView.STATE_ERROR:
                    Log.e("ddddddd", "STATE_ERROR");
                    break;
                case VideoView.STATE_BUFFERING:
                    Log.e("ddddddd", "STATE_BUFFERING");
                    break;
                case VideoView.STATE_BUFFERED:
                    Log.e("ddddddd", "STATE_BUFFERED");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }
    };

    @Override
    public void onBackPressed() {
        // The player gets the first chance to consume back. The activity closes only when
        // mVideoView is null or the player declines.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // A floating window still on screen is removed before the player is paused and released.
        if (mIsShowing) {
            mFloatView.removeFromWindow();
            mIsShowing = false;
        }
        if (mVideoView != null) {
            mVideoView.pause();
            mVideoView.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppBackgroundEvent mEvent) {
        // Reacts to an app-background event only if requestFloatWindowPermission stored the float
        // permission as granted. With the screen off the video is paused instead. With it on, a
        // playing video moves to the floating window, while a paused one stays where it is.
        boolean bool = (boolean) SharedPreferencesUtil.getData("permissionx_float", false);
        if (!bool) {
            return;
        }
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm.isInteractive();
        if (!isScreenOn) {
            mVideoView.pause();
            return;
        }
        if (mVideoView.isPlaying()) {
            startFloatWindow();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFloat(BaseEventBusBean bean) {
        // A "closed" tag pauses the video and pulls it back into the page. equals is called on
        // bean.tag, so the tag must be non-null.
        if (bean.tag.equals("closed")) {
            mVideoView.pause();
            stopFloatWindow();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the page always brings the video back from the floating window first.
        // Resume is skipped if a double tap paused it.
        stopFloatWindow();
        if (mVideoView != null && !isClickToPause) {
            mVideoView.resume();
        }
    }

    //悬浮框播放 相关
    private boolean mIsShowing;
    private LivingFloatView mFloatView;
    private FloatController mFloatController;

    public void requestFloatWindowPermission() {
        // Asks at most once every three days: 24 * 60 * 60 * 1000 * 3 = 259200000 ms, which fits
        // in an int. A stored time of 0, meaning never asked, always passes. Either answer stores
        // the result and restarts the clock.
        long time = (long) SharedPreferencesUtil.getData("PERMISSIONX_TIME", 0L);
        long date = System.currentTimeMillis() - time; // 3天一次
        if (date > 24 * 60 * 60 * 1000 * 3) {
            PermissionUtils.requestPermission(this, Manifest.permission.SYSTEM_ALERT_WINDOW, "如需悬浮框播放,需要您同意授权才能正常使用", new PermissionUtils.OnPermissionResultListener() {
                @Override
                public void onGranted() {
                    SharedPreferencesUtil.putData("permissionx_float", true);
                    SharedPreferencesUtil.putData("PERMISSIONX_TIME", System.currentTimeMillis());
                }

                @Override
                public void onDenied() {
                    SharedPreferencesUtil.putData("permissionx_float", false);
                    SharedPreferencesUtil.putData("PERMISSIONX_TIME", System.currentTimeMillis());
                }
            });
        }
    }

    /**
     * 只有正在播放才能进来
     */
    public void startFloatWindow() {
        // Returns early when already floating, so repeated background events do not add the view
        // twice.
        if (mIsShowing) return;
        if (!mIsShowing) {
            // The view must leave the page frame first, because Android refuses to add a view that
            // still has a parent.
            VideoViewUtils.removeViewFormParent(mVideoView);
            // Swapping to the float controller and copying both states keeps its play and pause
            // display in step with the running player.
            mVideoView.setVideoController(mFloatController);
            mFloatController.setPlayState(mVideoView.getCurrentPlayState());
            mFloatController.setPlayerState(mVideoView.getCurrentPlayerState());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The floating size is landscape 16:9 from a 65 dp base. At 3x density, width = 195 px
            // and height = 195 * 16 / 9 = 346, and the larger value becomes the layout width.
            int width = DisplayUtil.dip2px(65);
            int height = (int) ((width * 16f) / 9);
            params.width = height;
            params.height = width;
            params.gravity = Gravity.CENTER_VERTICAL;
            mVideoView.setLayoutParams(params);
            mFloatView.addView(mVideoView, 0);
            mFloatView.setTitle(getIntent().getStringExtra("title"));
            mFloatView.addToWindow();
            mIsShowing = true;
        }
    }

    public void stopFloatWindow() {
        // Reverses startFloatWindow: the view leaves the window and the float parent, then goes
        // back into the frame at index 0 with the page controller.
        if (!mIsShowing) return;
        mFloatView.removeFromWindow();
        VideoViewUtils.removeViewFormParent(mVideoView);
        mIsShowing = false;

        ViewGroup.LayoutParams layoutParams = mVideoView.getLayoutParams();
        layoutParams.width = DisplayUtil.getDisplayWidth();
        // Height is 9/16 of the display width, with the multiplication first: 1080 px gives 1080 *
        // 9 / 16 = 607.
        layoutParams.height = layoutParams.width * 9 / 16;
        mVideoView.setLayoutParams(layoutParams);
        frameLayout.addView(mVideoView, 0);
        //切回正常播放
        mVideoView.setVideoController(controller);
    }
}
