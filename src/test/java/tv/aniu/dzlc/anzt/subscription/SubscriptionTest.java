/*
 * Covers the favourites screens: SubscriptionNewActivity with its four tabs, the viewpoint, video,
 * course and service fragments each hosted alone in a bare FragmentActivity, and
 * SubscriptionActivity's service list with its cancel flow. Tests seed Backend tables such as
 * "collects", "purchases" and "subscriptions", sign in u1001 when they need a user, then wait with
 * RunApp.settle and force a layout so list rows exist as children. Assertions read visible texts
 * through texts, taps go through performClick, and the intents a tap starts are read back from the
 * host's shadow; two tests also build the started activity to check what it loads. setUp leaves
 * the user signed out, so each test signs in itself.
 */
package tv.aniu.dzlc.anzt.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.aniutranscripts.TranscriptDetailActivity;
import tv.aniu.dzlc.anzt.strategy.StrategyDetailActivity;
import tv.aniu.dzlc.common.widget.ptrlib.widget.PtrRecyclerView;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;
import tv.aniu.dzlc.user.login.LoginActivity;

/**
 * The favourites: the entry SubscriptionNewActivity with its four tabs, and each tab shown in a
 * plain host.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        UserManager.getInstance().clearUser();
    }

    /**
     * Saves user u1001 with a token; the seeded Backend rows these tests query by uid use u1001.
     */
    private static void signIn() {
        UserInfo user = new UserInfo();
        user.setAniuUid("u1001");
        user.setToken("t1001");
        UserManager.getInstance().saveUser(user);
    }

    /**
     * Attaches the fragment synchronously, waits for at least one item, then lays out so rows
     * exist as children; it suits lists that do fill, so the empty-state test attaches its
     * fragment by hand.
     */
    private static RecyclerView show(Activity activity, Fragment fragment) {
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        RecyclerView list = ((PtrRecyclerView) fragment.getView().findViewById(R.id.ptrRecyclerView)).getRefreshableView();
        RunApp.settle(() -> list.getAdapter().getItemCount() > 0);
        layout(activity);
        return list;
    }

    /**
     * An exact 1080×1920 measure and layout of the whole window.
     */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Depth-first collection of the text of each TextView whose own visibility is VISIBLE; only
     * the view itself is checked, so a visible TextView inside a hidden parent is still collected.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * A bare FragmentActivity that serves only as a container for one fragment.
     */
    private static Activity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void savedViewpointsShowTheUsersItems_andOpenOne() {
        signIn();
        Activity activity = host();
        RecyclerView list = show(activity, SubscriptionTranscriptFragment.getInstance());
        // Two laid-out rows: only u1001's saved viewpoints are listed.
        assertEquals(2, list.getChildCount());
        List<String> shown = texts(list);
        assertTrue(shown.containsAll(List.of("李老师", "白酒板块的机会", "白酒龙头估值回落", "24-05-20 10:30")));
        // The collects table also holds an item saved by another user; it must not show.
        assertFalse(shown.contains("别人的收藏"));
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranscriptDetailActivity.class.getName(), next.getComponent().getClassName());
        // Row 0 opens TranscriptDetailActivity with the item's dataId 7001 in the id extra.
        assertEquals("7001", next.getStringExtra("id"));
        // Builds the detail from the very intent that was started, then waits until it shows the
        // item's title before checking which video it plays.
        Activity detail = Robolectric.buildActivity(TranscriptDetailActivity.class, next).setup().get();
        RunApp.settle(() -> "白酒板块的机会".contentEquals(((TextView) detail.findViewById(R.id.detail_name)).getText()));
        assertTrue(shadowOf((VideoView) detail.findViewById(R.id.detail_video)).getVideoURIString().endsWith("/video/v7001.m3u8"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOfViewpoints() {
        // Ten more viewpoints for u1001 with dataIds 7100 to 7109; with the two already listed for
        // this user the total is 12.
        for (int i = 0; i < 10; i++) {
            Backend.table("collects").add(Map.of("aniuUid", "u1001", "type", "view", "dataId", 7100 + i, "dataContentMap",
                    Map.of("uname", "钱老师", "title", "观点" + i, "content", "x", "insertDate", "2024-05-10 09:00:00", "uface", "")));
        }
        signIn();
        Activity activity = host();
        RecyclerView list = show(activity, SubscriptionTranscriptFragment.getInstance());
        // The first page holds 10 of those 12.
        assertEquals(10, list.getAdapter().getItemCount());
        // A small phone: the first page is taller than the screen.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        // Scrolls far past the end so the list reaches its last row, which should set off the
        // next-page request.
        list.scrollBy(0, 100000);
        // The second page adds the remaining two: 10 + 2 = 12.
        RunApp.settle(() -> list.getAdapter().getItemCount() >= 12);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void noSavedViewpointsShowsTheEmptyState() {
        // Empties the collects table for every user so the request returns no items.
        Backend.table("collects").clear();
        signIn();
        Activity activity = host();
        // Attached by hand instead of through show, whose wait needs at least one item.
        SubscriptionTranscriptFragment fragment = SubscriptionTranscriptFragment.getInstance();
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        PtrRecyclerView ptr = fragment.getView().findViewById(R.id.ptrRecyclerView);
        // The state layout gaining a second child is taken as the empty state being shown.
        RunApp.settle(() -> ptr.getStateLayout().getChildCount() > 1);
        assertEquals(0, ptr.getRefreshableView().getAdapter().getItemCount());
        assertTrue(ptr.getStateLayout().getChildCount() > 1);
    }

    @Test
    public void savedVideosShowInTwoColumns_andOpenTheDetailWithThePage() {
        signIn();
        Activity activity = host();
        RecyclerView list = show(activity, SubscriptionInterestFragment.getInstance());
        // Two laid-out children hold the user's two saved videos.
        assertEquals(2, list.getChildCount());
        List<String> shown = texts(list);
        assertTrue(shown.containsAll(List.of("置顶", "36", "陈老师", "三分钟看懂均线", "2024-05-19", "周老师")));
        // Tapping the second item passes its position as index 1, the loaded page of 2 items as
        // data, and canLoadMore false; each getter's default differs from the expected value, so a
        // missing extra fails.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscriptionInterestDetail.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("index", -1));
        assertFalse(next.getBooleanExtra("canLoadMore", true));
        assertEquals(2, ((List<?>) next.getSerializableExtra("data")).size());
    }

    @Test
    public void aSignedOutTapAsksToSignIn() {
        signIn();
        Activity activity = host();
        RecyclerView list = show(activity, SubscriptionInterestFragment.getInstance());
        // The list was loaded signed in; signing out only now makes the tap itself the thing that
        // asks for login.
        UserManager.getInstance().clearUser();
        list.getChildAt(0).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedCoursesShowTypeAndPrice_boughtOnesShowBought() {
        // Marks course 9002 as bought by u1001, so an 已购 label is expected among the texts.
        Backend.table("purchases").add(Map.of("aniuUid", "u1001", "productId", "9002"));
        signIn();
        Activity activity = host();
        RecyclerView list = show(activity, SubscriptionCourseFragment.getInstance());
        List<String> shown = texts(list);
        // shown.toString() is the failure message, printing every visible text when one is
        // missing.
        assertTrue(shown.toString(), shown.containsAll(List.of("趋势交易提高班", "刘老师", "提高班", "128人购买", "299牛", "训练营", "已购")));
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Row 0 opens a web page whose url ends with the course detail path for id 9001.
        assertTrue(next.getStringExtra("url").endsWith("/anzt/CourseDetail.html?id=9001#/"));
    }

    @Test
    public void cancellingSelectedServicesWritesAndTheListReloads() {
        signIn();
        Activity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        RecyclerView list = ((PtrRecyclerView) activity.findViewById(R.id.ptrRecyclerView)).getRefreshableView();
        RunApp.settle(() -> list.getAdapter().getItemCount() >= 2);
        // tv_right is tapped before cancelling; pressing cancel with nothing selected only shows a
        // toast.
        activity.findViewById(R.id.tv_right).performClick();
        activity.findViewById(R.id.tv_cancel_subscription).performClick();
        assertEquals("请选择要取消的收藏", ShadowToast.getTextOfLatestToast());
        // Layout is needed now because the next step taps a row child.
        layout(activity);
        // Selects row 0; cancel then opens a confirm dialog whose positive button writes the
        // cancellation.
        list.getChildAt(0).performClick();
        activity.findViewById(R.id.tv_cancel_subscription).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        // Waits for both the Backend write and the reload: u1001 keeps one subscription and the
        // list shrinks to one row.
        RunApp.settle(() -> Backend.where("subscriptions", "aniuUid", "u1001").size() == 1 && list.getAdapter().getItemCount() == 1);
        // The remaining subscription is product 303, so the cancelled row was the other one.
        assertEquals("303", Backend.text(Backend.where("subscriptions", "aniuUid", "u1001").get(0).get("productId")));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aServiceOnTrialShowsItsStateAndTip() {
        // A trial purchase of product 301 with an end time, for the first row's status and tip.
        Backend.table("purchases").add(Map.of("aniuUid", "u1001", "productId", "301", "trial", true, "endTime", "2099-01-01 00:00:00"));
        signIn();
        Activity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        RecyclerView list = ((PtrRecyclerView) activity.findViewById(R.id.ptrRecyclerView)).getRefreshableView();
        RunApp.settle(() -> list.getAdapter().getItemCount() >= 2);
        layout(activity);
        // The trial row shows the status label and a tip holding only the date part of endTime.
        assertEquals("试用中", ((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("试用至2099-01-01", ((TextView) list.getChildAt(0).findViewById(R.id.tv_tip)).getText().toString());
        // The second row, with no trial, hides its status.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_status).getVisibility());
    }

    @Test
    public void entry_showsMyFavouritesWithFourTabs() {
        signIn();
        Activity activity = Robolectric.buildActivity(SubscriptionNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubscriptionNewActivity.class)).setup().get();
        assertEquals("我的收藏", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.subscription_tab);
        assertEquals(4, tabs.getTabCount());
        // Tab titles, in order.
        assertEquals(List.of("观点", "好看", "课程", "服务"), List.of(tabs.getTabAt(0).getText().toString(),
                tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString(), tabs.getTabAt(3).getText().toString()));
    }

    @Test
    public void savedServicesOpenTheStrategyUnpaid() {
        signIn();
        Activity activity = host();
        RecyclerView list = show(activity, SubscriptionInvestFragment.getInstance());
        // Only u1001's two saved services are listed; 价值成长组合 must not appear among them.
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("价值精选组合", "短线掘金", "王芳")));
        assertFalse(shown.contains("价值成长组合"));
        list.getChildAt(1).performClick();
        // The start is awaited because it may happen after the tap returns.
        Intent next = awaitStarted(activity);
        assertEquals(StrategyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4303", next.getStringExtra("id"));
        assertEquals("303", next.getStringExtra("productId"));
        // No purchase of product 303 is added in this test, so hasBuy must be false; the getter's
        // default true makes a missing extra fail.
        assertFalse(next.getBooleanExtra("hasBuy", true));
    }

    @Test
    public void aPurchasedServiceOpensBought_andSignedOutAsksToSignIn() {
        // Buying product 301 makes row 0 open with hasBuy true.
        Backend.table("purchases").add(Map.of("aniuUid", "u1001", "productId", "301"));
        signIn();
        Activity activity = host();
        RecyclerView list = show(activity, SubscriptionInvestFragment.getInstance());
        list.getChildAt(0).performClick();
        assertTrue(awaitStarted(activity).getBooleanExtra("hasBuy", false));
        UserManager.getInstance().clearUser();
        // After sign-out the same tap goes to LoginActivity instead.
        list.getChildAt(0).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Polls until the host records a started activity; getNextStartedActivity removes the intent
     * it returns, so the polled value is kept in a one-slot array, which the lambda can assign,
     * rather than asked for again.
     */
    private static Intent awaitStarted(Activity activity) {
        Intent[] next = new Intent[1];
        RunApp.settle(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
