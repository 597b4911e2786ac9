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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.widget.NoScrollViewPager;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.stocks.market.bond_stock.BondAndStockActivity;
import tv.aniu.dzlc.web.WebActivity;

@RunWith(RobolectricTestRunner.class)
public class StockMarketTest {

    private BaseActivity activity;

    /** The main screen's place for the tab: a BaseActivity of the app. */
    public static class HostActivity extends BaseActivity {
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
        Backend.start();
        FakeAndroidKeyStore.install();
        resetTapGuard();
    }

    /** The tap guard's last time is static, and each test's clock starts again. */
    @After
    public void resetTapGuard() throws Exception {
        java.lang.reflect.Field last = AppUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** The 行情 tab as MainActivity.initSubFragment returns it, in an activity of its own. */
    private View open() {
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SuperStocksFragment()).commitNow();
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
        NoScrollViewPager pager = root.findViewById(R.id.stock_market_viewpager);
        View page = ((StockMarketNewChildFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem())).getView();
        return page.findViewById(R.id.stock_market_child_list);
    }

    @Test
    public void t1_indicesRiseFallAndBoardRankings() {
        View root = open();
        RunApp.settle(() -> text(root, R.id.fall_count).length() > 0 && ranking(root).getAdapter().getItemCount() > 0);
        layout();
        assertTrue(text(root, R.id.market_info_1).startsWith("上证指数\n2929.18"));
        assertEquals(3, ((RecyclerView) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getItemCount());
        assertEquals("上涨 6", text(root, R.id.rise_count));
        assertEquals("平盘 1", text(root, R.id.flat_count));
        assertEquals("下跌 5", text(root, R.id.fall_count));
        assertEquals(12, ranking(root).getAdapter().getItemCount());
        assertEquals("宁德时代", text(ranking(root).getChildAt(0), R.id.stock_child_name));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        root.findViewById(R.id.stock_market_hs).performClick();
        RunApp.settle(() -> ranking(root).getAdapter().getItemCount() == 4);
        layout();
        assertEquals("贵州茅台", text(ranking(root).getChildAt(0), R.id.stock_child_name));
        assertEquals("中国平安", text(ranking(root).getChildAt(1), R.id.stock_child_name));
    }

    @Test
    public void t2_newStocksAndBondsOpenTheirPages() {
        View root = open();
        RecyclerView bonds = root.findViewById(R.id.new_bond_stock_recycler);
        RunApp.settle(() -> bonds.getAdapter() != null);
        layout();
        assertEquals("今日新股 2 只，新债 1 只", text(root, R.id.new_bond_stock_text));
        assertEquals(3, bonds.getChildCount());
        assertEquals("诺瓦星云", text(bonds.getChildAt(0), R.id.bond_stock_name));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        bonds.getChildAt(0).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("stock/shareholderGsgk.html?symbol=301589#/"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        root.findViewById(R.id.new_bond_stock).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(BondAndStockActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(2, list.getIntExtra("NO1", 0));
        assertEquals(1, list.getIntExtra("NO2", 0));
    }

    @Test
    public void noIndicesToastsAndNoNewIssuesHidesTheRow() {
        Backend.table("stocks").removeIf(row -> !"stock".equals(row.get("type")));
        Backend.table("new_bond_stocks").clear();
        View root = open();
        RunApp.settle(() -> text(root, R.id.new_bond_stock_text).length() > 0 && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("暂无行情信息", ShadowToast.getTextOfLatestToast());
        assertEquals("今日新股 0 只，新债 0 只", text(root, R.id.new_bond_stock_text));
        assertEquals(View.GONE, root.findViewById(R.id.new_bond_stock_recycler).getVisibility());
    }
}
