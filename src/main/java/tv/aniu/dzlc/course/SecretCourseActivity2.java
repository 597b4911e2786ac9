/*
 * Plays a scheduled live course for a signed-in user, or its replay for up to 48 hours after the
 * start, and reports presence and analytics events to the server along the way. initView sizes a
 * 16:9 player, then calls setPlayer and getData; getData resolves the course id from the intent or
 * the server, then calls online and getCourseDetail. The detail response fills eventDataMap and
 * builds the three tab fragments. It then runs an access chain (whitelist, invitation code,
 * customer equity, or no check for inner users) that ends in secretCoursePlay. secretCoursePlay
 * compares the clock with the course window and shows a countdown, the live stream or the replay;
 * live playback starts a 20-second visit heartbeat and a per-minute poll, which onDestroy stops
 * before reporting offline.
 */
package tv.aniu.dzlc.course;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.CourseState;
import tv.aniu.dzlc.bean.DzcjVipLivingDetailBean;
import tv.aniu.dzlc.bean.SecretCourseCouponBean;
import tv.aniu.dzlc.bean.UgcLivingAdBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.DateUtils;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.common.util.GsonUtils;
import tv.aniu.dzlc.common.util.UgcTimeCount;
import tv.aniu.dzlc.common.widget.CountDownView;
import tv.aniu.dzlc.common.widget.CustomPrepareView;
import tv.aniu.dzlc.common.widget.NoScrollViewPager;
import tv.aniu.dzlc.common.widget.pop.InputCodeDialog;
import tv.aniu.dzlc.dkplayer.CustomLiveVodControlView;
import tv.aniu.dzlc.dkplayer.SpeedVodControlView;
import tv.aniu.dzlc.main.adapter.TitleViewPagerAdapter;
import tv.aniu.dzlc.main.live.livedetail.LivingShareFloatPop;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginManager;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videoplayer.player.VideoView;

public class SecretCourseActivity2 extends BaseActivity {
    private VideoView mVideoView;
    private CustomLiveVodControlView controlView;
    StandardVideoController mController;
    private View progressView;
    TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private CountDownView countdownView;
    RelativeLayout frameLayout;
    TextView tv_num;
    ImageView mPlayButton;
    /**
     * isWhite is set when the whitelist check passes and isChecked when the invitation code
     * matches. getCourseDetail resets both, and the end of secretCoursePlay passes them to the
     * replay fragment.
     */
    boolean isWhite = false;
    boolean isChecked = false;
    UgcTimeCount ugcTimeCount;
    String courseID, entryTime;
    String mainCourseID;
    /**
     * Holds the last end time, in epoch milliseconds, returned by searchSmkInfo. It stays 0 until
     * the first response, and a repeated identical value skips rescheduling the pause.
     */
    long endTime = 0;
    /**
     * Shared analytics payload filled by saveBaseCourseData. Every sendCourseRecord call
     * serializes this map, or a copy with extra keys, as eventData, so events sent before the
     * detail response carry none of the course fields.
     */
    public HashMap<String, String> eventDataMap = new HashMap<>();
    private SecretCourseAdDialog adDialog;
    private LivingShareFloatPop secretPop;
    DzcjVipLivingDetailBean dzcjVipLivingDetailBean;
    /**
     * Drives the visit heartbeat. onLineCrm posts message 0 with a 20 000 ms delay, handleMessage
     * calls addCourseEntryHistory, and that method posts the next message, so the loop repeats
     * every 20 seconds until onDestroy removes message 0.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            addCourseEntryHistory();
            return false;
        }
    });

    private int timerCount = 0;

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mVideoView.pause();
            coverImage.setVisibility(View.VISIBLE);
        }
    };
    ImageView coverImage;
    TextView tv_m3u81, tv_m3u82, tv_m3u83;
    /**
     * Coupon details that are valid right now. getSecretCouponData fills the list only when the
     * current time lies inside the coupon window, and the list is handed to SecretCourseAdDialog.
     */
    private List<SecretCourseCouponBean.CouponDetailBean> mData = new ArrayList<>();
    /**
     * Becomes true when the player reports STATE_PAUSED and false again on the next STATE_PLAYING.
     */
    boolean isClose;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_secret_course_living;
    }

    @Override
    protected void initView() {
        // A signed-out user is sent to the login screen, and the activity finishes before any view
        // lookup, so every view field stays null.
        if (!UserManager.getInstance().isLogined()) {
            LoginManager.getInstance().showLogin(activity);
            finish();
            return;
        }
        secretPop = findViewById(R.id.secret_living_share);
        countdownView = findViewById(R.id.countdownView);
        frameLayout = findViewById(R.id.frameLayout);
        tv_m3u81 = findViewById(R.id.tv_m3u81);
        tv_m3u82 = findViewById(R.id.tv_m3u82);
        tv_m3u83 = findViewById(R.id.tv_m3u83);
        tv_num = findViewById(R.id.tv_num);
        coverImage = findViewById(R.id.iv);
        progressView = findViewById(R.id.dzcj_living_view);
        mVideoView = findViewById(R.id.player);
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_16_9);
        // The height is computed as width / 16 * 9, and the integer division happens first. A
        // 1080-pixel-wide display gives 1080 / 16 = 67, then 67 * 9 = 603 pixels instead of 607.5.
        // The same params object sizes both the player and the loading overlay, so they cover the
        // same box.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (DisplayUtil.getDisplayWidth() / 16) * 9);
        mVideoView.setLayoutParams(layoutParams);
        progressView.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (DisplayUtil.getDisplayWidth() / 16) * 9);
        frameLayout.setLayoutParams(linearLayout);
        tabLayout = findViewById(R.id.dzcj_living_tab);
        viewPager = findViewById(R.id.dzcj_living_pager);
        // The tabs are bound before any adapter exists. TabLayout's default auto-refresh picks up
        // the adapter that setViewPager installs later, and any adapter installed after that.
        tabLayout.setupWithViewPager(viewPager);
        // setPlayer must run before getData, because the detail response adds its prepare view to
        // mController, which only setPlayer creates.
        setPlayer();
        getData();
        // Each of the three line buttons acts only while the stream is playing; otherwise a click
        // does nothing. The pressed button is highlighted, the other two are dimmed to 0x88FFFFFF
        // (white at 136/255 alpha), and the player is released so the new URL starts fresh. Each
        // switch is then logged as event "148". This first button chooses its stream through
        // setLiveUrl using showAudience.
        tv_m3u81.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (mVideoView.isPlaying()) {
                    tv_m3u81.setTextColor(Color.WHITE);
                    tv_m3u81.setBackground(AppCompatResources.getDrawable(activity, (R.drawable.m3u8_check)));
                    tv_m3u82.setTextColor(0x88FFFFFF);
                    tv_m3u82.setBackground(AppCompatResources.getDrawable(activity, (R.drawable.m3u8_uncheck)));
                    tv_m3u83.setTextColor(0x88FFFFFF);
                    tv_m3u83.setBackground(AppCompatResources.getDrawable(activity, (R.drawable.m3u8_uncheck)));
                    mVideoView.pause();
                    mVideoView.release();
                    setLiveUrl(dzcjVipLivingDetailBean.getShowAudience());
                    mVideoView.start();
                    sendCourseRecord("148", GsonUtils.toJson(eventDataMap));
                }
            }
        });
        tv_m3u82.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (mVideoView.isPlaying()) {
                    tv_m3u82.setTextColor(Color.WHITE);
                    tv_m3u82.setBackground(AppCompatResources.getDrawable(activity, (R.drawable.m3u8_check)));
                    tv_m3u81.setTextColor(0x88FFFFFF);
                    tv_m3u81.setBackground(AppCompatResources.getDrawable(activity, (R.drawable.m3u8_uncheck)));
                    tv_m3u83.setTextColor(0x88FFFFFF);
                    tv_m3u83.setBackground(AppCompatResources.getDrawable(activity, (R.drawable.m3u8_uncheck)));

                    mVideoView.pause();
                    mVideoView.release();

                    // Same three-way mapping as setLiveUrl, but keyed on the string virtualNumber
                    // compared with equals. Any value other than "11", "3" or "4" selects the
                    // default njdx path.
                    if (dzcjVipLivingDetailBean.getVirtualNumber().equals("11")) {
                        mVideoView.setUrl("https://pull2.example/live/njdx2/index.m3u8");
                    } else if (dzcjVipLivingDetailBean.getVirtualNumber().equals("3")) {
                        mVideoView.setUrl("https://pull2.example/live/njdx3/index.m3u8");
                    } else if (dzcjVipLivingDetailBean.getVirtualNumber().equals("4")) {
                        mVideoView.setUrl("https://pull2.example/live/njdx4/index.m3u8");
                    } else {
                        mVideoView.setUrl("https://pull2.example/live/njdx/index.m3u8");
                    }
                    mVideoView.start();
                    sendCourseRecord("148", GsonUtils.toJson(eventDataMap));
                }
            }
        });
        tv_m3u83.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (mVideoView.isPlaying()) {
                    tv_m3u83.setTextColor(Color.WHITE);
                    tv_m3u83.setBackground(AppCompatResources.getDrawable(activity, (R.drawable.m3u8_check)));
                    tv_m3u82.setTextColor(0x88FFFFFF);
                    tv_m3u82.setBackground(AppCompatResources.getDrawable(activity, (R.drawable.m3u8_uncheck)));
                    tv_m3u81.setTextColor(0x88FFFFFF);
                    tv_m3u81.setBackground(AppCompatResources.getDrawable(activity, (R.drawable.m3u8_uncheck)));
                    mVideoView.pause();
                    mVideoView.release();
                    // The third line uses the same virtualNumber mapping as the second, but with
                    // playlist.m3u8 paths on a different host.
                    if (dzcjVipLivingDetailBean.getVirtualNumber().equals("11")) {
                        mVideoView.setUrl("https://pull3.example/live/njdx2/playlist.m3u8");
                    } else if (dzcjVipLivingDetailBean.getVirtualNumber().equals("3")) {
                        mVideoView.setUrl("https://pull3.example/live/njdx3/playlist.m3u8");
                    } else if (dzcjVipLivingDetailBean.getVirtualNumber().equals("4")) {
                        mVideoView.setUrl("https://pull3.example/live/njdx4/playlist.m3u8");
                    } else {
                        mVideoView.setUrl("https://pull3.example/live/njdx/playlist.m3u8");
                    }
                    mVideoView.start();
                    sendCourseRecord("148", GsonUtils.toJson(eventDataMap));
                }
            }
        });
    }

    private void setPlayer() {
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_16_9);
        // The first STATE_PLAYING hides the loading overlay that covers the player until the
        // stream is actually running.
        mVideoView.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                super.onPlayStateChanged(playState);
                if (playState == VideoView.STATE_PLAYING) {
                    progressView.setVisibility(View.GONE);
                    isClose = false;
                }
                if (playState == VideoView.STATE_PAUSED) {
                    isClose = true;
                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {
                super.onPlayerStateChanged(playerState);
            }
        });
        // Components go into the controller in order: first the error view, then the live control
        // view. The prepare view is added later, when the detail arrives. mPlayButton is taken
        // from the live control so that onDestroy can reset it; the replay branch later points it
        // at the speed control instead.
        mController = new StandardVideoController(activity);
        ErrorView errorView = new ErrorView(activity);
        mController.addControlComponent(errorView);
        controlView = new CustomLiveVodControlView(activity);
        mController.addControlComponent(controlView);
        mPlayButton = controlView.findViewById(R.id.iv_play);
    }

    /**
     * An id from the intent wins. Without one, the server is asked for the latest course, and a
     * null answer leaves the page with no course, so online and getCourseDetail never run.
     * mainCourseID is assigned only in the intent branch; the fallback branch leaves it as it was.
     */
    protected void getData() {
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        String mainCourseId = intent.getStringExtra("mainCourseId");
        if (!TextUtils.isEmpty(id)) {
            courseID = id;
            mainCourseID = mainCourseId;
            online();
            getCourseDetail(id);
        } else {
            //传递过来的id为空的情况
            RetrofitHelper.getInstance().getNewApi(AnztApi.class).getFindLastSmkCourse()
                    .execute(new Callback4Data<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Async callbacks return early when the activity is already finishing,
                            // so they never touch views that are being torn down.
                            if (isFinishing()) {
                                return;
                            }
                            if (response != null) {
                                courseID = response;
                                online();
                                getCourseDetail(courseID);
                            }
                        }

                        @Override
                        public void onError(BaseResponse baseResponse) {
                            if (isFinishing()) {
                                return;
                            }
                        }
                    });
        }
    }

    private void getCourseDetail(String id) {
        //获取视频详情接口
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getDzcjLivingDetail(map)
                .execute(new Callback4Data<DzcjVipLivingDetailBean>() {
                    @Override
                    public void onResponse(final DzcjVipLivingDetailBean response) {
                        super.onResponse(response);
                        try {
                            // saveBaseCourseData runs first, so the "141" event and every later
                            // event carry the course fields. The copy eventMap adds eventName and
                            // caseName without changing the shared map.
                            saveBaseCourseData(response);
                            HashMap<String, String> eventMap = new HashMap<>();
                            eventMap.putAll(eventDataMap);
                            eventMap.put("eventName", "1");
                            eventMap.put("caseName", "1");
                            sendCourseRecord("141", GsonUtils.toJson(eventMap));

                            // Storing the detail here matters because the line buttons and the
                            // live branch of secretCoursePlay read this field. It is assigned
                            // before secretCoursePlay is reached, so it is the same object as
                            // response.
                            dzcjVipLivingDetailBean = response;
                            String liveDate = response.getPrgDateStr().substring(0, 10);

                            // The prepare view shows the course icon as its thumbnail and hides
                            // its start button. Orientation switching is disabled, and the
                            // controller is attached to the player only after all these components
                            // are in place.
                            CustomPrepareView prepareView = new CustomPrepareView(activity);
                            ImageView thumb = prepareView.findViewById(R.id.thumb);
                            View view = prepareView.findViewById(R.id.start_play);
                            view.setVisibility(View.GONE);
                            Glide.with(activity).load(response.getIcon()).into(thumb);
                            mController.addControlComponent(prepareView);
                            mController.setEnableOrientation(false);
                            mVideoView.setVideoController(mController); //设置控制器

                            setViewPager(response, id);
                            setTitleText(response.getPrgSubject());
                            tv_num.setVisibility(View.GONE);
                            isWhite = false;
                            isChecked = false;

                            // Inner users skip every access check. Any exception thrown inside
                            // secretCoursePlay, such as a ParseException from a malformed time, is
                            // swallowed, and the page is left without playback. A prgDateStr
                            // shorter than ten characters throws during substring, and the outer
                            // catch only prints it.
                            if (!UserManager.getInstance().isInnerUser())//内部员工不校验权益
                                getCustomerEquityWhite(response, id);
                            else {
                                try {
                                    secretCoursePlay(response, id);
                                } catch (Exception ignored) {
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        closeLoadingDialog();
                        // The tab listener is registered in onAfter. It maps tab position 2 to
                        // "144", position 1 to "149", and position 0 or any other position to
                        // "1491", and sends that code with the shared event map.
                        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {
                            }

                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                String type;
                                switch (tab.getPosition()) {
                                    case 2:
                                        type = "144";
                                        break;
                                    case 1:
                                        type = "149";
                                        break;
                                    case 0:
                                    default:
                                        type = "1491";
                                }
                                sendCourseRecord(type, GsonUtils.toJson(eventDataMap));
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {
                            }
                        });

                    }

                });
    }

    private void setViewPager(DzcjVipLivingDetailBean response, String id) {
        // The titles are in the same order as the fragments added below: interaction, replay,
        // introduction. Index 1 is therefore the replay page that secretCoursePlay selects.
        List<String> titles = new ArrayList<>(Arrays.asList("互动", "回看", "简介"));

        List<Fragment> fragments = new ArrayList<>();
        // One Bundle is shared by all three fragments. It holds the detail serialized as JSON
        // under "data" and the course id under "id".
        Bundle bundle = new Bundle();
        String json = new Gson().toJson(response);
        bundle.putString("data", json);
        bundle.putString("id", String.valueOf(id));
        SecretCourseChatFragment chatFragment = new SecretCourseChatFragment();
        chatFragment.setArguments(bundle);

        fragments.add(chatFragment);
        SecreCourseReplayFragment replayFragment = new SecreCourseReplayFragment();
        replayFragment.setArguments(bundle);

        fragments.add(replayFragment);
        GuestIntroduceFragment introduceFragment = new GuestIntroduceFragment();
        introduceFragment.setArguments(bundle);
        fragments.add(introduceFragment);

        viewPager.setAdapter(new TitleViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // A limit of 4 exceeds the three pages, so every fragment stays attached once it has been
        // created.
        viewPager.setOffscreenPageLimit(4);
    }


    /**
     * 设置倒计时组件
     */
    private void setCountDown(int countTime, final DzcjVipLivingDetailBean response, String id) {
        // countTime is in seconds; secretCoursePlay passes the time left until the start. When the
        // countdown ends, the listener does the same work as the live branch of secretCoursePlay:
        // it sets the URL, starts playback, shows the counter and line buttons, and starts the
        // presence calls, heartbeat and poll. It does not send event "142".
        countdownView.setCountTime(countTime)
                .setHourTvBackgroundRes(R.drawable.bg_red_2_ffffff)
                .setHourTvTextColorHex("#FFFFFF")
                .setHourTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setHourTvTextSize(12)
                .setHourColonTvBackgroundColorHex("#00FFFFFF")
                .setHourColonTvSize(18, 0)
                .setHourColonTvTextColorHex("#FF7198")
                .setHourColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setHourColonTvTextSize(21)
                .setMinuteTvBackgroundRes(R.drawable.bg_red_2_ffffff)
                .setMinuteTvTextColorHex("#FFFFFF")
                .setMinuteTvTextSize(12)
                .setMinuteColonTvSize(18, 0)
                .setMinuteColonTvTextColorHex("#FF7198")
                .setMinuteColonTvTextSize(21)
                .setSecondTvBackgroundRes(R.drawable.bg_red_2_ffffff)
                .setSecondTvTextColorHex("#FFFFFF")
                .setSecondTvTextSize(12)
                .setColonTvTextColorHex("#B10000")
                .startCountDown()
                .setCountDownEndListener(new CountDownView.CountDownEndListener() {
                    @Override
                    public void onCountDownEnd() {
                        // The pager is rebuilt from the same response, so the fragments start
                        // fresh when the live session begins.
                        setViewPager(response, id);
                        setLiveUrl(response.getShowAudience());
                        mVideoView.start();
                        findViewById(R.id.ll_count_dwon).setVisibility(View.GONE);
                        tv_num.setVisibility(View.VISIBLE);
                        tv_m3u81.setVisibility(View.VISIBLE);
                        tv_m3u82.setVisibility(View.VISIBLE);
                        tv_m3u83.setVisibility(View.VISIBLE);
                        onLineCrm();
                        getOnlineCount();
                        setUgcTimeCount();
                    }
                });
    }

    //获取直播结束时间
    private void getCourseEndTime() {
        // Runs once a minute from setUgcTimeCount, so a change to the end time on the server moves
        // the scheduled pause.
        HashMap<String, String> baseReqParamMap = new HashMap<>();
        baseReqParamMap.put("id", courseID);
        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .searchSmkInfo(baseReqParamMap)
                .execute(new Callback4Data<String>() {
                    @Override
                    public void onResponse(String response) {
                        super.onResponse(response);
                        // The response is the end time in epoch milliseconds, as text. An
                        // unchanged value returns early and keeps the pause already scheduled.
                        // Otherwise the pending message is replaced: an end 10 minutes ahead gives
                        // a delay of 600 000 ms, and an end already in the past gives 1 ms, so the
                        // pause happens at once.
                        if (endTime == Long.parseLong(response)) {
                            return;
                        }
                        endTime = Long.parseLong(response);
                        mHandler.removeMessages(1);
                        Message message = new Message();
                        message.what = 1;
                        if (Long.parseLong(response) - System.currentTimeMillis() < 0) {
                            mHandler.sendMessageDelayed(message, 1);
                        } else {
                            mHandler.sendMessageDelayed(message, Long.parseLong(response) - System.currentTimeMillis());
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        closeLoadingDialog();
                    }

                    @Override
                    public void onError(BaseResponse baseResponse) {
                        super.onError(baseResponse);
                    }
                });
    }

    /** Points the player at the live stream of the course's audience. */
    private void setLiveUrl(int showAudience) {
        // showAudience values 11, 3 and 4 each select their own stream path. Any other value,
        // including 0, falls to the default njdx stream.
        if (showAudience == 11) {
            mVideoView.setUrl("https://pull1.example/live/njdx2.m3u8");
        } else if (showAudience == 3) {
            mVideoView.setUrl("https://pull1.example/live/njdx3.m3u8");
        } else if (showAudience == 4) {
            mVideoView.setUrl("https://pull1.example/live/njdx4.m3u8");
        } else {
            mVideoView.setUrl("https://pull1.example/live/njdx.m3u8");
        }
    }

    /**
     * The course window is built by joining the first ten characters of prgDateStr directly to the
     * start or end time plus ":00". For a start of "19:30", that gives the ten date characters
     * followed by "19:30:00". The result matches the pattern "yyyy-MM-ddHH:mm:ss", which has no
     * separator between day and hour. A parse failure throws to the caller, and every caller
     * swallows it.
     */
    private void secretCoursePlay(DzcjVipLivingDetailBean response, String id) throws Exception {
        String liveDate = response.getPrgDateStr().substring(0, 10);
        CustomPrepareView prepareView = new CustomPrepareView(activity);
        ImageView thumb = prepareView.findViewById(R.id.thumb);
        String liveStartTime = liveDate + response.getPrgStartTime() + ":00";
        String liveEndTime = liveDate + response.getPrgEndTime() + ":00";

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        // There are three cases. Before the start, a countdown is shown; before the end, the
        // course plays live; after the end, the replay or the cover is shown. A start 90 minutes
        // away gives 5 400 000 ms / 1000 = 5400 seconds of countdown. A clock reading exactly
        // equal to the end time matches none of the branches, so nothing is played.
        if (System.currentTimeMillis() < format.parse(liveStartTime).getTime()) {
            setCountDown(Math.abs((int) ((format.parse(liveStartTime).getTime() - System.currentTimeMillis()) / 1000)), response, id);
            findViewById(R.id.ll_count_dwon).setVisibility(View.VISIBLE);
            tv_num.setVisibility(View.GONE);
        } else if (System.currentTimeMillis() < format.parse(liveEndTime).getTime()) {
            tv_num.setVisibility(View.VISIBLE);
            tv_m3u81.setVisibility(View.VISIBLE);
            tv_m3u82.setVisibility(View.VISIBLE);
            tv_m3u83.setVisibility(View.VISIBLE);
            // The first test reads response and the others read dzcjVipLivingDetailBean; both are
            // the same object here, so this matches setLiveUrl(response.getShowAudience()).
            if (response.getShowAudience() == 11) {
                mVideoView.setUrl("https://pull1.example/live/njdx2.m3u8");
            } else if (dzcjVipLivingDetailBean.getShowAudience() == 3) {
                mVideoView.setUrl("https://pull1.example/live/njdx3.m3u8");
            } else if (dzcjVipLivingDetailBean.getShowAudience() == 4) {
                mVideoView.setUrl("https://pull1.example/live/njdx4.m3u8");
            } else {
                mVideoView.setUrl("https://pull1.example/live/njdx.m3u8");
            }
            mVideoView.start();
            // Event "142" is sent only when the live stream starts in this method, not when it
            // starts after a countdown.
            sendCourseRecord("142", GsonUtils.toJson(eventDataMap));
            onLineCrm();
            getOnlineCount();
            setUgcTimeCount();
        } else if (System.currentTimeMillis() > format.parse(liveEndTime).getTime()) {
            // 172 800 000 ms is 48 hours. When more than 48 hours have passed since the start,
            // only the cover image and the replay tab are shown, and the method returns without
            // playing or updating the replay fragment.
            if (Math.abs(System.currentTimeMillis() - format.parse(liveStartTime).getTime()) > 172800000) {
                tv_num.setVisibility(View.GONE);
                getOnlineCount();
                coverImage.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(1);
                return;
            } else {
                tv_num.setVisibility(View.GONE);
                getOnlineCount();
                coverImage.setVisibility(View.GONE);
                viewPager.setCurrentItem(1);
                Glide.with(activity).load(response.getIcon()).into(thumb);
                // For the replay, the live control is swapped for a speed control plus a
                // completion view, and mPlayButton now points into the speed control.
                mController.removeControlComponent(controlView);
                SpeedVodControlView speedView = new SpeedVodControlView(activity);
                mController.addControlComponent(speedView);
                CompleteView completeView = new CompleteView(activity);
                mController.addControlComponent(completeView);
                mPlayButton = speedView.findViewById(R.id.iv_play);

                String strUrl;
                if (dzcjVipLivingDetailBean.getVirtualNumber().equals("11")) {
                    strUrl = "https://hls.example/aniutv/njdx2.m3u8?";
                } else if (dzcjVipLivingDetailBean.getVirtualNumber().equals("3")) {
                    strUrl = "https://hls.example/aniutv/njdx3.m3u8?";
                } else if (dzcjVipLivingDetailBean.getVirtualNumber().equals("4")) {
                    strUrl = "https://hls.example/aniutv/njdx4.m3u8?";
                } else {
                    strUrl = "https://hls.example/aniutv/njdx.m3u8?";
                }
                // The start and end are appended as epoch seconds; dividing by 1000 drops the
                // milliseconds. Each base URL already ends with "?", so the result reads
                // "...m3u8?start=S&end=E".
                strUrl += "start=" + format.parse(liveStartTime).getTime() / 1000 + "&end=" + format.parse(liveEndTime).getTime() / 1000;
                mVideoView.setUrl(strUrl); //设置视频地址
                mVideoView.start();
                sendCourseRecord("143", GsonUtils.toJson(eventDataMap));
            }
        }

        // The cast relies on the adapter that setViewPager installs, and getCourseDetail always
        // calls setViewPager before any path into this method. The flags reach the fragment only
        // when the replay page is the current one.
        Fragment currentFragment = ((TitleViewPagerAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem());
        if (currentFragment instanceof SecreCourseReplayFragment) {
            SecreCourseReplayFragment replayFragment = (SecreCourseReplayFragment) currentFragment;
            replayFragment.setWhite(isWhite);
            replayFragment.setChecked(isChecked);
        }
    }

    /**
     * Playback starts only when isUserStatus is true and isStatus is false. Any other combination
     * leaves the page idle with no message, and an error finishes the activity. The package id
     * comes from the detail's parentId, whereas the whitelist check uses mainCourseID from the
     * intent.
     */
    private void getCustomerEquity(DzcjVipLivingDetailBean response, String id) {
        HashMap<String, String> customerEquityMap = new HashMap<>();
        customerEquityMap.put("coursePackageId", String.valueOf(response.getParentId()));
        customerEquityMap.put("aniuUid", UserManager.getInstance().getAniuUid());
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getCustomerEquity(customerEquityMap)
                .execute(new Callback4Data<CourseState>() {

                    @Override
                    public void onResponse(CourseState state) {
                        if (state.isUserStatus() && !state.isStatus()) {
                            try {
                                secretCoursePlay(response, id);
                            } catch (Exception ignored) {
                            }
                        }

                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        closeLoadingDialog();
                    }

                    @Override
                    public void onError(BaseResponse baseResponse) {
                        activity.finish();
                    }
                });
    }

    /**
     * A true result marks the user as whitelisted and plays. A null or false result checks
     * prgReplyUrl, which this class uses as the invitation code: if it is non-empty the code
     * dialog is shown, otherwise the check falls through to getCustomerEquity. An error finishes
     * the activity.
     */
    private void getCustomerEquityWhite(DzcjVipLivingDetailBean response, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("coursePackageId", mainCourseID);
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getCustomerEquityWhite(map)
                .execute(new Callback4Data<Boolean>() {
                    @Override
                    public void onResponse(final Boolean result) {
                        if (result != null && result) {
                            isWhite = true;
                            try {
                                secretCoursePlay(response, id);
                            } catch (Exception ignored) {
                            }
                        } else {
                            isChecked = false;
                            if (!TextUtils.isEmpty(response.getPrgReplyUrl())) {
                                showInvitationCodeDialog(response, id);
                            } else {
                                getCustomerEquity(response, id);
                            }
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        closeLoadingDialog();
                    }

                    @Override
                    public void onError(BaseResponse baseResponse) {
                        activity.finish();
                    }
                });
    }

    private void showInvitationCodeDialog(final DzcjVipLivingDetailBean response, final String id) {
        // The dialog cannot be cancelled by back or by an outside touch. The user must either
        // submit a code or take the negative button, which closes the activity.
        final InputCodeDialog dialog = new InputCodeDialog(activity, 30);
        dialog.setTitle("请输入邀请码");
        dialog.setHint("请输入邀请码");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setNegativeListener(v -> {
            dismissAndExit(dialog, v);
        });
        dialog.setPositiveListener(v -> {
            verifyInvitationCode(dialog, response, id, v);
        });
        dialog.show();
    }

    private void verifyInvitationCode(final InputCodeDialog dialog, final DzcjVipLivingDetailBean response, final String id, final View v) {
        String text = dialog.getEditText();
        // When both the server code and the input are empty, the code step is skipped and the flow
        // goes straight to the equity check.
        if (TextUtils.isEmpty(response.getPrgReplyUrl()) && TextUtils.isEmpty(text)) {
            //后台邀请码为空且用户未输入邀请码
            dialog.hideIme();
            dialog.dismiss();
            getCustomerEquity(response, id);
            return;
        }

        // Empty input and a wrong code only show an error hint and keep the dialog open for
        // another try. The match is an exact, case-sensitive equals against prgReplyUrl. A match
        // sets isChecked and still goes through the equity check before anything plays.
        if (TextUtils.isEmpty(text)) {
            dialog.setErrHint("请输入邀请码");
        } else {
            if (!text.equals(response.getPrgReplyUrl())) {
                dialog.setErrHint("邀请码已过期，请咨询助理");
            } else {
                isChecked = true;
                dialog.hideIme();
                dialog.dismiss();
                getCustomerEquity(response, id);
            }
        }
    }

    private void dismissAndExit(InputCodeDialog dialog, View v) {
        dialog.hideIme();
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        // The player's onBackPressed gets the first chance to handle back. The activity handles it
        // only when the player returns false.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoView == null) return; // finished in initView (signed out) before the player was set up
        //注意：当播放状态为播放时，直接销毁Activity时要释放一下视频
        if (mPlayButton != null) {
            mPlayButton.setSelected(false);
            mVideoView.pause();
        }
        // Removes the pending end-of-course pause and the heartbeat message so neither fires after
        // destruction. ugcTimeCount.onFinish is called to stop the per-minute poll. The player is
        // released before offline reports that the user has left.
        mHandler.removeMessages(1);
        if (ugcTimeCount != null)
            ugcTimeCount.onFinish();
        mVideoView.release();
        handler.removeMessages(0);
        offline();
    }


    private void online() {
        // A TreeMap keeps the parameters sorted by key. courseID is sent as both liveId and
        // courseId, and string concatenation turns the uids into text, so a null becomes "null". A
        // null courseID sends nothing.
        TreeMap<String, String> params = new TreeMap<>();
        if (courseID == null) {
            return;
        }
        params.put("liveId", courseID);
        params.put("courseId", courseID);
        params.put("aniuUid", UserManager.getInstance().getAniuUid() + "");
        params.put("uid", UserManager.getInstance().getId() + "");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).online(params).execute(new Callback4Data<>());
    }

    private void offline() {
        // Mirrors online with the same keys and values, and ignores the server's answer.
        TreeMap<String, String> params = new TreeMap<>();
        if (courseID == null) {
            return;
        }
        params.put("aniuUid", UserManager.getInstance().getAniuUid() + "");
        params.put("uid", UserManager.getInstance().getId() + "");
        params.put("liveId", courseID);
        params.put("courseId", courseID);
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).offline(params).execute(new Callback4Data<Integer>() {
            @Override
            public void onResponse(final Integer response) {
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                super.onError(baseResponse);
            }
        });
    }

    private void onLineCrm() {
        HashMap<String, String> params = new HashMap<>();
        // entryTime is stored in epoch seconds. Every later heartbeat in addCourseEntryHistory
        // resends this same value, so all heartbeats refer to one entry.
        entryTime = String.valueOf(System.currentTimeMillis() / 1000);
        params.put("prgScheduleId", courseID);
        params.put("courseId", courseID);
        params.put("ipAddress", AppUtils.APP_IP);
        params.put("visitCookie", AppUtils.App_Cookie);
        params.put("entryTime", entryTime);
        params.put("nickname", UserManager.getInstance().getNickname());
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("activityCode", "1");

        RetrofitHelper.getInstance().getNewApi(AnztApi.class).addCourseVisitHistory(params)
                .execute(new Callback4Data<>());
        // Starts the 20-second heartbeat loop that handler and addCourseEntryHistory keep going.
        handler.sendEmptyMessageDelayed(0, 20 * 1000);
    }

    private void getOnlineCount() {
        TreeMap<String, String> params = new TreeMap<>();
        if (courseID == null) {
            return;
        }
        params.put("liveId", courseID);
        params.put("courseId", courseID);
        params.put("prgScheduleId", courseID);
        // queryTime is the current moment, formatted with DateUtils.FORMAT_DAY_DATE_TIME, so each
        // poll asks for the count as of now.
        String date = DateUtils.FORMAT_DAY_DATE_TIME.format(new Date());
        params.put("queryTime", date);
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getOnlineCount(params)
                .execute(new Callback4Data<Integer>() {
                    @Override
                    public void onResponse(final Integer response) {
                        // The count is shown with the "人" (people) suffix, for example 128 becomes
                        // "128人".
                        tv_num.setText(response + "人");
                    }

                    @Override
                    public void onError(BaseResponse baseResponse) {
                        super.onError(baseResponse);
                    }
                });
    }

    private void setUgcTimeCount() {
        // Integer.MAX_VALUE as the first argument keeps the timer running for the life of the
        // page. Each tick, with 1000 * 60 as the second argument, refreshes the end time and the
        // audience count.
        ugcTimeCount = new UgcTimeCount(Integer.MAX_VALUE, 1000 * 60);
        ugcTimeCount.setOnCountOverListener(new UgcTimeCount.SimpleCountOverListener() {
            @Override
            public void onCountTick(long millisUntilFinished) {
                getCourseEndTime();
                getOnlineCount();
            }
        });
        ugcTimeCount.start();
    }

    private void getSecretCouponData(DzcjVipLivingDetailBean response, String id) {
        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .getSecretCouponData("1")
                .execute(new Callback4Data<SecretCourseCouponBean>() {
                    @Override
                    public void onResponse(SecretCourseCouponBean response) {
                        super.onResponse(response);
                        // The coupon window is parsed with DateUtils.FORMAT_DAY_T. Only while the
                        // current time lies strictly between its start and end are the details
                        // copied into mData, each stamped with that window. Outside the window,
                        // mData keeps its earlier contents.
                        SimpleDateFormat format = DateUtils.FORMAT_DAY_T;
                        long startTime = DateUtils.parseDate(format, response.getStartTime()).getTimeInMillis();
                        long endTime = DateUtils.parseDate(format, response.getEndTime()).getTimeInMillis();
                        if (startTime < System.currentTimeMillis() && System.currentTimeMillis() < endTime) {
                            mData.clear();
                            for (SecretCourseCouponBean.CouponDetailBean bean : response.getDetailList()) {
                                bean.setStartTime(startTime);
                                bean.setEndTime(endTime);
                                mData.add(bean);
                            }
                        }
                        // The ad is requested only when at least one coupon detail is available.
                        if (!mData.isEmpty()) {
                            getSecretAd();
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // onAfter rebuilds the pager from the course detail passed to
                        // getSecretCouponData, not from the coupon response, which shadows it
                        // inside onResponse.
                        setViewPager(response, id);
                    }
                });
    }

    private void getSecretAd() {
        Map<String, String> baseReqParamMap = new HashMap<>();
        baseReqParamMap.put("id", "5");
        baseReqParamMap.put("productid", "1");
        RetrofitHelper.getInstance().getApi(AnztApi.class)
                .getLivingAd(baseReqParamMap)
                .execute(new Callback4List<UgcLivingAdBean.DataBean>() {
                    @Override
                    public void onResponse(List<UgcLivingAdBean.DataBean> response) {
                        super.onResponse(response);
                        // Only the first ad and its first material are used. An empty material
                        // list returns before the floating view is shown.
                        final UgcLivingAdBean.DataBean dataBean = response.get(0);
                        if (dataBean.getMaterialList() == null || dataBean.getMaterialList().isEmpty()) {
                            return;
                        }
                        final UgcLivingAdBean.DataBean.MaterialListBean materialListBean = (UgcLivingAdBean.DataBean.MaterialListBean) dataBean.getMaterialList().get(0);
                        secretPop.setVisibility(View.VISIBLE);
                        secretPop.setImageViewAndClick(materialListBean.getUrl(), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The first click only constructs SecretCourseAdDialog with mData;
                                // show() is called only on later clicks, which reuse the same
                                // dialog.
                                if (adDialog == null) {
                                    adDialog = new SecretCourseAdDialog(activity, mData);
                                } else {
                                    adDialog.show();
                                }
                            }
                        });

                    }
                });
    }

    private void addCourseEntryHistory() {
        // Sends the same fields as onLineCrm to the entry-history endpoint, then reposts message
        // 0, so each call schedules the next heartbeat 20 seconds later.
        HashMap<String, String> map = new HashMap<>();
        map.put("prgScheduleId", courseID);
        map.put("courseId", courseID);
        map.put("ipAddress", AppUtils.APP_IP);
        map.put("visitCookie", AppUtils.App_Cookie);
        map.put("entryTime", entryTime);
        map.put("nickname", UserManager.getInstance().getNickname());
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("activityCode", "1");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).addCourseEntryHistory(map)
                .execute(new Callback4Data<>());
        handler.sendEmptyMessageDelayed(0, 20 * 1000);
    }

    private void saveBaseCourseData(DzcjVipLivingDetailBean response) {
        // Here the date and time are joined with a space, unlike in secretCoursePlay. For a start
        // of "19:30", the value becomes the ten date characters, a space, then "19:30:00".
        String liveDate = response.getPrgDateStr().substring(0, 10);
        String start = liveDate + " " + response.getPrgStartTime() + ":00";
        String end = liveDate + " " + response.getPrgEndTime() + ":00";

        eventDataMap.put("productName", response.getPrgSubject());
        eventDataMap.put("productType", response.getProductType());
        eventDataMap.put("productId", response.getProductId());
        eventDataMap.put("priceId", response.getPriceId());
        eventDataMap.put("sceneName", "5");
        eventDataMap.put("channelId", AppUtils.getMarketChannel());
        eventDataMap.put("plantForm", "app_anzt_anzt");
        eventDataMap.put("startTime", start);
        eventDataMap.put("endTime", end);
    }

    /**
     * Every record uses the fixed eventType "14" and carries the caller's code as subEventType,
     * with eventData as the JSON text. The request does not wait for or handle a result.
     */
    public void sendCourseRecord(String eventType, String eventData) {
        HashMap<String, String> map = new HashMap<>();
        map.put("shareType", "1");
        map.put("eventType", "14");
        map.put("subEventType", eventType);
        map.put("eventData", eventData);
        map.put("ccode", "a0001");
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("nickName", UserManager.getInstance().getNickname());

        RetrofitHelper.getInstance().getNewApi(AnztApi.class).addCourseCallback(map)
                .execute(new Callback4Data<>());
    }
}
