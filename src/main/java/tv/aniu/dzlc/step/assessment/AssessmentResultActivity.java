/*
 * Fetches the signed-in user's assessment result by aniuUid once, in initView, behind a loading
 * dialog. It writes level, score and time into three labels, each with a Chinese prefix.
 */
package tv.aniu.dzlc.step.assessment;

import android.widget.TextView;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.AssessmentResult;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.user.UserManager;

/**
 * 评测结果: the signed-in user's risk assessment result — the risk level, the score and when it
 * was taken.
 */
public class AssessmentResultActivity extends BaseActivity {

    private TextView level;
    private TextView score;
    private TextView time;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_assessment_result;
    }

    @Override
    protected void initView() {
        setTitleText("评测结果");
        level = findViewById(R.id.tv_level);
        score = findViewById(R.id.tv_score);
        time = findViewById(R.id.tv_time);
        loadingDialog();
        // The request starts right after the three labels are looked up. This order matters
        // because the callback writes into all three.
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getAssessmentResult(UserManager.getInstance().getAniuUid())
                .execute(new Callback4Data<AssessmentResult>() {
                    @Override
                    public void onResponse(AssessmentResult result) {
                        // A null result only puts a no-result message in the level label; the
                        // score and time labels keep their layout text.
                        if (result == null) {
                            level.setText("暂无评测结果");
                            return;
                        }
                        level.setText("您的风险等级：" + result.getLevel());
                        score.setText("评测得分：" + result.getScore());
                        time.setText("评测时间：" + result.getCreateTime());
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        closeLoadingDialog();
                    }
                });
    }
}
