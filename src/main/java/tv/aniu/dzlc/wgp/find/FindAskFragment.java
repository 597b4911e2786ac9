/*
 * Shows a paged list of answered questions in a recycler fragment, optionally filtered to one
 * advisor by the "guestId" argument, and opens an answer's detail screen when its row is tapped.
 * getData builds the query from page, pageSize, login state and guestId, and its callback replaces
 * the list on page 1 or appends later pages. Playback in the HotestListenNewAdapter is stopped
 * when the fragment pauses, is hidden or loses its view, and when a response arrives. An EventBus
 * subscription, registered in initView and removed in onDestroyView, forwards subscription changes
 * to the adapter.
 */
package tv.aniu.dzlc.wgp.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.collection.ArrayMap;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import tv.aniu.dzlc.AppConstant;
import tv.aniu.dzlc.bean.GuestSubscribeEvent;
import tv.aniu.dzlc.bean.NewAnswerBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.BaseRecyclerFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.common.util.NetworkUtil;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginManager;
import tv.aniu.dzlc.wgp.R;
import tv.aniu.dzlc.wgp.ask.NewQuestionDetailActivity;
import tv.aniu.dzlc.wgp.ask.adapter.HotestListenNewAdapter;
import tv.aniu.dzlc.wgp.user.MyQuestionNewActivity;

public class FindAskFragment extends BaseRecyclerFragment<NewAnswerBean> {

    /**
     * Advisor id read from the arguments; when it is non-empty, getData sends it as advisorAniuUid
     * to filter the answers.
     */
    private String guestId;

    @Override public void onItemClick(View view, int position) {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }

        stopPlayer();

        Intent intent = new Intent(getActivity(), NewQuestionDetailActivity.class);
        // Both the id and the whole bean are passed; putExtra accepts the bean only as
        // Serializable or Parcelable, so NewAnswerBean must be one of these.
        intent.putExtra("id", mData.get(position).getId());
        intent.putExtra("content", mData.get(position));
        startActivity(intent);
    }

    /**
     * Header action: a guest gets the login prompt instead of the questions screen.
     */
    private void openMyQuestions(View v) {
        if (AppUtils.isFastDoubleClick()) return;
        if (!UserManager.getInstance().isLogined()) {
            LoginManager.getInstance().showLogin(mContext);
            return;
        }
        Intent intent = new Intent(mContext, MyQuestionNewActivity.class);
        startActivity(intent);
    }

    private void openInviteActivity(View view) {
        if (AppUtils.isFastDoubleClick()) return;
        if (!UserManager.getInstance().isLogined()) {
            LoginManager.getInstance().showLogin(mContext);
            return;
        }

        IntentUtil.openActivity(mContext, AppConstant.WGP_ASK_INVITE);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPlayer();
    }

    @Override
    protected void getData() {
        if (!NetworkUtil.isNetworkAvailable(true)) return;

        // No request is made while the adapter reports isStartToPay, so the current list stays as
        // it is.
        if (((HotestListenNewAdapter) mAdapter).isStartToPay()) return;

        loadingDialog();
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("pno", String.valueOf(page));
        map.put("psize", String.valueOf(pageSize));

        // userAniuUid is sent only for a logged-in user and advisorAniuUid only for a non-empty
        // guestId; with neither, the query carries just pno and psize.
        if (UserManager.getInstance().isLogined()) {
            map.put("userAniuUid", UserManager.getInstance().getAniuUid());
        }
        if (guestId != null && !guestId.isEmpty()) {
            map.put("advisorAniuUid", guestId);
        }

        RetrofitHelper
                .getInstance().
                getNewApi(AnztApi.class)
                .newQueryAnswered(map)
                .execute(new Callback4Data<List<NewAnswerBean>>() {
                    @Override
                    public void onAfter() {
                        // Each callback checks isHostFinishOrSelfDetach first, so views are not
                        // touched after the host finishes or the fragment detaches.
                        if (isHostFinishOrSelfDetach()) return;
                        closeLoadingDialog();
                        mPtrRecyclerView.onRefreshComplete();
                    }

                    @Override
                    public void onError(@NotNull BaseResponse response) {
                        if (isHostFinishOrSelfDetach()) return;
                        toast(response.getMsg());
                    }

                    @Override
                    public void onResponse(List<NewAnswerBean> response) {
                        if (isHostFinishOrSelfDetach()) {
                            return;
                        }
                        // A full page means more may follow: with pageSize 10, a reply of 10 rows
                        // allows loading more and a reply of 7 does not.
                        canLoadMore = response.size() >= pageSize;
                        stopPlayer();
                        if (page == 1) {
                            mData.clear();
                        }
                        mData.addAll(response);
                        mAdapter.notifyDataSetChanged();
                        // The empty state is shown only when no rows remain after merging.
                        setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
                    }
                });
    }

    @Override protected BaseRecyclerAdapter<NewAnswerBean> initAdapter() {
        // The adapter is always created with pay state 0.
        int payState = 0;

        return new HotestListenNewAdapter(mContext, mData, payState);
    }

    private void initHeadView(View views) {
        View owner = views.findViewById(R.id.ask_head_owner);
        View invite = views.findViewById(R.id.ask_head_invite);
        CheckBox checkBox = views.findViewById(R.id.ask_head_checkbox);
        owner.setOnClickListener(v -> {
            openMyQuestions(v);
        });
        invite.setOnClickListener(v -> {openInviteActivity(v);});

        checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {});
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // The check keeps a repeated initView from registering twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPtrRecyclerView.canRefresh = false;
        mPtrRecyclerView.setPrtBgColor(R.color.color_FFFFFF_100);
        // getInstance always sets arguments, so a fragment built through it reads guestId and
        // returns here without the header; only an instance created without arguments gets the
        // header below.
        if (getArguments() != null) {
            guestId = getArguments().getString("guestId");
            return;
        }

        View views = LayoutInflater.from(mContext).inflate(R.layout.layout_find_ask_head, null);
        initHeadView(views);

        mPtrRecyclerView.addHeaderView(views);
    }

    /**
     * This cast relies on initAdapter returning a HotestListenNewAdapter.
     */
    private void stopPlayer() {
        ((HotestListenNewAdapter) mAdapter).stopPlayer();
    }

    /**
     * Delivered on the main thread, so the adapter can update its rows directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuestSubscribeEvent(GuestSubscribeEvent event) {
        ((HotestListenNewAdapter) mAdapter).upDateList(event.getGuestId(), event.getSubscribe());
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        stopPlayer();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);

        // isCreateView skips visibility callbacks that arrive before the view and adapter exist.
        if (!isCreateView) return;

        if (!isVisible) stopPlayer();
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isCreateView) return;

        if (!isVisibleToUser) {
            stopPlayer();
        } else {
            // Loads lazily the first time the page becomes visible while it has no data.
            if (mData.isEmpty()) getData();
        }
    }

    /**
     * Stores guestId in the arguments bundle, where initView reads it back; a null guestId still
     * creates arguments, so the header is skipped.
     */
    public static FindAskFragment getInstance(String guestId) {
        FindAskFragment fragment = new FindAskFragment();
        Bundle bundle = new Bundle();
        bundle.putString("guestId", guestId);
        fragment.setArguments(bundle);

        return fragment;
    }
}
