/*
 * Builds the user profile screen: avatar and name, coin and coupon balances, integral score,
 * onboarding status texts, a grid of product tiles, four strategy entries with red dots, and an
 * unread-message badge. initView finds the views, wires click handling and then calls initData,
 * which binds cached UserManager fields and, when logged in, starts independent network requests
 * whose callbacks each update one part of the screen. The same refresh runs on pull-to-refresh, on
 * a "userUpdated" EventBus bundle, on resume and when the fragment becomes visible, so answers can
 * arrive in any order and overwrite earlier ones. Most actions require login first through
 * noLogin, which opens the login flow instead of the target screen.
 */
package tv.aniu.dzlc.anzt;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.igexin.sdk.PushManager;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.aniu.dzlc.AppConstant;
import tv.aniu.dzlc.Constant;
import tv.aniu.dzlc.anzt.newstrategy.MyStrategyActivity;
import tv.aniu.dzlc.anzt.newstrategy.NewStrategyListActivity;
import tv.aniu.dzlc.anzt.subscription.SubscriptionNewActivity;
import tv.aniu.dzlc.bean.AssessmentResult;
import tv.aniu.dzlc.bean.BaseContentListBean;
import tv.aniu.dzlc.bean.CeLueSiHeYiBean;
import tv.aniu.dzlc.bean.IntegralDetailBean;
import tv.aniu.dzlc.bean.MyIntegralScoreBean;
import tv.aniu.dzlc.bean.NewStrategyBean;
import tv.aniu.dzlc.bean.UserAuthority;
import tv.aniu.dzlc.bean.UserState;
import tv.aniu.dzlc.bean.UserTypeBean;
import tv.aniu.dzlc.common.BaseApp;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.DateUtils;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.common.util.NetworkUtil;
import tv.aniu.dzlc.common.util.StringUtil;
import tv.aniu.dzlc.common.util.ToastUtil;
import tv.aniu.dzlc.common.util.Tools;
import tv.aniu.dzlc.common.widget.CirclePointView;
import tv.aniu.dzlc.common.widget.pop.H5NoticeDialog;
import tv.aniu.dzlc.common.widget.ptrlib.PtrDefaultHandler;
import tv.aniu.dzlc.common.widget.ptrlib.PtrFrameLayout;
import tv.aniu.dzlc.common.widget.ptrlib.PtrHandler;
import tv.aniu.dzlc.common.widget.ptrlib.header.PtrSimpleHeader;
import tv.aniu.dzlc.community.activity.MyTopicActivity;
import tv.aniu.dzlc.community.activity.UserCommentActivity;
import tv.aniu.dzlc.community.activity.UserPostsActivity;
import tv.aniu.dzlc.integral.IntegralCenterActivity;
import tv.aniu.dzlc.main.BaseMainActivity;
import tv.aniu.dzlc.main.user.account.AccountActivity;
import tv.aniu.dzlc.main.user.coupons.UserCouponsActivity;
import tv.aniu.dzlc.main.user.message.ActionActivity;
import tv.aniu.dzlc.setting.SettingActivity;
import tv.aniu.dzlc.step.assessment.AssessmentActivity;
import tv.aniu.dzlc.step.assessment.AssessmentResultActivity;
import tv.aniu.dzlc.step.information.InformationActivity;
import tv.aniu.dzlc.step.order.OrderActivity;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;
import tv.aniu.dzlc.user.login.LoginManager;
import tv.aniu.dzlc.welfare.MyWelfareActivity;

/**
 * Network callbacks write directly into the views found in initView, and initView calls initData
 * only after all lookups are done, so those fields are set before the first request is sent.
 */
public class ANZTUserFragment extends BaseFragment {

    private ImageView ivUser;
    private ImageView ivUserShadow;
    private TextView tvLoginHint;
    ImageView ivVip;
    ImageView ivZqxs;
    private TextView tvMoney;
    private TextView tvCoupons;
    private TextView tvNewUser;
    LinearLayout productFlowLayout;
    private TextView singStatusText;
    private TextView tvUserHint;
    /**
     * Last value passed to onVisibilityChanged.
     */
    boolean visible;
    private TextView integralScore;
    private TextView tv_investmentStatus;
    private TextView tv_isrealNameStatus;
    private TextView tv_icontractStatus;
    private View rechargeNow;
    /**
     * Product tile grid. initData calls resetData before the authority requests, and each granted
     * authority switches one tile on, so a refresh rebuilds the tiles from whatever resetData
     * leaves as responses come back.
     */
    private AnztUserProductAdapter mUserProductAdapter;
    /**
     * Host activity, captured in onResume by casting getActivity(); the cast requires the fragment
     * to sit inside a BaseMainActivity.
     */
    BaseMainActivity baseMainActivity;
    /**
     * Pull-to-refresh frame; refreshComplete must be called on it to close the header, and
     * onRefreshBegin schedules that call.
     */
    PtrFrameLayout refreshLayout;
    /**
     * Unread-message badge. Its text holds either a plain count or the capped "99+" form, and
     * getNewsNum compares against that text.
     */
    TextView tvnum;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_anzt_user;
    }

    /**
     * Fetches the unread count and mirrors it both on the launcher badge through PushManager and
     * on tvnum. Logged-out users get a hidden badge and no request.
     */
    public void getNewsNum() {
        if (!UserManager.getInstance().isLogined()) {
            tvnum.setVisibility(View.INVISIBLE);
            return;
        }
        // appCode depends on AppUtils.appName(): 1, 2 and 3 each map to one of the three codes
        // below, and any other value sends aniuUid alone.
        TreeMap<String, String> paramMap = new TreeMap<>();
        if (1 == AppUtils.appName()) {
            paramMap.put("appCode", "DZCJ");
        } else if (2 == AppUtils.appName()) {
            paramMap.put("appCode", "ANZT");
        } else if (3 == AppUtils.appName()) {
            paramMap.put("appCode", "WGP");
        }
        paramMap.put("aniuUid", UserManager.getInstance().getAniuUid());
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getNonReadCount(paramMap).execute(new Callback4Data<Integer>() {
            @Override
            public void onResponse(Integer integer) {
                // All updates are skipped when mContext is null, for example once the fragment has
                // no context by the time the answer arrives.
                if (mContext != null) {
                    // The launcher badge receives the raw count without a cap, while tvnum is
                    // capped at "99+".
                    PushManager.getInstance().setBadgeNum(mContext, integer);
                    // Visibility flips only from the opposite state: VISIBLE becomes INVISIBLE at
                    // zero, and INVISIBLE becomes VISIBLE for a nonzero count. A badge that is
                    // GONE is left alone.
                    if (integer == 0) {
                        if (tvnum.getVisibility() == View.VISIBLE) {
                            tvnum.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (tvnum.getVisibility() == View.INVISIBLE) {
                            tvnum.setVisibility(View.VISIBLE);
                        }
                    }
                    // Comparing against the current text avoids redundant setText calls. Trace:
                    // text "5" with count 120 parses to 5, which differs, and 120 > 99, so the
                    // text becomes "99+". A next count of 150 finds "+" and 150 > 99, so nothing
                    // changes. A next count of 7 sets "7", and a repeated 7 parses equal and sets
                    // nothing.
                    if (tvnum.getText().toString().contains("+")) {
                        if (integer > 99) {
                            return;
                        }
                        tvnum.setText(String.valueOf(integer));
                    } else {
                        // This branch parses the current text, so tvnum must already hold digits
                        // here. The "+" check above keeps "99+" away from parseInt.
                        if (integer == Integer.parseInt(tvnum.getText().toString())) {
                            return;
                        } else {
                            if (integer > 99) {
                                tvnum.setText("99+");
                                return;
                            }
                            tvnum.setText(String.valueOf(integer));
                        }
                    }
                }
            }
        });
    }


    @Override
    protected void initView(View view) {
        tvnum = view.findViewById(R.id.tvnum);
        refreshLayout = view.findViewById(R.id.new_find_refresh);
        // The header serves both as the frame's header view and as a UI handler registered on the
        // same frame.
        PtrSimpleHeader header = new PtrSimpleHeader(getContext());
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the default helper reports that the content can be
                // pulled down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The spinner is closed by a fixed 1000 ms timer, whether or not updateUser has
                // answered. A logged-out pull just shows the spinner for one second.
                new Handler().postDelayed(() -> finishRefresh(), 1000);

                if (UserManager.getInstance().isLogined()) {
                    // Once a fresh user record arrives, the whole screen is rebound through
                    // initData; the UserInfo argument itself is not read.
                    UserManager.getInstance().updateUser(userInfo -> refreshUserInfo(userInfo));
                }
            }

            private void refreshUserInfo(UserInfo userInfo) {
                initData();
            }

            private void finishRefresh() {
                refreshLayout.refreshComplete();
            }
        });

        // The badge starts hidden for logged-out users, matching what getNewsNum does for them.
        if (!UserManager.getInstance().isLogined()) {
            tvnum.setVisibility(View.INVISIBLE);
        }
        singStatusText = view.findViewById(R.id.tv_edit_integral);
        // This lookup uses the tv.aniu.dzlc R class rather than this package's R.
        integralScore = view.findViewById(tv.aniu.dzlc.R.id.my_integral_score);
        ivUser = view.findViewById(R.id.iv_user);
        ivUserShadow = view.findViewById(R.id.iv_user_shadow);
        tvLoginHint = view.findViewById(R.id.tv_login_hint);
        // Wallet and contact-us use their own lambdas instead of onClick, so they do not pass
        // through the fast double click check there.
        view.findViewById(R.id.ll_qianbao).setOnClickListener(v -> onWalletClicked(v));
        view.findViewById(R.id.contact_us).setOnClickListener(v -> onContactUsClicked(v));
        tv_isrealNameStatus = view.findViewById(R.id.tv_isrealNameStatus);
        tv_investmentStatus = view.findViewById(R.id.tv_investmentStatus);
        tv_icontractStatus = view.findViewById(R.id.tv_icontractStatus);
        tvUserHint = view.findViewById(R.id.tv_user);
        // Views registered with this go through onClick, which dispatches on the view id.
        tvUserHint.setOnClickListener(this);
        tvLoginHint.setOnClickListener(this);
        ivVip = view.findViewById(R.id.iv_vip);
        ivZqxs = view.findViewById(R.id.iv_zqxs);
        tvMoney = view.findViewById(R.id.tv_money);
        tvCoupons = view.findViewById(R.id.tv_coupons);
        rechargeNow = view.findViewById(R.id.tv_recharge);
        productFlowLayout = view.findViewById(R.id.product_flow_layout);
        TextView tvAction = view.findViewById(R.id.tv_action);
        ivUser.setOnClickListener(this);
        view.findViewById(R.id.iv_setting).setOnClickListener(this);
        view.findViewById(R.id.anzt_message).setOnClickListener(this);
        rechargeNow.setOnClickListener(this);
        tvAction.setOnClickListener(this);
        view.findViewById(R.id.tv_right).setOnClickListener(this);

        singStatusText.setOnClickListener(this);
        view.findViewById(R.id.tv_my_contract).setOnClickListener(this);

        view.findViewById(R.id.cl_d_x_b_y).setOnClickListener(this);
        view.findViewById(R.id.cl_z_n_g_t).setOnClickListener(this);
        view.findViewById(R.id.cl_d_z_g_t).setOnClickListener(this);
        view.findViewById(R.id.cl_w_d_c_l).setOnClickListener(this);
        // Each strategy entry's red dot gets the same red fill here; whether it shows is decided
        // later by redPointData.
        dxbyPointView = view.findViewById(R.id.point_d_x_b_y);
        dxbyPointView.setBgColor(getResources().getColor(R.color.color_F95151_100));
        zngtPointView = view.findViewById(R.id.point_z_n_g_t);
        zngtPointView.setBgColor(getResources().getColor(R.color.color_F95151_100));
        tgdzPointView = view.findViewById(R.id.point_d_z_g_t);
        tgdzPointView.setBgColor(getResources().getColor(R.color.color_F95151_100));
        wdclPointView = view.findViewById(R.id.point_w_d_c_l);
        wdclPointView.setBgColor(getResources().getColor(R.color.color_F95151_100));
        RecyclerView recyclerProduct = view.findViewById(R.id.recycler_product);
        // Product tiles are laid out four per row.
        recyclerProduct.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerProduct.setAdapter(mUserProductAdapter = new AnztUserProductAdapter(activity));

        view.findViewById(R.id.tv_edit_customer_info).setOnClickListener(this);
        view.findViewById(R.id.tv_risk_assessment).setOnClickListener(this);
        view.findViewById(R.id.tv_my_order).setOnClickListener(this);
        view.findViewById(R.id.tv_my_coupons).setOnClickListener(this);
        tvNewUser = view.findViewById(R.id.tv_edit_new_user);
        view.findViewById(R.id.tv_integral).setOnClickListener(this);
        tvNewUser.setOnClickListener(this);
        view.findViewById(R.id.tv_publish_posts).setOnClickListener(this);
        view.findViewById(R.id.tv_posts_comment).setOnClickListener(this);
        view.findViewById(R.id.tv_topic_master).setOnClickListener(this);
        view.findViewById(R.id.activity_header_back).setOnClickListener(this);
        view.findViewById(R.id.tv_welfare).setOnClickListener(this);
        // myGuestLayout must be found before initData runs, because initData's logged-out branch
        // hides it.
        myGuestLayout = view.findViewById(R.id.ll_my_guest);
        initData();
    }

    /**
     * Returns true after opening the login flow when nobody is logged in, so callers can simply
     * return. Returns false with no side effect otherwise.
     */
    private boolean noLogin() {
        if (!UserManager.getInstance().isLogined()) {
            LoginManager.getInstance().showLogin(activity);
            return true;
        }
        return false;
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        // Pull-to-refresh and EventBus callbacks can call this late, so it returns early once the
        // host activity is null, destroyed or finishing, before Glide.with and the view updates
        // below.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        if (UserManager.getInstance().isLogined()) {
            getMyIntegralScore();
        }
        if (UserManager.getInstance().isLogined()) {
            // The VIP and second badges are only switched on here; the logged-out branch sets them
            // INVISIBLE.
            if (UserManager.getInstance().isVip()) {
                ivVip.setVisibility(View.VISIBLE);
            }

            if (UserManager.getInstance().isZqxs()) {
                ivZqxs.setVisibility(View.VISIBLE);
                // getZqxs() == 1 picks the first icon; any other value picks the plus icon.
                ivZqxs.setImageResource(UserManager.getInstance().getZqxs() == 1 ? R.mipmap.ic_zqxs_new : R.mipmap.ic_zqxs_plus_new);
            }

            Glide.with(this).load(UserManager.getInstance().getAvatar()).error(R.drawable.icon_default_aniu).into(ivUser);
            // The display name falls back to the mobile number when the nickname is null or empty.
            tvUserHint.setText(TextUtils.isEmpty(UserManager.getInstance().getNickname()) ? UserManager.getInstance().getMobile() : UserManager.getInstance().getNickname());
            tvLoginHint.setVisibility(View.GONE);
            tvMoney.setText("牛币：" + UserManager.getInstance().getCoin());
            tvCoupons.setText("牛券：" + UserManager.getInstance().getCoupon());
            tvMoney.setVisibility(View.VISIBLE);
            tvCoupons.setVisibility(View.VISIBLE);
            rechargeNow.setVisibility(View.VISIBLE);
            // isNew == 1 shows the new-user entry; any other value hides it.
            if (UserManager.getInstance().getUser().isNew == 1) {
                tvNewUser.setVisibility(View.VISIBLE);
            } else {
                tvNewUser.setVisibility(View.GONE);
            }
            // The adapter is reset first, then nine independent authority requests each enable
            // their tile when granted. Their answers can arrive in any order.
            mUserProductAdapter.resetData();
            getAskStockAuthority();
            getMyAskStockAuthority();
            getDecisionMasterAuthority();
            getFIVEAuthority();
            getResearchAuthority();
            getJGWAuthority();
            getUserSXSXYAuthority();
            getLHKCAuthority();
            getWealthDecisionAuthority();

        } else {
            // The logged-out branch clears the user-specific texts, balances, badges, strategy
            // area and product tiles filled by the logged-in branch and by getUserState.
            myGuestLayout.setVisibility(View.GONE);
            tv_icontractStatus.setText("");
            tv_investmentStatus.setText("");
            tv_isrealNameStatus.setText("");
            Glide.with(this).load(R.mipmap.anzt_default_user_icon).into(ivUser);
            tvMoney.setVisibility(View.GONE);
            tvCoupons.setVisibility(View.GONE);
            // A dash stands for no score here, distinct from the "0" that getMyIntegralScore shows
            // for a null answer.
            integralScore.setText("-");
            ivVip.setVisibility(View.INVISIBLE);
            ivZqxs.setVisibility(View.INVISIBLE);
            tvUserHint.setText("点击登录");
            tvNewUser.setVisibility(View.GONE);
            tvLoginHint.setVisibility(View.VISIBLE);
            mUserProductAdapter.resetData();
        }
    }

    /**
     * Loads the integral total. A null body shows "0"; otherwise the count is formatted by
     * StringUtil.double2String.
     */
    private void getMyIntegralScore() {
        HashMap<String, String> params = new HashMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .getMyIntegral(params)
                .execute(new Callback4Data<MyIntegralScoreBean>() {
                    @Override
                    public void onResponse(MyIntegralScoreBean bean) {
                        super.onResponse(bean);
                        if (bean == null) {
                            integralScore.setText("0");
                            return;
                        }
                        integralScore.setText(StringUtil.double2String(bean.getIntegralCount()));
                    }
                });
    }


    /**
     * A type of "1" is the risk-assessment entry; any other value is the wallet path, which
     * onWalletClicked calls with "2". A loading dialog opens before the request and onAfter closes
     * it.
     */
    private void queryResult(String type) {
        loadingDialog();
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getAssessmentResult(UserManager.getInstance().getAniuUid()).execute(new Callback4Data<AssessmentResult>() {
            @Override
            public void onResponse(AssessmentResult result) {
                // Assessment entry: an existing result opens the result screen, and a null result
                // opens the questionnaire.
                if (type.equals("1")) {
                    Intent intent;
                    if (result != null) {
                        intent = new Intent(activity, AssessmentResultActivity.class);
                    } else {
                        intent = new Intent(activity, AssessmentActivity.class);
                    }
                    startActivity(intent);
                } else {
                    // Wallet path: a user with a result gets the asset page on the host of the
                    // current app variant (1 and 2 have their own hosts, any other value uses the
                    // third). Without a result, showDialog asks for the assessment.
                    if (result != null) {
                        String url = "";
                        if (AppUtils.appName() == 1) {
                            url = AppConstant.DZ_HOST + "/stock/Property.html#/";
                        } else if (AppUtils.appName() == 2) {
                            url = AppConstant.AN_HOST + "/stock/Property.html#/";
                        } else {
                            url = AppConstant.WGP_HOST + "/stock/Property.html#/";
                        }
                        IntentUtil.openActivity(activity, url);
                    } else {
                        showDialog();
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                closeLoadingDialog();
            }

            // On failure, the assessment entry still opens the questionnaire and the wallet path
            // shows the same prompt as a missing result.
            @Override
            public void onError(BaseResponse response) {
                if (type.equals("1")) {
                    Intent intent = new Intent(activity, AssessmentActivity.class);
                    startActivity(intent);

                } else {
                    showDialog();
                }

            }
        });
    }

    /**
     * super.onClick runs first, then rapid repeat clicks are dropped. The settings icon works
     * without login, and the login hint only triggers noLogin. Every other id first requires login
     * and is then matched against the chain below.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (AppUtils.isFastDoubleClick()) {
            return;
        }

        if (v.getId() == R.id.iv_setting) {
            startActivity(new Intent(activity, SettingActivity.class));
        } else if (v.getId() == R.id.tv_login_hint) {
            if (noLogin()) {
                return;
            }
        } else {
            if (noLogin()) {
                return;
            }

            // Several ids lead to the same account screen.
            if (v.getId() == R.id.tv_user || v.getId() == R.id.iv_user || v.getId() == R.id.tv_login_or_register || v.getId() == R.id.not_login) {
                startActivity(new Intent(activity, AccountActivity.class));
            } else if (v.getId() == R.id.tv_recharge) {
                // Pages opened by URL start only when NetworkUtil reports a connection; otherwise
                // the click does nothing further.
                if (NetworkUtil.isNetworkAvailable(true)) {
                    IntentUtil.openActivity(activity, Constant.USER_RECHARGE);
                } else {
                    return;
                }
            } else if (v.getId() == R.id.tv_edit_integral) {
                startActivity(new Intent(activity, IntegralCenterActivity.class));
            } else if (v.getId() == R.id.tv_edit_new_user) {
                // The page address embeds the app's version name as a path segment.
                IntentUtil.openActivity(activity, "https://portal.example/" + BaseApp.Config.VERSION_NAME + "/android/anzt/newUser.html");
            } else if (v.getId() == R.id.tv_action) {
                startActivity(new Intent(activity, SubscriptionNewActivity.class));
            } else if (v.getId() == R.id.tv_my_contract) {    //我的合同
                Intent intent4contract = new Intent(BaseApp.Config.APPLICATION_ID);
                intent4contract.setData((Uri.parse("app://contractactivity")));
                if (activity.getPackageManager().resolveActivity(intent4contract, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    activity.startActivity(intent4contract);
                } else {
                    ToastUtil.showLongText(activity.getString(tv.aniu.dzlc.common.R.string.app_not_install));
                }
            } else if (v.getId() == R.id.tv_edit_customer_info) {
                Intent customerInforIntent = new Intent(activity, InformationActivity.class);
                customerInforIntent.putExtra("process", "anztProcess");
                startActivity(customerInforIntent);
            } else if (v.getId() == R.id.tv_risk_assessment) {
                // Type "1" selects the assessment branch of queryResult.
                queryResult("1");
            } else if (v.getId() == R.id.tv_my_order) {
                startActivity(new Intent(activity, OrderActivity.class));
            } else if (v.getId() == R.id.tv_integral) {
                startActivity(new Intent(activity, IntegralCenterActivity.class));
            }else if (v.getId() == R.id.tv_publish_posts){
                startActivity(new Intent(activity, UserPostsActivity.class));
            }else if (v.getId() == R.id.tv_posts_comment){
                startActivity(new Intent(activity, UserCommentActivity.class));
            }else if (v.getId() == R.id.tv_topic_master){
                startActivity(new Intent(activity, MyTopicActivity.class));
            }else if (v.getId() == R.id.tv_my_coupons) {
                startActivity(new Intent(activity, UserCouponsActivity.class));
            }else if (v.getId() == R.id.tv_welfare) {
                startActivity(new Intent(activity, MyWelfareActivity.class));
            } else if (v.getId() == R.id.tv_shopping || v.getId() == R.id.iv_shopping_car) {
                if (NetworkUtil.isNetworkAvailable(true)) {
                    IntentUtil.openActivity(activity, Constant.SHOPPING_CARTS);
                } else {
                    return;
                }
            } else if (v.getId() == R.id.tv_enhance) {
                if (NetworkUtil.isNetworkAvailable(true)) {
                    // This entry and the next open the same recharge page and differ only in the
                    // index query parameter; tv_right below reuses index 1.
                    IntentUtil.openActivity(activity, AppConstant.AN_HOST + "anzt/RechargeUser.html?index=2");
                } else {
                    return;
                }
            } else if (v.getId() == R.id.tv_vip_service) {
                if (NetworkUtil.isNetworkAvailable(true)) {
                    IntentUtil.openActivity(activity, AppConstant.AN_HOST + "anzt/RechargeUser.html?index=1");
                } else {
                    return;
                }
            } else if (v.getId() == R.id.tv_right) {
                if (!UserManager.getInstance().isLogined()) {
                    LoginManager.getInstance().showLogin(activity);
                } else {
                    IntentUtil.openActivity(activity, AppConstant.AN_HOST + "anzt/RechargeUser.html?index=1");
                }
            } else if (v.getId() == R.id.cl_w_d_c_l) {  //我的策略
                // Of the four strategy entries, my-strategy opens its own screen. The other three
                // share NewStrategyListActivity and differ by the "type" extra, which is the same
                // type string getUserType queries for each entry.
                startActivity(new Intent(activity, MyStrategyActivity.class));
            } else if (v.getId() == R.id.cl_z_n_g_t) { //智能
                startActivity(new Intent(activity, NewStrategyListActivity.class).putExtra("type", "2"));
            } else if (v.getId() == R.id.cl_d_z_g_t) { //定制
                startActivity(new Intent(activity, NewStrategyListActivity.class).putExtra("type", "3"));
            } else if (v.getId() == R.id.cl_d_x_b_y) {  //独享
                startActivity(new Intent(activity, NewStrategyListActivity.class).putExtra("type", "1"));
            } else if (v.getId() == R.id.anzt_message) {
                startActivity(new Intent(mContext, ActionActivity.class));
            }
        }

    }

    /**
     * Shown when no assessment result exists or the lookup failed; the positive button opens the
     * questionnaire.
     */
    private void showDialog() {
        H5NoticeDialog dialog = new H5NoticeDialog(mContext);
        dialog.setTitleText("请您先完成投资评测，系统会根据您的风测等级推荐资产配置方案。");
        dialog.show();
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, AssessmentActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard keeps a second register call for this instance from throwing in
        // EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate, so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Events are delivered on the main thread, so the view updates below need no hand-off. Only
     * bundles whose "action" is "userUpdated" trigger a rebind plus the onboarding-status and
     * strategy-entry requests; other bundles are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Bundle bundle) {
        String action = bundle.getString("action");
        if ("userUpdated".equals(action)) {
            initData();
            getUserState();
            getUserType();
        }
    }

    /**
     * Stays true until the first onResume. That first resume skips getUserType, and later resumes
     * call it.
     */
    private boolean isFirstLoad = true;

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad) {
            isFirstLoad = false;
        } else {
            Log.e("getRedPointByType", "VVVVVVVVV--onResume->");
            getUserType();
        }

        // The unread count is refreshed on every resume.
        getNewsNum();
        // Status-bar setup here runs only for app variant 2 while the host's istab_me flag is set;
        // guide_line_horizontal is given to ImmersionBar as the status bar view.
        baseMainActivity = (BaseMainActivity) getActivity();
        if (AppUtils.appName() == 2) {
            if (baseMainActivity.istab_me) {
                ImmersionBar mImmersionBar = ImmersionBar.with(this);
                mImmersionBar.statusBarView(R.id.guide_line_horizontal);
                mImmersionBar.init();
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Stores the flag. When the fragment is shown, this re-inits the status bar and refreshes
        // onboarding statuses, the unread count and the strategy entries.
        this.visible = visible;
        if (visible) {
            ImmersionBar mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.statusBarView(R.id.guide_line_horizontal);
            mImmersionBar.init();
            getUserState();
            getNewsNum();
            Log.e("getRedPointByType", "VVVVVVVVV--onVisibilityChanged->" + isCreateView);
            getUserType();
        }
    }

    /**
     * Holds the four strategy entries and their placeholders. It is hidden when logged out and
     * made visible by any strategy request that finds data.
     */
    LinearLayout myGuestLayout;

    /**
     * Fills the three onboarding status texts. Real-name and investment show a label when the step
     * is not done and stay empty when it is done; the contract label shows when isContractStatus()
     * is true. onError is empty, so the last texts stay on failure.
     */
    private void getUserState() {
        if (!UserManager.getInstance().isLogined()) {
            return;
        }
        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .getCustomerInfoByAniuuid(UserManager.getInstance().getAniuUid())
                .execute(new Callback4Data<UserState>() {
                    @Override
                    public void onResponse(UserState userState) {
                        if (userState.isRealNameStatus()) {
                            tv_isrealNameStatus.setText("");
                        } else {
                            tv_isrealNameStatus.setText("未完成");
                        }
                        if (userState.isContractStatus()) {
                            tv_icontractStatus.setText("待处理");
                        } else {
                            tv_icontractStatus.setText("");
                        }
                        if (userState.isInvestmentStatus()) {
                            tv_investmentStatus.setText("");
                        } else {
                            tv_investmentStatus.setText("未完成");
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        closeLoadingDialog();
                    }

                    @Override
                    public void onError(BaseResponse response) {
                    }
                });
    }


    /**
     * Opens the feedback page on the host of the current app variant: 1 and 2 have their own
     * constants, and any other value uses the third.
     */
    private void gotoFeedBack() {
        String url = "";
        if (AppUtils.appName() == 1) {
            url = AppConstant.DZ_HOST + "/anzt/FeedBack.html#/";
        } else if (AppUtils.appName() == 2) {
            url = AppConstant.AN_HOST + "/anzt/FeedBack.html#/";
        } else {
            url = AppConstant.WGP_HOST + "/anzt/FeedBack.html#/";
        }
        IntentUtil.openActivity(activity, url);
    }

    /**
     * Contact-us requires login before the feedback page opens.
     */
    private void onContactUsClicked(View v) {
        if (noLogin()) {
            return;
        }
        gotoFeedBack();
    }

    /**
     * This is the same login gate as noLogin, written inline; a logged-in user goes through
     * queryResult("2").
     */
    private void onWalletClicked(View v) {
        if (!UserManager.getInstance().isLogined()) {
            LoginManager.getInstance().showLogin(activity);
            return;
        }

        queryResult("2");
    }


    /**
     * Drives the four strategy entries. When logged out, all entries are gone, all four
     * placeholders are shown and the container is hidden. When logged in, the answer's advisor and
     * manager counts are stored on the cached user, then each entry decides on its own, with a
     * count above zero counting as the role.
     */
    private void getUserType() {
        if (!UserManager.getInstance().isLogined()) {
            myGuestLayout.setVisibility(View.GONE);
            myGuestLayout.findViewById(R.id.cl_d_x_b_y).setVisibility(View.GONE);
            myGuestLayout.findViewById(R.id.cl_z_n_g_t).setVisibility(View.GONE);
            myGuestLayout.findViewById(R.id.cl_d_z_g_t).setVisibility(View.GONE);
            myGuestLayout.findViewById(R.id.cl_w_d_c_l).setVisibility(View.GONE);
            myGuestLayout.findViewById(R.id.view_occupy_1).setVisibility(View.VISIBLE);
            myGuestLayout.findViewById(R.id.view_occupy_2).setVisibility(View.VISIBLE);
            myGuestLayout.findViewById(R.id.view_occupy_3).setVisibility(View.VISIBLE);
            myGuestLayout.findViewById(R.id.view_occupy_4).setVisibility(View.VISIBLE);
        } else {
            RetrofitHelper.getInstance().getNewApi(AnztApi.class).getUserType(UserManager.getInstance().getAniuUid()).execute(new Callback4Data<UserTypeBean>() {
                @Override
                public void onResponse(UserTypeBean bean) {
                    super.onResponse(bean);
                    UserManager.getInstance().getUser().setAdvisor(bean.getAdvisor());
                    UserManager.getInstance().getUser().setManager(bean.getManager());
                    // Entries 1 and 2 share setVisibleOrGone, entry 3 uses setTGZDVisibleOrGone,
                    // and the my-strategy entry walks the type list "5,1,3".
                    setVisibleOrGone(myGuestLayout.findViewById(R.id.cl_d_x_b_y), bean.getManager() > 0, bean.getAdvisor() > 0, "1", myGuestLayout.findViewById(R.id.view_occupy_1));
                    setVisibleOrGone(myGuestLayout.findViewById(R.id.cl_z_n_g_t), bean.getManager() > 0, bean.getAdvisor() > 0, "2", myGuestLayout.findViewById(R.id.view_occupy_2));
                    setTGZDVisibleOrGone(myGuestLayout.findViewById(R.id.cl_d_z_g_t), bean.getManager() > 0, bean.getAdvisor() > 0, "3", myGuestLayout.findViewById(R.id.view_occupy_3));
                    setMyStrategyTabVisibleOrGone("5,1,3", myGuestLayout.findViewById(R.id.view_occupy_4));
                }
            });
        }
    }

    /**
     * Tries each type of a comma list in turn, asking for one item on page 1, and stops at the
     * first type with data. Trace for "5,1,3": query 5 is empty, so it retries with "1,3"; query 1
     * is empty, so it retries with "3"; query 3 is empty with no comma left, so the placeholder
     * shows and the entry goes. A hit at any step shows the container and the entry, hides the
     * placeholder and checks the red dot for type "5".
     */
    private void setMyStrategyTabVisibleOrGone(String type, View view) {
        String firstType = type;
        if (firstType.contains(",")) {
            firstType = firstType.split(",")[0];
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("pageSize", "1");
        params.put("type", firstType);
        // Effectively final copy for the callback, which removes "first," from the list to form
        // the next call.
        String finalFirstType = firstType;
        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .getMyPortfolioByType(params)
                .execute(new Callback4Data<CeLueSiHeYiBean>() {
                    @Override
                    public void onResponse(CeLueSiHeYiBean bean) {
                        // A null bean or null list counts as empty and moves on to the next type.
                        if (bean != null && bean.getList() != null && !bean.getList().isEmpty()) {
                            myGuestLayout.setVisibility(View.VISIBLE);
                            view.setVisibility(View.GONE);
                            myGuestLayout.findViewById(R.id.cl_w_d_c_l).setVisibility(View.VISIBLE);
                            redPointData(wdclPointView, "5");
                        } else {
                            if (type.contains(",")) {
                                setMyStrategyTabVisibleOrGone(type.replace(finalFirstType + ",", ""), view);
                            } else {
                                view.setVisibility(View.VISIBLE);
                                myGuestLayout.findViewById(R.id.cl_w_d_c_l).setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Red dots of the four strategy entries, in the order d_x_b_y, z_n_g_t, d_z_g_t, w_d_c_l; all
     * are found in initView.
     */
    private CirclePointView dxbyPointView;
    private CirclePointView zngtPointView;
    private CirclePointView tgdzPointView;
    private CirclePointView wdclPointView;

    /**
     * Shows the strategy entry for managers, otherwise only when matching strategies exist;
     * the placeholder view is shown in its stead.
     */
    private void setVisibleOrGone(View view, boolean isManager, boolean isAdvisor, String type, View view2) {
        // A manager sees the entry at once with no query, and its red dot is checked with type "4"
        // for entry "1" and "2" otherwise.
        if (isManager) {
            view.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
            if (type.equals("1")) {
                redPointData(dxbyPointView, "4");
            } else {
                redPointData(zngtPointView, "2");
            }
        } else {
            // Non-managers see the entry only if the strategy query returns at least one item;
            // page 1 with size 1, sorted by yields.yieldDay, is enough to test for existence.
            HashMap params = new HashMap<>();
            params.put("aniuUid", UserManager.getInstance().getAniuUid());
            params.put("page", "1");
            params.put("pageSize", "1");
            params.put("sortColumn", "yields.yieldDay");
            params.put("sortDirection", "1");
            params.put("type", type);
            // Non-advisors query subType 1 only. Advisors try subType 2 first and fall back to
            // subType 1 on an empty list.
            if (!isAdvisor) {
                params.put("subType", "1");
                RetrofitHelper.getInstance().getNewApi(AnztApi.class).queryNewStrategy(params).execute(new Callback4Data<BaseContentListBean<NewStrategyBean>>() {
                    @Override
                    public void onResponse(BaseContentListBean<NewStrategyBean> bean) {
                        List<NewStrategyBean> list = bean.getList();
                        if (list != null && list.size() > 0) {
                            myGuestLayout.setVisibility(View.VISIBLE);
                            view2.setVisibility(View.GONE);
                            view.setVisibility(View.VISIBLE);
                            if (type.equals("1")) {
                                redPointData(dxbyPointView, "4");
                            } else {
                                redPointData(zngtPointView, "2");
                            }
                        } else {
                            view2.setVisibility(View.VISIBLE);
                            view.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                params.put("subType", "2");
                RetrofitHelper.getInstance().getNewApi(AnztApi.class).queryNewStrategy(params).execute(new Callback4Data<BaseContentListBean<NewStrategyBean>>() {
                    @Override
                    public void onResponse(BaseContentListBean<NewStrategyBean> bean) {
                        List<NewStrategyBean> list = bean.getList();
                        if (list != null && list.size() > 0) {
                            myGuestLayout.setVisibility(View.VISIBLE);
                            view2.setVisibility(View.GONE);
                            view.setVisibility(View.VISIBLE);
                            if (type.equals("1")) {
                                redPointData(dxbyPointView, "4");
                            } else {
                                redPointData(zngtPointView, "2");
                            }
                        } else {
                            // The same params map is changed, so the fallback request differs from
                            // the first only in subType.
                            params.put("subType", "1");
                            RetrofitHelper.getInstance().getNewApi(AnztApi.class).queryNewStrategy(params).execute(new Callback4Data<BaseContentListBean<NewStrategyBean>>() {
                                @Override
                                public void onResponse(BaseContentListBean<NewStrategyBean> bean) {
                                    List<NewStrategyBean> list = bean.getList();
                                    if (list != null && list.size() > 0) {
                                        myGuestLayout.setVisibility(View.VISIBLE);
                                        view2.setVisibility(View.GONE);
                                        view.setVisibility(View.VISIBLE);
                                        if (type.equals("1")) {
                                            redPointData(dxbyPointView, "4");
                                        } else {
                                            redPointData(zngtPointView, "2");
                                        }
                                    } else {
                                        // Both subtypes are empty, so the placeholder takes the
                                        // entry's place; the container's visibility is left as it
                                        // was.
                                        view2.setVisibility(View.VISIBLE);
                                        view.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                    }
                });

            }
        }
    }

    /**
     * Acts only when type is "3", the value getUserType passes; any other value changes nothing.
     * Managers see the entry at once with red dot type "6". Advisors query type "0" and, when it
     * is empty, type "1"; others query type "1" only.
     */
    private void setTGZDVisibleOrGone(View view, boolean isManager, boolean isAdvisor, String type, View view2) {
        if (type.equals("3")) {
            if (isManager) {
                view.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                redPointData(tgdzPointView, "6");
            } else {
                HashMap params = new HashMap<>();
                params.put("aniuUid", UserManager.getInstance().getAniuUid());
                params.put("page", "1");
                params.put("pageSize", "1");
                params.put("sortColumn", "yields.yieldDay");
                params.put("sortDirection", "1");
                if (isAdvisor) {
                    params.put("type", "0");
                    RetrofitHelper.getInstance().getNewApi(AnztApi.class).queryTGDZNewStrategy(params).execute(new Callback4Data<BaseContentListBean<NewStrategyBean>>() {
                        @Override
                        public void onResponse(BaseContentListBean<NewStrategyBean> bean) {
                            List<NewStrategyBean> list = bean.getList();
                            if (list != null && list.size() > 0) {
                                myGuestLayout.setVisibility(View.VISIBLE);
                                view2.setVisibility(View.GONE);
                                view.setVisibility(View.VISIBLE);
                                redPointData(tgdzPointView, "6");
                            } else {
                                // Reuses params with type switched to "1" for the fallback
                                // request.
                                params.put("type", "1");
                                RetrofitHelper.getInstance().getNewApi(AnztApi.class).queryTGDZNewStrategy(params).execute(new Callback4Data<BaseContentListBean<NewStrategyBean>>() {
                                    @Override
                                    public void onResponse(BaseContentListBean<NewStrategyBean> bean) {
                                        List<NewStrategyBean> list = bean.getList();
                                        if (list != null && list.size() > 0) {
                                            myGuestLayout.setVisibility(View.VISIBLE);
                                            view2.setVisibility(View.GONE);
                                            view.setVisibility(View.VISIBLE);
                                            redPointData(tgdzPointView, "6");
                                        } else {
                                            view2.setVisibility(View.VISIBLE);
                                            view.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        }
                    });
                } else {
                    params.put("type", "1");
                    RetrofitHelper.getInstance().getNewApi(AnztApi.class).queryTGDZNewStrategy(params).execute(new Callback4Data<BaseContentListBean<NewStrategyBean>>() {
                        @Override
                        public void onResponse(BaseContentListBean<NewStrategyBean> bean) {
                            List<NewStrategyBean> list = bean.getList();
                            if (list != null && list.size() > 0) {
                                myGuestLayout.setVisibility(View.VISIBLE);
                                view2.setVisibility(View.GONE);
                                view.setVisibility(View.VISIBLE);
                                redPointData(tgdzPointView, "6");
                            } else {
                                view2.setVisibility(View.VISIBLE);
                                view.setVisibility(View.GONE);
                            }
                        }
                    });

                }
            }
        }
    }


    /**
     * Shows the dot when the count for a type is positive, walking a comma list the same way
     * setMyStrategyTabVisibleOrGone does. Trace for "4,2": query 4 answers "0", so it retries with
     * "2"; an answer ranked above "0" makes the dot visible. A last type with no positive answer
     * sets the dot INVISIBLE, which keeps its layout space.
     */
    private void redPointData(CirclePointView pointView, String type) {
        String firstType = type;
        if (firstType.contains(",")) {
            firstType = firstType.split(",")[0];
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("type", firstType);
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        String finalFirstType = firstType;
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getRedPoint(map).execute(new Callback4Data<String>() {
            @Override
            public void onResponse(String s) {
                // A null or empty answer counts as no dot; otherwise the string is ranked against
                // "0" by Tools.compare.
                if (!TextUtils.isEmpty(s) && Tools.compare(s, "0") > 0) {
                    pointView.setVisibility(View.VISIBLE);
                } else {
                    if (type.contains(",")) {
                        redPointData(pointView, type.replace(finalFirstType + ",", ""));
                    } else {
                        pointView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }


    /**
     * Each authority check below sends aniuUid with a fixed productType and productId pair and
     * treats any non-null authority object as granted; no error handler is overridden. This one
     * enables both the ask-stock and decision-master tiles, so the decision-master tile can come
     * from this call or from getDecisionMasterAuthority.
     */
    private void getAskStockAuthority() {
        HashMap<String, String> map = new HashMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("productType", "50");
        map.put("productId", "3164");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getUserAuthority(map).execute(new Callback4Data<UserAuthority.DataBean>() {
            @Override
            public void onResponse(UserAuthority.DataBean userAuthority) {
                if (userAuthority != null && userAuthority.getUserAuthority() != null) {
                    mUserProductAdapter.setAskStock();
                    mUserProductAdapter.setDecisionMaster();
                }
            }
        });
    }

    /**
     * A second route to the decision-master tile, with its own product pair.
     */
    private void getDecisionMasterAuthority() {
        HashMap<String, String> map = new HashMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("productType", "11");
        map.put("productId", "3073");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getUserAuthority(map).execute(new Callback4Data<UserAuthority.DataBean>() {
            @Override
            public void onResponse(UserAuthority.DataBean userAuthority) {
                if (userAuthority != null && userAuthority.getUserAuthority() != null) {
                    mUserProductAdapter.setDecisionMaster();
                }
            }
        });
    }


    /**
     * Same pattern with its own pair, enabling the FIVE tile.
     */
    private void getFIVEAuthority() {
        HashMap<String, String> map = new HashMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("productType", "37");
        map.put("productId", "3134");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getUserAuthority(map).execute(new Callback4Data<UserAuthority.DataBean>() {
            @Override
            public void onResponse(UserAuthority.DataBean userAuthority) {
                if (userAuthority != null && userAuthority.getUserAuthority() != null) {
                    mUserProductAdapter.setFIVE();
                }
            }
        });
    }

    /**
     * Same pattern with its own pair, enabling the JGW tile.
     */
    private void getJGWAuthority() {
        HashMap<String, String> map = new HashMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("productType", "11");
        map.put("productId", "3042");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getUserAuthority(map).execute(new Callback4Data<UserAuthority.DataBean>() {
            @Override
            public void onResponse(UserAuthority.DataBean userAuthority) {
                if (userAuthority != null && userAuthority.getUserAuthority() != null) {
                    mUserProductAdapter.setJGW();
                }
            }
        });
    }

    /**
     * Same pattern with its own pair, enabling the LHKC tile.
     */
    private void getLHKCAuthority() {
        HashMap<String, String> map = new HashMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("productType", "35");
        map.put("productId", "3122");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getUserAuthority(map).execute(new Callback4Data<UserAuthority.DataBean>() {
            @Override
            public void onResponse(UserAuthority.DataBean userAuthority) {
                if (userAuthority != null && userAuthority.getUserAuthority() != null) {
                    mUserProductAdapter.setLHKC();
                }
            }
        });
    }

    /**
     * Same pattern with its own pair, enabling the research tile.
     */
    private void getResearchAuthority() {
        HashMap<String, String> map = new HashMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("productType", "11");
        map.put("productId", "3176");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getUserAuthority(map).execute(new Callback4Data<UserAuthority.DataBean>() {
            @Override
            public void onResponse(UserAuthority.DataBean userAuthority) {
                if (userAuthority != null && userAuthority.getUserAuthority() != null) {
                    mUserProductAdapter.setResearch();
                }
            }
        });
    }

    /**
     * Same pattern with its own pair, enabling the wealth-decision tile.
     */
    private void getWealthDecisionAuthority() {
        HashMap<String, String> map = new HashMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("productType", "23");
        map.put("productId", "3139");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getUserAuthority(map).execute(new Callback4Data<UserAuthority.DataBean>() {
            @Override
            public void onResponse(UserAuthority.DataBean userAuthority) {
                if (userAuthority != null && userAuthority.getUserAuthority() != null) {
                    mUserProductAdapter.setWealthDecision();
                }
            }
        });

    }

    /**
     * Reads the first page of up to 10 coupons as an untyped object and enables the my-ask-stock
     * tile when hasWgpCoupon finds any content.
     */
    private void getMyAskStockAuthority() {
        HashMap<String, String> map = new HashMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("pageNo", "1");
        map.put("pageSize", "10");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getWgpCouponList(map).execute(new Callback4Data<Object>() {
            @Override
            public void onResponse(Object response) {
                if (hasWgpCoupon(response))
                    mUserProductAdapter.setMyAskStock();
            }
        });
    }

    /**
     * Interprets the untyped coupon answer. A non-empty collection is true. For a map, a "list"
     * entry that is a collection decides by its emptiness; a map without such an entry is true
     * when it has any key. Anything else, null included, is false. Examples: {"list": []} gives
     * false, and {"total": 0} gives true.
     */
    private boolean hasWgpCoupon(Object response) {
        if (response instanceof Collection) {
            return !((Collection<?>) response).isEmpty();
        }
        if (response instanceof Map) {
            Map<?, ?> data = (Map<?, ?>) response;
            Object list = data.get("list");
            if (list instanceof Collection) {
                return !((Collection<?>) list).isEmpty();
            }
            return !data.isEmpty();
        }
        return false;
    }

    /**
     * Enables the DXZY tile when the returned list has at least one element; a null or empty list
     * leaves it off.
     */
    private void getUserSXSXYAuthority() {
        HashMap<String, String> map = new HashMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getUserSXSXYAuthority(map).execute(new Callback4List<Object>() {
            @Override
            public void onResponse(List<Object> list) {
                if (list != null && !list.isEmpty()) {
                    if (list.size() > 0) {
                        mUserProductAdapter.setDXZY();
                    }
                }
            }
        });
    }

    private void getDXZYAuthority() {
        HashMap<String, String> map = new HashMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("productType", "11");
        map.put("productId", "3060");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getUserAuthority(map).execute(new Callback4Data<UserAuthority.DataBean>() {
            @Override
            public void onResponse(UserAuthority.DataBean userAuthority) {
                if (userAuthority != null && userAuthority.getUserAuthority() != null) {
                    mUserProductAdapter.setDXZY();
                }
            }
        });
    }

    /**
     * 签到
     */
    private void getSignData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("integralCode", "SIGN");
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("startTime", DateUtils.getDayStart(DateUtils.operatorSpecifyDate(new Date(), -1, false)));
        params.put("endTime", DateUtils.getDayEnd(new Date()));
        params.put("pageNo", "1");
        params.put("pageSize", "10");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .getIntegralDetail(params)
                .execute(new Callback4Data<IntegralDetailBean>() {
                    @Override
                    public void onResponse(IntegralDetailBean bean) {
                        super.onResponse(bean);
                        List<IntegralDetailBean.DetailBean> list = bean.getList();
                        if (list == null || list.isEmpty()) {
                            setSignBtnStatus(true);
                        } else {
                            int dayOfWeek = DateUtils.getDayOfWeek(new Date());
                            if (list.size() >= dayOfWeek) {
                                setSignBtnStatus(false);
                                return;
                            }
                            IntegralDetailBean.DetailBean detailBean = list.get(0);
                            setSignBtnStatus(!DateUtils.isSameDay(DateUtils.sqlDateStringToDate(detailBean.getCreateTime()), new Date()));
                        }
                    }
                });

    }

    private void setSignBtnStatus(boolean status) {
        Drawable drawable = null;
        String text = "";
        if (status) {
            drawable = getResources().getDrawable(R.mipmap.jifen_icon);
            text = "签到领积分";
        } else {
            drawable = getResources().getDrawable(R.mipmap.ic_aniu_user_center_sing);
            text = "已成功签到";
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        singStatusText.setText(text);
        singStatusText.setCompoundDrawables(drawable, null, null, null);
    }
}
