package tv.aniu.dzlc.anzt.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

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

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.aniutranscripts.TranscriptDetailActivity;
import tv.aniu.dzlc.anzt.search.SearchActivity;
import tv.aniu.dzlc.common.widget.ptrlib.widget.PtrRecyclerView;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.main.view.NoVipDialog;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;
import tv.aniu.dzlc.user.login.LoginActivity;
import tv.aniu.dzlc.web.WebActivity;
import tv.aniu.dzlc.welfare.AnztReportDetailActivity;

/**
 * An advisor's home page on anzt://guest_home with its four tabs and the follow button, and
 * the research reports tab with its sign-in, VIP and authority gate.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestHomePageActivityTest {

    /**
     * Reassigned whenever a test moves on to the next screen, so settle, layout and text always
     * act on the current one.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        UserManager.getInstance().clearUser();
    }

    private static void signIn(int vip) {
        UserInfo user = new UserInfo();
        user.setId(1001);
        user.setAniuUid("u1001");
        user.setToken("t1001");
        // The vip level comes from the argument: 1 for a VIP reader, 0 for a reader without VIP.
        user.setVip(vip);
        user.setVipEndDate("2099-12-31 23:59:59");
        UserManager.getInstance().saveUser(user);
    }

    /** The anzt://guest_home route with the advisor's id, resolved by the manifest as the app does. */
    private GuestHomePageActivity open(Intent intent) throws Exception {
        // resolveActivity matches the intent against manifest filters, so this assert proves the
        // route maps to this activity.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(GuestHomePageActivity.class.getName(), info.activityInfo.name);
        GuestHomePageActivity page = Robolectric.buildActivity(GuestHomePageActivity.class, intent).setup().get();
        activity = page;
        // Waits until the header name has text and the pager has its adapter.
        settle(() -> text(R.id.guest_home_page_name).length() > 0 && pager().getAdapter() != null);
        return page;
    }

    private GuestHomePageActivity open(String guestId) throws Exception {
        Intent intent = new Intent("me.galsaren.app.gupiaozhitou", Uri.parse("anzt://guest_home"));
        intent.putExtra("guestId", guestId);
        return open(intent);
    }

    private void settle(java.util.function.BooleanSupplier cond) {
        RunApp.settle(() -> {
            layout();
            return cond.getAsBoolean();
        });
        // One more layout after settling, so views added on the last pass are measured before they
        // are read.
        layout();
    }

    private void layout() {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private String text(int id) {
        // Expects the view to exist and to be a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.guest_home_page_pager);
    }

    /** The list of the tab at this index, once it shows rows. */
    private RecyclerView tab(int index) {
        pager().setCurrentItem(index);
        // Returns once the chosen page has a view and its list has at least one bound child.
        settle(() -> list(index) != null && list(index).getChildCount() > 0);
        return list(index);
    }

    private RecyclerView list(int index) {
        View view = ((FragmentPagerAdapter) pager().getAdapter()).getItem(index).getView();
        // Null while that page has no view yet.
        if (view == null) return null;
        View list = view.findViewById(R.id.ptrRecyclerView);
        // Some pages wrap their list in a PtrRecyclerView and others use a plain recyclerView, so
        // both ids are tried.
        return list != null ? ((PtrRecyclerView) list).getRefreshableView() : view.findViewById(R.id.recyclerView);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only visible TextViews are collected, in child order, so each row yields its texts
        // top-down, such as a title and then its description.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void anAdvisorFoundBySearchOpensHisPage_withHeaderAndFourTabs() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent("me.galsaren.app.gupiaozhitou", Uri.parse("anzt://search"))).setup().get();
        activity = search;
        ((EditText) search.findViewById(R.id.ss_search_edit)).setText("王芳");
        // Gives 250 ms of real time after typing, before the tab switch.
        Thread.sleep(250);
        // Index 3 is the search results tab whose list should hold exactly one row for this query.
        search.selectTab(3);
        ViewPager searchPager = search.findViewById(R.id.viewPager);
        settle(() -> {
            View page = ((FragmentPagerAdapter) searchPager.getAdapter()).getItem(3).getView();
            return page != null && ((PtrRecyclerView) page.findViewById(R.id.ptrRecyclerView)).getRefreshableView().getChildCount() == 1;
        });
        View page = ((FragmentPagerAdapter) searchPager.getAdapter()).getItem(3).getView();
        ((PtrRecyclerView) page.findViewById(R.id.ptrRecyclerView)).getRefreshableView().getChildAt(0).performClick();

        // The intent the result row queued goes through open(Intent), so the route check applies
        // to it too.
        open(shadowOf(search).getNextStartedActivity());
        assertEquals("王芳", text(R.id.guest_home_page_name));
        // A dialog shown during loading must be closed by the time the page is filled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("证书编号：A0120003", text(R.id.guest_home_page_number));
        assertEquals("投顾简介：价值投资与行业研究", text(R.id.guest_home_page_intro));
        assertEquals("9.88万", text(R.id.guest_home_page_popularity));
        assertEquals("4321", text(R.id.guest_home_page_money));
        assertEquals("1299", text(R.id.guest_home_page_funs));
        TabLayout tabs = activity.findViewById(R.id.guest_home_page_tab);
        assertEquals(4, tabs.getTabCount());
        assertEquals("研究报告", tabs.getTabAt(1).getText().toString());

        List<String> viewpoints = texts(tab(0));
        assertTrue(viewpoints.toString(), viewpoints.containsAll(List.of("消费复苏下的白酒配置", "银行股还能拿吗")));
        // Viewpoints that are not this advisor's must not appear.
        assertFalse(viewpoints.contains("龙头战法复盘"));
        assertEquals(List.of("价值精选金股包", "每月五只低估值龙头", "高股息金股包", "稳定分红的蓝筹组合"), texts(tab(2)));
        assertEquals(List.of("读懂财报的十堂课", "从三张报表看公司质量"), texts(tab(3)));
    }

    @Test
    public void aViewpointsCoverOpensThatViewpoint() throws Exception {
        open("g2003");
        // The cover view on the first row, not the row itself, is what opens the viewpoint.
        tab(0).getChildAt(0).findViewById(R.id.prepare_view).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranscriptDetailActivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(TranscriptDetailActivity.class, next).setup().get();
        settle(() -> text(R.id.detail_name).length() > 0);
        assertEquals("消费复苏下的白酒配置", text(R.id.detail_name));
    }

    @Test
    public void followingAnAdvisorCountsAFan_andEarnsPoints() throws Exception {
        signIn(0);
        open("g2003");
        activity.findViewById(R.id.guest_home_page_title_subscribe).performClick();
        // A follow sends an addIntegral request with task code FOLLOW and stores an ask_follows
        // row for this uid and advisor.
        settle(() -> Backend.RECEIVED.stream().anyMatch(r -> r.path.endsWith("integral/addIntegral")));
        Backend.Request add = Backend.RECEIVED.stream().filter(r -> r.path.endsWith("integral/addIntegral")).findFirst().get();
        assertEquals("FOLLOW", add.get("taskCode"));
        assertTrue(Backend.table("ask_follows").contains(Map.of("aniuUid", "u1001", "guestId", "g2003")));

        // On reopening, the fan count is one higher than the 1299 shown before.
        open("g2003");
        assertEquals("1300", text(R.id.guest_home_page_funs));
    }

    @Test
    public void aSignedOutFollowAsksToSignIn() throws Exception {
        open("g2003");
        activity.findViewById(R.id.guest_home_page_title_subscribe).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Signed out, no follow request reaches the backend.
        assertFalse(Backend.RECEIVED.stream().anyMatch(r -> r.path.endsWith("guest/editAttention")));
    }

    @Test
    public void theReportsTabListsTheAdvisorsReports_andAVipOpensOne() throws Exception {
        signIn(1);
        open("g2003");
        RecyclerView reports = tab(1);
        // Two rows means only this advisor's reports are listed.
        assertEquals(2, reports.getChildCount());
        List<String> shown = texts(reports);
        assertTrue(shown.toString(), shown.containsAll(List.of("白酒行业年度深度报告", "高端白酒的量价与估值", "2026-12-10 09:30", "王芳", "银行股分红跟踪")));
        assertFalse(shown.contains("龙头股的资金流向"));

        reports.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnztReportDetailActivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(AnztReportDetailActivity.class, next).setup().get();
        settle(() -> text(R.id.report_detail_title).length() > 0);
        assertEquals("白酒行业年度深度报告", text(R.id.report_detail_title));
        assertEquals("高端白酒的量价与估值", text(R.id.report_detail_summary));
    }

    @Test
    public void aReaderWithTheReportsAuthorityOpensIt() throws Exception {
        // An authority row for report r302 under this uid lets a reader without VIP open it.
        Backend.table("authorities").add(Map.of("aniuUid", "u1001", "productId", "r302", "productType", "118"));
        signIn(0);
        open("g2003");
        // The second row is report r302.
        tab(1).getChildAt(1).performClick();
        // Waits until a start has been queued.
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnztReportDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("r302", next.getStringExtra("id"));
    }

    @Test
    public void aSignedOutReportTapAsksToSignIn() throws Exception {
        open("g2003");
        tab(1).getChildAt(0).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReaderWithoutVipOrAuthorityGetsNoVipDialog_whoseButtonOpensRecharge() throws Exception {
        signIn(0);
        open("g2003");
        tab(1).getChildAt(0).performClick();
        settle(() -> ShadowDialog.getLatestDialog() instanceof NoVipDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NoVipDialog);
        assertTrue(dialog.isShowing());
        // While the dialog is up, no activity has been started.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());

        // The dialog's open button closes it and queues a WebActivity whose url ends with the
        // recharge page.
        dialog.findViewById(R.id.no_vip_open).performClick();
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("anzt/RechargeUser.html?index=1"));
    }
}
