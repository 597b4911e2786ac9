/*
 * Fragment version of the product chat list, built by getInstance from a target id and a creator
 * id. It stores the target id under "tpfId", and initView reads it back as targetId. Messages are
 * queried 20 per page into the base class's mData. The comment view checks login, opens a
 * CommentDialog and posts its text through save, then inserts the saved message at the head of the
 * list. Unlike the activity version, the list callback skips its UI work once
 * isHostFinishOrSelfDetach() reports true.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.LiveChatBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.BaseRecyclerFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginManager;
import tv.aniu.dzlc.weidgt.CommentDialog;

public class StrategyChatFragment extends BaseRecyclerFragment<LiveChatBean.DataBean> {

    /**
     * Read from the arguments in initView, and used by both getData and sendComment, so neither
     * can run before initView.
     */
    private String targetId;

    /**
     * Callers must use this factory, because initAdapter and initView read "creator" and "tpfId"
     * from the arguments it sets.
     */
    public static StrategyChatFragment getInstance(String id,String creator) {
        Bundle args = new Bundle();
        args.putString("tpfId", id);
        args.putString("creator", creator);

        StrategyChatFragment fragment = new StrategyChatFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_strategy_chat;
    }

    @Override
    protected BaseRecyclerAdapter<LiveChatBean.DataBean> initAdapter() {
        // The creator id is handed to the adapter so it can single out messages from that author.
        String creator = getArguments().getString("creator");
        return new StrategyChatAdapter(mContext, mData,creator);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        targetId = getArguments().getString("tpfId");
        mPtrRecyclerView.setPrtBgColor(R.color.color_FFFFFF_100);

        view.findViewById(R.id.strategy_chat_comment).setOnClickListener(new View.OnClickListener() {

            // Builds a save request from the current user's ids, the dialog's content and
            // targetId. A returned message goes to index 0 so it shows above older ones, and the
            // state switches to normal, leaving the empty view if it was shown.
            private void sendComment(String content, String nickName, String userAvatar) {
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("uid", "" + UserManager.getInstance().getId());
                params.put("aniuUid", "" + UserManager.getInstance().getAniuUid());
                params.put("msgType", "2");
                params.put("content", content);
                params.put("targetId",targetId);
                // The nickname and avatar keys are sent only when getInnerUser() is above zero;
                // blank dialog values are replaced by the account's own.
                if(UserManager.getInstance().getUser().getInnerUser() > 0){
                    params.put("nickName", TextUtils.isEmpty(nickName) ? UserManager.getInstance().getNickname() : nickName);
                    params.put("userAvatar", TextUtils.isEmpty(userAvatar) ? UserManager.getInstance().getAvatar() : userAvatar);
                }
                params.put("bizId", "137");
                // The platForm tag depends on appName(): 3, 1 and 2 each map to a different tag,
                // and any other value sends none.
                if(AppUtils.appName() == 3){
                    params.put("platForm", "app_wg_anzt");
                }else  if(AppUtils.appName() == 1){
                    params.put("platForm", "app_dz_dzcj");
                }else  if(AppUtils.appName() == 2){
                    params.put("platForm", "app_anzt_anzt");
                }
                params.put("msgSource", "1");
                RetrofitHelper.getInstance().getNewApi(AnztApi.class).save(params).execute(new Callback4Data<LiveChatBean.DataBean>() {
                    @Override
                    public void onResponse(LiveChatBean.DataBean dataBean) {
                        super.onResponse(dataBean);
                        toast("您的评论投顾老师已收到，投顾老师会在工作时间内点评您的评论并精选在前台显示");
                        if(dataBean != null){

                            mData.add(0,dataBean);
                            mAdapter.notifyDataSetChanged();
                            setCurrentState(mNormalState);
                        }

                    }
                });
            }

            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to login instead of seeing the dialog.
                if (!UserManager.getInstance().isLogined()) {
                    LoginManager.getInstance().showLogin(activity);
                    return;
                }

                new CommentDialog(activity, (content, nickName, userAvatar) -> sendComment(content,nickName,userAvatar)).show();

            }
        });

    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    protected void getData() {
        ArrayMap<String, String> params = new ArrayMap<>();
        // page comes from the base class; on page 1 the response replaces mData, and on later
        // pages it is appended.
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(20));
        params.put("targetId", targetId);
        params.put("bizId", "137");
        RetrofitHelper.getInstance().getApi(AnztApi.class).newqueryQuestion(params).execute(new Callback4List<LiveChatBean.DataBean>() {
            @Override
            public void onAfter() {
                // The response can arrive after the host has finished or the fragment has
                // detached; returning here leaves the dialog, refresh view and state untouched in
                // that case.
                if (isHostFinishOrSelfDetach()) {
                    return;
                }
                closeLoadingDialog();
                mPtrRecyclerView.onRefreshComplete();
                // The empty view is chosen from mData after the response handling, so a failed
                // first load with nothing cached shows it too.
                setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
            }

            @Override
            public void onResponse(List<LiveChatBean.DataBean> data) {
                super.onResponse(data);
                if (data != null && !data.isEmpty()) {
                    if (page == 1) {
                        mData.clear();
                    }
                    mData.addAll(data);
                    mAdapter.notifyDataSetChanged();
                    // Load-more stays on only after a full page: 20 rows allow another request,
                    // while 19 or fewer end paging.
                    canLoadMore = data.size() >= 20;
                } else {
                    // If the first page comes back empty, old rows are cleared; if a later page is
                    // empty, the current rows stay and paging stops.
                    if (page == 1) {
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    canLoadMore = false;
                }
            }
        });
    }
}
