/*
 * Full-screen, vertically paged list of live rooms that plays one stream at a time. A single
 * VideoView is moved into whichever row snaps into place, and a repeating timer periodically sends
 * pending likes, appends new rooms and reloads the current room's comments and like count. The
 * timer is disposed in onPause and rebuilt in onResume, and getRefreshTime may rebuild it with a
 * server-supplied period. Response callbacks write into the row at cPosition only while
 * dyLivingBean still matches the room they were requested for, so late replies for a room the user
 * has left are dropped.
 */
package tv.aniu.dzlc.anzt.find;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.Adbean;
import tv.aniu.dzlc.bean.AnztDyLivingBean;
import tv.aniu.dzlc.bean.LiveChatBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.common.widget.CustomPrepareView;
import tv.aniu.dzlc.common.widget.pop.ShareDialog;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginManager;
import tv.aniu.dzlc.weidgt.CommentDialog;
import tv.aniu.dzlc.weidgt.FengCheDialog;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public class ANZTFindLivingDetailActivity extends BaseActivity {
    protected RecyclerView mRecycler;
    protected LinearLayoutManager mManager;
    /**
     * Page number sent with the comment query; nothing in this file changes it from 1.
     */
    protected int page = 1;
    /**
     * Adapter position of the row that currently owns the video view; the scroll listener compares
     * against it to avoid restarting the same room.
     */
    protected int cPosition = 0;
    protected List<AnztDyLivingBean> mList = new ArrayList<>();
    protected ANZTFindLivingDetailAdapter mAdapter;
    /**
     * One player instance shared by all rows, detached from the old row and re-added to the new
     * one in startPlay.
     */
    private VideoView mVideoView;
    /**
     * Room last passed to startPlay, even one that has already ended; timer ticks and response
     * callbacks use it to decide which room is current.
     */
    private AnztDyLivingBean dyLivingBean;
    /**
     * Handle of the periodic refresh timer; a non-null but disposed value is what tells onResume
     * that onPause stopped it.
     */
    private Disposable disposable;
    private CustomPrepareView prepareView;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_find_living_detail;
    }

    @Override
    protected void beforeViews() {
        needInitWindow = false;
    }

    /**
     * Must run after the adapter and layout manager exist, since it notifies the adapter and
     * scrolls; the intent is expected to carry the list under "data" and the start index under
     * "index", defaulting to 0.
     */
    protected void getData() {
        mList.clear();
        mList.addAll((List<AnztDyLivingBean>) getIntent().getSerializableExtra("data"));
        cPosition = getIntent().getIntExtra("index", 0);
        mAdapter.notifyDataSetChanged();
        // Jumping to the start row makes the list lay out, and the scroll listener's first
        // onScrolled callback then starts playback there.
        mManager.scrollToPosition(cPosition);
        startRefresh();
    }

    /**
     * Disposes any previous timer first so at most one subscription runs; the first tick comes
     * after one full interval, not immediately.
     */
    private void startRefresh() {
        if (disposable != null) {
            disposable.dispose();
        }
        // REFRESH_TIME is copied here; getRefreshTime rebuilds this subscription when the server's
        // period differs.
        int interval = REFRESH_TIME;
        disposable = io.reactivex.Observable.interval(interval, interval, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // Each tick sends pending likes for the current room, merges new rooms
                        // into the list, then refreshes the current room's comments and like
                        // count.
                        addLikes(dyLivingBean.getId());
                        getListData();
                        getInterestDetail(dyLivingBean);
                    }
                });

    }

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Started before the views exist; the response only touches REFRESH_TIME and, if a timer
        // is already running, restarts it.
        getRefreshTime();
        mVideoView = new VideoView(activity);
        // The snap helper makes each fling settle on exactly one full-height row, so the first
        // visible position is the page being shown.
        new PagerSnapHelper().attachToRecyclerView(mRecycler = findViewById(R.id.interest_detail_recycler));
        mRecycler.setLayoutManager(mManager = new LinearLayoutManager(this));
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean firstScroll = true;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once scrolling settles; for example, paging from row 2 to row 3 leaves
                // position 3, which differs from cPosition 2, so room 3 starts.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = mManager.findFirstVisibleItemPosition();
                    if (position == cPosition) return;
                    cPosition = position;
                    startPlay(mList.get(position));
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the first onScrolled callback is used, to begin playback on whatever row is
                // visible after the initial jump; later plays come from the idle state above.
                if (firstScroll) {
                    firstScroll = false;
                    cPosition = mManager.findFirstVisibleItemPosition();
                    startPlay(mList.get(cPosition));
                }
            }
        });

        mAdapter = new ANZTFindLivingDetailAdapter(this, mList);
        mAdapter.setChildClickListener(new ANZTFindLivingDetailAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                int id = view.getId();
                // Closing or going home stops and releases the player before finishing the screen.
                if (id == R.id.find_living_detail_close || id == R.id.item_find_living_go_home) {
                    mVideoView.pause();
                    mVideoView.release();
                    finish();
                }
                if (id == R.id.find_living_detail_comment) {
                    showCommentDialog(mList.get(position), position);
                    return;
                }
                if (id == R.id.find_living_detail_zan) {
                    // Taps are only counted here; the next timer tick sends them through addLikes.
                    addNums++;
                    return;
                }
                if (id == R.id.find_living_detail_share) {
                    AnztDyLivingBean bean = mList.get(position);
                    showShareDialog(bean);
                    return;
                }
                if (id == R.id.find_living_detail_fengche) {
                    // Rooms without this link ignore the tap.
                    if (TextUtils.isEmpty(mList.get(position).getXfcLink())) {
                        return;
                    }
                    new FengCheDialog(activity, mList.get(position).getXfcLink()).show();
                }
            }
        });
        mRecycler.setAdapter(mAdapter);
        initVideoView();
        // Called last because getData needs mAdapter and mManager to be set.
        getData();
    }

    /**
     * 获取数据
     */
    private void getListData() {
        // Appends only rooms whose id is not already in mList, keeping existing order and
        // positions; ids are collected before the loop, so two entries sharing an id within one
        // response are both added.
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getAnztDYLivingData().execute(new Callback4List<AnztDyLivingBean>() {

            @Override
            public void onResponse(List<AnztDyLivingBean> resultList) {
                super.onResponse(resultList);
                if (resultList == null || resultList.isEmpty()) {
                    return;
                }
                List<String> list = new ArrayList<>();
                for (AnztDyLivingBean b : mList) {
                    list.add(b.getId());
                }
                for (AnztDyLivingBean b : resultList) {
                    if (list.contains(b.getId())) {
                        continue;
                    }
                    mList.add(b);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initVideoView() {
        BaseVideoController controller = new StandardVideoController(this);
        prepareView = new CustomPrepareView(this);
        ImageView thumb = prepareView.findViewById(R.id.start_play);
        thumb.setImageResource(R.mipmap.ic_interest_play);
        // Playback tap handling is set on the prepare view, which is added to the controller
        // together with the error view; orientation following is turned off.
        prepareView.setClickStart();

        controller.addControlComponent(prepareView);
        controller.addControlComponent(new FindLivingPlayerErrorView(this));
        controller.setEnableOrientation(false);
        mVideoView.setVideoController(controller);
        mVideoView.setOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // playback completed, move on to the next item
                if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    // On completion it scrolls one row past the last visible one; when that scroll
                    // settles, the idle handler starts the next room.
                    int position = mManager.findLastVisibleItemPosition();
                    mManager.smoothScrollToPosition(mRecycler, null, position + 1);
                }
            }
        });
    }

    private void startPlay(AnztDyLivingBean bean) {
        dyLivingBean = bean;
        // The previous stream is stopped before anything else, so an ended room leaves no player
        // running.
        mVideoView.pause();
        mVideoView.release();

        // Rooms whose end time is already past get no stream and no detail request, and the view
        // stays in its old row.
        if (bean.getEndTimeLong() < System.currentTimeMillis()) return;
        getInterestDetail(bean);

        // Pending likes belong to the previous room, so they are discarded on every switch;
        // onResume restores them around its own call.
        addNums = 0;
        ViewParent parent = mVideoView.getParent();
        if (parent instanceof ConstraintLayout) {
            ConstraintLayout layout = (ConstraintLayout) parent;
            layout.removeView(mVideoView);
        }
        RecyclerViewHolder holder = (RecyclerViewHolder) mRecycler.findViewHolderForLayoutPosition(cPosition);
        // If the row is not laid out yet there is nowhere to attach the player, and playback does
        // not start.
        if (holder == null) return;
        ConstraintLayout layout = holder.getView(R.id.item_interest_detail_layout);
        int height = layout.getHeight();
        // Width keeps a 9:16 portrait ratio from the row height, for example 1600 px tall gives
        // 900 px wide; a row not yet measured falls back to 500 dp.
        int width = height == 0 ? DisplayUtil.dip2px(500.0) : height * 9 / 16;
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, ConstraintLayout.LayoutParams.MATCH_PARENT);
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        mVideoView.setLayoutParams(params);
        // Index 0 places the video under the row's other children, so its buttons and comment list
        // stay on top.
        layout.addView(mVideoView, 0);
        // Plain http links are rewritten to https before playback.
        mVideoView.setUrl(bean.getLiveLink().replace("http://", "https://"));
        mVideoView.start();
    }

    private void getRefreshTime() {
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getHdlx().execute(new Callback4Data<String>() {


            @Override
            public void onResponse(String s) {
                // The server value is in seconds, for example "30" gives 30000 ms; the timer is
                // rebuilt only when the period changed and a timer is live, otherwise the next
                // startRefresh reads the new value.
                int running = REFRESH_TIME;
                REFRESH_TIME = Integer.parseInt(s) * 1000;
                if (REFRESH_TIME != running && disposable != null && !disposable.isDisposed()) {
                    startRefresh();
                }
            }
        });
    }

    /**
     * Refresh period in milliseconds, 60 s until the server answers.
     */
    private int REFRESH_TIME = 60 * 1000;

    /**
     * Sends two independent requests for the room, one for its comment page and one for its like
     * count; each callback writes into the row at cPosition only if that row exists and the room
     * is still current.
     */
    private void getInterestDetail(final AnztDyLivingBean bean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(20));
        params.put("targetId", String.valueOf(bean.getId()));
        params.put("bizId", "133");
        RetrofitHelper.getInstance().getApi(AnztApi.class).newqueryQuestion(params)
                .execute(new Callback4List<LiveChatBean.DataBean>() {
                    @Override
                    public void onResponse(List<LiveChatBean.DataBean> result) {
                        super.onResponse(result);
                        RecyclerViewHolder holder = (RecyclerViewHolder) mRecycler.findViewHolderForLayoutPosition(cPosition);
                        if (holder == null) return;
                        if (!bean.getId().equals(dyLivingBean.getId())) return;
                        RecyclerView recycler = holder.getView(R.id.find_living_detail_rec);
                        RecyclerView.Adapter adapter = recycler.getAdapter();
                        if (adapter instanceof ANZTFindLivingDetailAdapter.CommentAdapter) {
                            // The list is reversed in place, then the comment view is scrolled to
                            // its last item.
                            Collections.reverse(result);
                            ANZTFindLivingDetailAdapter.CommentAdapter commentAdapter = (ANZTFindLivingDetailAdapter.CommentAdapter) adapter;
                            commentAdapter.setNewData(result);
                            recycler.getLayoutManager().scrollToPosition(commentAdapter.getItemCount() - 1);
                        }
                    }

                });

        TreeMap<String, String> params1 = new TreeMap<>();
        params1.put("liveId", bean.getId());
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).count(params1).execute(new Callback4Data<Integer>() {


            @Override
            @SuppressLint("SetTextI18n")
            public void onResponse(Integer integer) {
                RecyclerViewHolder holder = (RecyclerViewHolder) mRecycler.findViewHolderForLayoutPosition(cPosition);
                if (holder == null) return;
                if (!bean.getId().equals(dyLivingBean.getId())) return;
                TextView BraodcastNum = holder.getView(R.id.find_living_detail_zan_num);
                // Counts above 10000 are shown in units of ten thousand with two decimals, for
                // example 12345 gives round(123.45) = 123, then 1.23.
                if (integer > 10000) {
                    BraodcastNum.setText(Math.round((integer * 100.0f / 10000.0f))/ 100.0 + "万本场点赞");
                } else {
                    BraodcastNum.setText(integer + "本场点赞");
                }

            }
        });
    }

    private void showShareDialog(AnztDyLivingBean bean) {
        Bundle bundle = new Bundle();
        // The same link is used for the share, Weibo share and page URLs; only the two WeChat
        // share targets are offered.
        String url = "https://live.example/share/TiktokLive.html?id=" + bean.getId();

        String content = bean.getTeacherName();
        bundle.putString("shareTitle", content + "直播间正在直播");
        bundle.putString("shareDescription", "你喜欢的" + content + "老师直播间已经开播，快来和Ta一同讨论吧!");
        bundle.putString("shareUrl", url);
        bundle.putString("shareWbUrl", url);
        bundle.putString("imageUrl", bean.getTeacherIcon());
        bundle.putString("pageUrl", url);
        int[] typeArray = {ShareDialog.SHARE_TYPE_WX, ShareDialog.SHARE_TYPE_WX_CIRCLE};
        new ShareDialog(activity, bundle, typeArray).show();
    }

    private void showCommentDialog(final AnztDyLivingBean bean, final int position) {
        // Comments need a logged-in user; otherwise the login screen opens and no dialog is shown.
        if (!UserManager.getInstance().isLogined()) {
            LoginManager.getInstance().showLogin(this);
            return;
        }
        CommentDialog dialog = new CommentDialog(activity, new CommentSubmitListener(this, bean, position));
        dialog.show();
    }

    /**
     * Like taps on the current room not yet sent.
     */
    int addNums = 0;

    private void addLikes(String id) {
        // With no new taps the tick sends nothing; without login the taps are discarded and the
        // login screen opens instead.
        if (addNums == 0) return;
        if (!UserManager.getInstance().isLogined()) {
            addNums = 0;
            LoginManager.getInstance().showLogin(this);
            return;
        }

        addNums = 0;
        TreeMap<String, String> params = new TreeMap<>();
        params.put("liveId", id);
        params.put("count", "1");
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("uid", "" + UserManager.getInstance().getId());
        // The empty callback ignores the response.
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).up(params).execute(new Callback4List<Adbean>() {
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Bundle eventData) {
        String action = eventData.getString("action");
        if ("userUpdated".equals(action)) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops and releases the stream and stops the timer; onResume restarts
        // both.
        mVideoView.pause();
        mVideoView.release();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).init();
        // True only after onPause disposed the timer, so the first resume, whose timer getData
        // just started, does not replay the room.
        if (disposable != null && disposable.isDisposed()) {
            startRefresh();
            if (dyLivingBean != null) {
                // startPlay zeroes addNums, so taps made before pausing are saved and put back to
                // be sent on the next tick.
                int pending = addNums;
                startPlay(dyLivingBean);
                addNums = pending;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Registration happens only in initView, so after a stop the screen no longer receives
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
