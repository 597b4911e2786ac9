/*
 * Drives the strategy detail screen under Robolectric and checks the bellwether chart on its 大数据
 * tab against stock-pool periods seeded into the in-process Backend. Each test adds or removes
 * "pool_periods" rows for one strategy id, opens the detail through bigDataTab, then polls with
 * settle until the asynchronous load has reached the view. The chart's data is read from the
 * private series map of StrategyDragonHeadView by reflection, so the assertions check the values
 * the view will plot rather than pixels. setUp starts the Backend, installs the fake key store and
 * saves a signed-in user before any screen is built.
 */
package tv.aniu.dzlc.anzt.strategy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;
import tv.aniu.dzlc.wintrader.widget.StrategyDragonHeadView;

/** The 大数据 tab's bellwether section, from a key of the quote server and the strategy's stock pool. */
@RunWith(RobolectricTestRunner.class)
public class StrategyDragonHeadTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        UserInfo user = new UserInfo();
        user.setAniuUid("u1001");
        user.setToken("t1001");
        UserManager.getInstance().saveUser(user);
    }

    /**
     * Polls cond up to 500 times, sleeping 10 ms and then draining the main looper each round, so
     * background replies get about five seconds to post their UI work; it returns quietly when
     * time runs out, leaving the next assertion to report the failure.
     */
    private void settle(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The 大数据 tab of the strategy detail, opened as the strategy lists open it. */
    private View bigDataTab(String id) throws InterruptedException {
        // The id extra picks the strategy whose pool periods the test seeded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StrategyDetailActivity.class)
                .putExtra("id", id).putExtra("showNote", true).putExtra("show", true);
        activity = Robolectric.buildActivity(StrategyDetailActivity.class, intent).setup().get();
        // The pager may have no adapter right after setup, so wait until one is set before asking
        // for page 0.
        settle(() -> ((ViewPager) activity.findViewById(R.id.fund_detail_pager)).getAdapter() != null);
        ViewPager pager = activity.findViewById(R.id.fund_detail_pager);
        pager.setCurrentItem(0);
        // A one-slot array because the lambda below cannot assign a local; it carries the fragment
        // out of the polling loop.
        Fragment[] f = new Fragment[1];
        // instantiateItem hands back the page-0 fragment; polling repeats until that fragment has
        // created its view.
        settle(() -> (f[0] = (Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView() != null);
        // Closes the update that instantiateItem opened, as the PagerAdapter contract expects
        // after instantiateItem calls.
        pager.getAdapter().finishUpdate(pager);
        return f[0].getView();
    }

    private static void period(String tpfId, String serialNum, String startDay, String rise) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("tpfId", tpfId);
        row.put("serialNum", serialNum);
        // The start day becomes the epoch milliseconds of noon in Shanghai time, an instant well
        // inside that calendar day.
        row.put("startDate", java.time.LocalDate.parse(startDay).atTime(12, 0).atZone(java.time.ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli());
        // Only the rise differs between the periods these tests add; end date, hold days and win
        // rate are fixed.
        row.put("endDate", 0L);
        row.put("shareholdDays", "5");
        row.put("winPercent", "60");
        row.put("bellwetherStockRise", rise);
        Backend.table("pool_periods").add(row);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, List<String>> series(View tab) throws Exception {
        // The view's private series field maps each series name to one formatted string per
        // period.
        java.lang.reflect.Field field = StrategyDragonHeadView.class.getDeclaredField("series");
        field.setAccessible(true);
        return (HashMap<String, List<String>>) field.get(tab.findViewById(R.id.strategy_dragon_head));
    }

    @Test
    public void bellwetherRisesOfThePoolPeriodsAreCharted() throws Exception {
        // Drops any earlier rows for strategy 501 so the chart sees exactly the three periods
        // added below.
        Backend.table("pool_periods").removeIf(row -> "501".equals(Backend.text(row.get("tpfId"))));
        period("501", "T-1", "2024-05-13", "4.5");
        period("501", "T-2", "2024-05-15", "-1.5");
        period("501", "T-3", "2024-05-17", "6.0");
        View tab = bigDataTab("501");
        // Waits until the view has filled its series; the reflective read throws checked
        // exceptions, which a BooleanSupplier cannot, so they are wrapped in AssertionError.
        settle(() -> {
            try {
                return !series(tab).isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Rises are shown with two decimals, in period order.
        assertEquals(List.of("4.50", "-1.50", "6.00"), series(tab).get("龙头股当期涨幅"));
        // The expected values are the running mean of the rises: 4.5/1 = 4.50, (4.5 − 1.5)/2 =
        // 1.50, (4.5 − 1.5 + 6.0)/3 = 3.00.
        assertEquals(List.of("4.50", "1.50", "3.00"), series(tab).get("龙头股一年平均涨幅"));
        // Only the index series' length is checked: one point per period.
        assertEquals(3, series(tab).get("上证指数").size());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.strategy_dragon_head_layout).getVisibility());
    }

    @Test
    public void aStrategyWithoutPoolPeriodsHidesTheSection() throws Exception {
        // With no rows for strategy 502 the section must collapse to GONE.
        Backend.table("pool_periods").removeIf(row -> "502".equals(Backend.text(row.get("tpfId"))));
        View tab = bigDataTab("502");
        settle(() -> tab.findViewById(R.id.strategy_dragon_head_layout).getVisibility() == View.GONE);
        assertEquals(View.GONE, tab.findViewById(R.id.strategy_dragon_head_layout).getVisibility());
    }
}
