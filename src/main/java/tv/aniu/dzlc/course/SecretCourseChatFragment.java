/*
 * Runs the chat panel of a course page: it loads the course's chat list in pages of 50, lets a
 * logged-in user post messages with emoji and topics from a popup, and shows a like counter. Two
 * repeating timers drive the page. One is started only once the server returns the refresh
 * interval, and it uploads pending likes, reloads the list and pulls the popularity count. The
 * other adds small random increments to the like counter. The course id taken from the arguments
 * is sent with the chat, like and count requests, and both timers are cancelled in onDestroy.
 * Likes and posts are also reported to the host activity when it is a SecretCourseActivity2.
 */
package tv.aniu.dzlc.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.live.chat.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.Adbean;
import tv.aniu.dzlc.bean.HomeTopDataBean;
import tv.aniu.dzlc.bean.LiveChatBean;
import tv.aniu.dzlc.bean.TopicBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.api.SBApi;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.BaseRecyclerFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.listener.MyTextWatcher;
import tv.aniu.dzlc.common.listener.SoftKeyBoardListener;
import tv.aniu.dzlc.common.util.AnimUtil;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.GsonUtils;
import tv.aniu.dzlc.common.util.NetworkUtil;
import tv.aniu.dzlc.common.util.UgcTimeCount;
import tv.aniu.dzlc.common.widget.FlowLikeView;
import tv.aniu.dzlc.common.widget.pop.ShareDialog;
import tv.aniu.dzlc.community.SpecialTextUtils;
import tv.aniu.dzlc.community.dialog.ChoseTopicInLivingChatDialog;
import tv.aniu.dzlc.main.HotTopicAdapter;
import tv.aniu.dzlc.main.live.EmojiAdapter;
import tv.aniu.dzlc.main.live.ugc.UgcBottomAdapter;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginManager;
import tv.aniu.dzlc.weidgt.CustomBottomDialog;

/**
 * Rows are LiveChatBean.DataBean items; page, mData, mAdapter and mPtrRecyclerView are used here
 * without being declared in this class.
 */
public class SecretCourseChatFragment extends BaseRecyclerFragment<LiveChatBean.DataBean> {
    /**
     * Likes tapped since the last successful upload; onClick adds one per tap and addLikes
     * subtracts what it sent.
     */
    int addNums;
    /**
     * Polling timer, created by setUgcTimeCount only after getRefreshTime gets an answer; null
     * before that and after destroyTimeCount.
     */
    private UgcTimeCount ugcTimeCount;
    /**
     * Timer that adds simulated likes; started in initView and cancelled in onDestroy.
     */
    private UgcTimeCount robotUgcTimeCount;

    /**
     * Interval handed to ugcTimeCount; starts at 60 * 1000 and is replaced by the server value
     * times 1000, so a reply of "30" gives 30000.
     */
    private int REFRESH_TIME = 60 * 1000;

    /**
     * Compose popup, built on the first showSpeakLayout call and reused afterwards; the keyboard
     * listener dismisses it when the keyboard hides.
     */
    private PopupWindow speakLayout;
    private EditText messageValue;
    private static final String ZAN = "为您点赞!/bq155//bq155//bq155/";
    private TextView messageClear;
    RecyclerView recyclerViewBottom;
    UgcBottomAdapter ugcBottomAdapter;
    ImageView img_jgb;

    private View mNetWorkErrorView;
    ImageView ivLike;
    private FlowLikeView likeViewLayout;
    private ImageView avatar;
    private HotTopicAdapter hotTopicAdapter;
    /**
     * Backing list shared with hotTopicAdapter; getHotTopic refills it in place so the adapter
     * keeps the same reference.
     */
    private List<String> hotTopicList = new ArrayList<>();
    /**
     * Set from the "id" argument in initView; stays null if that argument is missing, and getNum
     * checks for that.
     */
    String courseId;
    TextView tvNum;
    /**
     * Dialog opened from a bottom bar item; onResume dismisses and drops it.
     */
    CustomBottomDialog customBottomDialog;
    RelativeLayout rlAD;
    ImageView adImage;
    ImageView adClose;
    ImageView tv_send_click;
    View viewById;

    public static SecretCourseChatFragment newInstance() {
        return new SecretCourseChatFragment();
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_secret_ugc_chat;
    }

    @Override
    protected BaseRecyclerAdapter<LiveChatBean.DataBean> initAdapter() {
        return new SecretCourseUgcChatAdapter(mContext, mData);
    }

    /**
     * Requests page `page` of the chat list with 50 rows per page. Without network the error view
     * replaces the list and no request is made.
     */
    @Override
    protected void getData() {
        if (!NetworkUtil.isNetworkAvailable(true)) {
            hiddenView(false);
            closeLoadingDialog();
            return;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(50));
        params.put("bizId", "111");
        params.put("targetId", courseId);
        RetrofitHelper.getInstance().getApi(AnztApi.class)
                .newqueryQuestion(params)
                .execute(new Callback4List<LiveChatBean.DataBean>() {
                    // Runs after both success and failure; the host check keeps a reply that
                    // arrives after the fragment is detached from touching views.
                    @Override
                    public void onAfter() {
                        if (isHostFinishOrSelfDetach()) {
                            return;
                        }
                        closeLoadingDialog();
                        // The empty state is judged on the whole list, so a failed later page
                        // keeps earlier rows visible.
                        setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
                        mPtrRecyclerView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(List<LiveChatBean.DataBean> beans) {
                        super.onResponse(beans);
                        // A null list leaves both the data and the error view as they were.
                        if (beans == null) {
                            return;
                        }
                        hiddenView(true);
                        // Page 1 replaces the list and later pages append, so page 2 after a full
                        // page 1 yields up to 100 rows.
                        if (page == 1) {
                            mData.clear();
                        }
                        mData.addAll(beans);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Without an id the method returns here, so none of the views, listeners or timers below
        // are set up.
        Bundle bundle = getArguments();
        if (bundle == null || TextUtils.isEmpty(bundle.getString("id"))) {
            toast("请关闭应用,稍后重试");
            return;
        }
        courseId = bundle.getString("id");
        likeViewLayout = rootView.findViewById(R.id.flowLikeView);
        avatar = rootView.findViewById(R.id.img_cur_avatar);
        img_jgb = rootView.findViewById(R.id.img_jgb);
        img_jgb.setOnClickListener(this);
        rlAD = rootView.findViewById(R.id.rlAD);
        adImage=rootView.findViewById(R.id.adImage);
        adClose=rootView.findViewById(R.id.ivClose);

        mNetWorkErrorView = rootView.findViewById(R.id.layout_ugc_anchor_error);
        mNetWorkErrorView.setOnClickListener(this);
        rootView.findViewById(R.id.img_cur_avatar).setOnClickListener(this);
        viewById = rootView.findViewById(R.id.img_awesome);
        rootView.findViewById(R.id.img_awesome).setOnClickListener(this);
        rootView.findViewById(R.id.img_share).setOnClickListener(this);
        rootView.findViewById(R.id.ll_speak).setOnClickListener(this);
        recyclerViewBottom = rootView.findViewById(R.id.recyclerViewBottom);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewBottom.setLayoutManager(linearLayoutManager);
        ugcBottomAdapter = new UgcBottomAdapter();
        recyclerViewBottom.setAdapter(ugcBottomAdapter);
        ivLike = rootView.findViewById(R.id.img_like);
        tvNum = rootView.findViewById(R.id.tvNum);
        ivLike.setOnClickListener(this);
        // Bottom bar items open a CustomBottomDialog for the tapped entry.
        ugcBottomAdapter.setOnItemClickListener((adapter, view, position) -> {
            showPopLayout(ugcBottomAdapter.getItem(position));
        });
        // The polling timer starts only once this request answers, while the robot timer below
        // starts right away.
        getRefreshTime();
        new SoftKeyBoardListener(Objects.requireNonNull(getActivity())).setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard closes the compose popup, and the popup's dismiss listener
                // then clears the draft text.
                if (speakLayout != null) {
                    speakLayout.dismiss();
                }
            }
        });
        setRobotTimeCount();
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onClick(View v) {
        // Taps in quick succession are dropped before any branch runs.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        int i = v.getId();
        // Apart from requiring login, this branch does nothing more before the base handler.
        if (i == R.id.img_awesome) {
            if (!UserManager.getInstance().isLogined()) {
                LoginManager.getInstance().showLogin(mContext);
                return;
            }

        } else if (i == R.id.ll_speak || i == R.id.img_cur_avatar) {
            if (!UserManager.getInstance().isLogined()) {
                LoginManager.getInstance().showLogin(mContext);
                return;
            }
            showSpeakLayout();
        } else if (i == R.id.img_share) {
            share();
        } else if (i == R.id.layout_ugc_anchor_error) {
            getData();
        } else if (i == R.id.img_like) {
            if (!UserManager.getInstance().isLogined()) {
                LoginManager.getInstance().showLogin(mContext);
                return;
            }
            AnimUtil.animateZoomIn(ivLike, 0.7f, 200);
            likeViewLayout.addLikeView();
            // The tap is only counted locally here; addLikes uploads the pending count on the next
            // polling tick.
            addNums++;
            if (activity instanceof SecretCourseActivity2){
                ((SecretCourseActivity2) activity).sendCourseRecord("147", GsonUtils.toJson(((SecretCourseActivity2) activity).eventDataMap));
            }
            // Once the counter shows the 万 form it can no longer be parsed as an int, so local
            // increments stop.
            if (tvNum.getText().toString().contains("万")){
                return;
            }
            int num = Integer.parseInt(tvNum.getText().toString())+1;
            tvNum.setText(num+"");
        }

        super.onClick(v);
    }

    @Override
    public void onDestroy() {
        // Both timers are cancelled so their ticks stop calling getData and touching views after
        // destruction.
        if (robotUgcTimeCount != null) {
            robotUgcTimeCount.cancel();
            robotUgcTimeCount = null;
        }
        destroyTimeCount();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A bottom dialog still open when the fragment comes back to the front is closed and
        // dropped.
        if (customBottomDialog != null && customBottomDialog.isShowing()) {
            customBottomDialog.dismiss();
            customBottomDialog = null;
        }
    }

    public void showPopLayout(HomeTopDataBean.DataBean.NaviBean bean) {
        customBottomDialog = new CustomBottomDialog(activity, bean);
        customBottomDialog.show();
    }

    /**
     * 获得刷新时间
     */
    private void getRefreshTime() {
        // The reply is parsed as whole seconds and multiplied by 1000 before the polling timer is
        // rebuilt with it.
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getHdlx()
                .execute(new Callback4Data<String>() {
                    @Override
                    public void onResponse(String data) {
                        REFRESH_TIME = Integer.parseInt(data) * 1000;
                        setUgcTimeCount();
                    }

                    @Override
                    public void onError(BaseResponse errorResponse) {
                        super.onError(errorResponse);

                    }

                    @Override
                    public void onAfter() {

                    }
                });

    }

    /**
     * Builds the timer that simulates likes: each tick waits one or two seconds, floats a like
     * icon and raises the counter by that same one or two.
     */
    private void setRobotTimeCount() {
        robotUgcTimeCount = new UgcTimeCount(Integer.MAX_VALUE, 10 * 60);
        robotUgcTimeCount.setOnCountOverListener(new UgcTimeCount.SimpleCountOverListener() {
            @Override
            public void onCountTick(long millisUntilFinished) {
                // Math.random() is in [0, 1), so 1 * random + 1 lies in [1, 2) and rounds to 1
                // below 1.5 and to 2 from 1.5 up; l serves as both the delay in seconds and the
                // increment.
                double random = Math.random();
                long l = Math.round(1 * random + 1);
                handler.postDelayed(new Runnable() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void run() {
                        likeViewLayout.addLikeView();
                        if (tvNum.getText().toString().contains("万")) {
                            return;
                        }
                        int num = Integer.parseInt(tvNum.getText().toString());
                        // Above 10000 the counter switches to the 万 form: 25000 gives 100 * 25000
                        // / 10000 = 250 in integer arithmetic, then 250.0 / 100 = 2.5, shown as
                        // "2.5万".
                        if (num > 10000) {
                            double d = (double) (100 * num / 10000);
                            double i = Math.round(d);
                            tvNum.setText(i / 100 + "万");
                        } else {
                            tvNum.setText(String.valueOf(num + l));
                        }

                    }
                }, l * 1000);
            }
        });
        robotUgcTimeCount.start();
    }

    /**
     * Created on the thread that builds the fragment; it runs the delayed simulated likes and the
     * reload after posting.
     */
    Handler handler = new Handler();

    private void setUgcTimeCount() {
        // destroyTimeCount runs first so a repeated call never leaves two polling timers running.
        destroyTimeCount();
        ugcTimeCount = new UgcTimeCount(Integer.MAX_VALUE, REFRESH_TIME);
        ugcTimeCount.setOnCountOverListener(new UgcTimeCount.SimpleCountOverListener() {
            @Override
            public void onCountTick(long millisUntilFinished) {
                // Each tick uploads pending likes, reloads the current page and, when there is a
                // course id, refreshes the popularity count.
                addLikes();
                getData();
                if (!TextUtils.isEmpty(courseId)) {
                    getNum();
                }

            }
        });
        ugcTimeCount.start();
    }

    /**
     * 获得人气
     */
    private void getNum() {
        // Fetches the server count for this course and shows a quarter of it, but only when that
        // is higher than the counter, so simulated and tapped likes are never rolled back.
        TreeMap<String, String> params = new TreeMap<>();
        if (courseId == null) {
            return;
        }
        params.put("liveId", courseId);
        RetrofitHelper.getInstance().getSBApi(SBApi.class).count(params)
                .execute(new Callback4Data<Integer>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(Integer beans) {
                        if (isHostFinishOrSelfDetach() || beans == null) {
                            return;
                        }
                        if (tvNum.getText().toString().contains("万")) {
                            return;
                        }
                        // For example a count of 50000 gives 12500, which is above 10000 and
                        // becomes 100 * 12500 / 10000 = 125, shown as "1.25万".
                        int num = beans / 4;
                        if (Integer.parseInt(tvNum.getText().toString()) < num) {
                            if (num > 10000) {
                                double d = (double) (100 * num / 10000);
                                double i = Math.round(d);
                                tvNum.setText(i / 100 + "万");
                            } else {
                                tvNum.setText("" + num);
                            }

                        }
                    }

                    @Override
                    public void onError(BaseResponse errorResponse) {
                        super.onError(errorResponse);
                    }
                });
    }

    /**
     * Sends the pending tap count for this course; does nothing when logged out or when no taps
     * are pending.
     */
    private void addLikes() {
        if (!UserManager.getInstance().isLogined()) {
            return;
        }
        if (addNums == 0) {
            return;
        }
        TreeMap<String, String> params = new TreeMap<>();

        params.put("liveId", courseId);
        final int sentNums = addNums;
        params.put("count", "" + sentNums);
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("uid", "" + UserManager.getInstance().getId());

        RetrofitHelper.getInstance().getNewApi(AnztApi.class).up(params)
                .execute(new Callback4List<Adbean>() {
                    @Override
                    public void onResponse(List<Adbean> beans) {
                        // The uploaded count is removed only after a successful upload, so taps
                        // made meanwhile stay counted. After a failed upload the taps stay counted
                        // and go out with the next tick.
                        addNums -= sentNums;
                    }

                    @Override
                    public void onError(BaseResponse errorResponse) {
                        super.onError(errorResponse);
                    }
                });
    }

    @SuppressLint("InflateParams")
    private void showSpeakLayout() {
        // The popup with its emoji grid, topic row and text watcher is built once; later calls
        // only show or hide it.
        if (speakLayout == null) {
            View view = getLayoutInflater().inflate(R.layout.layout_ugc_speak_new, null);
            messageValue = view.findViewById(R.id.tv_message_value);

            RecyclerView emojiList = view.findViewById(R.id.list_emoji);
            // Seven emoji per row.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 7);
            emojiList.setLayoutManager(linearLayoutManager);
            EmojiAdapter adapter = new EmojiAdapter(mContext);
            adapter.setOnItemClickListener((view1, position) -> onEmojiClick(adapter, view1, position));
            emojiList.setAdapter(adapter);

            RecyclerView recTopic = view.findViewById(R.id.rec_hot_topic);
            recTopic.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            hotTopicAdapter = new HotTopicAdapter(activity, hotTopicList);
            hotTopicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Picking a hot topic replaces the whole draft with the topic as styled
                    // special text and moves the cursor to its end.
                    messageValue.setText(SpecialTextUtils.createSpecialText(messageValue, hotTopicList.get(position), "#", SpecialTextUtils.TOPIC_COLOR));
                    messageValue.setSelection(messageValue.getText().toString().length());
                    // If the popup was closed, it reopens 55 dp above the bottom edge and raises
                    // the keyboard.
                    if (!speakLayout.isShowing()) {
                        int offset = DensityUtil.dp2px(activity, 55);
                        speakLayout.showAtLocation(avatar, Gravity.BOTTOM, 0, offset);
                        showSoftKeyBoard();
                    }
                }
            });
            recTopic.setAdapter(hotTopicAdapter);

            view.findViewById(R.id.tv_posts_talk).setOnClickListener(this::showTopicDialog);
            view.findViewById(R.id.tv_release).setOnClickListener(this::onReleaseClick);

            view.findViewById(R.id.iv_emoji).setOnClickListener(v -> {
                if (emojiList.getVisibility() == View.VISIBLE) {
                    emojiList.setVisibility(View.GONE);
                } else {
                    emojiList.setVisibility(View.VISIBLE);
                }
            });

            // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT; the last argument makes
            // the popup focusable so the EditText can take input.
            speakLayout = new PopupWindow(view, -1, -2, true);
            speakLayout.setFocusable(true);
            // ADJUST_RESIZE resizes the popup's window when the keyboard appears.
            speakLayout.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            speakLayout.setOutsideTouchable(true);

            speakLayout.setOnDismissListener(() -> onSpeakLayoutDismiss(emojiList));

            speakLayout.setAnimationStyle(R.style.pop_animation);

            messageValue.addTextChangedListener(new MyTextWatcher() {
                private SpannableStringBuilder beforeText;
                private SpannableStringBuilder afterText;
                private int selectionStart;
                private int selectionEnd;

                @Override
                public void afterTextChanged(Editable s) {
                    // The watcher removes itself while SpecialTextUtils.removeText edits the text,
                    // since those edits would otherwise call this method again.
                    messageValue.removeTextChangedListener(this);
                    SpecialTextUtils.removeText(messageValue, beforeText, afterText, s, selectionStart, selectionEnd);
                    messageValue.addTextChangedListener(this);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Snapshot of the text and selection taken before each change, which
                    // removeText compares with the text after it.
                    beforeText = new SpannableStringBuilder(s);
                    selectionStart = messageValue.getSelectionStart();
                    selectionEnd = messageValue.getSelectionEnd();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    afterText = new SpannableStringBuilder(s);
                }
            });
        }


        // A call while the popup is open closes it, so the speak button and the avatar act as a
        // toggle.
        if (speakLayout.isShowing()) {
            speakLayout.dismiss();
        } else {
            DensityUtil.dp2px(activity, 55);
            // Opened from here the popup sits at the bottom with no offset, unlike the 55 dp used
            // when a topic reopens it.
            speakLayout.showAtLocation(avatar, Gravity.BOTTOM, 0, 0);
            messageValue.setFocusable(true);
            messageValue.setFocusableInTouchMode(true);
            messageValue.requestFocus();
            // Hot topics are fetched again on every open.
            getHotTopic();
            // The keyboard is raised 50 ms later, after the popup has been shown and focus
            // requested.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSoftKeyBoard();
                }
            }, 50);
        }


    }

    /**
     * A null topic leaves the draft untouched but still reopens the popup when it is closed.
     */
    private void onTopicSelected(TopicBean.Topic topic) {
        if (topic != null) {
            messageValue.setText(SpecialTextUtils.createSpecialText(messageValue, topic.getTitle(), "#", SpecialTextUtils.TOPIC_COLOR));
            messageValue.setSelection(messageValue.getText().toString().length());
        }
        if (!speakLayout.isShowing()) {
            int offset = DensityUtil.dp2px(activity, 55);
            speakLayout.showAtLocation(avatar, Gravity.BOTTOM, 0, offset);
            showSoftKeyBoard();
        }
    }

    private void showTopicDialog(View view) {
        new ChoseTopicInLivingChatDialog(activity, this::onTopicSelected);
    }

    private void onReleaseClick(View view) {
        releaseMessage();
    }

    /**
     * true shows the list and hides the error view; false does the reverse.
     */
    private void hiddenView(boolean loadSuccess) {
        if (loadSuccess) {
            mNetWorkErrorView.setVisibility(View.GONE);
            mPtrRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mNetWorkErrorView.setVisibility(View.VISIBLE);
            mPtrRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Closing the popup hides the emoji grid and discards the draft.
     */
    private void onSpeakLayoutDismiss(RecyclerView emojiList) {
        emojiList.setVisibility(View.GONE);
        messageValue.setText("");
    }

    private void onEmojiClick(EmojiAdapter adapter, View view, int position) {
        String key = adapter.getItemAtPosition(position);
        SpecialTextUtils.addEmoji(mContext, messageValue, key);
    }

    private void closeInputMethod() {
        InputMethodManager manager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing is hidden when the input method is not active.
        if (!manager.isActive()) {
            return;
        }
        manager.hideSoftInputFromWindow(messageValue.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void releaseMessage() {
        // Blank or whitespace-only text shows a hint instead of posting; the trimmed text is what
        // gets sent.
        if (TextUtils.isEmpty(messageValue.getText().toString().trim())) {
            toast(getResources().getString(R.string.message_empty_hint));
            return;
        }
        checkSpeak(messageValue.getText().toString().trim());
    }

    private void clearMessage() {
        if (messageValue != null) {
            messageValue.setText("");
        }
    }

    /**
     * Posts a chat message for this course and, on success, shows it at the top at once, ahead of
     * a fresh reload.
     */
    private void speak(String speakString) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("uid", "" + UserManager.getInstance().getId());
        params.put("aniuUid", "" + UserManager.getInstance().getAniuUid());
        params.put("msgType", "2");
        params.put("content", speakString);
        // The platform value depends on AppUtils.appName(); for values other than 1, 2 or 3 no
        // platForm entry is sent.
        if (AppUtils.appName() == 3) {
            params.put("platForm", "app_wg_anzt");
        } else if (AppUtils.appName() == 1) {
            params.put("platForm", "app_dz_dzcj");
        } else if (AppUtils.appName() == 2) {
            params.put("platForm", "app_anzt_anzt");
        }
        params.put("bizId", "111");
        params.put("msgSource", "1");
        params.put("targetId", courseId);
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).save(params)
                .execute(new Callback4Data<LiveChatBean.DataBean>() {
                    @Override
                    public void onResponse(LiveChatBean.DataBean dataBean) {
                        super.onResponse(dataBean);
                        closeInputMethod();
                        hiddenView(true);

                        // The returned row is given the local user's zqxs and vip values before it
                        // is shown.
                        dataBean.getAuthList().setZqxs(UserManager.getInstance().getZqxs());
                        dataBean.setVipLevel(UserManager.getInstance().getVip());

                        if (activity instanceof SecretCourseActivity2) {
                            SecretCourseActivity2 activity = (SecretCourseActivity2) SecretCourseChatFragment.this.activity;
                            // A copy of the activity's event map is extended with the content, so
                            // the activity's own map is left unchanged.
                            Map s = new HashMap();
                            s.putAll(activity.eventDataMap);
                            s.put("content", dataBean.getContent());
                            s.put("caseName", "1");
                            activity.sendCourseRecord("146", GsonUtils.toJson(s));
                        }
                        // The new message goes in at index 0 and the list scrolls there, so the
                        // user sees it before the server list is reloaded.
                        mData.add(0, dataBean);
                        mAdapter.notifyItemInserted(0);
                        mPtrRecyclerView.scrollToPositionWithOffset(0);
                        if (!TextUtils.isEmpty(dataBean.notice)) {
                            toast(dataBean.notice);
                        }

                        if (messageValue != null) {
                            messageValue.setText("");
                        }
                        if (speakString.contains("为您点赞")) {
                            toast("点赞成功");
                        }
                        if (speakLayout != null) {
                            speakLayout.dismiss();
                        }

                        // Six seconds later page 1 is reloaded, which replaces the whole list
                        // including the local insert; the host check skips this if the fragment is
                        // gone.
                        handler.postDelayed(() -> {
                            if (isHostFinishOrSelfDetach()) {
                                return;
                            }
                            page = 1;
                            getData();
                        }, 6000);

                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        closeLoadingDialog();
                    }

                    @Override
                    public void onError(BaseResponse errorResponse) {
                        super.onError(errorResponse);
                        toast(errorResponse.getMsg());
                    }
                });

    }

    /**
     * Cancels and drops the polling timer; does nothing when none exists.
     */
    private void destroyTimeCount() {
        if (ugcTimeCount != null) {
            ugcTimeCount.cancel();
            ugcTimeCount = null;
        }
    }

    /**
     * Opens a share dialog with two share types; apps 2 and 3 replace the default title and link,
     * and the same link goes into all three URL keys.
     */
    private void share() {
        if (!NetworkUtil.isNetworkAvailable(true)) {
            return;
        }
        Bundle bundle = new Bundle();
        String shareTitle = "演示资讯 · 直播互动";
        String shareDescription = "和靠谱的人 一起聊股票";
        String shareUrl = "https://app-one.example/live/LiveInteraction.html#/";
        if (AppUtils.appName() == 2) {
            shareTitle = "演示理财 · 大户室";
            shareUrl = "https://app-two.example/ugc/UGC.html#/";
        }
        if (AppUtils.appName() == 3) {
            shareTitle = "演示行情 · 大户室";
            shareUrl = "https://app-three.example/ugc/UGC.html#/";
        }
        bundle.putString("shareTitle", shareTitle);
        bundle.putString("shareDescription", shareDescription);
        bundle.putString("shareUrl", shareUrl);
        bundle.putString("shareWbUrl", shareUrl);
        bundle.putString("pageUrl", shareUrl);
        int[] shareType = {ShareDialog.SHARE_TYPE_WX, ShareDialog.SHARE_TYPE_WX_CIRCLE};
        ShareDialog shareDialog = new ShareDialog(activity, bundle, shareType);
        shareDialog.setListener((shareType1, result, data) -> {

        });
        shareDialog.show();
    }

    /**
     * Gate before posting: a logged-out user gets the login screen, and without network nothing is
     * posted.
     */
    private void checkSpeak(String speakString) {
        if (!UserManager.getInstance().isLogined()) {
            LoginManager.getInstance().showLogin(mContext);
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(true)) {
            return;
        }

        speak(speakString);
    }

    private void showSoftKeyBoard() {
        if (messageValue == null) {
            return;
        }
        // Below API 11 the keyboard is not raised.
        if (Build.VERSION.SDK_INT < 11) {
            return;
        }

        // Posted to the EditText so the toggle runs after work already queued on the UI thread.
        messageValue.post(() -> toggleSoftInput());
    }

    private void toggleSoftInput() {
        messageValue.requestFocus();
        messageValue.setSelection(messageValue.getEditableText().length());
        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown.
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Keeps at most the first three titles from page 1 of topics; an empty or missing result
     * leaves the previous list in place.
     */
    private void getHotTopic() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", "" + 1);
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getTopic(params)
                .execute(new Callback4Data<TopicBean>() {
                    @Override
                    public void onResponse(TopicBean dataBeanList) {
                        super.onResponse(dataBeanList);
                        if (dataBeanList == null || dataBeanList.getContent() == null || dataBeanList.getContent().isEmpty()) {
                            return;
                        }
                        hotTopicList.clear();
                        List<TopicBean.Topic> news = dataBeanList.getContent();
                        for (int i = 0; i < Math.min(3, news.size()); i++) {
                            TopicBean.Topic newsList = news.get(i);
                            hotTopicList.add(newsList.getTitle());
                        }
                        hotTopicAdapter.notifyDataSetChanged();
                    }
                });
    }
}
