package tv.aniu.dzlc.interest;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.InterestListBean;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Interest videos one screen each, from position cPosition; the video of the row settled on screen
 * plays in the one player, which moves from row to row, and a finished video scrolls on to the
 * next. Reaching the end of the list asks {@link #getData()} for page {@link #page}, then points
 * page at the one after.
 */
public class InterestDetailActivity extends BaseActivity {
    protected int page = 1;
    protected int cPosition;
    protected boolean canLoadMore;
    protected List<InterestListBean.InterestBean> mList = new ArrayList<>();
    protected BaseRecyclerAdapter<InterestListBean.InterestBean> mAdapter;
    protected LinearLayoutManager mManager;
    private RecyclerView recyclerView;
    private VideoView mVideoView;
    private int playing = -1;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_interest_detail;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        mManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        mAdapter = new BaseRecyclerAdapter<InterestListBean.InterestBean>(this, mList) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_interest_detail;
            }

            @Override
            public void convert(RecyclerViewHolder holder, int position, int viewType, InterestListBean.InterestBean item) {
                ((TextView) holder.getView(R.id.tv_name)).setText(item.getTeacherName());
                ((TextView) holder.getView(R.id.tv_content)).setText(item.getDescription());
                Glide.with(mContext).load(item.getIcon()).into((ImageView) holder.getView(R.id.iv_cover));
            }
        };
        recyclerView.setAdapter(mAdapter);
        mVideoView = new VideoView(this);
        mVideoView.setOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == VideoView.STATE_PLAYBACK_COMPLETED && playing + 1 < mList.size()) {
                    recyclerView.smoothScrollToPosition(playing + 1);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int state) {
                if (state != RecyclerView.SCROLL_STATE_IDLE) return;
                play(mManager.findFirstVisibleItemPosition());
                if (mManager.findLastVisibleItemPosition() == mList.size() - 1) {
                    getData();
                    page++;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // RecyclerView also reports a scroll after each layout, so the first row shown
                // starts without the user scrolling.
                if (playing < 0) play(mManager.findFirstVisibleItemPosition());
            }
        });
        getData();
    }

    /** Moves the player into the row at position and plays that row's video. */
    private void play(int position) {
        if (position < 0 || position >= mList.size() || position == playing) return;
        RecyclerViewHolder holder = (RecyclerViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        if (holder == null) return;
        playing = position;
        cPosition = position;
        mVideoView.release();
        ViewParent parent = mVideoView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mVideoView);
        }
        FrameLayout layout = holder.getView(R.id.item_interest_detail_layout);
        // above the cover, beneath the teacher and description
        layout.addView(mVideoView, 1, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mVideoView.setUrl(mList.get(position).getVideoUrl());
        mVideoView.start();
    }

    /**
     * Loads page {@link #page} into {@link #mList}: here the list ("data") and the starting row
     * ("index") that the opening screen passes.
     */
    protected void getData() {
        if (!mList.isEmpty() || !(getIntent().getSerializableExtra("data") instanceof List)) return;
        mList.addAll((List<InterestListBean.InterestBean>) getIntent().getSerializableExtra("data"));
        cPosition = getIntent().getIntExtra("index", 0);
        mAdapter.notifyDataSetChanged();
        mManager.scrollToPosition(cPosition);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) mVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        if (mVideoView != null) mVideoView.release();
        super.onDestroy();
    }
}
