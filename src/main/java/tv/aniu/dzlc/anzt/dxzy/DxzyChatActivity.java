/*
 * Shows a paged message list for one target id and lets a logged-in user post a new message to it.
 * The static getInstance starts the screen with the target id as "tpfId" and a creator id as
 * "creator". initView stores the target id, and initAdapter passes the creator id to the adapter.
 * getData loads pages of 10 with a fixed bizId of "137". postComment sends a message with the same
 * target and bizId and puts the returned item at the top of the shared mData list.
 */
package tv.aniu.dzlc.anzt.dxzy;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.LiveChatBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerActivity;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginManager;
import tv.aniu.dzlc.weidgt.CommentDialog;

/**
 * 首席实训营聊天室页面
 */
public class DxzyChatActivity extends BaseRecyclerActivity<LiveChatBean.DataBean> {
    /**
     * Read from the "tpfId" extra. It is used as targetId both when loading messages and when
     * posting them.
     */
    private String targetId;

    /**
     * Starts the activity rather than returning an object. The callers in the detail screen pass
     * "" as the creator id.
     */
    public static void getInstance(Context context, String tpfId, String creatorId) {
        Intent intent = new Intent(context, DxzyChatActivity.class);
        intent.putExtra("tpfId", tpfId);
        intent.putExtra("creator", creatorId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_dxzy_chat;
    }

    @Override
    protected void getData() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("pageNo", String.valueOf(page));
        // The page size 10 must match the canLoadMore check below; changing one without the other
        // breaks the detection of the last page.
        params.put("pageSize", String.valueOf(10));
        params.put("targetId", targetId);
        params.put("bizId", "137");
        RetrofitHelper.getInstance().getApi(AnztApi.class)
                .newqueryQuestion(params)
                .execute(new Callback4List<LiveChatBean.DataBean>() {
                    @Override
                    public void onAfter() {
                        closeLoadingDialog();
                        mPtrRecyclerView.onRefreshComplete();
                        // The empty state is shown only when no messages are loaded.
                        setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
                    }

                    @Override
                    public void onResponse(List<LiveChatBean.DataBean> data) {
                        super.onResponse(data);
                        // A null or empty page stops paging without clearing mData, even on page
                        // 1, so rows loaded earlier stay visible after such a refresh.
                        if (data == null || data.isEmpty()) {
                            canLoadMore = false;
                        } else {
                            if (page == 1) {
                                mData.clear();
                            }
                            mData.addAll(data);
                            mAdapter.notifyDataSetChanged();
                            // Only a full page suggests more data. For example, 7 rows stop
                            // paging, while 10 rows allow another request, which sets canLoadMore
                            // to false if it comes back empty.
                            canLoadMore = data.size() >= 10;
                        }
                    }
                });
    }

    @Override
    protected BaseRecyclerAdapter<LiveChatBean.DataBean> initAdapter() {
        String creator = getIntent().getStringExtra("creator");
        return new DxzyChatAdapter(this, mData, creator);
    }

    @Override
    protected void initView() {
        super.initView();
        targetId = getIntent().getStringExtra("tpfId");
        setTitleText("首席圈子");
        mPtrRecyclerView.setPrtBgColor(R.color.color_FFFFFF_100);
        findViewById(R.id.strategy_chat_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-out users get the login screen instead of the comment dialog.
                if (!UserManager.getInstance().isLogined()) {
                    LoginManager.getInstance().showLogin(activity);
                    return;
                }
                CommentDialog commentDialog = new CommentDialog(activity, (content, nickname, avatar) -> {
                    postComment(content, nickname, avatar);
                });
                commentDialog.show();
            }
        });
    }

    private void postComment(String content, String nickName, String avatar) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("uid", "" + UserManager.getInstance().getId());
        params.put("aniuUid", "" + UserManager.getInstance().getAniuUid());
        params.put("msgType", "2");
        params.put("content", content);//留言内容
        params.put("targetId", targetId);
        // The nickname and avatar are sent only for inner users. When either is left blank in the
        // dialog, it falls back to the user's own from UserManager.
        if (UserManager.getInstance().getUser().getInnerUser() > 0) {
            params.put("nickName", TextUtils.isEmpty(nickName) ? UserManager.getInstance().getNickname() : nickName);
            params.put("userAvatar", TextUtils.isEmpty(avatar) ? UserManager.getInstance().getAvatar() : avatar);
        }
        params.put("bizId", "137");
        // The platform tag depends on the app variant: 3, 1 and 2 each map to their own value, and
        // any other value leaves platForm out.
        if (AppUtils.appName() == 3) {
            params.put("platForm", "app_wg_anzt");
        } else if (AppUtils.appName() == 1) {
            params.put("platForm", "app_dz_dzcj");
        } else if (AppUtils.appName() == 2) {
            params.put("platForm", "app_anzt_anzt");
        }
        params.put("msgSource", "1");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).save(params)
                .execute(new Callback4Data<LiveChatBean.DataBean>() {
                    @Override
                    public void onResponse(LiveChatBean.DataBean data) {
                        super.onResponse(data);
                        // The notice is shown whenever a response arrives, before the check for a
                        // null item.
                        toast("您的评论投顾老师已收到，投顾老师会在工作时间内点评您的评论并精选在前台显示");
                        if (data != null) {
                            // The new item is put at the head of the list without reloading, and
                            // the state is switched to normal so that an empty-state view does not
                            // hide it.
                            mData.add(0, data);
                            mAdapter.notifyDataSetChanged();
                            setCurrentState(mNormalState);
                        }
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
