/*
 * Hosts the 行情 tab, SuperStocksFragment, in a plain activity against the local backend. It checks
 * the index banner, the rise/flat/fall counts, the board rankings, and the new-stock and new-bond
 * row. open() adds the fragment and lays the window out. Each test then waits with RunApp.settle
 * for the asynchronous answers, lays out again, and reads views or the intents that the taps
 * start. ranking() looks up the list of whichever market page is current, so it follows page
 * switches.
 */
package tv.aniu.dzlc.stocks.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.widget.NoScrollViewPager;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.stocks.market.bond_stock.BondAndStockActivity;
import tv.aniu.dzlc.web.WebActivity;
import tv.aniu.dzlc.wintrader.detail.AssembleActivity;

@RunWith(RobolectricTestRunner.class)
public class StockMarketTest {

    /**
     * Set by open() and read by layout() and the intent checks.
     */
    private BaseActivity activity;

    /** The main screen's place for the tab: a BaseActivity of the app. */
    public static class HostActivity extends BaseActivity {
        /**
         * The fragment is added on top of this layout's content, and initView adds nothing.
         */
        @Override
        protected int getContentViewResourceId() {
            return R.layout.activity_opened_title;
        }

        @Override
        protected void initView() {
        }
    }

    @Before
    public void setUp() throws Exception {
        // No user is saved here.
        Backend.start();
        FakeAndroidKeyStore.install();
    }

    /** The 行情 tab as MainActivity.initSubFragment returns it, in an activity of its own. */
    private View open() {
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SuperStocksFragment()).commitNow();
        // Two layout passes run before returning, because the tests read child views of lists and
        // pages that exist only once laid out.
        layout();
        layout();
        return activity.getWindow().getDecorView();
    }

    private void layout() {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The ranking list of the market page now shown. */
    private RecyclerView ranking(View root) {
        // The current page's fragment comes from the pager adapter's getItem, and its view holds
        // the ranking list.
        NoScrollViewPager pager = root.findViewById(R.id.stock_market_viewpager);
        View page = ((StockMarketNewChildFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem())).getView();
        return page.findViewById(R.id.stock_market_child_list);
    }

    @Test
    public void indicesRiseFallAndBoardRankings() {
        View root = open();
        // The banner's first child is the list of indices.
        RecyclerView indices = (RecyclerView) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
        // the indices, the rise/fall counts and the ranking each come with their own answer
        RunApp.settle(() -> text(root, R.id.fall_count).length() > 0 && ranking(root).getAdapter().getItemCount() > 0
                && indices.getAdapter() != null && indices.getAdapter().getItemCount() == 3);
        layout();
        assertTrue(text(root, R.id.market_info_1).startsWith("上证指数\n2929.18"));
        assertEquals(3, indices.getAdapter().getItemCount());
        // The counts 6 + 1 + 5 add up to 12, the number of rows the default ranking shows.
        assertEquals("上涨 6", text(root, R.id.rise_count));
        assertEquals("平盘 1", text(root, R.id.flat_count));
        assertEquals("下跌 5", text(root, R.id.fall_count));
        assertEquals(12, ranking(root).getAdapter().getItemCount());
        assertEquals("宁德时代", text(ranking(root).getChildAt(0), R.id.stock_child_name));
        // 600 ms pass on the main looper before each tap in these tests, so a tap is not refused
        // as coming too soon after another.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Switching the board reloads the ranking, which then has 4 rows led by 贵州茅台.
        root.findViewById(R.id.stock_market_hs).performClick();
        RunApp.settle(() -> ranking(root).getAdapter().getItemCount() == 4);
        layout();
        assertEquals("贵州茅台", text(ranking(root).getChildAt(0), R.id.stock_child_name));
        assertEquals("中国平安", text(ranking(root).getChildAt(1), R.id.stock_child_name));
    }

    @Test
    public void newStocksAndBondsOpenTheirPages() {
        View root = open();
        RecyclerView bonds = root.findViewById(R.id.new_bond_stock_recycler);
        RunApp.settle(() -> bonds.getAdapter() != null);
        layout();
        assertEquals("今日新股 2 只，新债 1 只", text(root, R.id.new_bond_stock_text));
        // There are three rows: the two new stocks and the one new bond from the counts above.
        assertEquals(3, bonds.getChildCount());
        assertEquals("诺瓦星云", text(bonds.getChildAt(0), R.id.bond_stock_name));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        bonds.getChildAt(0).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // A new stock's row opens its company page on the web, keyed by its code 301589.
        assertTrue(web.getStringExtra("url").endsWith("stock/shareholderGsgk.html?symbol=301589#/"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        root.findViewById(R.id.new_bond_stock).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(BondAndStockActivity.class.getName(), list.getComponent().getClassName());
        // The counts travel to the list page as NO1 (new stocks) and NO2 (new bonds).
        assertEquals(2, list.getIntExtra("NO1", 0));
        assertEquals(1, list.getIntExtra("NO2", 0));
    }

    @Test
    public void rankingRowOpensThatStocksDetail() {
        // A stock row priced at 10.99 against 9.99 before rises (10.99 - 9.99) / 9.99 ≈ 10.01%,
        // and the ranking shows it first.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("code", "600036");
        row.put("type", "stock");
        row.put("name", "招商银行");
        row.put("lastPrice", 10.99);
        row.put("prePrice", 9.99);
        Backend.table("stocks").add(row);
        View root = open();
        RunApp.settle(() -> ranking(root).getAdapter().getItemCount() > 0);
        layout();
        assertEquals("招商银行", text(ranking(root).getChildAt(0), R.id.stock_child_name));
        ranking(root).getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AssembleActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("600036", detail.getStringExtra("symbol"));
        assertEquals("招商银行", detail.getStringExtra("name"));
        // market and type default to -1 here, so a 0 can only come from the extras.
        assertEquals(0, detail.getIntExtra("market", -1));
        assertEquals(0, detail.getIntExtra("type", -1));
    }

    @Test
    public void newStocksAndBondsListedOnTheirPage() {
        // This adds a second new bond; the list page then counts 2 bonds and lists this one after
        // 芯能转债.
        Map<String, Object> bond = new LinkedHashMap<>();
        bond.put("gpdm", "127100");
        bond.put("gpmc", "新华转债");
        bond.put("type", "xz");
        Backend.table("new_bond_stocks").add(bond);
        View root = open();
        RunApp.settle(() -> text(root, R.id.new_bond_stock_text).length() > 0);
        root.findViewById(R.id.new_bond_stock).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The list page is built from the started intent, so it gets the counts the tab sent.
        BondAndStockActivity page = Robolectric.buildActivity(BondAndStockActivity.class, intent).setup().get();
        RecyclerView bonds = page.findViewById(R.id.bond_and_stock_bonds);
        RecyclerView stocks = page.findViewById(R.id.bond_and_stock_stocks);
        RunApp.settle(() -> bonds.getAdapter().getItemCount() == 2);
        View pageRoot = page.getWindow().getDecorView();
        pageRoot.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pageRoot.layout(0, 0, 1080, 1920);
        assertEquals("今日新股 2 只，新债 2 只", text(pageRoot, R.id.bond_and_stock_count));
        assertEquals(2, stocks.getAdapter().getItemCount());
        assertEquals("诺瓦星云", text(stocks.getChildAt(0), R.id.bond_stock_name));
        assertEquals("芯能转债", text(bonds.getChildAt(0), R.id.bond_stock_name));
        assertEquals("新华转债", text(bonds.getChildAt(1), R.id.bond_stock_name));
        assertEquals("127100", text(bonds.getChildAt(1), R.id.bond_stock_code));
    }

    @Test
    public void noIndicesToastsAndNoNewIssuesHidesTheRow() {
        // Only rows of type stock remain, so the index request has nothing to show, and no new
        // issues exist.
        Backend.table("stocks").removeIf(row -> !"stock".equals(row.get("type")));
        Backend.table("new_bond_stocks").clear();
        View root = open();
        // Waits for both the counts text and the toast, which come from separate answers.
        RunApp.settle(() -> text(root, R.id.new_bond_stock_text).length() > 0 && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("暂无行情信息", ShadowToast.getTextOfLatestToast());
        assertEquals("今日新股 0 只，新债 0 只", text(root, R.id.new_bond_stock_text));
        // With nothing new, the row's list is hidden rather than left empty.
        assertEquals(View.GONE, root.findViewById(R.id.new_bond_stock_recycler).getVisibility());
    }
}
