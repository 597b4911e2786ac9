/*
 * Shows a paged list of transcript items found by searching with the tag passed in the intent, and
 * plays one shared video inside whichever row's player container is tapped. initView builds the
 * player and its controller, the adapter with load-more, and the network callback, then asks for
 * page 1. Each load-more raises pageNumber and calls getNewsList, and the response either replaces
 * or extends the list. mCurPos records which adapter position holds the player: startPlay sets it,
 * while the idle-state listener, the detach listener and releaseVideoView reset it to -1. The
 * pause, resume and destroy callbacks act on that same player.
 */
package tv.aniu.dzlc.aniutranscripts;

import android.content.pm.ActivityInfo;
import android.util.ArrayMap;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.TranscriptBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.base.BaseEventBusBean;
import tv.aniu.dzlc.common.bean.TranscriptItemBean;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.common.util.VideoViewUtils;
import tv.aniu.dzlc.common.widget.SpaceItemDecoration;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginManager;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public class TagTranscriptsActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private AniuTranscriptsMultipleItemQuickAdapter mAdapter;

    private Callback4Data<TranscriptBean.DataBean.TransBean> callback4DataDZCJ;
    /**
     * Adapter position, shifted by the header count, of the row that now hosts mVideoView, or -1
     * when no row does. startPlay compares against it to ignore a second tap on the same row.
     */
    private int mCurPos = -1;
    private VideoView mVideoView;
    private CompleteView mCompleteView;
    private ErrorView mErrorView;
    private StandardVideoController mController;
    private TitleView mTitleView;


    /**
     * Page number starting at 1 and sent as "pNo". A value of 1 tells the response handler to
     * replace the list rather than append to it.
     */
    private int pageNumber = 1;
    /**
     * Replaced in initView by the "tag" intent extra, which is used both as the screen title and
     * as the "keyword" of every page request.
     */
    private String tag = "";


    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_tag_transcript;
    }

    /**
     * Builds the single player that every row reuses. initView runs it before the list exists
     * because startPlay, the detach listener and the lifecycle callbacks all use mVideoView and
     * mTitleView.
     */
    protected void initVideoView() {
        mVideoView = new VideoView(this);
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_16_9);
        mVideoView.setOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {

            @Override
            public void onPlayStateChanged(int playState) {
                //回到空闲状态时移出父布局，重置位置
                if (playState == VideoView.STATE_IDLE) {
                    VideoViewUtils.removeViewFormParent(mVideoView);
                    mCurPos = -1;
                }
            }
        });
        mController = new StandardVideoController(this);
        mErrorView = new ErrorView(this);
        mController.addControlComponent(mErrorView);
        mCompleteView = new CompleteView(this);
        mController.addControlComponent(mCompleteView);
        mTitleView = new TitleView(this);
        mController.addControlComponent(mTitleView);
        mController.addControlComponent(new VodControlView(this));
        mController.addControlComponent(new GestureView(this));
        // Orientation following is off in the controller, and releaseVideoView separately forces
        // portrait back.
        mController.setEnableOrientation(false);
        mVideoView.setVideoController(mController);
    }

    @Override
    protected void initView() {
        tag = getIntent().getStringExtra("tag");
        setTitleText(tag);
        initVideoView();
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(7)));

        // The dialog opened here is closed in the callback's onAfter, once the first request
        // finishes.
        loadingDialog();
        mAdapter = new AniuTranscriptsMultipleItemQuickAdapter("说说标签页-说说");
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (AppUtils.isFastDoubleClick()) return;
            }
        });
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request. onError lowers it again so that a retry
                // asks for the same page: if page 3 fails, pageNumber drops back to 2, and the
                // next load-more raises it to 3 again.
                pageNumber++;
                getNewsList();
            }
        });

        //子项移出窗口时释放播放器
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows whose layout has no player container are ignored.
                FrameLayout playerContainer = view.findViewById(R.id.player_container);
                if (playerContainer == null) {
                    return;
                }
                View v = playerContainer.getChildAt(0);
                // The player is released only when this detached row is the one hosting it. In
                // full screen it keeps playing even though its row has scrolled away.
                if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                    releaseVideoView();
                }
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> handleChildClick(adapter, view, position));
        callback4DataDZCJ = new Callback4Data<TranscriptBean.DataBean.TransBean>() {
            @Override
            public void onResponse(TranscriptBean.DataBean.TransBean response) {
                super.onResponse(response);
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // Page 1 replaces the whole list, and later pages are appended.
                if (pageNumber == 1) {
                    mAdapter.setList(response.getContent());
                } else {
                    mAdapter.addData(response.getContent());
                }
                // A page with fewer than 4 items counts as the last one. With 3 items, loadMoreEnd
                // stops further loads. With 4 or more, loadMoreComplete lets the next scroll to
                // the end request the following page.
                if (response.getContent().size() < 4) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onAfter() {
                closeLoadingDialog();
            }

            @Override
            public void onError(BaseResponse error) {
                super.onError(error);
                // Page 1 is never lowered, so a failed first load is retried as page 1.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                mAdapter.getLoadMoreModule().loadMoreFail();
                toast(error.getMsg());
            }
        };
        getNewsList();
    }

    /**
     * Builds the query, adding "aniuUid" only for a logged-in user, and delivers the result to
     * callback4DataDZCJ. That callback must therefore exist before the first call, which initView
     * ensures.
     */
    private void getNewsList() {
        Map<String, String> params = new ArrayMap<>();
        if (UserManager.getInstance().isLogined()) {
            params.put("aniuUid", UserManager.getInstance().getUser().getAniuUid());
        }
        params.put("pNo", "" + pageNumber);
        params.put("keyword", tag);
        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .searchTranscriptsByTag(params).execute(callback4DataDZCJ);
    }


    private void handleChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastDoubleClick()) return;
        // position2 adds the header count so that it matches the positions getViewByPosition
        // expects and mCurPos stores. The unshifted position still indexes getData(). With 1
        // header, tapping data item 2 passes 3 to startPlay but takes the bean from
        // getData().get(2).
        int position2 = position + mAdapter.getHeaderLayoutCount();
        if (view.getId() == R.id.prepare_view) {
            // A user who is not logged in gets the login prompt, and playback does not start.
            if (!UserManager.getInstance().isLogined()) {
                LoginManager.getInstance().showLogin(activity);
                return;
            }
            BaseEventBusBean event = new BaseEventBusBean();
            event.tag = "closed";
            EventBus.getDefault().post(event);
            startPlay(position2, (TranscriptItemBean) mAdapter.getData().get(position));
        }
    }

    /**
     * 开始播放
     *
     * @param position 列表位置
     */
    protected void startPlay(int position, TranscriptItemBean transcriptItemBean) {
        // A tap on the row already hosting the player does nothing.
        if (mCurPos == position) return;

        // The player is stopped and taken out of its old row first, because an Android View can
        // have only one parent and the addView below would fail otherwise.
        mVideoView.release();
        VideoViewUtils.removeViewFormParent(mVideoView);

        // The video address comes from the item's getKpcover value.
        mVideoView.setUrl(transcriptItemBean.getKpcover());
        mTitleView.setTitle(transcriptItemBean.getTitle());
        View itemView = mAdapter.getViewByPosition(position, R.id.prepare_view);
        FrameLayout playerContainer = (FrameLayout) mAdapter.getViewByPosition(position, R.id.player_container);
        // The tapped row's prepare_view is cast to IControlComponent, so that view type must
        // implement it.
        mController.addControlComponent((IControlComponent) itemView, true);
        // Index 0 puts the player beneath the container's other children.
        playerContainer.addView(mVideoView, 0);
        mVideoView.start();
        mCurPos = position;
    }


    /**
     * Called when the hosting row scrolls away. It stops playback, leaves full screen if needed
     * and forces portrait, then clears mCurPos so that a later tap on any row, including the same
     * one, starts playback again.
     */
    private void releaseVideoView() {
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mCurPos = -1;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The one shared player follows the activity's lifecycle: paused here, resumed in
        // onResume, released in onDestroy.
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.release();
    }


}
