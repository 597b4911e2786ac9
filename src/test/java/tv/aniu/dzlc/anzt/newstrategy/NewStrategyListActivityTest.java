/*
 * Drives NewStrategyListActivity, opened with a series "type" extra, against Backend data, signing
 * in with chosen advisor and manager roles. The local settle() polls a condition, idling the main
 * looper and re-laying out the list window on each round. page(), list() and names() always read
 * the ViewPager's current page, so they follow tab changes. The tests cover a series' subscribed
 * strategies and the detail each row opens, the extra tabs for advisors and managers with their
 * name and guest filters, the read state of the instruction link, and the empty state. The
 * purchase banner tests follow the pending order into ProductFlowActivity and, for an unpaid
 * order, through the coin payment dialog.
 */
package tv.aniu.dzlc.anzt.newstrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import tv.aniu.dzlc.Constant;
import tv.aniu.dzlc.anzt.PayDialogActivity;
import tv.aniu.dzlc.anzt.ProductFlowActivity;
import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.common.widget.MyEditText;
import tv.aniu.dzlc.common.widget.MyTextView;
import tv.aniu.dzlc.common.widget.ptrlib.widget.PtrRecyclerView;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;
import tv.aniu.dzlc.web.WebActivity;

@RunWith(RobolectricTestRunner.class)
public class NewStrategyListActivityTest {

    private static final String DETAIL = "tv.aniu.dzlc.anzt.strategy.StrategyDetailActivity";
    private NewStrategyListActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        UserManager.getInstance().clearUser();
    }

    private static void signIn(String uid, int advisor, int manager) {
        UserInfo user = new UserInfo();
        user.setAniuUid(uid);
        // Token is "t-" plus the uid, for example "t-u1001".
        // anUnpaidOrdersStepIsPaidWithCoinsAndEnds writes this same token into the users row.
        user.setToken("t-" + uid);
        UserManager.getInstance().saveUser(user);
        // saveUser keeps the roles of the current user; the roles come with the user update.
        UserManager.getInstance().getUser().setAdvisor(advisor);
        UserManager.getInstance().getUser().setManager(manager);
    }

    /** Opens the list as ANZTUserFragment's series tiles do. */
    private void open(String type) {
        // The type value picks the series: "2" and "1" are the two used here.
        Intent intent = new Intent().putExtra("type", type);
        activity = Robolectric.buildActivity(NewStrategyListActivity.class, intent).setup().get();
    }

    private void settle(BooleanSupplier cond) {
        // At most 500 rounds with a 10 ms sleep each, about 5 seconds. When time runs out it
        // returns silently, and the assertion that follows reports the failure.
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and carries on. With the flag set, later sleeps
                // throw at once, so the remaining rounds run without waiting.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
            View decor = activity.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            // Laying out each round lets the RecyclerView create children for newly arrived data,
            // which names() counts.
            decor.layout(0, 0, 1080, 1920);
        }
    }

    private View page() {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private RecyclerView list() {
        return ((PtrRecyclerView) page().findViewById(R.id.ptrRecyclerView)).getRefreshableView();
    }

    private List<String> names() {
        List<String> out = new ArrayList<>();
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows show their name in either tvName or tv_jg_name. A row with neither is left out
            // of names(), so only named rows count.
            TextView tv = list.getChildAt(i).findViewById(R.id.tvName);
            if (tv == null) tv = list.getChildAt(i).findViewById(R.id.tv_jg_name);
            if (tv != null) out.add(tv.getText().toString());
        }
        return out;
    }

    @Test
    public void subscribedStrategiesOfTheSeries_openDetail() {
        signIn("u1001", 0, 0);
        open("2");
        settle(() -> names().size() == 2);
        // With no roles, the tab strip is hidden and only the subscribed-strategies page shows.
        assertEquals("智能跟投", activity.getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tab_layout).getVisibility());
        assertEquals(List.of("智能趋势", "价值轮动"), names());
        assertEquals("45%", ((TextView) list().getChildAt(0).findViewById(R.id.tv_position_detail)).getText().toString());
        assertEquals("空仓", ((TextView) list().getChildAt(1).findViewById(R.id.tv_position_detail)).getText().toString());
        assertEquals("0.92%", ((TextView) list().getChildAt(0).findViewById(R.id.tvNum)).getText().toString());

        list().getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DETAIL, started.getComponent().getClassName());
        assertEquals("7201", started.getStringExtra("id"));
        // Both defaults are the opposite of the expected values, so only extras the row really set
        // can pass.
        assertTrue(started.getBooleanExtra("showNote", false));
        assertFalse(started.getBooleanExtra("show", true));
    }

    @Test
    public void shortTermSeriesOpensTheShortTermDetail() {
        signIn("u1001", 0, 0);
        open("1");
        settle(() -> names().size() == 4);
        assertEquals(List.of("稳健价值组合", "龙头追击", "实战训练营二期", "实战训练营一期"), names());
        // In series 1, the row at index 1 opens a different detail activity from the series 2
        // rows.
        list().getChildAt(1).performClick();
        assertEquals("tv.aniu.dzlc.anzt.strategy.StrategyDXBYDetailActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void campRowShowsAdvisorNumberAndLastUpdate() {
        signIn("u1001", 0, 0);
        open("1");
        settle(() -> names().size() == 4);
        View camp = list().getChildAt(0);
        assertEquals("投顾编号 A0120001", ((TextView) camp.findViewById(R.id.tv_name_and_aniucode)).getText().toString());
        assertEquals("最近更新：2026-12-15 09:50", ((TextView) camp.findViewById(R.id.tv_updata_time)).getText().toString());
    }

    @Test
    public void advisorAndManagerTabs_filterByNameAndAdvisor() {
        // Advisor and manager both 1: the tab strip shows and the pager holds three pages.
        signIn("u1001", 1, 1);
        open("2");
        settle(() -> names().size() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tab_layout).getVisibility());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());

        pager.setCurrentItem(1);
        // Each page loads its own list: page 1 shows one strategy, page 2 shows four.
        settle(() -> names().equals(List.of("稳健红利")));
        assertEquals(List.of("稳健红利"), names());

        pager.setCurrentItem(2);
        settle(() -> names().size() == 4);
        assertEquals(List.of("成长精选", "智能趋势", "稳健红利", "价值轮动"), names());
        ((MyEditText) page().findViewById(R.id.strategy_search_name)).setText("成长");
        settle(() -> names().size() == 1);
        assertEquals(List.of("成长精选"), names());
        ((MyEditText) page().findViewById(R.id.strategy_search_name)).setText("");
        settle(() -> names().size() == 4);

        MyTextView guest = page().findViewById(R.id.strategy_search_guest);
        guest.performClick();
        // The guest picker opens as a dialog, and its list fills only after loading, hence the
        // wait for four children.
        RecyclerView guests = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_chose_guest_rec);
        settle(() -> guests.getChildCount() == 4);
        // Choosing the guest at index 2 writes that name into the guest field and narrows page 2
        // to one strategy.
        guests.getChildAt(2).performClick();
        assertEquals("王芳", guest.getText().toString());
        settle(() -> names().size() == 1);
        assertEquals(List.of("价值轮动"), names());
    }

    @Test
    public void latestInstructionOpensTheH5PageAndMarksRead() {
        signIn("u1001", 0, 0);
        open("2");
        settle(() -> names().size() == 2);
        TextView go = list().getChildAt(0).findViewById(R.id.tv_go);
        assertEquals(View.VISIBLE, go.getVisibility());
        assertEquals(View.GONE, list().getChildAt(1).findViewById(R.id.tv_go).getVisibility());
        go.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        // The URL is Constant.WARE_DIRECTIVE with tpfId 7201, the same id row 0 opens in the
        // detail screen.
        assertEquals(Constant.WARE_DIRECTIVE + "?tpfId=7201&type=1", started.getStringExtra("url"));
        // After the click the link's colour changes to color_999999_100, showing the instruction
        // as read.
        assertEquals(activity.getResources().getColor(R.color.color_999999_100), go.getCurrentTextColor());
    }

    @Test
    public void pendingPurchaseStepResumesThroughTheProductFlowRoute() {
        signIn("u1001", 0, 0);
        open("1");
        // The pending-purchase banner ll1 appears only after the flow data loads.
        settle(() -> activity.findViewById(R.id.ll1).getVisibility() == View.VISIBLE);
        assertEquals("您购买的龙头追击还未签署合同", ((TextView) activity.findViewById(R.id.tvContent)).getText().toString());
        activity.findViewById(R.id.ll1).findViewById(R.id.tv_go).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("me.galsaren.app.gupiaozhitou", started.getAction());
        assertEquals(Uri.parse("anzt://productflow"), started.getData());
        // The flow's step and order number travel as string extras.
        assertEquals("31", started.getStringExtra("step"));
        assertEquals("OD202612150001", started.getStringExtra("orderDetailNumber"));
        // ProductFlowActivity is built from the exact intent the list started, so it receives
        // those extras.
        ProductFlowActivity flow = Robolectric.buildActivity(ProductFlowActivity.class, started).setup().get();
        TextView go = flow.findViewById(R.id.detail_action);
        settle(() -> "去签署合同".contentEquals(go.getText()));
        assertEquals("您购买的龙头追击还未签署合同", ((TextView) flow.findViewById(R.id.detail_name)).getText().toString());
        go.performClick();
        // Tapping the contract action shows the common app_not_install string as a toast.
        assertEquals(flow.getString(tv.aniu.dzlc.common.R.string.app_not_install), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.iv).performClick();
        // The close icon hides the banner.
        assertEquals(View.GONE, activity.findViewById(R.id.ll1).getVisibility());
    }

    @Test
    public void noPendingFlowOrSubscription_noBannerAndEmptyState() {
        // u2002 has no pending flow or subscription in the backend data.
        signIn("u2002", 0, 0);
        open("2");
        // The empty list is made INVISIBLE, not GONE, and the settle condition relies on that.
        settle(() -> list().getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, list().getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll1).getVisibility());
    }

    @Test
    public void anUnpaidOrdersStepIsPaidWithCoinsAndEnds() {
        signIn("u1001", 0, 0);
        // The users row gets the same token signIn gave u1001, plus a coin balance of 500 that the
        // payment below draws on.
        Backend.where("users", "aniuUid", "u1001").get(0).putAll(Map.of("token", "t-u1001", "coin", "500"));
        // Map.of gives an immutable map and rejects null values, so every field is given.
        Backend.table("product_flows").add(Map.of("aniuUid", "u1001", "seriesId", "56", "productType", "7", "courseType", "3",
                "nodeType", "4", "opType", "1", "orderDetailNumber", "OD9", "message", "您购买的智能跟投还未支付",
                "productId", "301", "price", List.of(Map.of("priceId", "301-1", "productPrice", "199"))));
        open("2");
        settle(() -> activity.findViewById(R.id.ll1).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.tv_go).performClick();
        ProductFlowActivity flow = Robolectric.buildActivity(ProductFlowActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView go = flow.findViewById(R.id.detail_action);
        // Waits until the flow has loaded this step and its action reads as the pay label.
        RunApp.settle(() -> "去支付".contentEquals(go.getText()));
        go.performClick();
        Intent pay = shadowOf(flow).getNextStartedActivity();
        assertEquals(PayDialogActivity.class.getName(), pay.getComponent().getClassName());
        Activity dialog = Robolectric.buildActivity(PayDialogActivity.class, pay).setup().get();
        // The price 199 from the flow row's price list is shown as "199元".
        assertEquals("199元", ((TextView) dialog.findViewById(R.id.dialog_payment_cash)).getText().toString());
        dialog.findViewById(R.id.dialog_payment_nb).performClick();
        RunApp.settle(dialog::isFinishing);
        // Paying with coins finishes the dialog.
        assertTrue(dialog.isFinishing());

        // the paid step is over: the list shows no banner for it
        open("2");
        // Waits until the flows request has arrived twice, once per open. Otherwise the banner
        // check could run before the second load's flows come back and pass too early.
        RunApp.settle(() -> Backend.RECEIVED.stream().filter(r -> r.path.endsWith("getFlowsByProductType")).count() == 2);
        settle(() -> names().size() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.ll1).getVisibility());
    }
}
