/*
 * Drives FindUpListActivity under Robolectric against Backend and checks how many hot-stock rows
 * it shows and what a tap does, depending on the signed-in user's questionnaire flag and zqxs
 * value. Each test first signs a user in, either directly through signIn or through
 * MineTabScreens.signIn. Then open builds the activity and waits until at least one row renders.
 * names lays out the decor view and walks its tree to read every shares_name text in view order.
 * The assessment test also drives the questionnaire screen, then pauses and resumes the same list
 * and waits for it to show the new row count.
 */
package tv.aniu.dzlc.wgp.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tv.aniu.dzlc.anzt.MineTabScreens;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.step.assessment.AssessmentActivity;
import tv.aniu.dzlc.step.assessment.AssessmentActivityTest;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;
import tv.aniu.dzlc.web.WebActivity;
import tv.aniu.dzlc.wgp.R;
import tv.aniu.dzlc.wintrader.detail.AssembleActivity;

/**
 * Today's hot-searched stocks, gated by the questionnaire and the ZQXS subscription.
 */
@RunWith(RobolectricTestRunner.class)
public class FindUpListActivityTest {

    /**
     * Set by open and read by names and the assertions; the controller lets a test pause and
     * resume this same instance later.
     */
    private FindUpListActivity activity;
    private ActivityController<FindUpListActivity> controller;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        // Clearing the stored user means a test that never calls signIn runs signed out.
        UserManager.getInstance().clearUser();
    }

    /**
     * In these tests zqxs 1 with a finished questionnaire gives four rows, zqxs 0 gives three rows
     * plus the buy link, and finishedCicInfo false cuts the list to one teaser row.
     */
    private void signIn(boolean finishedCicInfo, int zqxs) {
        UserInfo user = new UserInfo();
        user.setAniuUid("u1001");
        user.setToken("t1001");
        user.setZqxs(zqxs);
        UserManager.getInstance().saveUser(user);
        // saveUser keeps the stored questionnaire flag, as a fresh sign-in would.
        UserManager.getInstance().getUser().setFinishedCicInfo(finishedCicInfo);
    }

    /** Opens the list and returns the texts of its shown rows once the request is done. */
    private List<String> open() {
        // setup takes the activity through create, start and resume; the rows arrive later, so
        // settle then polls until at least one name is found.
        controller = Robolectric.buildActivity(FindUpListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FindUpListActivity.class)).setup();
        activity = controller.get();
        RunApp.settle(() -> !names().isEmpty());
        return names();
    }

    private List<String> names() {
        View decor = activity.getWindow().getDecorView();
        // A fixed 1080 by 1920 measure and layout lets the list place its rows as child views;
        // without it collect may find no row views at all.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        // Rebuilt on every call, so each poll of settle sees the current screen.
        List<String> out = new ArrayList<>();
        collect(decor, out);
        return out;
    }

    /**
     * Depth-first, parent before children, so names come out in child order; any view with the
     * shares_name id is cast to TextView.
     */
    private static void collect(View view, List<String> out) {
        if (view.getId() == R.id.shares_name) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void subscriberSeesEveryHotStockAndOpensOne() {
        signIn(true, 1);
        assertEquals(List.of("贵州茅台", "五粮液", "宁德时代", "艾融软件"), open());
        TextView content = activity.findViewById(R.id.shares_content);
        assertEquals("高端白酒龙头，渠道改革见效。", content.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.shares_risk_btn).getVisibility());

        ((View) content.getParent()).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AssembleActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("600519", opened.getStringExtra("symbol"));
        assertEquals(0, opened.getIntExtra("market", -1));
    }

    @Test
    public void withoutQuestionnaireOnlyOneTeaserThatOpensNothing() {
        // Questionnaire not finished: only the first row shows, its risk button is visible, and
        // tapping the row starts nothing.
        signIn(false, 1);
        assertEquals(List.of("贵州茅台"), open());
        View risk = activity.findViewById(R.id.shares_risk_btn);
        assertEquals(View.VISIBLE, risk.getVisibility());
        ((View) risk.getParent()).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theQuestionnaireOnTheAssessmentRouteOpensTheListWithTheBuyLink() {
        // Sets zqxs to 0 on the stored user row before signing in through the mine tab, so the
        // list after the questionnaire has three rows, not four.
        Backend.where("users", "aniuUid", "u1001").get(0).put("zqxs", 0);
        MineTabScreens.signIn();
        assertEquals(List.of("贵州茅台"), open());
        activity.findViewById(R.id.shares_risk_btn).performClick();
        // peek leaves the started intent queued, unlike getNextStartedActivity.
        Intent route = shadowOf(activity).peekNextStartedActivity();
        assertEquals("app://assessment", route.getDataString());
        Activity questionnaire = MineTabScreens.follow(activity);
        assertEquals(AssessmentActivity.class, questionnaire.getClass());
        AssessmentActivityTest.answer(AssessmentActivityTest.questions(questionnaire), 0, -1);
        questionnaire.findViewById(tv.aniu.dzlc.R.id.tv_submit).performClick();
        // Submitting finishes the questionnaire; settle waits for isFinishing before the test
        // returns to the list.
        RunApp.settle(questionnaire::isFinishing);

        // Pausing and resuming the same instance is what makes the list show the new state; the
        // test then waits for exactly three rows.
        controller.pause().resume();
        RunApp.settle(() -> names().size() == 3);
        assertEquals(List.of("贵州茅台", "五粮液", "宁德时代"), names());
        // the questionnaire's tip footer has given way to the buy link
        assertNotNull(activity.findViewById(R.id.up_foot_buy_zqxs));
    }

    @Test
    public void withoutSubscriptionThreeStocksAndTheBuyLink() {
        // Questionnaire finished but zqxs 0: three rows, and the buy link opens WebActivity with a
        // url extra ending in the timing-selection page path.
        signIn(true, 0);
        assertEquals(List.of("贵州茅台", "五粮液", "宁德时代"), open());
        activity.findViewById(R.id.up_foot_buy_zqxs).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("url").endsWith("/wgp_vue/TimingSelection.html?index=1"));
    }
}
