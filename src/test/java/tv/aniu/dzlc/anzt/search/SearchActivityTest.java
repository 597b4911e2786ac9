/*
 * Drives the search screen through Robolectric against the Backend started in setUp, checking
 * stock, sector, advisor, topic and fund results, the search history and self-select toggling. A
 * typical test opens the screen with open(), types a keyword with type(), may switch tabs with
 * selectTab, then polls with settle() until the shown page's list holds the expected rows, which
 * it reads through page(), list() and texts(). The activity field is shared state: settle(),
 * type() and page() all read it, so open() must run first. The self-select tests sign in with a
 * fixed uid that selfSelect() then uses to read Backend's zxg_stocks rows.
 */
package tv.aniu.dzlc.anzt.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.util.ListCacheUtil;
import tv.aniu.dzlc.common.widget.pop.NoticeDialog;
import tv.aniu.dzlc.common.widget.ptrlib.widget.PtrRecyclerView;
import tv.aniu.dzlc.community.activity.TopicDetailActivity;
import tv.aniu.dzlc.fund.FundDetailActivity;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.pop.MoveStocksListDialog;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;
import tv.aniu.dzlc.wintrader.detail.AssembleActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Assigned only by open(); settle, type, page and toggleSelfSelect dereference it, so calling
     * any of them before open() throws NullPointerException.
     */
    private SearchActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        // Clearing the saved user makes each test start signed out unless it calls signIn;
        // addingNeedsSignIn depends on this to reach the login screen.
        UserManager.getInstance().clearUser();
    }

    /** Opens the screen the way the app does: the anzt://search route, resolved by the manifest. */
    private SearchActivity open() {
        Intent intent = new Intent("me.galsaren.app.gupiaozhitou", Uri.parse("anzt://search"));
        // resolveActivity returns null when no manifest entry matches the action and URI, so a
        // broken route fails here with NullPointerException before any screen is built.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(SearchActivity.class.getName(), info.activityInfo.name);
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views exist and are attached when open() returns.
        activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        return activity;
    }

    /**
     * Polls at most 500 rounds of 10 ms sleeps, about five seconds plus idle time, and returns
     * silently if the condition never holds, which is why callers follow with their own assertion.
     * Each round runs pending main-looper tasks, then measures and lays out the decor view at
     * 1080x1920 so RecyclerViews attach children for newly bound data; without the layout pass
     * getChildCount would not change. settle(() -> false) therefore runs all 500 rounds as a fixed
     * wait.
     */
    private void settle(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            View decor = activity.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
        }
    }

    private void type(String text) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.ss_search_edit)).setText(text);
        // Only sets the text and waits 250 ms of real time; it does not idle the main looper, so
        // anything the activity posts in reaction runs during the next settle call.
        Thread.sleep(250);
    }

    /** Texts of the TextViews with this id inside the shown page's list of this id. */
    private static List<String> texts(View root, int listId, int textId) {
        List<String> out = new ArrayList<>();
        // Casting a null view succeeds, so list() gives null when the id is absent and this method
        // returns an empty list, letting conditions such as size() == 2 keep polling instead of
        // throwing.
        RecyclerView list = list(root, listId);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            // Only attached children are read, that is rows laid out within the 1920 px window;
            // children without textId, such as headers, add nothing.
            TextView tv = list.getChildAt(i).findViewById(textId);
            if (tv != null) out.add(tv.getText().toString());
        }
        return out;
    }

    private static RecyclerView list(View root, int listId) {
        View v = root.findViewById(listId);
        // A PtrRecyclerView wraps the real list, which getRefreshableView returns; any other
        // non-null view that is not a RecyclerView throws ClassCastException here.
        return v instanceof PtrRecyclerView ? ((PtrRecyclerView) v).getRefreshableView() : (RecyclerView) v;
    }

    private View page() {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Takes the root view of the fragment the adapter returns for the pager's current
        // position, so results are always read from whichever tab selectTab last chose.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static void signIn() {
        UserInfo user = new UserInfo();
        // selfSelect filters Backend rows by this same uid, so the two values must stay equal.
        user.setAniuUid("u1001");
        user.setToken("t1001");
        UserManager.getInstance().saveUser(user);
    }

    @Test
    public void keywordShowsMatchingStocksAndSectors_andOpensOne() throws Exception {
        open();
        type("银行");
        // Waits only for the two stock rows, then also checks the sector list of the same page, so
        // both lists must be filled by the time the stocks appear.
        settle(() -> texts(page(), R.id.recyclerView_stock, R.id.tv_name).size() == 2);
        assertEquals(List.of("招商银行", "平安银行"), texts(page(), R.id.recyclerView_stock, R.id.tv_name));
        assertEquals(List.of("中证银行"), texts(page(), R.id.recyclerView_palte, R.id.tv_name));

        ((RecyclerView) page().findViewById(R.id.recyclerView_stock)).getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AssembleActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("600036", started.getStringExtra("symbol"));
        assertEquals(0, started.getIntExtra("market", -1));

        // A second keyword replaces the results: once its sector match shows, the stock list is
        // expected GONE, hidden rather than shown empty.
        type("白酒");
        settle(() -> texts(page(), R.id.recyclerView_palte, R.id.tv_name).contains("中证白酒"));
        assertEquals(View.GONE, page().findViewById(R.id.recyclerView_stock).getVisibility());
    }

    @Test
    public void findsEveryListedStockAndIndex() throws Exception {
        open();
        type("比亚迪");
        settle(() -> texts(page(), R.id.recyclerView_stock, R.id.tv_name).contains("比亚迪"));
        assertEquals(List.of("比亚迪"), texts(page(), R.id.recyclerView_stock, R.id.tv_name));
        type("创业板");
        settle(() -> texts(page(), R.id.recyclerView_palte, R.id.tv_name).size() == 2);
        // Both indexes sharing the keyword show in the sector list in the order the results
        // arrive.
        assertEquals(List.of("创业板指", "创业板综"), texts(page(), R.id.recyclerView_palte, R.id.tv_name));
    }

    @Test
    public void findsAdvisorAndOpensTheirPageRoute() throws Exception {
        open();
        type("王");
        // The keyword is typed before the tab switch, so tab 3 must pick up the current keyword
        // when it is selected.
        activity.selectTab(3);
        settle(() -> texts(page(), R.id.ptrRecyclerView, R.id.tv_name).size() == 2);
        assertEquals(List.of("王明远", "王芳"), texts(page(), R.id.ptrRecyclerView, R.id.tv_name));

        // The second advisor row opens by an implicit intent carrying the same action as open()
        // and the guest_home route with guestId g2003; the last assertion checks the manifest
        // resolves that route.
        list(page(), R.id.ptrRecyclerView).getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("me.galsaren.app.gupiaozhitou", started.getAction());
        assertEquals(Uri.parse("anzt://guest_home"), started.getData());
        assertEquals("g2003", started.getStringExtra("guestId"));
        assertEquals("tv.aniu.dzlc.anzt.find.GuestHomePageActivity", activity.getPackageManager().resolveActivity(started, 0).activityInfo.name);
    }

    @Test
    public void findsTopicAndOpensIt() throws Exception {
        open();
        type("白酒");
        activity.selectTab(5);
        // Topic rows carry their text in tv_title rather than tv_name, so this wait reads that id.
        settle(() -> texts(page(), R.id.ptrRecyclerView, R.id.tv_title).size() == 2);
        assertEquals(List.of("#白酒还能涨吗#", "#白酒龙头对比#"), texts(page(), R.id.ptrRecyclerView, R.id.tv_title));
        list(page(), R.id.ptrRecyclerView).getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("t4", started.getStringExtra("id"));
        // The captured intent is enough to build the topic screen; settle keeps idling the shared
        // main looper, so the topic's posted work runs while this waits for its title.
        Activity topic = Robolectric.buildActivity(TopicDetailActivity.class, started).setup().get();
        settle(() -> "#白酒龙头对比#".contentEquals(((TextView) topic.findViewById(R.id.detail_name)).getText()));
    }

    @Test
    public void fundTabFindsFundsAndOpensOne() throws Exception {
        open();
        type("白酒");
        activity.selectTab(6);
        // The wait counts tv_name rows, but the assertion reads tv_code, so a fund row must carry
        // both.
        settle(() -> texts(page(), R.id.ptrRecyclerView, R.id.tv_name).size() == 1);
        assertEquals(List.of("161725"), texts(page(), R.id.ptrRecyclerView, R.id.tv_code));
        list(page(), R.id.ptrRecyclerView).getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FundDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("161725", started.getStringExtra("id"));
        Activity fund = Robolectric.buildActivity(FundDetailActivity.class, started).setup().get();
        settle(() -> "招商中证白酒指数".contentEquals(((TextView) fund.findViewById(R.id.detail_name)).getText()));
    }

    @Test
    public void historyChipsFillTheBox_andClearingAsksFirst() throws Exception {
        // Seeding the cache before open() lets the activity read it at start. Three entries fill
        // two chip rows in pairs, left then right: 茅台|银行 and 万科 with an empty right chip.
        ListCacheUtil.saveValueToJsonFile("searchhistory", "[\"茅台\",\"银行\",\"万科\"]", null);
        open();
        // The history list sits in the activity layout rather than in a pager page, so the whole
        // decor view is searched.
        settle(() -> texts(activity.getWindow().getDecorView(), R.id.ptrRecyclerView, R.id.tv_left).size() == 2);
        View history = activity.findViewById(R.id.ptrRecyclerView);
        assertEquals(List.of("茅台", "万科"), texts(history, R.id.ptrRecyclerView, R.id.tv_left));
        assertEquals(List.of("银行", ""), texts(history, R.id.ptrRecyclerView, R.id.tv_right));

        // getRootView() is the window root, so this finds the same history list and reaches its
        // inner RecyclerView.
        RecyclerView list = list(history.getRootView(), R.id.ptrRecyclerView);
        ((TextView) list.getChildAt(1).findViewById(R.id.tv_right)).performClick();
        assertEquals("银行", ((EditText) activity.findViewById(R.id.ss_search_edit)).getText().toString());

        ((EditText) activity.findViewById(R.id.ss_search_edit)).setText("");
        // Emptying the box brings the history back; the wait needs it visible with all four
        // children attached before the clear entry at index 3 is tapped.
        settle(() -> history.getVisibility() == View.VISIBLE && list.getChildCount() == 4);
        list.getChildAt(3).performClick();
        NoticeDialog dialog = (NoticeDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.sure_clear_history), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // Tapping clear only opens the confirm dialog; the cache must still be non-empty until the
        // positive button is pressed.
        assertFalse(ListCacheUtil.getValueFromJsonFile("searchhistory").isEmpty());
        dialog.findViewById(R.id.tv_positive).performClick();
        settle(() -> list.getChildCount() == 0);
        assertEquals("", ListCacheUtil.getValueFromJsonFile("searchhistory"));
        // After confirming, no chip row remains; the message argument is the empty-state string
        // and appears only if the assertion fails.
        assertTrue(activity.getString(R.string.null_search_record), history.findViewById(R.id.tv_left) == null);
    }

    @Test
    public void emptyKeywordShowsTheEmptyStateOnce_withoutRequests() throws Exception {
        open();
        // Spends all 500 rounds, about five seconds, so late requests or a duplicated empty view
        // have time to appear before anything is counted.
        settle(() -> false);
        View history = activity.findViewById(R.id.ptrRecyclerView);
        List<String> empties = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), activity.getString(R.string.null_search_record), empties);
        // Exactly one visible label may carry the empty-state text; a second, shown by another
        // page, fails this count.
        assertEquals(1, empties.size());
        assertEquals(View.VISIBLE, history.getVisibility());
        synchronized (Backend.RECEIVED) {
            for (Backend.Request r : Backend.RECEIVED) {
                // The pattern lists the search endpoints of the tabs; any recorded path matching
                // one fails with that path as the message, so an empty keyword must send none of
                // them.
                assertFalse(r.path, r.path.matches(".*/(search/aniu.*|guest/searchGuestNew|community/topic/list|interest/search|fund/queryFund)"));
            }
        }
    }

    private static void collectTexts(View v, String text, List<String> into) {
        // isShown needs the view and each ancestor to be visible and attached, so labels on hidden
        // pages are not counted.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) into.add(text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), text, into);
        }
    }

    /** Taps the row's self-select button; when it adds, checks the group at groupIndex and confirms. */
    private void toggleSelfSelect(int groupIndex, String toast) throws Exception {
        // Always taps the first row's button. A groupIndex of -1 means the tap is expected to
        // remove the item with no dialog; otherwise the method waits for MoveStocksListDialog,
        // checks the CheckBox at that position in ll_groups and confirms.
        list(page(), R.id.recyclerView).getChildAt(0).findViewById(R.id.iv_add_self).performClick();
        if (groupIndex >= 0) {
            settle(() -> ShadowDialog.getLatestDialog() instanceof MoveStocksListDialog);
            MoveStocksListDialog dialog = (MoveStocksListDialog) ShadowDialog.getLatestDialog();
            ((CheckBox) ((ViewGroup) dialog.findViewById(R.id.ll_groups)).getChildAt(groupIndex)).setChecked(true);
            dialog.getPositiveButton().performClick();
        }
        settle(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Resetting the toasts keeps a later call from matching a stale toast that carries the
        // same text.
        ShadowToast.reset();
    }

    private static List<String> selfSelect(String stockType) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> row : Backend.where("zxg_stocks", "aniuUid", "u1001")) {
            // Formats each matching row as symbol@groupIds, e.g. symbol 000002 in group 11 gives
            // "000002@11"; stockType "0" selects stocks and "3" sectors.
            if (stockType.equals(row.get("stockType"))) out.add(row.get("symbol") + "@" + row.get("groupIds"));
        }
        return out;
    }

    @Test
    public void removesAFoundStockFromSelfSelect_andAddsItBack() throws Exception {
        signIn();
        open();
        type("万科");
        activity.selectTab(1);
        settle(() -> texts(page(), R.id.recyclerView, R.id.tv_name).size() == 1);
        // The first tap removes the stock, so the Backend must already hold it for u1001; adding
        // it back with the first group stores groupIds 11.
        toggleSelfSelect(-1, "删除自选股成功");
        assertEquals(List.of(), selfSelect("0"));
        toggleSelfSelect(0, "添加自选成功");
        assertEquals(List.of("000002@11"), selfSelect("0"));
    }

    @Test
    public void addsAFoundSectorToSelfSelect_andRemovesIt() throws Exception {
        signIn();
        open();
        type("白酒");
        activity.selectTab(2);
        settle(() -> texts(page(), R.id.recyclerView, R.id.tv_name).size() == 1);
        assertEquals(List.of("中证白酒"), texts(page(), R.id.recyclerView, R.id.tv_name));
        // Checking the group at position 1 stores groupIds 12 for the sector.
        toggleSelfSelect(1, "添加自选成功");
        assertEquals(List.of("399997@12"), selfSelect("3"));
        toggleSelfSelect(-1, "删除自选股成功");
        assertEquals(List.of(), selfSelect("3"));
    }

    @Test
    public void addingNeedsSignIn() throws Exception {
        open();
        type("万科");
        activity.selectTab(1);
        settle(() -> texts(page(), R.id.recyclerView, R.id.tv_name).size() == 1);
        // Without signIn the add button opens the login screen instead of changing any self-select
        // rows.
        list(page(), R.id.recyclerView).getChildAt(0).findViewById(R.id.iv_add_self).performClick();
        assertEquals("tv.aniu.dzlc.user.login.LoginActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
