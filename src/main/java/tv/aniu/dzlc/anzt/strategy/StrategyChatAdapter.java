/*
 * Binds chat messages to rows. Each row shows an avatar, a nickname and a time cut from the
 * creation string. A badge and tinted background appear when the sender's aniuUid equals the
 * creator id, and a nested list shows the replies. Content holding img or a tags is split by
 * formatContent into parallel type and value lists, which convert turns into one text, image or
 * link view per piece; other content is shown as plain text. Emoji codes of the form /bqNNN/
 * become image spans. The outer row and the nested StrategyChatRelayAdapter both check login, open
 * a CommentDialog, post through AnztApi.save and insert the returned reply at the head of the
 * shared child list.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.ArrayMap;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.DZCJReplyBean;
import tv.aniu.dzlc.bean.LiveChatBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.AnimatedGifDrawable;
import tv.aniu.dzlc.common.util.AnimatedImageSpan;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.GsonUtils;
import tv.aniu.dzlc.common.util.HtmlUtil;
import tv.aniu.dzlc.common.util.SpannableStringUtils;
import tv.aniu.dzlc.common.widget.CircleImageView;
import tv.aniu.dzlc.course.SecretCourseReplayActivity;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginManager;
import tv.aniu.dzlc.web.formjs.PictureActivity;
import tv.aniu.dzlc.weidgt.CommentDialog;

public class StrategyChatAdapter extends BaseRecyclerAdapter<LiveChatBean.DataBean> {
    /**
     * Markers used by formatTagUrl: an address sits between one of these prefixes and the next
     * URL_END quote.
     */
    private static final String URL_START = "src=\"";//<img src=\"
    private static final String A_URL_START = "href=\"";//<a href=\"
    private static final String URL_END = "\"";
    /**
     * Uid of the strategy's publisher; messages whose aniuUid equals it get the badge and tinted
     * background, and it is passed on to every nested reply adapter.
     */
    private String creator;
    /**
     * These markers include a trailing space, while formatContent searches for "<img" and "<a";
     * convert takes the split path only when one of these spaced forms appears.
     */
    private String IMAGE_START = "<img ";
    private String END = " />";
    private String A_START = "<a ";


    /**
     * c is kept as creator; a null value is tolerated because the comparisons call equals on the
     * message uid, not on creator.
     */
    public StrategyChatAdapter(Context context, List<LiveChatBean.DataBean> dataBeans, String c) {
        super(context, dataBeans);
        creator = c;
    }


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_strategy_chat;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int itemViewType, LiveChatBean.DataBean item) {
        CircleImageView head = holder.getView(R.id.item_chat_head);
        ImageView vip = holder.getView(R.id.item_chat_vip);
        TextView tg = holder.getView(R.id.item_chat_tg);
        TextView name = holder.getView(R.id.item_chat_name);
        TextView time = holder.getView(R.id.item_chat_time);
        TextView content = holder.getView(R.id.item_chat_content);
        LinearLayout contentLayout = holder.getView(R.id.item_chat_content_layout);
        RecyclerView recyclerView = holder.getView(R.id.item_chat_recycler);
        if (item.getVipLevel() == 1) {
            vip.setVisibility(View.VISIBLE);
        } else {
            vip.setVisibility(View.GONE);
        }
        // contentLayout is cleared first because a recycled row may still hold views from another
        // message. type and value grow together, so index i of one matches index i of the other;
        // "hi<img src=\"p.png\"/>" gives type [Text, Img] and value [hi, p.png].
        if (item.getContent().contains(IMAGE_START) || item.getContent().contains(A_START)) {
            contentLayout.setVisibility(View.VISIBLE);
            contentLayout.removeAllViews();
            content.setVisibility(View.GONE);
            List<String> type = new ArrayList<>();
            List<String> value = new ArrayList<>();
            formatContent(item.getContent(), type, value);
            for (int i = 0; i < type.size(); i++) {
                if (type.get(i).equals("Text")) {
                    // addTextContent returns null when nothing is left after HTML stripping, so
                    // such pieces add no view.
                    View textView = addTextContent(value.get(i));
                    if (textView != null) {
                        contentLayout.addView(textView);
                    }
                } else if (type.get(i).equals("Img")) {
                    contentLayout.addView(addImgContent(value.get(i)));
                } else if (type.get(i).equals("A")) {
                    contentLayout.addView(addAContent(value.get(i)));
                }
            }

        } else {
            content.setText(HtmlUtil.htmlToText(item.getContent()));
            contentLayout.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
        }
        Glide.with(mContext).load(item.getUserAvatar()).into(head);
        name.setText(item.getNickName());
        // Keeps characters 5 to 15 of the creation time; a string shorter than 16 characters makes
        // substring throw.
        time.setText(item.getCreateTime().substring(5, 16));

        // The emptiness check comes first so equals is never called on a null uid.
        if (!TextUtils.isEmpty(item.getAniuUid()) && item.getAniuUid().equals(creator)) {
            tg.setVisibility(View.VISIBLE);
            content.setBackgroundResource(R.drawable.bg_solid_d27d7d_fbf4f4);
        } else {
            tg.setVisibility(View.GONE);
            content.setBackgroundResource(R.color.color_FFFFFF_100);
        }
        holder.getView(R.id.item_chat_relay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replying needs a logged-in user; otherwise the login screen is shown and no
                // dialog opens.
                if (!UserManager.getInstance().isLogined()) {
                    LoginManager.getInstance().showLogin(mContext);
                    return;
                }
                new CommentDialog(mContext, (content1, nickName, userAvatar) -> {
                    sendReply(item, content1, nickName, userAvatar);
                }).show();
            }

            private void sendReply(LiveChatBean.DataBean item, String content1, String nickName, String userAvatar) {
                // The reply's parentId is this message's id and its targetId is copied from it, so
                // the server files the reply under this comment.
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("uid", UserManager.getInstance().getId() + "");
                params.put("aniuUid", UserManager.getInstance().getAniuUid() + "");
                params.put("msgType", "2");
                params.put("content", content1);
                params.put("targetId", String.valueOf(item.getTargetId()));
                params.put("parentId", String.valueOf(item.getId()));
                // Nickname and avatar are sent only for inner users, falling back to the profile
                // values when the dialog left them empty.
                if (UserManager.getInstance().getUser().getInnerUser() > 0) {
                    params.put("nickName", TextUtils.isEmpty(nickName) ? UserManager.getInstance().getNickname() : nickName);
                    params.put("userAvatar", TextUtils.isEmpty(userAvatar) ? UserManager.getInstance().getAvatar() : userAvatar);
                }
                params.put("bizId", "137");
                // appName values 1, 2 and 3 each map to a platform tag; any other value sends no
                // platForm.
                if (AppUtils.appName() == 3) {
                    params.put("platForm", "app_wg_anzt");
                } else if (AppUtils.appName() == 1) {
                    params.put("platForm", "app_dz_dzcj");
                } else if (AppUtils.appName() == 2) {
                    params.put("platForm", "app_anzt_anzt");
                }
                params.put("msgSource", "1");
                RetrofitHelper.getInstance().getNewApi(AnztApi.class).save(params).execute(new Callback4Data<LiveChatBean.DataBean>() {
                    @Override
                    public void onResponse(LiveChatBean.DataBean response) {
                        super.onResponse(response);
                        if (response != null) {
                            // The JSON round trip turns the returned LiveChatBean.DataBean into a
                            // DZCJReplyBean, filling the fields whose JSON names match.
                            DZCJReplyBean bean = GsonUtils.getObject(GsonUtils.toJson(response), DZCJReplyBean.class);
                            // The answered message's author becomes the reply nickname, which the
                            // nested row can show in its "回复" prefix.
                            bean.setReplyNickName(item.getNickName());
                            // The new reply goes to the top of the child list, when there is
                            // one. The full rebind then shows it in the nested list.
                            if (item.getChilds() != null) {
                                item.getChilds().add(0, bean);
                            }
                            // The full refresh rebinds this row, which builds a new nested adapter
                            // from the updated child list.
                            notifyDataSetChanged();
                        }

                    }
                });
            }
        });
        if (item.getChilds() != null && !item.getChilds().isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are built on every bind, so the nested expand state
            // resets whenever the row is rebound.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            StrategyChatRelayAdapter adapter = new StrategyChatRelayAdapter(mContext, new ArrayList<>(), creator, item.getId());
            // childs refers to the item's own list, so replies posted from the nested adapter also
            // land in the outer message's data and survive a rebind.
            adapter.childs = item.getChilds();
            // With five children, rows 0 and 1 are shown plus the footer; a tap shows all five and
            // relabels the footer, and another tap returns to two.
            if (item.getChilds().size() > 2) {
                adapter.setNewData(item.getChilds().subList(0, 2));

                TextView textView = new TextView(mContext);
                textView.setText("查看全部评论");
                textView.setTextSize(14);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_467ef4_100));

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The footer's label is the toggle state: "收起" means the list is currently
                        // expanded.
                        if ("收起".equals(textView.getText().toString())) {
                            textView.setText("查看全部评论");
                            adapter.setNewData(item.getChilds().subList(0, 2));
                        } else {
                            textView.setText("收起");
                            adapter.setNewData(item.getChilds());
                        }
                    }
                });
                adapter.addFooterView(textView);
            } else {
                // Two or fewer replies are shown in full without a footer.
                adapter.setNewData(item.getChilds());
            }
            recyclerView.setAdapter(adapter);

        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    private View addAContent(String value) {
        // The link text comes before the last comma and the URL after it, in the order
        // formatAContent wrote them.
        int split = value.lastIndexOf(',');
        // formatAContent always inserts a comma, so split is never -1 here, and splitting at the
        // last comma leaves commas inside the link text intact.
        String URL = value.substring(split + 1);
        String htmlText = value.substring(0, split);
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextSize(17);
        textView.setTextColor(mContext.getResources().getColor(tv.aniu.dzlc.R.color.color_212121_100));
        textView.setLineSpacing(1, 1.2f);
        SpannableStringUtils.Builder spannableString = new SpannableStringUtils.Builder(htmlText);
        // Tapping the link text opens SecretCourseReplayActivity with that text and the extracted
        // URL.
        spannableString.setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                SecretCourseReplayActivity.startToSecretCourseReplayActivity(mContext, htmlText, URL, "");
            }
        });
        textView.setText(spannableString.build());
        // LinkMovementMethod is what routes taps to the ClickableSpan; without it the text would
        // not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        return textView;
    }

    /**
     * Builds one image piece, loaded by Glide; a tap opens it full screen through showPicture.
     */
    private View addImgContent(String url) {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setOnClickListener(view -> showPicture(url, view));
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        Glide.with(mContext).load(url).into(imageView);
        return imageView;
    }

    private View addTextContent(String string) {
        // A null return tells convert to skip the piece.
        if (TextUtils.isEmpty(HtmlUtil.htmlToText(string))) {
            return null;
        }
        String html = HtmlUtil.htmlToText(string);
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextSize(17);
        textView.setTextColor(mContext.getResources().getColor(tv.aniu.dzlc.R.color.color_212121_100));
        textView.setLineSpacing(1, 1.2f);
        // Spans are built only when at least one /bqNNN/ code is present; otherwise the stripped
        // text is set directly.
        if (containEmoji(html)) {
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder(html);
            changeEmoji(spanBuilder, textView, html);
            textView.setText(spanBuilder);
        } else {
            textView.setText(html);
        }
        return textView;
    }

    /**
     * Each code found by locationEmoji is covered by an image span over its own characters. The
     * lookup order is a gif asset, then a png asset, then a drawable of the same name; if none
     * exists, the code stays as text.
     */
    private void changeEmoji(SpannableStringBuilder builder, TextView tv_conent, String replyContent) {
        SparseArray<String> emojiCoords = new SparseArray<>();
        locationEmoji(emojiCoords, replyContent);
        for (int i = 0; i < emojiCoords.size(); i++) {
            String emoji = emojiCoords.valueAt(i);
            final int start = emojiCoords.keyAt(i);
            // Drops the surrounding slashes: "/bq012/" becomes "bq012", the asset or resource
            // name.
            String emojiPath = emoji.substring(1, emoji.length() - 1);
            try {

                InputStream inputStream = mContext.getAssets().open(emojiPath + ".gif");
                // The callback invalidates the TextView so each new gif frame is redrawn.
                AnimatedGifDrawable drawable = new AnimatedGifDrawable(mContext, inputStream, () -> tv_conent.postInvalidate());

                builder.setSpan(new WeakReference<>(new AnimatedImageSpan(drawable)).get(), start, start + emoji.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    InputStream inputStream = mContext.getAssets().open(emojiPath + ".png");
                    AnimatedGifDrawable drawable = new AnimatedGifDrawable(mContext, inputStream, () -> tv_conent.postInvalidate());
                    builder.setSpan(new WeakReference<>(new AnimatedImageSpan(drawable)).get(), start, start + emoji.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                } catch (IOException ee) {
                    e.printStackTrace();
                    int rid = mContext.getResources().getIdentifier(emojiPath,
                            "drawable", mContext.getPackageName());
                    // getIdentifier returns 0 when no drawable of that name exists, and then no
                    // span is set.
                    if (rid != 0) {
                        builder.setSpan(new ImageSpan(mContext, rid, ImageSpan.ALIGN_BOTTOM),
                                start, start + emoji.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
    }

    /**
     * True as soon as one /bqNNN/ code is found anywhere in the text.
     */
    private boolean containEmoji(String content) {
        Pattern pattern = Pattern.compile("(/bq[0-9]{3}/)");
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    private void showPicture(String url, View it) {
        // PictureActivity gets the url wrapped in a one-item list under "url" and index 0 as its
        // start position.
        mContext.startActivity(new Intent(mContext, PictureActivity.class).putExtra("url", (Serializable) Collections.singletonList(url)).putExtra("index", 0));
    }


    /**
     * Emits any text before the next "<a" as a Text piece, then one A piece "text,url", where the
     * text is the anchor markup run through HtmlUtil.htmlToText. It returns the index just past
     * "</a>", four characters after its start. A closing "</a>" must follow.
     */
    private int formatAContent(String value, int startIndex, List<String> type, List<String> value1) {
        int start = value.indexOf("<a", startIndex);
        String htmlText = value.substring(startIndex, start);
        if (!TextUtils.isEmpty(htmlText)) {
            type.add("Text");
            value1.add(htmlText);
        }
        int end = value.indexOf("</a>", start);
        String text = value.substring(start, end);
        String url = formatTagUrl(text, A_URL_START);
        type.add("A");
        value1.add(HtmlUtil.htmlToText(text) + "," + url);
        return end + 4;
    }

    /**
     * Walks the string, each round handing the earlier of the next img or a tag to its formatter
     * and moving startIndex to the position it returns.
     */
    private void formatContent(String value, List<String> type, List<String> value1) {
        int startIndex = 0;
        while (true) {
            int imgStartIndex = value.indexOf("<img", startIndex);
            int AstartIndex = value.indexOf("<a", startIndex);
            if (imgStartIndex == -1 && AstartIndex == -1) {
                // Text after the last tag becomes a final Text piece; nothing is added when the
                // last tag ended the string.
                if (startIndex < value.length()) {
                    type.add("Text");
                    value1.add(value.substring(startIndex));
                }
                break;
            } else {
                if (AstartIndex == -1) {
                    startIndex = formatImgContent(value, startIndex, type, value1);
                } else if (imgStartIndex == -1) {
                    startIndex = formatAContent(value, startIndex, type, value1);
                } else if (imgStartIndex < AstartIndex) {
                    startIndex = formatImgContent(value, startIndex, type, value1);
                } else if (AstartIndex < imgStartIndex) {
                    startIndex = formatAContent(value, startIndex, type, value1);
                }
                // Stops once the returned index reaches the end, so no empty trailing piece is
                // searched for.
                if (startIndex >= value.length()) {
                    break;
                }
            }
        }
    }

    /**
     * For "a<img src=\"p\"/>b" from 0, this adds Text "a" and Img "p" and returns 15, just past
     * the first '>' at index 14; the tag is taken to end at that first '>'.
     */
    private int formatImgContent(String value, int startIndex, List<String> type, List<String> value1) {
        int start = value.indexOf("<img", startIndex);
        String htmlText = value.substring(startIndex, start);
        if (!TextUtils.isEmpty(htmlText)) {
            type.add("Text");
            value1.add(htmlText);
        }
        int end = value.indexOf(">", start);
        String text = value.substring(start, end);
        String url = formatTagUrl(text, URL_START);
        type.add("Img");
        value1.add(url);
        return end + 1;
    }

    /**
     * 取出img 或者a 标签中START 之后、引号之前的地址
     */
    private String formatTagUrl(String imgText, String START) {
        // The closing quote is searched for only after START, so the quote inside START itself is
        // skipped; for "<img src=\"p.png\"/" with src=\" the result is p.png.
        int startIndex = imgText.indexOf(START);
        int endIndex = imgText.indexOf(URL_END, startIndex + START.length());
        return imgText.substring(startIndex + START.length(), endIndex);
    }

    /**
     * 把表情字符串改为"picData",后面定位用
     */
    private void locationEmoji(SparseArray<String> emojiCoords, String replyContent) {
        // Each match is seven characters, as is "picData", so the replacements never shift
        // positions. Replacing a found code makes the next indexOf for an identical code find its
        // later copy: "/bq001/x/bq001/" yields keys 0 and 8. The Matcher keeps scanning the
        // original string, and groupCount is 1, so only group(0), the whole match, is read.
        Pattern p = Pattern.compile("(/bq[0-9]{3}/)");
        Matcher m = p.matcher(replyContent);
        while (m.find()) {
            int count = m.groupCount();
            for (int i = 0; i < count; i++) {
                String group = m.group(i);
                if (!TextUtils.isEmpty(group)) {
                    int start = replyContent.indexOf(group);
                    replyContent = replyContent.replaceFirst(group, "picData");
                    emojiCoords.put(start, group);
                }
            }
        }
    }

    /**
     * Shows one thread's replies: childs is the outer message's full reply list and mData the rows
     * currently shown.
     */
    public static class StrategyChatRelayAdapter extends BaseRecyclerAdapter<DZCJReplyBean> {

        private String creator;
        /**
         * When true, the item count has one extra position beyond the data.
         */
        private boolean showMore;
        /**
         * Id of the top message as a string, used to tell direct replies from replies to other
         * replies.
         */
        private String parentId;
        private List<DZCJReplyBean> childs;

        public StrategyChatRelayAdapter(Context context, List<DZCJReplyBean> dataBeans, String c, String parentId) {
            super(context, dataBeans);
            creator = c;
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

        /**
         * Callers pass childs or a slice of it, which is a different list from mData, so clearing
         * mData first does not empty the source.
         */
        public void setNewData(List<DZCJReplyBean> subList) {
            mData.clear();
            mData.addAll(subList);
            notifyDataSetChanged();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void convert(RecyclerViewHolder holder, int position, int itemViewType, DZCJReplyBean item) {
            CircleImageView head = holder.getView(R.id.item_chat_relay_head);
            TextView name = holder.getView(R.id.item_chat_relay_name);
            TextView content = holder.getView(R.id.item_chat_relay_content);
            TextView time = holder.getView(R.id.item_chat_relay_time);
            // Same login gate and dialog as the outer row, but the reply targets this nested
            // reply.
            holder.getView(R.id.item_chat_relay_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserManager.getInstance().isLogined()) {
                        LoginManager.getInstance().showLogin(mContext);
                        return;
                    }
                    new CommentDialog(mContext, (content1, nickName, userAvatar) -> {
                        sendReply(item, content1, nickName, userAvatar);
                    }).show();
                }

                private void sendReply(DZCJReplyBean item, String content1, String nickName, String userAvatar) {
                    ArrayMap<String, String> params = new ArrayMap<>();
                    params.put("uid", UserManager.getInstance().getId() + "");
                    params.put("aniuUid", UserManager.getInstance().getAniuUid() + "");
                    params.put("msgType", "2");
                    params.put("content", content1);
                    params.put("targetId", String.valueOf(item.getTargetId()));
                    // parentId is this reply's own id, so the new reply later shows the "回复"
                    // prefix, since its parentId differs from the top message's id.
                    params.put("parentId", String.valueOf(item.getId()));
                    if (UserManager.getInstance().getUser().getInnerUser() > 0) {
                        params.put("nickName", TextUtils.isEmpty(nickName) ? UserManager.getInstance().getNickname() : nickName);
                        params.put("userAvatar", TextUtils.isEmpty(userAvatar) ? UserManager.getInstance().getAvatar() : userAvatar);
                    }
                    params.put("bizId", "137");
                    if (AppUtils.appName() == 3) {
                        params.put("platForm", "app_wg_anzt");
                    } else if (AppUtils.appName() == 1) {
                        params.put("platForm", "app_dz_dzcj");
                    } else if (AppUtils.appName() == 2) {
                        params.put("platForm", "app_anzt_anzt");
                    }
                    params.put("msgSource", "1");
                    RetrofitHelper.getInstance().getNewApi(AnztApi.class).save(params).execute(new Callback4Data<LiveChatBean.DataBean>() {
                        @Override
                        public void onResponse(LiveChatBean.DataBean response) {
                            super.onResponse(response);
                            if (response != null) {
                                DZCJReplyBean bean = GsonUtils.getObject(GsonUtils.toJson(response), DZCJReplyBean.class);
                                bean.setReplyNickName(item.getNickName());
                                // The new reply is inserted at the top of this nested list and of
                                // the outer item's child list.
                                if (childs != null) {
                                    // childs and mData are separate lists, so both get the new
                                    // reply; in the collapsed view the shown list grows from two
                                    // to three rows.
                                    childs.add(0, bean);
                                }
                                mData.add(0, bean);
                                notifyDataSetChanged();
                            }

                        }
                    });
                }
            });
            // default_user is shown when the avatar fails to load.
            Glide.with(mContext).load(item.getUserAvatar()).error(R.drawable.default_user).into(head);
            time.setText(item.getCreateTime().substring(5, 16));
            name.setText(item.getNickName());
            //观点发布者的昵称单独着色
            if (!TextUtils.isEmpty(item.getAniuUid()) && item.getAniuUid().equals(creator)) {
                // Nicknames matching the creator get their own colour; all others are grey.
                name.setTextColor(mContext.getResources().getColor(R.color.color_8B6B4C_100));
            } else {
                name.setTextColor(mContext.getResources().getColor(R.color.color_999999_100));
            }
            //回复的不是主评论时，显示"回复 昵称："
            if (item.getParentId() != 0 && !parentId.equals(String.valueOf(item.getParentId()))) {
                SpannableStringUtils.Builder builder = new SpannableStringUtils.Builder("");
                builder.append("回复 ").append(item.getReplyNickName()).setForegroundColor(mContext.getResources().getColor(R.color.color_999999_100)).append("：").append(HtmlUtil.htmlToText(item.getContent()));
                content.setText(builder.build());
            } else {
                content.setText(item.getContent());
            }

        }
    }

}
