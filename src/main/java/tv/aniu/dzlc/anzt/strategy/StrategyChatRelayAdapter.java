/*
 * Binds the replies of one chat thread and lets a logged-in user reply to any of them. Each row
 * shows avatar, name, time and content. The name is colored by whether its aniuUid equals creator.
 * The content gets a reply prefix when the reply's parentId is neither 0 nor the thread's
 * parentId. Every bind attaches a click listener bound to that row's item. The listener opens a
 * CommentDialog, posts the reply through save with the item's id as parentId, and inserts the
 * result at the top of mData.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.DZCJReplyBean;
import tv.aniu.dzlc.bean.LiveChatBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.GsonUtils;
import tv.aniu.dzlc.common.util.HtmlUtil;
import tv.aniu.dzlc.common.util.SpannableStringUtils;
import tv.aniu.dzlc.common.widget.CircleImageView;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginManager;
import tv.aniu.dzlc.weidgt.CommentDialog;

public class StrategyChatRelayAdapter extends BaseRecyclerAdapter<DZCJReplyBean> {

    /**
     * When true, getItemCount reports one row more than the data, so 5 replies would give 6 rows.
     */
    private boolean showMore;
    private String creator;
    /**
     * Id of the message this thread hangs under, compared with each reply's parentId as a string.
     */
    private String parentId;
    public StrategyChatRelayAdapter(Context context, List<DZCJReplyBean> datas,String creator,String parentId) {
        super(context, datas);
        this.creator = creator;
        this.parentId = parentId;
    }

    @Override
    public int getItemCount() {
        return showMore ? super.getItemCount() + 1:super.getItemCount();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_strategy_chat_relay;
    }

    /**
     * Clears and refills mData instead of swapping the list reference, then redraws every row.
     */
    public void setNewData(List<DZCJReplyBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(RecyclerViewHolder holder, int position, int viewType, DZCJReplyBean item) {
        CircleImageView headImg = holder.getView(R.id.item_chat_relay_head);
        TextView nameTv = holder.getView(R.id.item_chat_relay_name);
        TextView contentTv = holder.getView(R.id.item_chat_relay_content);
        TextView timeTv = holder.getView(R.id.item_chat_relay_time);
        View replyBtn = holder.getView(R.id.item_chat_relay_btn);
        // A new listener is set on every bind so the click acts on the item currently shown in
        // this recycled row.
        replyBtn.setOnClickListener(new View.OnClickListener() {


            // Targets the same item as the clicked reply and sets parentId to that reply's id, so
            // the new message answers that reply specifically.
            private void reply(DZCJReplyBean bean, String content, String nickName, String userAvatar) {

                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("uid", "" + UserManager.getInstance().getId());
                params.put("aniuUid", "" + UserManager.getInstance().getAniuUid());
                params.put("msgType", "2");
                params.put("content", content);
                params.put("targetId", String.valueOf(bean.getTargetId()));
                params.put("parentId",String.valueOf(bean.getId()));
                // Nickname and avatar are sent only for accounts whose getInnerUser() is above
                // zero, falling back to the account's own when the dialog left them blank.
                if(UserManager.getInstance().getUser().getInnerUser() > 0){
                    params.put("nickName", TextUtils.isEmpty(nickName) ? UserManager.getInstance().getNickname() : nickName);
                    params.put("userAvatar", TextUtils.isEmpty(userAvatar) ? UserManager.getInstance().getAvatar() : userAvatar);
                }
                params.put("bizId", "137");
                // Values 3, 1 and 2 of appName() each choose a platForm tag; other values leave it
                // out.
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
                        if(dataBean != null){
                            // save returns a LiveChatBean.DataBean; a round trip through JSON
                            // copies its matching fields into the DZCJReplyBean type this adapter
                            // holds.
                            String json = GsonUtils.toJson(dataBean);
                            DZCJReplyBean replyBean = GsonUtils.getObject(json,DZCJReplyBean.class);
                            // The new reply is placed first and the whole list is redrawn.
                            mData.add(0,replyBean);
                            notifyDataSetChanged();
                        }

                    }
                });
            }

            @Override
            public void onClick(View v) {
                if (!UserManager.getInstance().isLogined()) {
                    LoginManager.getInstance().showLogin(mContext);
                    return;
                }

                new CommentDialog(mContext, (content, nickName,userAvatar) -> reply(item,content,nickName,userAvatar)).show();
            }
        });
        RequestManager requestManager = Glide.with(mContext);
        // If the avatar fails to load, the default user drawable is shown.
        requestManager.load(item.getUserAvatar()).error(R.drawable.default_user).into(headImg);

        // Takes characters 5 to 15 of createTime; for a value shaped yyyy-MM-dd HH:mm:ss this
        // keeps month, day, hour and minute.
        timeTv.setText(item.getCreateTime().substring(5,16));
        nameTv.setText(item.getNickName());

        // Replies by the creator get a distinct name color; everyone else, including a missing
        // aniuUid, gets gray.
        if(!TextUtils.isEmpty(item.getAniuUid()) && item.getAniuUid().equals(creator)){
            nameTv.setTextColor(mContext.getResources().getColor(R.color.color_8B6B4C_100));
        }else {
            nameTv.setTextColor(mContext.getResources().getColor(R.color.color_999999_100));
        }

        Log.e("AAAAAAA","VVVVVVVV--->parentId=" + item.getParentId());
        Log.e("AAAAAAA","VVVVVVVV--->parentId=" + parentId);
        // Replies at the top level (parentId 0) or directly under this thread's parent show their
        // content as it is; deeper replies get a prefix naming who they answer.
        if(item.getParentId() == 0 || parentId.equals(String.valueOf(item.getParentId()))){
            contentTv.setText(item.getContent());
        }else {
            SpannableStringUtils.Builder builder = new SpannableStringUtils.Builder("");
            // The content is run through HtmlUtil.htmlToText here, after the reply label and the
            // replied-to nickname.
            builder.append("回复 ").append(item.getReplyNickName()).setForegroundColor(mContext.getResources().getColor(R.color.color_999999_100)).append("：").append(HtmlUtil.htmlToText(item.getContent()));
            contentTv.setText(builder.build());
        }
    }

}
