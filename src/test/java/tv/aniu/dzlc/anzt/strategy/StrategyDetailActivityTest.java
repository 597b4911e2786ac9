/*
 * Drives the strategy detail screens StrategyDetailActivity and StrategyDXBYDetailActivity, plus
 * the adjustment history screen, against Backend with strategy ids 501 and 502 or rows picked from
 * NewStrategyListActivity. open() builds a detail with the extras a list would pass and waits
 * until its pager has an adapter; page(index) moves the pager and waits for that tab's fragment
 * view. settle() idles the main looper and lays out the window of the shared activity field, so
 * tests that move to another screen reassign that field before waiting there. Tests that click
 * guarded buttons first advance the looper clock with idleFor.
 */
package tv.aniu.dzlc.anzt.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.common.widget.ptrlib.widget.PtrRecyclerView;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;

@RunWith(RobolectricTestRunner.class)
// The product intro shows its downloaded picture through ImageDecoder, which needs native graphics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StrategyDetailActivityTest {

    /**
     * Reassigned whenever a test moves to another screen, since settle, text and page all read it.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        UserManager.getInstance().clearUser();
    }

    private void signIn() {
        UserInfo user = new UserInfo();
        user.setAniuUid("u1001");
        user.setToken("t1001");
        // A signed-in user with this uid is what the tests treat as a buyer; tests that skip
        // signIn see the signed-out screens.
        UserManager.getInstance().saveUser(user);
    }

    /** Opens the detail as NewStrategyListFragment does (id, showNote, show), plus the extras given. */
    private <T extends Activity> T open(Class<T> cls, String id, Intent extras) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", id)
                .putExtra("showNote", true).putExtra("show", true);
        // putExtras copies every extra of the given intent, so a key it shares with the defaults
        // overrides them.
        if (extras != null) intent.putExtras(extras);
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        activity = a;
        // Returning only after the pager has an adapter lets tests read header texts straight
        // after open().
        settle(() -> ((ViewPager) activity.findViewById(R.id.fund_detail_pager)).getAdapter() != null);
        return a;
    }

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

    private String text(int id) {
        TextView tv = activity.findViewById(id);
        // A missing view reads as "", so conditions such as contains("%") keep polling instead of
        // throwing.
        return tv == null ? "" : tv.getText().toString();
    }

    private View page(int index) throws InterruptedException {
        ViewPager pager = activity.findViewById(R.id.fund_detail_pager);
        pager.setCurrentItem(index);
        Fragment[] f = new Fragment[1];
        // instantiateItem is called inside the condition so it is retried until the fragment has a
        // view; the one-element array lets the lambda hand the fragment out.
        settle(() -> (f[0] = (Fragment) pager.getAdapter().instantiateItem(pager, index)).getView() != null);
        // finishUpdate commits any fragment transaction the adapter opened in instantiateItem.
        pager.getAdapter().finishUpdate(pager);
        return f[0].getView();
    }

    private String textIn(View root, int id) {
        // Throws if the id is absent, so callers wait until the tab has content before reading.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The detail page shows the strategy, its yields and the trend against the index. */
    @Test
    public void detailShowsStrategyAndTrend() throws Exception {
        signIn();
        open(StrategyDetailActivity.class, "501", null);
        assertEquals("价值精选策略", text(R.id.strategy_detail_name));
        // The one-month yield is read with contains, so the test accepts whatever formatting
        // surrounds 3.2.
        assertTrue(text(R.id.strategy_detail_1m).contains("3.2"));
        settle(() -> text(R.id.fund_detail_strategy_value).contains("%"));
        assertTrue(text(R.id.fund_detail_strategy_value).contains("%"));
        ViewPager pager = activity.findViewById(R.id.fund_detail_pager);
        // Tab 4 is the product-interaction page, the one chatReadsAndPosts later opens.
        assertEquals("产品互动", pager.getAdapter().getPageTitle(4));
    }

    /** The big-data tab shows the advisor's explanation and the theme legend. */
    @Test
    public void bigDataTabShowsExplanationAndThemes() throws Exception {
        open(StrategyDetailActivity.class, "501", null);
        // The big-data tab loads without signIn.
        View tab = page(0);
        settle(() -> textIn(tab, R.id.strategy_explain).length() > 0);
        assertTrue(textIn(tab, R.id.strategy_explain).contains("低估值龙头"));
        RecyclerView themes = tab.findViewById(R.id.strategy_detail_big_data_theme_recycler);
        settle(() -> themes.getAdapter().getItemCount() > 0);
        assertEquals(3, themes.getAdapter().getItemCount());
    }

    /** The latest instruction with its trading logic, and share counts from an amount; below 10000 is refused. */
    @Test
    public void newOrderTabShowsInstructionAndCalculates() throws Exception {
        signIn();
        open(StrategyDetailActivity.class, "501", null);
        View tab = page(1);
        RecyclerView list = tab.findViewById(R.id.strategy_new_order_recycler);
        // Waiting for attached rows, not just an adapter count, lets the rows' description views
        // be read after the toggle.
        settle(() -> list.getChildCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(textIn(tab, R.id.new_order_advisor).contains("王投顾"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // past the fast-click guard
        // strategy_new_hide makes the description of each order row visible.
        tab.findViewById(R.id.strategy_new_hide).performClick();
        settle(() -> list.getChildAt(0).findViewById(R.id.item_strategy_new_order_desc).getVisibility() == View.VISIBLE);
        assertEquals("业绩超预期", textIn(list.getChildAt(0), R.id.item_strategy_new_order_desc));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ((EditText) tab.findViewById(R.id.strategy_new_order_edit)).setText("5000");
        tab.findViewById(R.id.strategy_new_order_calculate).performClick();
        // The refusal is checked without settle, so the toast must be shown within the click
        // itself: 5000 is below the 10000 minimum.
        assertEquals("请输入大于一万的数值", ShadowToast.getTextOfLatestToast());
    }

    /** The holdings tab lists the positions. */
    @Test
    public void holdShareTabListsPositions() throws Exception {
        signIn();
        open(StrategyDetailActivity.class, "501", null);
        View tab = page(2);
        RecyclerView list = tab.findViewById(R.id.strategy_hold_share_recycler);
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** The adjustments, then one stock's history between two dates. */
    @Test
    public void adjustTabQueriesByStockAndDate() throws Exception {
        signIn();
        open(StrategyDetailActivity.class, "501", null);
        View tab = page(3);
        RecyclerView list = tab.findViewById(R.id.strategy_adjust_recycler);
        settle(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(4, list.getAdapter().getItemCount());
        // Starts the history screen directly with one stock and a May date range instead of
        // through the tab's UI, then builds it from the captured intent; one trade falls in that
        // range.
        StrategyHisAdjustDetailActivity.startToActivity(activity, "501", "1", "600519", "2024-05-01", "2024-05-31");
        Intent next = shadowOf(activity).getNextStartedActivity();
        activity = Robolectric.buildActivity(StrategyHisAdjustDetailActivity.class, next).setup().get();
        RecyclerView his = activity.findViewById(R.id.strategy_his_adjust_rec);
        settle(() -> his.getAdapter().getItemCount() > 0);
        assertEquals(1, his.getAdapter().getItemCount());
    }

    /** The query by stock alone lists its trades of several days, each under its own date. */
    @Test
    public void adjustQueryListsEachTradeDay() throws Exception {
        signIn();
        open(StrategyDetailActivity.class, "501", null);
        View tab = page(3);
        ((EditText) tab.findViewById(R.id.strategy_adjust_code_edit)).setText("600519");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // past the fast-click guard
        tab.findViewById(R.id.strategy_adjust_code_query).performClick();
        activity = Robolectric.buildActivity(StrategyHisAdjustDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView his = activity.findViewById(R.id.strategy_his_adjust_rec);
        settle(() -> his.getChildCount() > 1);
        // The wait needs a second attached row; each trade row carries its own date label, the
        // second showing an April trade outside the range used above.
        assertEquals("成交日期：2024-04-10", textIn(his.getChildAt(1), R.id.item_strategy_his_adjust_time));
    }

    /** The chat lists the messages; a post goes to the server and shows in the next read. */
    @Test
    public void chatReadsAndPosts() throws Exception {
        signIn();
        open(StrategyDetailActivity.class, "501", null);
        View tab = page(4);
        RecyclerView list = ((PtrRecyclerView) tab.findViewById(R.id.ptrRecyclerView)).getRefreshableView();
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        tab.findViewById(R.id.strategy_chat_comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(tv.aniu.dzlc.R.id.comment_content)).setText("请问何时减仓");
        dialog.findViewById(tv.aniu.dzlc.R.id.comment_send).performClick();
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您的评论投顾老师已收到"));
        // The posted text must end up stored as exactly one chat_messages row.
        assertEquals(1, Backend.where("chat_messages", "content", "请问何时减仓").size());
    }

    /** Collecting the product writes to the server; the intro page shows. */
    @Test
    public void collectsProductAndShowsIntro() throws Exception {
        signIn();
        // A productId with hasBuy false makes the product layout, and with it the collect button,
        // show.
        open(StrategyDetailActivity.class, "501", new Intent().putExtra("productId", "601").putExtra("hasBuy", false));
        settle(() -> activity.findViewById(R.id.strategy_detail_product_layout).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // past the fast-click guard
        activity.findViewById(R.id.strategy_detail_collect).performClick();
        // The toast is checked straight after the click, while the server write is awaited
        // separately below.
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        settle(() -> !Backend.where("attentions", "productId", "601").isEmpty());
        assertEquals(1, Backend.where("attentions", "productId", "601").size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.findViewById(R.id.strategy_detail_product_intro).performClick();
        ViewPager pager = activity.findViewById(R.id.fund_detail_pager);
        // The intro button moves the pager to its last page.
        assertEquals(pager.getAdapter().getCount() - 1, pager.getCurrentItem());
    }

    /** Not bought: the tabs show the contact-advisor panel, which opens the WeChat dialog. */
    @Test
    public void notBoughtShowsContactAdvisor() throws Exception {
        // Neither signed in nor bought: tab 1 shows the contact panel instead of orders.
        open(StrategyDetailActivity.class, "501", new Intent().putExtra("productId", "601").putExtra("hasBuy", false));
        View tab = page(1);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.not_buy_layout).getVisibility());
        tab.findViewById(R.id.not_buy_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.strategy_guest_wx_copy).performClick();
        // The dialog's copy button confirms with a toast.
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /** The DXBY detail shows the advisor header and opens on the latest instruction. */
    @Test
    public void dxbyDetailShowsAdvisor() throws Exception {
        open(StrategyDXBYDetailActivity.class, "502", null);
        assertEquals("短线博弈一号", text(R.id.dxby_master_name));
        assertTrue(text(R.id.dxby_master_code).contains("A0001"));
        // The short-term detail opens on pager index 1 rather than 0.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.fund_detail_pager)).getCurrentItem());
    }

    /** Taps the first row of a series list (as the mine tab's strategy tiles open it) and opens what the tap starts. */
    private void openFromList(String type) throws Exception {
        signIn();
        tv.aniu.dzlc.anzt.newstrategy.NewStrategyListActivity list = Robolectric.buildActivity(
                tv.aniu.dzlc.anzt.newstrategy.NewStrategyListActivity.class, new Intent().putExtra("type", type)).setup().get();
        // Pointing the field at the list screen makes settle lay out that window while its rows
        // load.
        activity = list;
        RecyclerView[] rows = new RecyclerView[1];
        settle(() -> {
            View rec = list.findViewById(R.id.ptrRecyclerView);
            // The PtrRecyclerView may not exist yet, so a null view keeps the wait going.
            rows[0] = rec == null ? null : ((PtrRecyclerView) rec).getRefreshableView();
            return rows[0] != null && rows[0].getChildCount() > 0;
        });
        rows[0].getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // The screen is built from the class the tap started; the cast holds because only
        // activities are started, and the wait below needs that class to have fund_detail_pager.
        activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        settle(() -> ((ViewPager) activity.findViewById(R.id.fund_detail_pager)).getAdapter() != null);
    }

    /** A listed strategy that is not among the first seeds opens with its detail and trend. */
    @Test
    public void listedStrategyOpensItsDetail() throws Exception {
        openFromList("2");
        assertEquals("智能趋势", text(R.id.strategy_detail_name));
        // The risk field shows its value with two decimals and a percent sign.
        assertEquals("0.92%", text(R.id.strategy_detail_risk));
        settle(() -> text(R.id.fund_detail_strategy_value).contains("%"));
        assertTrue(text(R.id.fund_detail_strategy_value).contains("%"));
    }

    /** The tabs of a listed strategy show its explanation, instruction, holdings and adjustments, each adjustment by its direction. */
    @Test
    public void listedStrategyTabsHaveData() throws Exception {
        openFromList("2");
        View bigData = page(0);
        settle(() -> textIn(bigData, R.id.strategy_explain).length() > 0);
        assertTrue(textIn(bigData, R.id.strategy_explain).contains("量化模型"));
        RecyclerView orders = page(1).findViewById(R.id.strategy_new_order_recycler);
        settle(() -> orders.getAdapter().getItemCount() > 0);
        assertEquals(2, orders.getAdapter().getItemCount());
        View hold = page(2);
        settle(() -> textIn(hold, R.id.strategy_hold_share_value).length() > 0);
        // The total holding share shows as a whole percent while each row's share shows two
        // decimals, e.g. 25.00%.
        assertEquals("45%", textIn(hold, R.id.strategy_hold_share_value));
        RecyclerView shares = hold.findViewById(R.id.strategy_hold_share_recycler);
        settle(() -> shares.getChildCount() > 0);
        assertEquals("25.00%", textIn(shares.getChildAt(0), R.id.item_strategy_hold_share));
        RecyclerView adjusts = page(3).findViewById(R.id.strategy_adjust_recycler);
        settle(() -> adjusts.getChildCount() > 1);
        // Child 1 is the reduction among the three adjustments, checked for its label and its
        // ratio colour.
        assertEquals(3, adjusts.getAdapter().getItemCount());
        // a reduction reads 减持 in its colour, as the instruction names the same trade
        View row = adjusts.getChildAt(1);
        assertEquals("减持", textIn(row, R.id.item_strategy_adjust_status));
        assertEquals(activity.getColor(R.color.color_99CC99_100),
                ((TextView) row.findViewById(R.id.item_strategy_adjust_ratio_new)).getCurrentTextColor());
    }

    /** A listed short-term strategy opens the DXBY detail with its advisor. */
    @Test
    public void listedShortTermStrategyOpensItsDetail() throws Exception {
        openFromList("1");
        assertEquals("稳健价值组合", text(R.id.dxby_master_name));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.fund_detail_pager)).getCurrentItem());
    }

    /** A time tab reloads the chart over its own period; its change is that period's yield. */
    @Test
    public void timeTabShowsItsPeriod() throws Exception {
        signIn();
        open(StrategyDetailActivity.class, "501", null);
        // The default period shows 12.4%; selecting time tab 1 reloads over that tab's period and
        // must show -1.5%.
        settle(() -> text(R.id.fund_detail_strategy_value).equals("12.4%"));
        assertEquals("12.4%", text(R.id.fund_detail_strategy_value));
        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.fund_detail_valuation_time_tab_layout);
        tabs.getTabAt(1).select();
        settle(() -> text(R.id.fund_detail_strategy_value).equals("-1.5%"));
        assertEquals("-1.5%", text(R.id.fund_detail_strategy_value));
    }

    /** A buyer sees neither the not-bought panel nor, without a product, the intro toggle. */
    @Test
    public void buyerSeesNoNotBoughtPanel() throws Exception {
        signIn();
        open(StrategyDetailActivity.class, "501", null);
        // Signed in without a productId, the product layout stays GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.strategy_detail_product_layout).getVisibility());
        View tab = page(1);
        RecyclerView list = tab.findViewById(R.id.strategy_new_order_recycler);
        // Tab 1 waits for its orders so the panel's visibility is read after the data arrives;
        // tabs 2 and 3 are then checked the same way.
        settle(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, tab.findViewById(R.id.not_buy_layout).getVisibility());
        assertEquals(View.GONE, page(2).findViewById(R.id.not_buy_layout).getVisibility());
        assertEquals(View.GONE, page(3).findViewById(R.id.not_buy_layout).getVisibility());
    }
}
