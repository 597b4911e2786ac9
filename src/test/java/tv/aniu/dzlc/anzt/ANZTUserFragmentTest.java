/*
 * Tests the "mine" tab of the main screen against the Backend tables. Each test starts signed out,
 * may save a user through signIn, and then opens the tab through openMine. It then taps entries
 * and checks the intent they start, the labels, or the product grid. Backend replies arrive later,
 * so checks that depend on them first wait in RunApp.settle. Rows added with addRow, or a
 * userUpdated event sent to the fragment, change what the tab shows next. closeMain destroys every
 * main screen opened, so live cards do not run into the next test.
 */
package tv.aniu.dzlc.anzt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tv.aniu.dzlc.anzt.newstrategy.MyStrategyActivity;
import tv.aniu.dzlc.anzt.newstrategy.NewStrategyListActivity;
import tv.aniu.dzlc.common.widget.pop.H5NoticeDialog;
import tv.aniu.dzlc.community.activity.MyTopicActivity;
import tv.aniu.dzlc.community.activity.UserCommentActivity;
import tv.aniu.dzlc.community.activity.UserPostsActivity;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.integral.IntegralCenterActivity;
import tv.aniu.dzlc.main.user.account.AccountActivity;
import tv.aniu.dzlc.main.user.coupons.UserCouponsActivity;
import tv.aniu.dzlc.main.user.course.AniuMySpecialCourseActivity;
import tv.aniu.dzlc.main.user.message.ActionActivity;
import tv.aniu.dzlc.setting.SettingActivity;
import tv.aniu.dzlc.step.assessment.AssessmentActivity;
import tv.aniu.dzlc.step.assessment.AssessmentResultActivity;
import tv.aniu.dzlc.step.information.InformationActivity;
import tv.aniu.dzlc.step.order.OrderActivity;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;
import tv.aniu.dzlc.web.WebActivity;
import tv.aniu.dzlc.welfare.MyWelfareActivity;

/**
 * The "mine" tab of the main screen: account summary, entries, product grid and strategy tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class ANZTUserFragmentTest {

    /**
     * Set by openMine. main is the screen whose started intents are read after each tap, and root
     * is the mine tab's view that every id lookup searches.
     */
    private MainActivity main;
    private View root;

    @Before
    public void setUp() throws Exception {
        // Every test starts the backend, replaces the key store and clears any saved user, so a
        // test that skips signIn sees the signed-out tab.
        Backend.start();
        FakeAndroidKeyStore.install();
        UserManager.getInstance().clearUser();
        // No room on air, so the home tab under the mine tab has no endlessly pulsing live cards.
        Backend.table("live_rooms").clear();
    }

    @After
    public void closeMain() {
        // Destroys every main screen opened through MainActivityTest.open, including the one that
        // openMine made.
        MainActivityTest.closeAll();
    }

    /**
     * Saves the user straight into UserManager without the sign-in screen. The coin "12" and
     * coupon count 2 are what the summary later shows as "牛币：12" and "牛券：2".
     */
    private static void signIn() {
        UserInfo user = new UserInfo();
        user.setAniuUid("u1001");
        user.setToken("t1001");
        user.setNickname("Investor One");
        user.setCoin("12");
        user.setCoupon(2);
        UserManager.getInstance().saveUser(user);
    }

    private void openMine() {
        // MainActivityTest.open also asserts that the route resolves to MainActivity, and it
        // records the screen so closeMain can destroy it.
        main = MainActivityTest.open();
        main.findViewById(R.id.tab_me).performClick();
        // Read only after the tab click, which is when the test expects the fragment's view to
        // exist.
        root = main.anztUserFragment.getView();
    }

    private String text(int id) {
        // The id must name a TextView in the tab, or the cast throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks after the fast-double-click window has passed; returns the screen it opened. */
    private Intent click(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only what the
        // latest tap started. It returns null when the tap started nothing at once.
        return shadowOf(main).getNextStartedActivity();
    }

    private List<String> products() {
        RecyclerView grid = root.findViewById(R.id.recycler_product);
        View decor = main.getWindow().getDecorView();
        // Lays the window out at 1080 by 4000 pixels; without this measure and layout pass the
        // grid has no child views and the list comes back empty.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        // Each laid-out grid cell is read as a TextView, in on-screen order.
        for (int i = 0; i < grid.getChildCount(); i++) out.add(((TextView) grid.getChildAt(i)).getText().toString());
        return out;
    }

    private static void addRow(String table, Object... keyValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        // Keys and values alternate, so ("aniuUid", "u1001", "level", "稳健型") makes a two-entry
        // row; an odd count throws on the missing value.
        for (int i = 0; i < keyValues.length; i += 2) row.put((String) keyValues[i], keyValues[i + 1]);
        Backend.table(table).add(row);
    }

    @Test
    public void signedInShowsAccountSummary() {
        signIn();
        openMine();
        // Points, the unread count and the investment status come from backend replies, so the
        // test waits for all three before checking any label.
        RunApp.settle(() -> "320".equals(text(tv.aniu.dzlc.R.id.my_integral_score)) && "2".equals(text(R.id.tvnum))
                && "未完成".equals(text(R.id.tv_investmentStatus)));
        assertEquals("Investor One", text(R.id.tv_user));
        assertEquals("牛币：12", text(R.id.tv_money));
        assertEquals("牛券：2", text(R.id.tv_coupons));
        assertEquals("320", text(tv.aniu.dzlc.R.id.my_integral_score));
        assertEquals("2", text(R.id.tvnum));
        assertEquals("", text(R.id.tv_isrealNameStatus));
        assertEquals("未完成", text(R.id.tv_investmentStatus));
        assertEquals("待处理", text(R.id.tv_icontractStatus));
        // With a user signed in, the login hint is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.tv_login_hint).getVisibility());
    }

    @Test
    public void r4r5r6_signedOutShowsLoginAndOnlySettingsOpens() {
        openMine();
        assertEquals("点击登录", text(R.id.tv_user));
        assertEquals("-", text(tv.aniu.dzlc.R.id.my_integral_score));
        assertEquals(View.GONE, root.findViewById(R.id.tv_money).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_my_guest).getVisibility());
        // Signed out, settings is the one entry that opens its own screen; the loop below checks
        // that the other three lead to the sign-in screen.
        assertEquals(SettingActivity.class.getName(), click(R.id.iv_setting).getComponent().getClassName());
        for (int id : new int[]{R.id.tv_user, R.id.tv_my_order, R.id.anzt_message}) {
            assertEquals("tv.aniu.dzlc.user.login.LoginActivity", click(id).getComponent().getClassName());
        }
    }

    @Test
    public void r6r7r8_entriesOpenTheirScreens() {
        signIn();
        openMine();
        // Pairs of view id and expected screen. Both integral entries lead to the points centre.
        Object[][] targets = {{R.id.tv_user, AccountActivity.class}, {R.id.anzt_message, ActionActivity.class},
                {R.id.tv_my_order, OrderActivity.class}, {R.id.tv_my_coupons, UserCouponsActivity.class},
                {R.id.tv_welfare, MyWelfareActivity.class}, {R.id.tv_integral, IntegralCenterActivity.class},
                {R.id.tv_edit_integral, IntegralCenterActivity.class}, {R.id.tv_publish_posts, UserPostsActivity.class},
                {R.id.tv_posts_comment, UserCommentActivity.class}, {R.id.tv_topic_master, MyTopicActivity.class}};
        for (Object[] target : targets) {
            // click idles a second before each tap, so ten taps in a row are not dropped as quick
            // repeats.
            assertEquals(((Class<?>) target[1]).getName(), click((Integer) target[0]).getComponent().getClassName());
        }
    }

    @Test
    public void complianceSteps() {
        signIn();
        openMine();
        Intent info = click(R.id.tv_edit_customer_info);
        assertEquals(InformationActivity.class.getName(), info.getComponent().getClassName());
        // The customer-info screen is told which flow it belongs to through the "process" extra.
        assertEquals("anztProcess", info.getStringExtra("process"));
        // The assessment screen is started only after the backend answers. That is why click's
        // result is ignored and the test waits with peek, which leaves the intent queued for the
        // read below.
        click(R.id.tv_risk_assessment);
        RunApp.settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(AssessmentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // With an assessment row for u1001, the same entry opens the result screen instead.
        addRow("assessments", "aniuUid", "u1001", "level", "稳健型");
        click(R.id.tv_risk_assessment);
        RunApp.settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(AssessmentResultActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        click(R.id.tv_my_contract);
        // The contract entry starts no screen here; it only shows the app_not_install toast.
        assertEquals(main.getString(tv.aniu.dzlc.common.R.string.app_not_install), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void walletAsksForTheAssessmentFirst() {
        signIn();
        openMine();
        click(R.id.ll_qianbao);
        // With no assessment, the wallet first shows an H5NoticeDialog, and its confirm button
        // opens the assessment screen.
        RunApp.settle(() -> ShadowDialog.getLatestDialog() instanceof H5NoticeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(tv.aniu.dzlc.common.R.id.confirm_tv).performClick();
        assertEquals(AssessmentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Once u1001 has an assessment, the wallet opens a web page whose url ends in
        // "/stock/Property.html#/".
        addRow("assessments", "aniuUid", "u1001", "level", "稳健型");
        click(R.id.ll_qianbao);
        RunApp.settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/stock/Property.html#/"));
    }

    @Test
    public void r11r12_h5Pages() {
        signIn();
        openMine();
        assertEquals(View.GONE, root.findViewById(R.id.tv_edit_new_user).getVisibility());
        // Recharge and rights share one page; rights adds "?index=1" to it.
        assertTrue(click(R.id.tv_recharge).getStringExtra("url").endsWith("anzt/RechargeUser.html"));
        assertTrue(click(R.id.tv_right).getStringExtra("url").endsWith("anzt/RechargeUser.html?index=1"));
        assertTrue(click(R.id.contact_us).getStringExtra("url").endsWith("/anzt/FeedBack.html#/"));
    }

    @Test
    public void productGridAddsOnlyHeldProducts() {
        signIn();
        openMine();
        // Waits 1.5 s of wall-clock time so a late load would have a chance to change the grid.
        // While u1001 holds nothing, only the three fixed entries show.
        long end = System.currentTimeMillis() + 1500;
        RunApp.settle(() -> System.currentTimeMillis() > end);
        assertEquals(List.of("增强选时", "金股包", "精品课程"), products());

        // One product is held through authorities and one through product_rights, both of type 11.
        // The userUpdated event makes the fragment reload, and the grid grows from 3 to 5 cells
        // with the fixed entries still first.
        addRow("authorities", "aniuUid", "u1001", "productType", 11, "productId", 3042);
        addRow("product_rights", "aniuUid", "u1001", "productType", 11, "productId", 3060);
        main.anztUserFragment.onEvent(userUpdated());
        RunApp.settle(() -> products().size() == 5);
        List<String> labels = products();
        assertEquals(List.of("增强选时", "金股包", "精品课程"), labels.subList(0, 3));
        assertTrue(labels.containsAll(List.of("密钥金股", "首席实训")));

        RecyclerView grid = root.findViewById(R.id.recycler_product);
        // Passes the fast-click window before tapping the third cell, "精品课程", which opens the
        // special-course screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        grid.getChildAt(2).performClick();
        assertEquals(AniuMySpecialCourseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static android.os.Bundle userUpdated() {
        // The fragment's onEvent takes a bundle whose "action" key is "userUpdated" as a change of
        // the signed-in user.
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("action", "userUpdated");
        return bundle;
    }

    @Test
    public void strategyTilesFollowWhatTheUserHolds() {
        signIn();
        openMine();
        View mine = root.findViewById(R.id.cl_w_d_c_l);
        // The tiles appear only after the strategy data loads, so all three views are awaited
        // together.
        RunApp.settle(() -> mine.getVisibility() == View.VISIBLE && root.findViewById(R.id.point_w_d_c_l).getVisibility() == View.VISIBLE
                && root.findViewById(R.id.cl_d_x_b_y).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_my_guest).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.point_w_d_c_l).getVisibility());
        assertEquals(MyStrategyActivity.class.getName(), click(R.id.cl_w_d_c_l).getComponent().getClassName());
        Intent list = click(R.id.cl_d_x_b_y);
        assertEquals(NewStrategyListActivity.class.getName(), list.getComponent().getClassName());
        // The strategy list opened from this tile carries the type "1".
        assertEquals("1", list.getStringExtra("type"));

        // Removing u1001's strategies and sending userUpdated hides the "mine" tile, and
        // view_occupy_4 shows in its place.
        Backend.table("my_strategies").removeIf(row -> "u1001".equals(row.get("aniuUid")));
        main.anztUserFragment.onEvent(userUpdated());
        RunApp.settle(() -> mine.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, root.findViewById(R.id.view_occupy_4).getVisibility());
    }
}
