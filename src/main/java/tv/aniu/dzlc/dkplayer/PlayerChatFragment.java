/*
 * Lists chat comments for one id in a paged recycler and lets the user post new ones through a
 * dialog. The factory used to build the fragment picks the mode. With a start time, comments come
 * from the replay query bounded by start and end. Otherwise they come from the question query,
 * filtered by target and a fixed business id. Posting always targets the id and puts the item the
 * server returns at the top.
 */
package tv.aniu.dzlc.dkplayer;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.LiveChatBean;
import tv.aniu.dzlc.bean.ReliveChatBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.BaseRecyclerFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.NetworkUtil;
import tv.aniu.dzlc.main.live.NewUgcChatAdapter;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.weidgt.CommentDialog;

public class PlayerChatFragment extends BaseRecyclerFragment<LiveChatBean.DataBean> {

    /**
     * Id of the chat target. It is sent with every post and, outside replay mode, also filters the
     * list.
     */
    private String targetId;
    private String endTime;
    /**
     * Null unless the three-argument factory was used. Its presence switches getData to the replay
     * query.
     */
    private String startTime;


    /**
     * Live mode: only the id is stored, so getData filters by target.
     */
    public static PlayerChatFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        PlayerChatFragment fragment = new PlayerChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replay mode: the two times select the comments; the id is the target of a comment sent.
     */
    public static PlayerChatFragment getInstance(String id, String start, String end) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("startTime", start);
        bundle.putString("endTime", end);
        PlayerChatFragment fragment = new PlayerChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_player_chat;
    }

    @Override
    protected void initView(View view) {
        // Arguments are read here, so the fragment must be made by one of the factories. Both
        // views given this listener open the same comment dialog.
        super.initView(view);
        mPtrRecyclerView.setPrtBgColor(R.color.color_FFFFFF_100);
        view.findViewById(R.id.player_chat_edit).setOnClickListener(this);
        view.findViewById(R.id.player_chat_send).setOnClickListener(this);
        targetId = getArguments().getString("id");
        startTime = getArguments().getString("startTime");
        endTime = getArguments().getString("endTime");
    }

    @Override
    protected void getData() {
        // When offline, the loader closes and no request is sent, leaving the current list as it
        // is.
        if (!NetworkUtil.isNetworkAvailable(true)) {
            closeLoadingDialog();
            return;
        }
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("pageNo", String.valueOf(page));
        // Pages hold 50 items. page is the base class's counter, and page 1 replaces the list
        // instead of appending to it.
        map.put("pageSize", String.valueOf(50));
        // targetId and bizId 106 are sent only outside replay mode; replay requests are selected
        // by the time window alone.
        if (!TextUtils.isEmpty(targetId) && TextUtils.isEmpty(startTime)) {
            map.put("targetId", targetId);
            map.put("bizId", "106");
        }
        if (!TextUtils.isEmpty(startTime)) {
            map.put("startTime", startTime);
            map.put("endTime", endTime);
            RetrofitHelper.getInstance().getApi(AnztApi.class)
                    .queryReliveComment(map)
                    .execute(new Callback4Data<ReliveChatBean>() {
                        @Override
                        public void onResponse(ReliveChatBean result) {
                            super.onResponse(result);
                            if (page == 1) mData.clear();
                            mData.addAll(result.getList());
                            mAdapter.notifyDataSetChanged();
                            // Only the replay branch updates canLoadMore from the server's flag.
                            canLoadMore = result.isHasNextPage();
                        }

                        @Override
                        public void onAfter() {
                            // Skips UI work if the host finished or the fragment detached while
                            // the request ran. The empty state is judged on the whole list, not on
                            // this page.
                            if (isHostFinishOrSelfDetach()) return;
                            closeLoadingDialog();
                            mPtrRecyclerView.onRefreshComplete();
                            setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
                        }
                    });
        } else {
            RetrofitHelper.getInstance().getApi(AnztApi.class)
                    .newqueryQuestion(map)
                    .execute(new Callback4List<LiveChatBean.DataBean>() {
                        @Override
                        public void onAfter() {
                            if (isHostFinishOrSelfDetach()) return;
                            closeLoadingDialog();
                            mPtrRecyclerView.onRefreshComplete();
                            setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
                        }

                        @Override
                        public void onResponse(List<LiveChatBean.DataBean> result) {
                            super.onResponse(result);
                            // Same rule as replay mode: the first page replaces, later pages
                            // append.
                            if (page == 1) mData.clear();
                            mData.addAll(result);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
        }

    }

    @Override
    protected BaseRecyclerAdapter<LiveChatBean.DataBean> initAdapter() {
        return new NewUgcChatAdapter(mContext, mData);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Rapid repeat taps are dropped, so only one dialog opens.
        if (AppUtils.isFastDoubleClick()) return;
        int id = v.getId();
        if (id == R.id.player_chat_send || id == R.id.player_chat_edit) {
            CommentDialog commentDialog = new CommentDialog(activity, (commentString, nickName, userAvatar) -> {
                sendComment(commentString, nickName, userAvatar);
            });
            commentDialog.show();
        }
    }


    /**
     * Posts a comment to targetId with business id 106. The platform tag follows appName() values
     * 3, 1 or 2; any other value sends no platform.
     */
    private void sendComment(String commentString, String nickName, String userAvatar) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", "" + UserManager.getInstance().getId());
        map.put("aniuUid", "" + UserManager.getInstance().getAniuUid());
        map.put("msgType", "2");
        map.put("content", commentString);
        // For inner users, those with getInnerUser() > 0, the dialog's nickname and avatar are
        // sent, falling back to the profile values when empty. Other users send neither.
        if (UserManager.getInstance().getUser().getInnerUser() > 0) {
            map.put("nickName", TextUtils.isEmpty(nickName) ? UserManager.getInstance().getNickname() : nickName);
            map.put("userAvatar", TextUtils.isEmpty(userAvatar) ? UserManager.getInstance().getAvatar() : userAvatar);
        }
        map.put("targetId", targetId);
        map.put("bizId", "106");
        if (AppUtils.appName() == 3) {
            map.put("platForm", "app_wg_anzt");
        } else if (AppUtils.appName() == 1) {
            map.put("platForm", "app_dz_dzcj");
        } else if (AppUtils.appName() == 2) {
            map.put("platForm", "app_anzt_anzt");
        }
        map.put("msgSource", "1");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .save(map)
                .execute(new Callback4Data<LiveChatBean.DataBean>() {
                    @Override
                    public void onResponse(LiveChatBean.DataBean result) {
                        super.onResponse(result);
                        toast("评论成功");
                        // The returned item goes to the top of the list and the state turns
                        // normal, which also covers a list that was empty before.
                        mData.add(0, result);
                        mAdapter.notifyDataSetChanged();
                        setCurrentState(mNormalState);
                    }
                });
    }
}
