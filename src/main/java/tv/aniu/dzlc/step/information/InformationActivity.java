/*
 * Loads the user's saved customer information into three fields, checks and saves it, then routes
 * on. initView prefills the EditTexts by aniuUid, and submit posts the trimmed values. After the
 * save and a user refresh, openNext chooses the next screen from the process extra and the updated
 * status, then finishes.
 */
package tv.aniu.dzlc.step.information;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.util.HashMap;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.CustomerInfoBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.ToastUtil;
import tv.aniu.dzlc.step.assessment.AssessmentActivity;
import tv.aniu.dzlc.step.assessment.AssessmentResultActivity;
import tv.aniu.dzlc.user.UserManager;

/**
 * 信息录入: the customer-information form (real name, ID card number, occupation), filled with what
 * the user entered before. Saving it refreshes the user, whose status then moves. The extra
 * "process" tells the flow: "anztProcess" (the "mine" tab) ends here; "zqxsProcess" (the stock
 * detail's 增强选时 steps) goes on by the new status as the stock detail does: to the assessment
 * while it is missing, else to its result.
 */
public class InformationActivity extends BaseActivity {

    private EditText realName;
    private EditText idCard;
    private EditText occupation;
    /**
     * Read once from the intent. openNext passes it on to AssessmentActivity, so that screen's
     * routing sees the same flow.
     */
    private String process;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_information;
    }

    @Override
    protected void initView() {
        setTitleText("信息录入");
        process = getIntent().getStringExtra("process");
        realName = findViewById(R.id.et_real_name);
        idCard = findViewById(R.id.et_id_card);
        occupation = findViewById(R.id.et_occupation);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getCustomerInfo(UserManager.getInstance().getAniuUid())
                .execute(new Callback4Data<CustomerInfoBean>() {
                    @Override
                    public void onResponse(CustomerInfoBean info) {
                        // A null response leaves the fields empty. The prefill runs without a
                        // loading dialog, so text typed before it arrives is replaced by the saved
                        // values.
                        if (info != null) {
                            realName.setText(info.getRealName());
                            idCard.setText(info.getIdCard());
                            occupation.setText(info.getOccupation());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_submit) {
            submit();
        }
    }

    private void submit() {
        // Values are trimmed before the empty check and before sending. A name of only spaces,
        // such as "  ", counts as empty and stops the submit with a toast.
        String name = realName.getText().toString().trim();
        String card = idCard.getText().toString().trim();
        String job = occupation.getText().toString().trim();
        if (name.isEmpty() || card.isEmpty() || job.isEmpty()) {
            ToastUtil.showShortText("请填写完整信息");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("realName", name);
        params.put("idCard", card);
        params.put("occupation", job);
        loadingDialog();
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).saveCustomerInfo(params).execute(new Callback4Data<CustomerInfoBean>() {
            @Override
            public void onResponse(CustomerInfoBean response) {
                ToastUtil.showShortText("提交成功");
                // Routing waits for the refreshed user, so openNext reads the status this save
                // produced.
                UserManager.getInstance().updateUser(user -> openNext());
            }

            @Override
            public void onError(BaseResponse response) {
                ToastUtil.showShortText(response.getMsg());
            }

            @Override
            public void onAfter() {
                super.onAfter();
                closeLoadingDialog();
            }
        });
    }

    private void openNext() {
        if ("zqxsProcess".equals(process)) {
            int status = UserManager.getInstance().getStatus();
            // Statuses 0, 1 and 4 go to the assessment, with the process passed on; 2 and 5 go to
            // the result. Any other status, and any flow other than zqxsProcess, only closes this
            // screen.
            if (status == 0 || status == 1 || status == 4) {
                startActivity(new Intent(activity, AssessmentActivity.class).putExtra("process", process));
            } else if (status == 2 || status == 5) {
                startActivity(new Intent(activity, AssessmentResultActivity.class));
            }
        }
        finish();
    }
}
