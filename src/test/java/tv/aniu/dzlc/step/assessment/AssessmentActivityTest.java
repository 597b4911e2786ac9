/*
 * Drives the risk questionnaire through the app's screens against the local backend. questions()
 * waits for the questionnaire's views, and answer() taps one option per question. Submitting
 * stores an assessment, changes UserManager's status and starts the result screen, which the tests
 * reach with follow. One test enters from the mine tab, and one checks that an incomplete set of
 * answers sends nothing. The last enters from a stock detail through an EventBus message and goes
 * on to the customer-information form.
 */
package tv.aniu.dzlc.step.assessment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.aniu.dzlc.anzt.MineTabScreens.follow;
import static tv.aniu.dzlc.anzt.MineTabScreens.mineView;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.anzt.MainActivity;
import tv.aniu.dzlc.anzt.MineTabScreens;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.step.information.InformationActivity;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.wintrader.detail.AssembleActivity;

/**
 * The risk questionnaire opened from the "mine" tab, its stored result and what it moves; and
 * the stock detail's 增强选时 steps through the questionnaire and the customer information.
 */
@RunWith(RobolectricTestRunner.class)
public class AssessmentActivityTest extends MineTabScreens {


    /** Adds a question whose options A and B score 1 and 2. */
    private static void addQuestion(String title) {
        Map<String, Object> question = new LinkedHashMap<>();
        // Every added question gets id 9; the tests add at most one.
        question.put("id", 9);
        question.put("title", title);
        question.put("options", List.of(Map.of("key", "A", "text", "是", "score", 1), Map.of("key", "B", "text", "否", "score", 2)));
        Backend.table("assessment_questions").add(question);
    }

    /** The question groups of the questionnaire once loaded. */
    public static ViewGroup questions(Activity screen) {
        ViewGroup questions = screen.findViewById(R.id.ll_questions);
        // The questions arrive asynchronously, so the wait ends once the container has children.
        RunApp.settle(() -> questions.getChildCount() > 0);
        return questions;
    }

    /** Taps the option of this index in every question but those skipped. */
    public static void answer(ViewGroup questions, int option, int skipped) {
        // n counts only RadioGroup children, skipping the title views between them, and is
        // advanced only when the instanceof check passes; skipped is compared with n, so 1 leaves
        // the second question unanswered and -1 answers them all.
        for (int i = 0, n = 0; i < questions.getChildCount(); i++) {
            if (questions.getChildAt(i) instanceof RadioGroup && n++ != skipped) {
                ((RadioGroup) questions.getChildAt(i)).getChildAt(option).performClick();
            }
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void questionnaireStoresTheResultThatTheMineTabThenOpens() {
        addQuestion("您是否有其他投资？");
        MineTabScreens.signIn();
        MainActivity main = MineTabScreens.openMine();
        // 未完成 on the investment status means the tab has loaded the user's state and the
        // assessment is still outstanding.
        RunApp.settle(() -> "未完成".equals(((TextView) mineView(main, R.id.tv_investmentStatus)).getText().toString()));
        mineView(main, R.id.tv_risk_assessment).performClick();
        RunApp.settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity screen = follow(main);
        assertEquals(AssessmentActivity.class, screen.getClass());
        ViewGroup questions = questions(screen);
        // Titles and option groups alternate, so the fourth title, the question added above, sits
        // at child (4 - 1) * 2 = 6.
        assertEquals("4. 您是否有其他投资？", ((TextView) questions.getChildAt(6)).getText().toString());

        // Choosing option index 1 everywhere gives the score of 8 and the level 积极型 asserted
        // below.
        answer(questions, 1, -1);
        screen.findViewById(R.id.tv_submit).performClick();
        RunApp.settle(screen::isFinishing);
        assertTrue(screen.isFinishing());
        Map<String, Object> stored = Backend.where("assessments", "aniuUid", "u1001").get(0);
        assertEquals("积极型", stored.get("level"));
        // The seeded user had the customer information (1); both steps are done now.
        assertEquals(2, UserManager.getInstance().getStatus());

        // The finishing questionnaire has started the result screen, which loads its level and
        // score before showing them.
        Activity result = follow(screen);
        assertEquals(AssessmentResultActivity.class, result.getClass());
        RunApp.settle(() -> text(result, R.id.tv_level).length() > 0);
        assertEquals("您的风险等级：积极型", text(result, R.id.tv_level));
        assertEquals("评测得分：8", text(result, R.id.tv_score));

        // Once the assessment is done, the mine tab clears the investment status label.
        RunApp.settle(() -> "".equals(((TextView) mineView(main, R.id.tv_investmentStatus)).getText().toString()));
        assertEquals("", ((TextView) mineView(main, R.id.tv_investmentStatus)).getText().toString());
        // A second passes on the main looper before the next tap, so the tap is not taken as a
        // repeat of the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        mineView(main, R.id.tv_risk_assessment).performClick();
        RunApp.settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        // With a stored result, the same entry opens the result screen instead of the
        // questionnaire.
        assertEquals(AssessmentResultActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnansweredQuestionKeepsTheQuestionnaireOpen() {
        MineTabScreens.signIn();
        MainActivity main = MineTabScreens.openMine();
        mineView(main, R.id.tv_risk_assessment).performClick();
        RunApp.settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity screen = follow(main);
        // Chooses option 0 everywhere except in the second question.
        answer(questions(screen), 0, 1);
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请完成全部题目", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // No submit request reached the backend and nothing was stored, so the check happens
        // before any request.
        assertTrue(Backend.RECEIVED.stream().noneMatch(r -> r.path.endsWith("assessment/submit")));
        assertTrue(Backend.where("assessments", "aniuUid", "u1001").isEmpty());
    }

    @Test
    public void zqxsStepsGoOnFromTheQuestionnaireToTheInformationAndTheResult() {
        // A user with neither step done, on a stock detail whose page asks for the assessment.
        Backend.where("users", "aniuUid", "u1001").get(0).put("status", 0);
        // Signing in after the status change carries status 0 into the app.
        MineTabScreens.signIn();
        AssembleActivity detail = Robolectric.buildActivity(AssembleActivity.class, new Intent("me.galsaren.app.gupiaozhitou",
                Uri.parse("anzt://stockdetail?symbol=600519&name=贵州茅台&market=1&type=0"))).setup().get();
        // This EventBus message is what makes the detail start the questionnaire.
        EventBus.getDefault().post("投资评测");
        Activity questionnaire = follow(detail);
        assertEquals(AssessmentActivity.class, questionnaire.getClass());
        // Choosing option 0 everywhere ends in the level 保守型 shown at the end.
        answer(questions(questionnaire), 0, -1);
        questionnaire.findViewById(R.id.tv_submit).performClick();
        RunApp.settle(questionnaire::isFinishing);
        // Status 3 here means the assessment is done and the information is still missing, the
        // same state the information test seeds; the 2 below means both are done.
        assertEquals(3, UserManager.getInstance().getStatus());

        Activity form = follow(questionnaire);
        assertEquals(InformationActivity.class, form.getClass());
        // The form knows it was reached through the zqxs steps, while the mine tab passes
        // anztProcess instead.
        assertEquals("zqxsProcess", form.getIntent().getStringExtra("process"));
        ((EditText) form.findViewById(R.id.et_real_name)).setText("李四");
        ((EditText) form.findViewById(R.id.et_id_card)).setText("110101198501015678");
        ((EditText) form.findViewById(R.id.et_occupation)).setText("工程师");
        form.findViewById(R.id.tv_submit).performClick();
        RunApp.settle(form::isFinishing);
        assertEquals(2, UserManager.getInstance().getStatus());
        Activity result = follow(form);
        assertEquals(AssessmentResultActivity.class, result.getClass());
        RunApp.settle(() -> text(result, R.id.tv_level).length() > 0);
        assertEquals("您的风险等级：保守型", text(result, R.id.tv_level));
    }
}
