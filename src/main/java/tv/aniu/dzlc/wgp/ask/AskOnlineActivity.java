/*
 * Lets the user write a paid question to one guest, choose a coupon, and mark the question public
 * or private, then submits it and creates an order. Guest data comes either from the intent's
 * "content" extra or from a fetch by the "id" extra, and guestInfo stays null until one of them
 * succeeds. Submitting passes through a double-click check, a login check and an agreement-consent
 * check before doSaveQuestion posts the question. The returned string and the chosen coupon then
 * go to CreateOrderUtils, whose result comes back through resultListener. The coupon list is
 * fetched once at start into mData, the same list object that DiscountChoseDialog receives.
 */
package tv.aniu.dzlc.wgp.ask;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.aniu.dzlc.bean.DiscountBean;
import tv.aniu.dzlc.bean.NewGuestBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.ToastUtil;
import tv.aniu.dzlc.common.util.Tools;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginManager;
import tv.aniu.dzlc.weidgt.WenGuPiaoCheckDialog;
import tv.aniu.dzlc.wgp.R;
import tv.aniu.dzlc.wgp.utils.CreateOrderUtils;
import tv.aniu.dzlc.wgp.view.DiscountChoseDialog;
import tv.aniu.dzlc.wgp.view.GetDeductionDiscountDialog;
import tv.aniu.dzlc.wgp.view.SensitiveWordTipsDialog;

public class AskOnlineActivity extends BaseActivity {

    private CheckBox checkbox;
    private TextView askCountTv;
    private TextView agreeNumberTv;
    private TextView introTv;
    private TextView nameTv;
    private TextView numberTv;
    private TextView priceTv;
    private TextView oldPriceTv;
    private EditText questionEt;
    private TextView questionLength;
    private TextView totalMoneyTv;
    private TextView reduceMoneyTv;
    private Button submitBtn;
    private TextView questionTooLongTips;
    private TextView rewardTv;
    private TextView openStatusTv;

    /**
     * The warning state appears only when the length equals this value exactly; the counter text
     * uses a separate literal 250.
     */
    private static final int QUESTION_MAX_LENGTH = 250;
    private DiscountChoseDialog dialog;
    private ImageView headImg;

    /**
     * Kept in a field so every order created from this screen reports back to onCreateOrderResult.
     */
    private final CreateOrderUtils.OnResultListener resultListener = (success, orderId, msg, money) -> onCreateOrderResult(success, orderId, msg, money);
    /**
     * Null until the intent or the fetch supplies it; doSaveQuestion, onDiscountChosen and
     * updateOpenStatus check for null before using it.
     */
    private NewGuestBean guestInfo;
    /**
     * Null means no coupon; it is passed unchanged to createOrder.
     */
    private DiscountBean choseDiscount;
    /**
     * The same list instance is handed to DiscountChoseDialog, so items appended later are visible
     * to a dialog created before them.
     */
    private List<DiscountBean> mData = new ArrayList<>();

    @Override
    protected void beforeViews() {
        // Without extras guestInfo stays null, and initView falls back to fetching by the "id"
        // extra.
        if (getIntent().getExtras() == null) {
            return;
        }
        guestInfo = (NewGuestBean) getIntent().getSerializableExtra("content");
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_ask_online;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        headImg = findViewById(R.id.headImg);
        nameTv = findViewById(R.id.tvName);
        numberTv = findViewById(R.id.tvNumber);
        askCountTv = findViewById(R.id.askCount);
        agreeNumberTv = findViewById(R.id.tvAgreeNumbers);
        introTv = findViewById(R.id.tvIntro);
        priceTv = findViewById(R.id.payNumber);
        oldPriceTv = findViewById(R.id.payOldNumber);
        questionEt = findViewById(R.id.etQuestion);
        questionLength = findViewById(R.id.tvQuestionLength);
        checkbox = findViewById(R.id.checkbox);
        totalMoneyTv = findViewById(R.id.tvTotalMoney);
        reduceMoneyTv = findViewById(R.id.tvReduceMoney);
        submitBtn = findViewById(R.id.btnSubmit);
        questionTooLongTips = findViewById(R.id.questionTooLongTips);
        rewardTv = findViewById(R.id.questionReward);
        openStatusTv = findViewById(R.id.tvAskOpen);

        questionLength.setText("0/250");

        headImg.setOnClickListener(this);
        nameTv.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        findViewById(R.id.tvChoseCoupon).setOnClickListener(this);
        findViewById(R.id.activity_header_back).setOnClickListener(this);

        // Checked means a public question; the toggle rewrites the status and reward texts.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> updateOpenStatus(buttonView, isChecked));

        questionEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // The length counts every character of the text, whitespace included; 9 characters
                // keep submit unclickable with the disabled background, and 10 make it clickable.
                int len = s.toString().length();
                questionLength.setText(len + "/250");
                if (len >= 10) {
                    submitBtn.setClickable(true);
                    submitBtn.setBackgroundResource(R.drawable.bg_ask_submit);
                } else {
                    submitBtn.setClickable(false);
                    submitBtn.setBackgroundResource(R.drawable.bg_ask_submit_not);
                }
                if (len == QUESTION_MAX_LENGTH) {
                    questionLength.setTextColor(getResources().getColor(R.color.color_D00002_100));
                    questionTooLongTips.setVisibility(View.VISIBLE);
                } else {
                    questionLength.setTextColor(getResources().getColor(R.color.color_484B5A_100));
                    questionTooLongTips.setVisibility(View.INVISIBLE);
                }
            }
        });

        // With appName() returning 2 the coupon section is hidden, and onCreateOrderResult also
        // skips its dialog for the same value.
        if (AppUtils.appName() == 2) {
            findViewById(R.id.ask_online_discount_layout).setVisibility(View.GONE);
        }
        if (guestInfo != null) {
            initGuestData();
        } else {
            getGuestInfo(getIntent().getStringExtra("id"));

        }
        // setOnClickListener makes a view clickable, so this has to come after the listener is
        // attached to keep submit disabled until 10 characters are typed.
        submitBtn.setClickable(false);
        getDiscountList();
    }

    @SuppressLint("SetTextI18n")
    private void showDiscountDialog() {
        // The dialog is created lazily once and reused; list updates after that reach it through
        // setList.
        if (dialog == null) {
            dialog = new DiscountChoseDialog(this, mData);
            dialog.setListener(discount -> {
                onDiscountChosen(discount);
            });
        }

        dialog.show(findViewById(R.id.llBottom));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A second tap on the coupon label closes the dialog instead of reopening it.
        if (v.getId() == R.id.tvChoseCoupon) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            } else {
                showDiscountDialog();
            }
        }

        if (v.getId() == R.id.btnSubmit) {
            // A rapid repeat tap is dropped so only one question and order are sent.
            if (AppUtils.isFastDoubleClick()) {
                return;
            }

            if (!UserManager.getInstance().isLogined()) {
                LoginManager.getInstance().showLogin(this);
                return;
            }

            // An unconfirmed user sees the agreement dialog, and the question is submitted only
            // from its consent callback.
            if (!UserManager.getInstance().getUser().isConfirmed()) {
                isConsentAgreement();
                return;
            }

            doSaveQuestion();
        }
    }

    private void isConsentAgreement() {
        WenGuPiaoCheckDialog wenGuPiaoCheckDialog = new WenGuPiaoCheckDialog(this);
        wenGuPiaoCheckDialog.show();
        wenGuPiaoCheckDialog.setOnConsentListener(() -> onConsentConfirmed());
    }

    private void onConsentConfirmed() {
        // The flag is set on the cached user, so later submissions in the session skip the dialog.
        UserManager.getInstance().getUser().setConfirmed(true);
        doSaveQuestion();
    }

    private void doSaveQuestion() {
        // With no guest loaded nothing is sent and no loading dialog appears.
        if (guestInfo == null) {
            return;
        }
        loadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("questionerId", UserManager.getInstance().getId() + "");
        map.put("questionerName", UserManager.getInstance().getNickname());
        map.put("questionerAniuUid", UserManager.getInstance().getAniuUid());
        map.put("questionerAvatar", UserManager.getInstance().getAvatar());
        map.put("advisorAniuUid", guestInfo.getAniuUid());
        map.put("content", questionEt.getText().toString().trim());
        // Checkbox checked sends "0", unchecked sends "1".
        map.put("privateType", checkbox.isChecked() ? "0" : "1");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).saveQuestion(map).execute(new Callback4Data<String>() {
            @Override
            public void onResponse(String response) {
                // The loading dialog stays open through order creation; onCreateOrderResult closes
                // it.
                CreateOrderUtils.createOrder(AskOnlineActivity.this, response, "1", "1", choseDiscount, resultListener);
            }

            @Override
            public void onError(BaseResponse response) {
                closeLoadingDialog();
                String msg = response.getMsg();
                // A message containing curly quotes has the text between the first opening and the
                // first closing quote shown in the sensitive-word dialog, e.g. a message
                // containing “abc” yields "abc"; any other message is toasted.
                if (msg != null && msg.contains("“")) {
                    String subContent = msg.substring(msg.indexOf("“") + 1, msg.indexOf("”"));
                    new SensitiveWordTipsDialog(activity, subContent);
                } else {
                    ToastUtil.showShortText(response.getMsg());
                }
            }
        });
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * The message is shown whether or not the order succeeded; only success, with appName() other
     * than 2, opens the deduction dialog, whose callback finishes the activity.
     */
    private void onCreateOrderResult(boolean success, String orderId, String msg, String money) {
        closeLoadingDialog();
        ToastUtil.showShortText(msg);
        if (!success) {
            return;
        }
        if (AppUtils.appName() == 2) {
            return;
        }

        new GetDeductionDiscountDialog(this, v -> onBackClicked(v));
    }

    /**
     * Requests only the first page with type "ALL"; onAfter closes the loading dialog whichever
     * request opened it.
     */
    private void getDiscountList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("page", "1");
        map.put("type", "ALL");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getDiscountList(map).execute(new Callback4Data<List<DiscountBean>>() {
            @Override
            public void onAfter() {
                super.onAfter();
                closeLoadingDialog();
            }

            @Override
            public void onResponse(List<DiscountBean> response) {
                if (response == null) {
                    return;
                }
                // Appending to mData updates the shared list; setList also pushes it into a dialog
                // that already exists.
                mData.addAll(response);
                if (dialog != null) {
                    dialog.setList(mData);
                }
            }
        });
    }

    /**
     * Uses the same endpoint as the guest list, narrowed by the advisor parameter, and keeps the
     * first result.
     */
    private void getGuestInfo(String guestId) {
        loadingDialog();
        androidx.collection.ArrayMap<String, String> params = new androidx.collection.ArrayMap<>();
        params.put("advisorAniuUid", guestId);
        if (UserManager.getInstance().isLogined()) {
            params.put("userAniuUid", UserManager.getInstance().getAniuUid());
        }
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).askGuestNew(params).execute(new Callback4Data<List<NewGuestBean>>("cache_expert") {
            @Override
            public void onAfter() {
                closeLoadingDialog();
            }

            @Override
            public void onError(@NotNull BaseResponse response) {
                toast(response.getMsg());
            }

            @Override
            public void onResponse(List<NewGuestBean> response) {
                // An empty result leaves guestInfo null, so submitting does nothing.
                if (isFinishing() || response == null || response.isEmpty()) {
                    return;
                }
                guestInfo = response.get(0);
                initGuestData();
            }
        });
    }

    /**
     * The choice is stored even before the guest loads. No coupon shows 0 reduced and the full
     * price. A "wengu" coupon reduces the whole price and shows a total of 0. Any other coupon
     * reduces its own amount, e.g. price 50 with a coupon of 20 shows 20 reduced and Tools.sub(50,
     * 20) as the total.
     */
    private void onDiscountChosen(DiscountBean discount) {
        choseDiscount = discount;
        if (guestInfo == null) {
            return;
        }
        if (discount == null) {
            reduceMoneyTv.setText("已减 0牛");
            totalMoneyTv.setText(String.format(getString(R.string.ask_guest_amount), Tools.twoDecimalFormat(guestInfo.getPrice())));
            return;
        }
        if (discount.getType().equals("wengu")) {
            reduceMoneyTv.setText("已减 " + Tools.twoDecimalFormat(guestInfo.getPrice()) + "牛");
            totalMoneyTv.setText(String.format(getString(R.string.ask_guest_amount), "0"));
        } else {
            reduceMoneyTv.setText("已减 " + discount.getAniuWenguCoupon().getAmount() + "牛");
            totalMoneyTv.setText(String.format(getString(R.string.ask_guest_amount), Tools.sub(guestInfo.getPrice(), discount.getAniuWenguCoupon().getAmount())));
        }
    }

    /**
     * Must run only with guestInfo set. The reward text is filled only if the box is already
     * checked; later toggles are handled by updateOpenStatus.
     */
    private void initGuestData() {
        nameTv.setText(guestInfo.getAdvisorName());
        askCountTv.setText(String.format(getString(R.string.ask_guest_answer_count), guestInfo.getQuestionAmount()));
        introTv.setText(getString(R.string.introduction) + guestInfo.getDetails());
        agreeNumberTv.setText(guestInfo.getPraiseRate());
        priceTv.setText(guestInfo.getPrice());
        totalMoneyTv.setText(String.format(getString(R.string.ask_guest_amount), Tools.twoDecimalFormat(guestInfo.getPrice())));
        numberTv.setText("证书编号：" + guestInfo.getCertificateCode());
        if (checkbox.isChecked()) {
            rewardTv.setText(String.format(getString(R.string.ask_guest_profit), Tools.twoDecimalFormat(guestInfo.getUserPreProfit())));
        }
        // The avatar is circle-cropped, and the default head image covers loading, a failed load
        // and a null URL.
        Glide.with(this).load(guestInfo.getAvatar()).transform(new CircleCrop()).placeholder(R.drawable.img_default_head).error(R.drawable.img_default_head).fallback(R.drawable.img_default_head).into(headImg);
    }

    private void updateOpenStatus(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            openStatusTv.setText("私密提问");
            rewardTv.setText("该问题不公开显示，您无法获得相应收听收益");
        } else {
            openStatusTv.setText("公开提问");
            // Before the guest loads, the public reward shows a profit of "0".
            String profit = guestInfo == null ? "0" : Tools.twoDecimalFormat(guestInfo.getUserPreProfit());
            rewardTv.setText(String.format(getString(R.string.ask_guest_profit), profit));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The popup is closed when the activity stops so it is not left attached to a hidden
        // window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
