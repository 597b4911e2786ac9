/*
 * Shows a list of guests fetched from askGuestNew and opens a guest's home screen when a row is
 * tapped. Data enters through getNewsList, called from initView, from the delayed pull-to-refresh
 * path (refresh), and from the adapter's load-more callback. Each call goes through one
 * Callback4Data that either replaces or appends rows, depending on pageInfo. EventBus is
 * registered in initView and unregistered in onDestroyView, and GuestSubscribeEvent updates the
 * adapter rows while the view exists.
 */
package tv.aniu.dzlc.wgp.ask;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import androidx.collection.ArrayMap;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import tv.aniu.dzlc.bean.GuestSubscribeEvent;
import tv.aniu.dzlc.bean.NewGuestBean;
import tv.aniu.dzlc.common.BaseApp;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.common.util.NetworkUtil;
import tv.aniu.dzlc.common.widget.SpaceItemDecoration;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.wgp.ask.adapter.WenTouGuListNewAdapter;

public class AskExpertNewFragment extends BaseFragment {
    //refresh
   PtrClassicFrameLayout refresh;

    RecyclerView recyclerView;

    @Override
    protected int getContentViewResourceId() {
        return tv.aniu.dzlc.wgp.R.layout.fragment_ask_expert_new;
    }

    WenTouGuListNewAdapter mAdapter;

    /**
     * Decides whether a successful response replaces the list (first page) or appends to it;
     * refresh() resets it before fetching.
     */
    private PageInfo pageInfo = new PageInfo();

    protected void getNewsList() {
        // With no network the call returns at once and neither the list nor the load-more state
        // changes.
        if (!NetworkUtil.isNetworkAvailable(true)) {
            return;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        // The user id is sent only for a logged-in user, so anonymous requests carry no
        // parameters.
        if (UserManager.getInstance().isLogined()) {
            params.put("userAniuUid", UserManager.getInstance().getAniuUid());
        }
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).askGuestNew(params).execute(new Callback4Data<List<NewGuestBean>>("cache_expert") {
            @Override
            public void onError(@NotNull BaseResponse response) {
                // The callback can arrive after the host finished or the fragment detached;
                // touching mAdapter or toasting then is skipped.
                if (isHostFinishOrSelfDetach()) {
                    return;
                }
                super.onError(response);
                // Re-enabling load-more and marking it failed puts the adapter's footer into its
                // failed state instead of leaving it loading.
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                mAdapter.getLoadMoreModule().loadMoreFail();
                toast(response.getMsg());
            }

            @Override
            public void onResponse(List<NewGuestBean> response) {
                // A null response leaves both the rows and the load-more state as they were.
                if (isHostFinishOrSelfDetach() || response == null) {
                    return;
                }
                if (pageInfo.isFirstPage()) {
                    mAdapter.setList(response);
                } else {
                    mAdapter.addData(response);
                }
                // After any successful response the list is treated as complete: the footer shows
                // its end state and further load-more triggers are switched off.
                mAdapter.getLoadMoreModule().loadMoreEnd();
                mAdapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        });
    }

    private void onLoadMoreRequested() {
        loadMore();
    }

    private void loadMore() {
        getNewsList();
    }

    class PageInfo {

        int page = 1;

        boolean isFirstPage() {
            return page == 1;
        }

        void resetPage() {
            page = 1;
        }

    }

    @Override
    protected void initView(View rootView) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a recreated
        // view from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView = rootView.findViewById(tv.aniu.dzlc.R.id.recyclerView);
        refresh = rootView.findViewById(tv.aniu.dzlc.R.id.refresh);
        refresh.setPullToRefresh(true);
        refresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The header stays visible for 1800 ms, then finishRefresh completes the animation
                // and reloads the data.
                frame.postDelayed(this::finishRefresh, 1800);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list content is scrolled to its top.
                return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            // ends the pull-to-refresh animation and reloads the list
            private void finishRefresh() {
                refresh.refreshComplete();
                AskExpertNewFragment.this.refresh();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are spaced by 7 dp, converted to pixels for the decoration.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(7.0)));
        mAdapter = new WenTouGuListNewAdapter();
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        recyclerView.setAdapter(mAdapter);

        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> onLoadMoreRequested());

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                String aniuId = mAdapter.getData().get(i).getAniuUid();
                Bundle bundle = new Bundle();
                bundle.putString("guestId", aniuId);
                IntentUtil.openActivity(mContext, String.format("%s://%s", BaseApp.Config.APPLABEL, "guest_home"), bundle);
            }
        });


        getNewsList();
    }

    /**
     * Load-more is disabled first so reaching the list end during the reload cannot start a second
     * fetch, and the page reset makes the response replace the rows.
     */
    private void refresh() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.resetPage();
        getNewsList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because the handler changes adapter rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuestSubscribeEvent(GuestSubscribeEvent event) {
        mAdapter.upDateList(event.getGuestId(), event.getSubscribe());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before the view is built, when mAdapter is still null.
        if (!isCreateView) {
            return;
        }
        if (isVisibleToUser) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
