/*
 * Shows the replay panel for one live session inside its host screen and launches the replay
 * player. Each time the fragment becomes visible, it fetches the session detail for the "id"
 * argument. Based on the time elapsed since the start, it then decides whether a replay is
 * offered, possibly after an invitation-code dialog and a package-entitlement check, before
 * setData fills the panel. setData also stores detailBean, which the replay button requires, while
 * the button builds the stream URL from the "data" argument's date and times. The isWhite and
 * isChecked setters only affect fetches made after they are called.
 */
package tv.aniu.dzlc.course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.CourseState;
import tv.aniu.dzlc.bean.DzcjVipLivingDetailBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.DateUtils;
import tv.aniu.dzlc.common.util.GsonUtils;
import tv.aniu.dzlc.common.widget.pop.InputCodeDialog;
import tv.aniu.dzlc.user.UserManager;

public class SecreCourseReplayFragment extends BaseFragment {

    ImageView ivIcon;
    TextView tvTitle;
    TextView tv_replay;
    TextView tvName;
    TextView tvTime;
    TextView tvempty;
    /**
     * Set through setWhite; when true, the invitation-code dialog is skipped and the detail is
     * shown directly.
     */
    boolean isWhite = false;
    /**
     * Set through setChecked; when true, the invitation code counts as already entered.
     */
    boolean isChecked = false;

    /**
     * Null until setData runs, and the replay button does nothing while it is null.
     */
    private DzcjVipLivingDetailBean detailBean;
    /**
     * Set on each detail response to whether the current time lies strictly between the session's
     * start and end.
     */
    private boolean isLiving = false;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_secrecoursereplay;
    }

    @Override
    protected void initView(View mainView) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // The session passed in as JSON under "data"; the replay handler reads this object's date,
        // times and virtualNumber, not those of the fetched detail.
        final DzcjVipLivingDetailBean bean = GsonUtils.getObject(bundle.getString("data"), DzcjVipLivingDetailBean.class);
        ivIcon = mainView.findViewById(R.id.ivIcon);
        tvTitle = mainView.findViewById(R.id.tvTitle);
        tv_replay = mainView.findViewById(R.id.tv_replay);
        tvName = mainView.findViewById(R.id.tvName);
        tvTime = mainView.findViewById(R.id.tvTime);
        tvempty = mainView.findViewById(R.id.tvempty);
        tv_replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailBean == null) {
                    return;
                }
                if (activity instanceof SecretCourseActivity2) {
                    SecretCourseActivity2 secretCourseActivity2 = (SecretCourseActivity2) activity;
                    // Reports event "143" with the host's event data only when hosted by
                    // SecretCourseActivity2; other hosts skip the report but still open the
                    // replay.
                    secretCourseActivity2.sendCourseRecord("143", GsonUtils.toJson(secretCourseActivity2.eventDataMap));
                }
                String startDate = bean.getPrgDateStr().substring(0, 10);
                String startTime = startDate + bean.getPrgStartTime();
                String endTime = startDate + bean.getPrgEndTime();
                // The pattern has no space between date and time because the strings above are
                // joined without one, so the date part is followed directly by a time such as
                // "20:00".
                SimpleDateFormat strFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm");
                String url = "https://7n-hls.aniu.tv/aniutv/njdx.m3u8?";
                // The virtualNumber values "11", "3" and "4" each pick their own stream path, and
                // any other value keeps the default; equals is called on the value, so it must not
                // be null.
                if (bean.getVirtualNumber().equals("11")) { // 直播回看使用
                    url = "https://7n-hls.aniu.tv/aniutv/njdx2.m3u8?";
                } else if (bean.getVirtualNumber().equals("3")) { // 直播回看使用
                    url = "https://7n-hls.aniu.tv/aniutv/njdx3.m3u8?";
                } else if (bean.getVirtualNumber().equals("4")) { // 直播回看使用
                    url = "https://7n-hls.aniu.tv/aniutv/njdx4.m3u8?";
                }
                // The replay window is passed as start and end in whole Unix seconds, computed as
                // getTime() milliseconds divided by 1000.
                url += "start=" + DateUtils.stringToDate(startTime, strFormat).getTime() / 1000;
                url += "&end=" + DateUtils.stringToDate(endTime, strFormat).getTime() / 1000;

                String title = tvTitle.getText().toString();
                SecretCourseReplayActivity.startToSecretCourseReplayActivity(activity, title, url, detailBean.getIcon());
            }
        });
    }

    /**
     * Cancelling the code dialog hides the keyboard, dismisses the dialog and also closes the host
     * activity.
     */
    private void onInvitationCancel(InputCodeDialog inputCodeDialog, View view) {
        inputCodeDialog.hideIme();
        inputCodeDialog.dismiss();
        activity.finish();
    }

    /**
     * Here prgReplyUrl holds the expected invitation code and is compared with the typed text by
     * exact, case-sensitive equality. A match goes on to the entitlement check, while a blank
     * entry or a mismatch keeps the dialog open with an error hint. When both are blank, the entry
     * counts as a pass.
     */
    private void verifyInvitationCode(InputCodeDialog inputCodeDialog, DzcjVipLivingDetailBean bean, View view) {
        String inputCode = inputCodeDialog.getEditText();

        if ((TextUtils.isEmpty(bean.getPrgReplyUrl()) && TextUtils.isEmpty(inputCode))) {
            inputCodeDialog.hideIme();
            inputCodeDialog.dismiss();
            getCustomerEquity(bean);
        } else {
            if (TextUtils.isEmpty(inputCode)) {
                inputCodeDialog.setErrHint("请输入邀请码");
            } else {
                if (!inputCode.equals(bean.getPrgReplyUrl())) {
                    inputCodeDialog.setErrHint("邀请码已过期，请咨询助理");
                } else {
                    inputCodeDialog.hideIme();
                    inputCodeDialog.dismiss();
                    getCustomerEquity(bean);
                }
            }
        }
    }

    private void getCourseDetail(final String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .getDzcjLivingDetail(params)
                .execute(new Callback4Data<DzcjVipLivingDetailBean>() {
                    @Override
                    public void onResponse(DzcjVipLivingDetailBean bean) {
                        super.onResponse(bean);
                        try {

                            String startDate = bean.getPrgDateStr().substring(0, 10);
                            String startTime = startDate + bean.getPrgStartTime();
                            String endTime = startDate + bean.getPrgEndTime();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-ddHH:mm");
                            isLiving = System.currentTimeMillis() > sdf.parse(startTime).getTime() &&
                                    System.currentTimeMillis() < sdf.parse(endTime).getTime();
                            long a = System.currentTimeMillis() - sdf.parse(startTime).getTime();

                            // Once the session has started, a replay is offered only between 10
                            // minutes (600,000 ms) and two days (2 × 24 × 60 × 60 × 1000 =
                            // 172,800,000 ms) after the start; 30 minutes in gives 1,800,000 ms,
                            // which passes both checks. A session that has not started shows just
                            // the empty icon.
                            if (a > 0) {
                                //开播超过两天没得回看
                                if (Math.abs(a) > 1000 * 60 * 60 * 24 * 2) {
                                    tvempty.setText("近三天没有直播回看记录");
                                    Glide.with(activity).load(R.mipmap.secre_course_empty).into(ivIcon);
                                    return;
                                }
                                //小于10分钟没得回看
                                if (Math.abs(a) < 1000 * 60 * 10) {
                                    tvempty.setText("暂无回看记录");
                                    Glide.with(activity).load(R.mipmap.secre_course_empty).into(ivIcon);
                                    return;
                                }
                                // The code dialog appears only for users who are not inner users,
                                // not whitelisted and not already checked, and whose session
                                // carries a code. Everyone else gets the panel directly, without
                                // the entitlement check.
                                if (!UserManager.getInstance().isInnerUser() && !isWhite && !TextUtils.isEmpty(bean.getPrgReplyUrl()) && !isChecked) {
                                    showInvitationCodeDialog(bean);
                                } else {
                                    setData(bean);
                                }
                            } else {
                                Glide.with(activity).load(R.mipmap.secre_course_empty).into(ivIcon);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    public void onAfter() {
                        super.onAfter();
                        closeLoadingDialog();
                    }
                });
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Checks the user's rights to the course package identified by parentId. The panel is filled
     * only when userStatus is true and status is false; any other outcome, or an exception from
     * setData, shows the empty message, and a request error closes the host activity.
     */
    private void getCustomerEquity(final DzcjVipLivingDetailBean bean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("coursePackageId", String.valueOf(bean.getParentId()));
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .getCustomerEquity(params)
                .execute(new Callback4Data<CourseState>() {
                    @Override
                    public void onResponse(CourseState response) {
                        if (!response.isUserStatus()) {
                            tvempty.setText("暂无回看记录");
                            Glide.with(activity).load(R.mipmap.secre_course_empty).into(ivIcon);
                            ivIcon.setVisibility(View.VISIBLE);
                        } else {
                            if (response.isStatus()) {
                                tvempty.setText("暂无回看记录");
                                Glide.with(activity).load(R.mipmap.secre_course_empty).into(ivIcon);
                                ivIcon.setVisibility(View.VISIBLE);
                            } else {
                                try {
                                    setData(bean);
                                } catch (Exception e) {
                                    tvempty.setText("暂无回看记录");
                                    Glide.with(activity).load(R.mipmap.secre_course_empty).into(ivIcon);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(BaseResponse response) {
                        activity.finish();
                    }

                    public void onAfter() {
                        super.onAfter();
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * Can throw on a null guest list or on a date string shorter than 10 characters, and only the
     * call in getCustomerEquity catches that. Storing detailBean here is what enables the replay
     * button.
     */
    private void setData(DzcjVipLivingDetailBean bean) {
        detailBean = bean;
        Glide.with(activity).load(bean.getIcon()).into(ivIcon);
        tvTitle.setText(bean.getPrgSubject());
        // Only the first guest's nickname is shown, and an empty list leaves the name blank.
        tvName.setText("嘉宾:  " + (bean.getAniuGuestInfoList().isEmpty() ? "" : bean.getAniuGuestInfoList().get(0).getUserNickName()));
        tvTime.setText("直播时间:  " + bean.getPrgDateStr().substring(0, 10) + " " + bean.getPrgStartTime() + "-" + bean.getPrgEndTime());
        tv_replay.setVisibility(View.VISIBLE);
        tvempty.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches again every time the fragment becomes visible, so switching back to it refreshes
        // the panel; a missing "id" skips the fetch.
        if (isVisibleToUser) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                if (bundle.getString("id") != null) {
                    getCourseDetail(bundle.getString("id"));
                }
            }
        }
    }

    private void showInvitationCodeDialog(final DzcjVipLivingDetailBean bean) {
        // The dialog cannot be dismissed by back press or an outside touch, so the user must
        // confirm a code or press the negative button, which closes the activity.
        final InputCodeDialog inputCodeDialog = new InputCodeDialog(activity, 30);
        inputCodeDialog.setTitle("请输入邀请码");
        inputCodeDialog.setHint("请输入邀请码");
        inputCodeDialog.setCancelable(false);
        inputCodeDialog.setCanceledOnTouchOutside(false);
        inputCodeDialog.setNegativeListener(v -> onInvitationCancel(inputCodeDialog, v));
        inputCodeDialog.setPositiveListener(v -> verifyInvitationCode(inputCodeDialog, bean, v));
        inputCodeDialog.show();
    }

    public void setWhite(boolean white) {
        isWhite = white;
    }
}
