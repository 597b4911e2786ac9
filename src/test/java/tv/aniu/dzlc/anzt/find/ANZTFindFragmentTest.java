/*
 * Robolectric tests for the home tab that MainActivity opens first. Each test seeds Backend tables
 * (banners, live rooms, stocks) and opens the main activity through openHome. openHome lays out
 * the window and settles frames until a readiness check passes. The test then reads TextViews by
 * id and checks which activity a tap queues. The static helpers row, room, stock, openHome, layout
 * and text are package-visible so other tests in this package can reuse them.
 */
package tv.aniu.dzlc.anzt.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tv.aniu.dzlc.anzt.MainActivity;
import tv.aniu.dzlc.anzt.MainActivityTest;
import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.wintrader.detail.AssembleActivity;

/**
 * The home tab that the main route opens: its banner, live cards and risers. The
 * icon grid is in FindJinGangFragmentTest.
 */
@RunWith(RobolectricTestRunner.class)
public class ANZTFindFragmentTest extends HomeTabTest {

    /**
     * Set by each test from openHome, so the private text(int) and started() helpers can only be
     * used after that call.
     */
    private MainActivity main;

    /**
     * Pairs alternate key and value, and insertion order is kept, so row("id", "t1", "sort", 1)
     * gives {id=t1, sort=1}. An odd number of arguments runs past the array at pairs[i + 1], and a
     * key that is not a String fails the cast.
     */
    static Map<String, Object> row(Object... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) row.put((String) pairs[i], pairs[i + 1]);
        return row;
    }

    /** A room on air from 10 minutes ago for an hour. */
    static Map<String, Object> room(String id, String name, String teacher) {
        // The offsets span sixty minutes, from -10 to 50, so the room is on air whenever the test
        // runs.
        return row("id", id, "liveProgramName", name, "teacherName", teacher, "startOffset", -10, "endOffset", 50);
    }

    static Map<String, Object> stock(String symbol, String name, String change) {
        // lastPrice is derived so that its change against the 10.0 prePrice equals the given
        // percent. For example, "2.50" gives 10 * 1.025 = 10.25 and "-1.10" gives 9.89. A change
        // string that is not numeric throws NumberFormatException.
        return row("code", symbol, "type", "stock", "name", name, "prePrice", 10.0, "lastPrice", 10 * (1 + Double.parseDouble(change) / 100));
    }

    /** Leaves these rows as the quote table's only stocks. */
    @SafeVarargs
    private static void onlyStocks(Map<String, Object>... rows) {
        // The list returned by Backend.table is edited in place. Rows of other types stay, and
        // only rows typed "stock" are replaced.
        List<Map<String, Object>> stocks = Backend.table("stocks");
        stocks.removeIf(row -> "stock".equals(row.get("type")));
        stocks.addAll(List.of(rows));
    }

    /** Opens the main route, whose first tab is the home, and waits until its column is filled. */
    static MainActivity openHome(java.util.function.Predicate<MainActivity> ready) {
        Intent intent = new Intent("me.galsaren.app.gupiaozhitou", Uri.parse("anzt://main"));
        MainActivity main = MainActivityTest.open();
        // A loaded machine may answer slower than one settle allows.
        for (int i = 0; i < 4 && !ready.test(main); i++) {
            RunApp.settleFrames(() -> {
                // Layout runs before each check so that views such as banner pages and list rows
                // are measured and bound.
                layout(main);
                return ready.test(main);
            });
        }
        return main;
    }

    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The decor view gets a fixed 1080x1920 EXACTLY size, so layout does not depend on the
        // test device's screen.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    private String text(int id) {
        return text(main, id);
    }

    static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returns null rather than throwing when the id is absent, so readiness checks and absence
        // asserts can use it.
        return view == null ? null : view.getText().toString();
    }

    private Intent started() {
        // The peek call leaves the intent queued until one is there; getNextStartedActivity then
        // removes it, so a second call would see the next start.
        RunApp.settleFrames(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void bannerTapOpensItsLink() {
        Backend.table("home_banners").clear();
        Backend.table("home_banners").add(row("id", "t1", "sort", 1, "cover", "", "url", "anzt://search"));
        main = openHome(m -> m.findViewById(R.id.find_home_banner).getVisibility() == View.VISIBLE);
        Banner<?, ?> banner = main.findViewById(R.id.find_home_banner);
        // getRealCount counts only the one seeded banner row.
        assertEquals(1, banner.getRealCount());
        layout(main);
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child. The page is
        // looked up at getCurrentItem rather than at index 0.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.getLayoutManager().findViewByPosition(banner.getCurrentItem()).performClick();
        Intent intent = started();
        assertEquals("me.galsaren.app.gupiaozhitou", intent.getAction());
        assertEquals(Uri.parse("anzt://search"), intent.getData());
    }

    @Test
    public void twoLiveRoomsShowTwoCards() {
        Backend.table("live_rooms").clear();
        Backend.table("live_rooms").add(room("T1", "开盘前瞻", "周老师"));
        Backend.table("live_rooms").add(room("T2", "尾盘博弈", "吴老师"));
        // The right-hand card's view exists only when the two-card layout has been filled.
        main = openHome(m -> m.findViewById(R.id.find_living_right_room) != null);
        assertEquals("开盘前瞻", text(R.id.find_living_left_room));
        assertEquals("周老师", text(R.id.find_living_left_guest));
        // The time line is a start-end range in HH:MM-HH:MM form.
        assertTrue(text(R.id.find_living_left_time).matches("\\d\\d:\\d\\d-\\d\\d:\\d\\d"));
        assertEquals("尾盘博弈", text(R.id.find_living_right_room));
        assertEquals("吴老师", text(R.id.find_living_right_guest));
        assertEquals(View.VISIBLE, main.findViewById(R.id.find_living_right_layout).getVisibility());
        // A non-null animation means the head background's animation was set.
        assertNotNull(main.findViewById(R.id.find_living_left_head_bg).getAnimation());
    }

    @Test
    public void oneLiveRoomShowsTheSingleCard() {
        Backend.table("live_rooms").clear();
        Backend.table("live_rooms").add(room("T3", "夜话A股", "郑老师"));
        main = openHome(m -> m.findViewById(R.id.find_living_single_name) != null);
        assertEquals("夜话A股", text(R.id.find_living_single_name));
        assertTrue(text(R.id.find_living_single_time).matches("\\d\\d:\\d\\d-\\d\\d:\\d\\d"));
        // With one room the two-card views are not in the hierarchy at all.
        assertNull(main.findViewById(R.id.find_living_left_room));
    }

    @Test
    public void topRisersShowAndASlotOpensItsStock() {
        // Ranked by change, the top five are 6.80, 3.30, 2.50, 1.20 and 0.40. The -1.10 stock
        // falls off the list, which is the order asserted below.
        onlyStocks(stock("600100", "同方股份", "2.50"), stock("000100", "TCL科技", "-1.10"), stock("300100", "双林股份", "6.80"),
                stock("600200", "江苏吴中", "0.40"), stock("000200", "数源科技", "3.30"), stock("600300", "维维股份", "1.20"));
        main = openHome(m -> "双林股份".equals(text(m, R.id.find_rise_top1_name)));
        List<String> names = new ArrayList<>();
        // The first slot's name uses a _name id, while slots two to five use _text ids.
        for (int id : new int[]{R.id.find_rise_top1_name, R.id.find_rise_top2_text, R.id.find_rise_top3_text,
                R.id.find_rise_top4_text, R.id.find_rise_top5_text}) {
            names.add(text(id));
        }
        assertEquals(List.of("双林股份", "数源科技", "同方股份", "维维股份", "江苏吴中"), names);
        // The percent is shown signed with two decimals.
        assertEquals("+6.80", text(R.id.find_rise_top1_percent));
        assertEquals(main.getColor(R.color.color_C03C33_100), ((TextView) main.findViewById(R.id.find_rise_top1_percent)).getCurrentTextColor());

        // Slot two holds the second riser, so its tap must carry that stock's symbol and name,
        // plus market 1 and type 0.
        main.findViewById(R.id.find_rise_top2).performClick();
        Intent intent = started();
        assertEquals(AssembleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("000200", intent.getStringExtra("symbol"));
        assertEquals("数源科技", intent.getStringExtra("name"));
        assertEquals(1, intent.getIntExtra("market", -1));
        assertEquals(0, intent.getIntExtra("type", -1));
    }

    @Test
    public void theTopRiserShowsItsMinutesAndOpensItsStocksQuote() throws Exception {
        // No onlyStocks call is made, so the quote table is used as it stands.
        main = openHome(m -> "宁德时代".equals(text(m, R.id.find_rise_top1_name)));
        // The chart's minute points sit in a private field named data, read here by reflection
        // once setAccessible lifts the access check.
        java.lang.reflect.Field minutes = tv.aniu.dzlc.wintrader.widget.SimpleFundTrendView.class.getDeclaredField("data");
        minutes.setAccessible(true);
        Object chart = main.findViewById(R.id.find_rise_top1_view);
        RunApp.settleFrames(() -> {
            try {
                // The lambda cannot throw a checked exception, so IllegalAccessException is
                // rethrown as an AssertionError.
                return !((List<?>) minutes.get(chart)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(!((List<?>) minutes.get(chart)).isEmpty());

        main.findViewById(R.id.find_rise_top1).performClick();
        // The intent queued by the tap is used to build and run the detail activity.
        AssembleActivity detail = Robolectric.buildActivity(AssembleActivity.class, started()).setup().get();
        RunApp.settleFrames(() -> !text(detail, R.id.tv_price).isEmpty());
        assertEquals("182.30", text(detail, R.id.tv_price));
    }

    @Test
    public void tapOnAnEmptyRiserSlotIsIgnored() {
        onlyStocks(stock("600100", "同方股份", "2.50"), stock("000100", "TCL科技", "-1.10"));
        main = openHome(m -> "TCL科技".equals(text(m, R.id.find_rise_top2_text)));
        // With only two stocks, the third slot shows the "--" placeholder.
        assertEquals("--", text(R.id.find_rise_top3_text));
        main.findViewById(R.id.find_rise_top3).performClick();
        // A condition that is never true runs the whole settle budget, so any delayed start would
        // be queued before the check below.
        RunApp.settleFrames(() -> false);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
