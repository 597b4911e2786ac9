/*
 * Builds the risk questionnaire at run time and submits the answers. getQuestions fetches the
 * questions and creates a numbered title plus a RadioGroup of options for each one. The questions
 * and groups lists are kept in parallel at the same index. submit walks the groups in that order,
 * joins the checked option keys into one answers string and posts it with the user's aniuUid.
 * After success the user is refreshed, and openNext picks the next screen from the process extra
 * and the refreshed status.
 */
package tv.aniu.dzlc.step.assessment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.AssessmentQuestion;
import tv.aniu.dzlc.bean.AssessmentResult;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.util.ToastUtil;
import tv.aniu.dzlc.step.information.InformationActivity;
import tv.aniu.dzlc.user.UserManager;

/**
 * 投资评测: the risk questionnaire, one choice per question. Submitting stores the result on the
 * server and refreshes the user, whose status then moves. Opened by the "mine" tab, the stock
 * detail (extra "process" "zqxsProcess": the 增强选时 steps go on to the customer information
 * while it is missing) and the route app://assessment; otherwise the result opens.
 */
public class AssessmentActivity extends BaseActivity {

    /**
     * Parallel with groups: index i in both lists is the same question, and submit relies on this
     * to pair a question id with its checked option.
     */
    private final List<AssessmentQuestion> questions = new ArrayList<>();
    private final List<RadioGroup> groups = new ArrayList<>();
    private LinearLayout questionLayout;
    /**
     * Holds the "process" intent extra. It is null when the opener passes none, and openNext then
     * opens the result screen.
     */
    private String process;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_assessment;
    }

    @Override
    protected void initView() {
        setTitleText("投资评测");
        process = getIntent().getStringExtra("process");
        questionLayout = findViewById(R.id.ll_questions);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        getQuestions();
    }

    private void getQuestions() {
        loadingDialog();
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getAssessmentQuestions().execute(new Callback4List<AssessmentQuestion>() {
            @Override
            public void onResponse(List<AssessmentQuestion> response) {
                // All three are cleared first, so the lists and the shown views match this
                // response only.
                questions.clear();
                groups.clear();
                questionLayout.removeAllViews();
                for (int i = 0; i < response.size(); i++) {
                    AssessmentQuestion question = response.get(i);
                    TextView title = new TextView(activity);
                    // Numbering starts at 1 for display; the first question shows as "1. "
                    // followed by its title.
                    title.setText((i + 1) + ". " + question.getTitle());
                    title.setPadding(0, 24, 0, 8);
                    questionLayout.addView(title);
                    RadioGroup group = new RadioGroup(activity);
                    for (AssessmentQuestion.Option option : question.getOptions()) {
                        RadioButton button = new RadioButton(activity);
                        // RadioGroup tracks its single checked button by id, and
                        // getCheckedRadioButtonId returns that id. generateViewId gives each
                        // button an id that does not collide with layout ids.
                        button.setId(View.generateViewId());
                        button.setText(option.getKey() + ". " + option.getText());
                        // The tag carries the bare option key that submit sends, apart from the
                        // displayed "key. text".
                        button.setTag(option.getKey());
                        group.addView(button);
                    }
                    questionLayout.addView(group);
                    questions.add(question);
                    groups.add(group);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                closeLoadingDialog();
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

    /** Sends "questionId:optionKey" of every question; an unanswered question stops the submit. */
    private void submit() {
        StringBuilder answers = new StringBuilder();
        for (int i = 0; i < groups.size(); i++) {
            // getCheckedRadioButtonId returns -1 when nothing is chosen, and findViewById(-1) then
            // returns null; that null marks an unanswered question.
            View checked = groups.get(i).findViewById(groups.get(i).getCheckedRadioButtonId());
            if (checked == null) {
                ToastUtil.showShortText("请完成全部题目");
                return;
            }
            // A comma goes only between entries. Two questions with ids 7 and 8, answered A and C,
            // give "7:A,8:C".
            if (answers.length() > 0) {
                answers.append(',');
            }
            answers.append(questions.get(i).getId()).append(':').append(checked.getTag());
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("answers", answers.toString());
        loadingDialog();
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).submitAssessment(params).execute(new Callback4Data<AssessmentResult>() {
            @Override
            public void onResponse(AssessmentResult response) {
                // The next screen waits for updateUser, so openNext reads the status the server
                // set after this submit rather than the cached one.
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

    /**
     * In the 增强选时 steps a user still without customer information (status 3) fills it in next;
     * otherwise the result shows.
     */
    private void openNext() {
        // A null process compares false here, so the result opens. In the zqxsProcess flow with
        // status 3, the customer information screen opens and receives the same process. finish
        // follows either way, so Back does not return to the answered questionnaire.
        if ("zqxsProcess".equals(process) && UserManager.getInstance().getStatus() == 3) {
            startActivity(new Intent(activity, InformationActivity.class).putExtra("process", process));
        } else {
            startActivity(new Intent(activity, AssessmentResultActivity.class));
        }
        finish();
    }
}
