/*
 * Renders one comment per row of a chat list. Each row's HTML-like content is cut into text, image
 * and link pieces, and each row hosts its own nested list of replies. convert drives each row:
 * formatContent splits the content into two parallel lists of kinds and values, and then one view
 * is built per piece. reply and likeMessage post to the server through AnztApi and patch the shown
 * data on success. The nested StrategyChatRelayAdapter shares the outer item's reply list, so
 * replies added at either level are kept when the outer row is rebound.
 */
package tv.aniu.dzlc.anzt.dxzy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.DZCJReplyBean;
import tv.aniu.dzlc.bean.LiveChatBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.http.retrofit.callback.RetrofitCallBack;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.CollectionUtils;
import tv.aniu.dzlc.common.util.GsonUtils;
import tv.aniu.dzlc.common.util.HtmlUtil;
import tv.aniu.dzlc.common.util.SpannableStringUtils;
import tv.aniu.dzlc.common.util.ToastUtil;
import tv.aniu.dzlc.common.widget.CircleImageView;
import tv.aniu.dzlc.course.SecretCourseReplayActivity;
import tv.aniu.dzlc.main.live.CommentFormatUtils;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginManager;
import tv.aniu.dzlc.web.formjs.PictureActivity;
import tv.aniu.dzlc.weidgt.CommentDialog;

public class DxzyChatAdapter extends BaseRecyclerAdapter<LiveChatBean.DataBean> {

    /**
     * Host author id. Rows whose aniuUid equals it show the tg badge, and it is passed to each
     * nested adapter to colour the host's name.
     */
    private String creator;
    private String IMAGE_START = "<img ";
    private String A_START = "<a ";
    private String END = " />";
    /**
     * Markers used by formatTagUrl: an attribute value starts after src=" or href=" and ends at
     * the next quote.
     */
    private static final String URL_START = "src=\"";
    private static final String A_URL_START = "href=\"";
    private static final String URL_END = "\"";

    public DxzyChatAdapter(Context mContext, List<LiveChatBean.DataBean> mData, String creator) {
        super(mContext, mData);
        this.creator = creator;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_dxzy_chat;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final int position, int type, final LiveChatBean.DataBean item) {
        CircleImageView head = holder.getView(R.id.item_chat_head);
        ImageView vip = holder.getView(R.id.item_chat_vip);
        TextView tg = holder.getView(R.id.item_chat_tg);
        TextView name = holder.getView(R.id.item_chat_name);
        TextView time = holder.getView(R.id.item_chat_time);
        TextView comment = holder.getView(R.id.item_chat_comment);
        TextView zan = holder.getView(R.id.item_chat_zan);
        LinearLayout contentLayout = holder.getView(R.id.item_chat_content_layout);
        RecyclerView recyclerView = holder.getView(R.id.item_chat_recycler);
        // A new layout manager and nested adapter are made on every bind, so a recycled row never
        // keeps the replies of the item it showed before.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // item.getId() becomes the nested adapter's parentId, which its rows compare against to
        // tell direct replies from replies to replies.
        StrategyChatRelayAdapter listAdapter = new StrategyChatRelayAdapter(mContext, new ArrayList<>(), creator, item.getId());
        // setNewData copies the list; a null getChilds() leaves the nested list empty.
        listAdapter.setNewData(item.getChilds());
        recyclerView.setAdapter(listAdapter);

        if (item.getVipLevel() == 1){
            vip.setVisibility(View.VISIBLE);
        }else {
            vip.setVisibility(View.GONE);
        }

        // Recycled rows still hold the piece views of the previous item, so they are cleared
        // before new ones are added.
        contentLayout.removeAllViews();
        List<String> list = new ArrayList<>();
        List<String> list1 = new ArrayList<>();
        // list gets the kind of each piece (Text, Img or A) and list1 the value at the same index.
        // For example, content hi<img src="u" />ok yields kinds Text, Img, Text and values hi, u,
        // ok.
        formatContent(item.getContent(), list, list1);

        for (int i = 0; i < list.size(); i++) {
            String type1 = list.get(i);
            if (type1.equals("Text")) {
                // Text pieces get the item's stock list so stock codes inside them can be styled.
                contentLayout.addView(addTextContent(list1.get(i), item.getStocks()));
            }else if (type1.equals("Img")) {
                contentLayout.addView(addImgContent(list1.get(i)));
            }else if (type1.equals("A")){
                contentLayout.addView(addAContent(list1.get(i)));
            }
        }
        // The badge marks comments written by the creator; an empty aniuUid never matches.
        if (!TextUtils.isEmpty(item.getAniuUid()) && item.getAniuUid().equals(creator)) {
            tg.setVisibility(View.VISIBLE);
        } else {
            tg.setVisibility(View.GONE);
        }
        Glide.with(mContext).load(item.getUserAvatar()).into(head);
        name.setText(item.getNickName());

        // Keeps characters 5 to 15 of the timestamp, which for a yyyy-MM-dd HH:mm:ss string is
        // MM-dd HH:mm. A string shorter than 16 characters throws StringIndexOutOfBoundsException.
        time.setText(item.getCreateTime().substring(5, 16));
        holder.getView(R.id.item_chat_relay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replying needs a signed-in user; otherwise the login prompt is shown and no
                // dialog opens.
                if (!UserManager.getInstance().isLogined()) {
                    LoginManager.getInstance().showLogin(mContext);
                } else {
                    // The dialog returns the typed text plus an optional nickname and avatar,
                    // which reply sends only for inner users.
                    new CommentDialog(mContext, (content, nickname, headUrl) -> {
                        reply(item,content,nickname,headUrl);
                    }).show();
                }
            }
        });

        // A zero or negative count shows an empty label, which likeMessage later reads as 0.
        if (item.getUpCount() > 0) {
            zan.setText(String.valueOf(item.getUpCount()));
        }else {
            zan.setText("");
        }

        zan.setOnClickListener(v -> likeMessage(item, zan, v));

        // The label carries the reply count only when there is at least one reply.
        if (item.getChilds() != null && !item.getChilds().isEmpty()) {
            comment.setText("评论" + item.getChilds().size());
        } else {
            comment.setText("评论");
        }
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no replies a toast is shown; otherwise each tap flips the nested list
                // between shown and hidden.
                if (item.getChilds() == null || item.getChilds().isEmpty()) {
                    ToastUtil.showShortText("暂无评论");
                } else {
                    if (recyclerView.getVisibility() == View.VISIBLE) {
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }
    //回复评论
    private void reply(LiveChatBean.DataBean item, String content, String nickname, String headUrl) {
        // Posts a reply to this top-level comment as a form map. parentId is the comment's own id,
        // targetId is carried over from it, and msgType 2, bizId 137 and msgSource 1 are sent as
        // fixed values.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("uid", "" + UserManager.getInstance().getId());
        map.put("aniuUid", "" + UserManager.getInstance().getAniuUid());
        map.put("msgType", "2");
        map.put("content", content);
        map.put("targetId", String.valueOf(item.getTargetId()));
        map.put("parentId", String.valueOf(item.getId()));
        // Only inner users may post under a chosen nickname and avatar, and an empty choice falls
        // back to their own. Other users send neither field.
        if (UserManager.getInstance().getUser().getInnerUser() > 0) {
            map.put("nickName", TextUtils.isEmpty(nickname) ? UserManager.getInstance().getNickname() : nickname);
            map.put("userAvatar", TextUtils.isEmpty(headUrl) ? UserManager.getInstance().getAvatar() : headUrl);
        }
        map.put("bizId", "137");
        // The platform tag follows AppUtils.appName(); for any value other than 1, 2 or 3, no
        // platForm entry is sent.
        if (AppUtils.appName() == 3) {
            map.put("platForm", "app_wg_anzt");
        } else if (AppUtils.appName() == 1) {
            map.put("platForm", "app_dz_dzcj");
        } else if (AppUtils.appName() == 2) {
            map.put("platForm", "app_anzt_anzt");
        }
        map.put("msgSource", "1");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).save(map).execute(new Callback4Data<LiveChatBean.DataBean>() {
            @Override
            public void onResponse(LiveChatBean.DataBean response) {
                super.onResponse(response);
                if (response != null) {
                    // The Gson round trip copies same-named fields from the response into the
                    // reply bean type the nested list uses. The bean is then tagged with the
                    // nickname being replied to.
                    DZCJReplyBean replyBean = GsonUtils.getObject(GsonUtils.toJson(response), DZCJReplyBean.class);
                    replyBean.setReplyNickName(item.getNickName());
                    // With a null reply list, the new reply is not kept in the item, so the rebind
                    // below does not show it.
                    if (item.getChilds() != null) {
                        item.getChilds().add(0, replyBean);
                    }
                    // Rebinding runs convert again, which builds a fresh nested adapter from the
                    // updated list and updates the count label.
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sends a like for the comment, with dataType 101 and dataId set to the comment id. On
     * success, it switches the label's icon to the liked drawable and raises the shown count by
     * one.
     */
    private void likeMessage(LiveChatBean.DataBean item, TextView textView, View v) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", String.valueOf(UserManager.getInstance().getId()));
        map.put("uid", String.valueOf(UserManager.getInstance().getId()));
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("dataId", "" + item.getId());
        map.put("dataType", "101");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).editUp(map).execute(new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                super.onResponse(response);
                Drawable drawable = mContext.getResources().getDrawable(tv.aniu.dzlc.R.mipmap.ic_posts_zan_has);
                // setCompoundDrawables uses the drawable's bounds, so they are set to its minimum
                // width and height first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
                // The count comes from the label text, not from the item. An empty label counts as
                // 0, so the first like shows 1, and a label of 4 becomes 5.
                int num = Integer.parseInt(TextUtils.isEmpty(textView.getText().toString()) ? "0" : textView.getText().toString()) + 1;
                textView.setText(String.valueOf(num));
            }

            @Override
            public void onError(BaseResponse response) {
                super.onError(response);
                // On failure the server's message is shown as a toast, and the icon and count stay
                // as they were.
                ToastUtil.showShortText(response.getMsg());
            }
        });
    }

    /**
     * Builds a TextView for one text piece. The HTML is parsed to spans, then emoji and stock-code
     * spans are laid over the same builder, using the parsed plain string to find their positions.
     */
    private View addTextContent(String text, List<LiveChatBean.DataBean.StocksBean> stock) {
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Spanned spanned = Html.fromHtml(text);
        String str = spanned.toString();
        textView.setTextSize(17);
        textView.setTextColor(mContext.getResources().getColor(tv.aniu.dzlc.R.color.color_212121_100));
        textView.setLineSpacing(0, 1.2f);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(spanned);
        if (CommentFormatUtils.containEmoji(str)) {  //是否包含表情
            CommentFormatUtils.changeEmoji2(stringBuilder, str, mContext);
        }
        // Stock-code styling runs only when the comment carries a non-empty stock list.
        if (!CollectionUtils.isEmpty(stock)) {
            CommentFormatUtils.changeStockCode(stringBuilder, str, stock, mContext);
        }
        textView.setText(stringBuilder);
        // LinkMovementMethod lets clickable spans from the HTML or the stock styling react to
        // taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return textView;
    }

    /**
     * Shows one image piece at full width, aligned to the top-left and loaded by Glide; a tap
     * opens it in the picture viewer.
     */
    private View addImgContent(String url) {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        imageView.setOnClickListener(v -> {
            showPicture(url, v);
        });
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        Glide.with(mContext).load(url).into(imageView);
        return imageView;
    }

    /**
     * Turns an A piece, stored by formatAContent as text,href, into a clickable title. The part
     * after the comma is passed as the id to SecretCourseReplayActivity.
     */
    private View addAContent(String text) {
        String[] split = text.split(",");
        String id = split[1];
        String title = split[0];
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setTextSize(17);
        textView.setTextColor(mContext.getResources().getColor(tv.aniu.dzlc.R.color.color_212121_100));
        textView.setLineSpacing(1, 1.2f);
        SpannableStringUtils.Builder builder = new SpannableStringUtils.Builder(title);
        builder.setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                //点击

                SecretCourseReplayActivity.startToSecretCourseReplayActivity(mContext,title, id, "");


            }
        });
        textView.setText(builder.build());
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return textView;
    }

    /**
     * PictureActivity receives a one-element URL list under url and starts at index 0.
     * singletonList is Serializable, which this putExtra overload needs.
     */
    private void showPicture(String url, View v) {
        mContext.startActivity(new Intent(mContext, PictureActivity.class)
                .putExtra("url", (Serializable) Collections.singletonList(url))
                .putExtra("index", 0));
    }

    /**
     * Splits content into ordered pieces by scanning from start for the nearer of <img and <a.
     * Each helper records any text before the tag, then the tag itself, and returns the index just
     * past it. Empty content adds nothing, because the first pass finds no tag and start is not
     * below the length.
     */
    private void formatContent(String text, List<String> list, List<String> list1) {
        int start = 0;
        do {
            int imgIndex = text.indexOf("<img", start);
            int aIndex = text.indexOf("<a", start);

            // With no tag left, the rest becomes one Text piece; if start has already reached the
            // end, nothing is added.
            if (imgIndex == -1 && aIndex == -1) {
                if (start < text.length()) {
                    list.add("Text");
                    list1.add(text.substring(start));
                }
                break;
            } else if (aIndex == -1) {
                start = formatImgContent(text, start, list, list1);
            } else if (imgIndex == -1) {
                start = formatAContent(text, start, list, list1);

            } else if (imgIndex < aIndex) {
                start = formatImgContent(text, start, list, list1);

            } else if (aIndex < imgIndex) {
                start = formatAContent(text, start, list, list1);

            }
        } while (start < text.length());
    }

    /**
     * Records the text before the next <img, if any, then the tag's src value. The tag ends at the
     * first > after it, and the returned index is one past that >.
     */
    private int formatImgContent(String text, int start, List<String> list, List<String> list1) {
        int index1 = text.indexOf("<img", start);
        if (!TextUtils.isEmpty(text.substring(start, index1))) {
            list.add("Text");
            list1.add(text.substring(start, index1));
        }
        int index2 = text.indexOf(">", index1);
        list.add("Img");
        // The substring stops before the >, so for a self-closing tag it ends in a space and
        // slash; formatTagUrl is unaffected because it cuts at the closing quote.
        list1.add(formatTagUrl(text.substring(index1, index2), URL_START));
        return index2 + 1;
    }

    /**
     * Records the text before the next <a, then one A piece whose value is the link text and its
     * href joined by a comma.
     */
    private int formatAContent(String text, int start, List<String> list, List<String> list1) {
        int index1 = text.indexOf("<a", start);
        if (!TextUtils.isEmpty(text.substring(start, index1))) {
            list.add("Text");
            list1.add(text.substring(start, index1));
        }

        // The piece ends at the first </a>; returning index2 + 4 skips those four characters.
        int index2 = text.indexOf("</a>", index1);
        // aStarContent holds the opening tag and the link text, for example <a href="x">Title.
        // htmlToText takes the text from it and formatTagUrl takes the href.
        String aStarContent = text.substring(index1, index2);

        String url = formatTagUrl(aStarContent, A_URL_START);

        list.add("A");
        list1.add(HtmlUtil.htmlToText(aStarContent)+","+url);
        return index2 + 4;
    }

    /**
     * Returns the value between startFlag and the next quote. For the tag <img src="u" / and the
     * flag src=", it returns u.
     */
    private String formatTagUrl(String tag, String startFlag) {
        int start = tag.indexOf(startFlag) + startFlag.length();
        return tag.substring(start, tag.indexOf(URL_END, start));
    }

    /**
     * Lists the replies under one top-level comment and lets a signed-in user reply to any of
     * them.
     */
    public static class StrategyChatRelayAdapter extends BaseRecyclerAdapter<DZCJReplyBean> {
        /**
         * When true, the list reports one row more than it holds data for.
         */
        private boolean showMore;
        private String creator;
        private String parentId;
        /**
         * The outer item's own reply list, kept so new replies can be written back to it.
         */
        private List<DZCJReplyBean> childs;

        public StrategyChatRelayAdapter(Context mContext, List<DZCJReplyBean> mData, String creator, String parentId) {
            super(mContext, mData);
            this.creator = creator;
            this.parentId = parentId;
        }

        @Override
        public int getItemCount() {
            return showMore ? super.getItemCount() + 1 : super.getItemCount();
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_strategy_chat_relay;
        }

        public void setNewData(List<DZCJReplyBean> list) {
            // The list itself is kept in childs while mData receives its entries; a null list
            // leaves childs null.
            childs = list;
            mData.clear();
            if (list != null) {
                mData.addAll(list);
            }
            notifyDataSetChanged();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void convert(RecyclerViewHolder holder, final int position, int type, final DZCJReplyBean item) {
            CircleImageView head = holder.getView(R.id.item_chat_relay_head);
            TextView nameView = holder.getView(R.id.item_chat_relay_name);
            TextView content = holder.getView(R.id.item_chat_relay_content);
            TextView time = holder.getView(R.id.item_chat_relay_time);
            holder.getView(R.id.item_chat_relay_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserManager.getInstance().isLogined()) {
                        LoginManager.getInstance().showLogin(mContext);
                    } else {
                        new CommentDialog(mContext, (content, nickname, headUrl) -> reply(item,content,nickname,headUrl)).show();
                    }
                }
            });
            // A missing or failing avatar falls back to the default user image.
            Glide.with(mContext).load(item.getUserAvatar()).error(R.drawable.default_user).into(head);
            time.setText(item.getCreateTime().substring(5, 16));
            nameView.setText(item.getNickName());
            // The creator's name gets the accent colour, and everyone else's is grey.
            if (!TextUtils.isEmpty(item.getAniuUid()) && item.getAniuUid().equals(creator)) {
                nameView.setTextColor(mContext.getResources().getColor(R.color.color_8B6B4C_100));
            } else {
                nameView.setTextColor(mContext.getResources().getColor(R.color.color_999999_100));
            }
            // A reply to the top-level comment (parentId 0 or equal to the outer id) shows its
            // content as is. A reply to another reply gets a grey reply-to prefix with the
            // nickname, then its content converted to plain text. The comparison is on strings, so
            // an outer id of 42 matches a parentId of 42.
            if (item.getParentId() == 0 || parentId.equals(String.valueOf(item.getParentId()))) {
                content.setText(item.getContent());
            } else {
                SpannableStringUtils.Builder builder = new SpannableStringUtils.Builder("");
                builder.append("回复 ").append(item.getReplyNickName())
                        .setForegroundColor(mContext.getResources().getColor(R.color.color_999999_100))
                        .append("：").append(HtmlUtil.htmlToText(item.getContent()));
                content.setText(builder.build());
            }
        }
        //回复评论
        private void reply(DZCJReplyBean item, String content, String nickname, String headUrl) {
            ArrayMap<String, String> map = new ArrayMap<>();
            map.put("uid", "" + UserManager.getInstance().getId());
            map.put("aniuUid", "" + UserManager.getInstance().getAniuUid());
            map.put("msgType", "2");
            map.put("content", content);
            map.put("targetId", String.valueOf(item.getTargetId()));
            map.put("parentId", String.valueOf(item.getId()));
            if (UserManager.getInstance().getUser().getInnerUser() > 0) {
                map.put("nickName", TextUtils.isEmpty(nickname) ? UserManager.getInstance().getNickname() : nickname);
                map.put("userAvatar", TextUtils.isEmpty(headUrl) ? UserManager.getInstance().getAvatar() : headUrl);
            }
            map.put("bizId", "137");
            if (AppUtils.appName() == 3) {
                map.put("platForm", "app_wg_anzt");
            } else if (AppUtils.appName() == 1) {
                map.put("platForm", "app_dz_dzcj");
            } else if (AppUtils.appName() == 2) {
                map.put("platForm", "app_anzt_anzt");
            }
            map.put("msgSource", "1");
            RetrofitHelper.getInstance().getNewApi(AnztApi.class).save(map).execute(new Callback4Data<LiveChatBean.DataBean>() {
                @Override
                public void onResponse(LiveChatBean.DataBean response) {
                    super.onResponse(response);
                    if (response != null) {
                        DZCJReplyBean replyBean = GsonUtils.getObject(GsonUtils.toJson(response), DZCJReplyBean.class);
                        replyBean.setReplyNickName(item.getNickName());
                        // The new reply goes into this adapter's mData and into the outer item's
                        // list given to setNewData, so an outer rebind keeps it and counts it.
                        mData.add(0, replyBean);
                        if (childs != null) {
                            childs.add(0, replyBean);
                        }
                        // Only this nested list is rebound here; the outer count label changes at
                        // the next outer rebind.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

}
