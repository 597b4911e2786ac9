/*
 * Shows a paged list of chat messages for one target item and lets a logged-in user post a new
 * comment on it. The item's id comes from the "targetId" intent extra, and the "creator" extra
 * goes to the StrategyChatAdapter. getData fetches 20 messages per page through newqueryQuestion
 * into the base class's mData, and canLoadMore records whether another page may exist. Tapping the
 * comment view checks login, then opens a CommentDialog. Its callback posts the text through save
 * and puts the returned message at the top of the list.
 */
package tv.aniu.dzlc.anzt.strategy;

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

public class StrategyChatDxbyActivity extends BaseRecyclerActivity<LiveChatBean.DataBean>{
    /**
     * Set from the intent in initView and sent with every query and comment, so getData and
     * sendComment rely on initView having stored it first.
     */
    private String targetId;
    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_strategy_chat_dxby;
    }

    @Override
    protected BaseRecyclerAdapter<LiveChatBean.DataBean> initAdapter() {
        // The adapter receives the creator id so it can treat that author's messages differently.
        String creator = getIntent().getStringExtra("creator");
        return new StrategyChatAdapter(activity, mData,creator);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("产品互动");

        targetId = getIntent().getStringExtra("targetId");

        mPtrRecyclerView.setPrtBgColor(R.color.color_FFFFFF_100);

        findViewById(R.id.strategy_chat_comment).setOnClickListener(new View.OnClickListener() {

            // Collects the user's ids, the dialog text and targetId into one save request. A
            // successful response is inserted at index 0, so the newest comment shows first, and
            // the state switches to normal in case the empty view was showing.
            private void sendComment(String content, String nickName, String userAvatar) {
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("uid", "" + UserManager.getInstance().getId());
                params.put("aniuUid", "" + UserManager.getInstance().getAniuUid());
                params.put("msgType", "2");
                params.put("content", content);
                params.put("targetId",targetId);
                // A nickname and avatar are sent only when getInnerUser() is above zero; an empty
                // dialog value falls back to the account's own.
                if(UserManager.getInstance().getUser().getInnerUser() > 0){
                    params.put("nickName", TextUtils.isEmpty(nickName) ? UserManager.getInstance().getNickname() : nickName);
                    params.put("userAvatar", TextUtils.isEmpty(userAvatar) ? UserManager.getInstance().getAvatar() : userAvatar);
                }
                params.put("bizId", "137");
                // App values 3, 1 and 2 each select their own platForm tag; any other value sends
                // no platForm at all.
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
                // Guests get the login screen, and no dialog opens.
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
        // page is owned by the base class; page 1 means a refresh that replaces the list, while
        // higher pages append to it.
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(20));
        params.put("targetId", targetId);
        params.put("bizId", "137");
        RetrofitHelper.getInstance().getApi(AnztApi.class).newqueryQuestion(params).execute(new Callback4List<LiveChatBean.DataBean>() {
            @Override
            public void onAfter() {
                closeLoadingDialog();
                mPtrRecyclerView.onRefreshComplete();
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
                    // Only a full page suggests more data; 20 items keep load-more on, while 13
                    // items turn it off.
                    canLoadMore = data.size() >= 20;
                } else {
                    // An empty first page clears any stale rows, but an empty later page keeps
                    // what is loaded and only stops further loading.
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
