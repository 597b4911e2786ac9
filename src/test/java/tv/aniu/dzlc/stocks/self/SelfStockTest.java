/*
 * Drives the 自选 page of the 行情 tab for user u2001 against the local backend. It covers column
 * sorting, pinning, deleting, moving to another group, voice playback and quotes for added rows.
 * open() hosts SuperStocksFragment and polls names(), which lays out afresh on every call, until
 * the expected row count shows. menu() long-presses a name row and taps an item of the bubble that
 * appears. count() and last() read Backend.RECEIVED to check which requests the app sent, and
 * own() and quote() change the backend's rows before open().
 */
package tv.aniu.dzlc.stocks.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.pop.MoveStocksListDialog;
import tv.aniu.dzlc.stocks.market.StockMarketTest;
import tv.aniu.dzlc.stocks.market.SuperStocksFragment;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class SelfStockTest {

    /**
     * The host activity of StockMarketTest is reused, so the fragment sits in the same kind of
     * BaseActivity.
     */
    private StockMarketTest.HostActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        // Any stored user is cleared before u2001 is saved.
        UserManager.getInstance().clearUser();
        UserInfo user = new UserInfo();
        user.setAniuUid("u2001");
        user.setToken("t2001");
        UserManager.getInstance().saveUser(user);
    }

    /** The 自选 tab of the 行情 tab, with the rows of the group 全部 shown. */
    private View open(int rows) {
        activity = Robolectric.buildActivity(StockMarketTest.HostActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SuperStocksFragment()).commitNow();
        View root = activity.getWindow().getDecorView();
        layout();
        // The rows load asynchronously; the wait ends when the name column has exactly this many
        // rows.
        RunApp.settle(() -> names(root).size() == rows);
        return root;
    }

    private void layout() {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The names of the name column, laid out. */
    private List<String> names(View root) {
        layout();
        RecyclerView titles = root.findViewById(R.id.content_title);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < titles.getChildCount(); i++) {
            // Children without a stockName view are skipped, so only stock rows are counted.
            TextView name = titles.getChildAt(i).findViewById(R.id.stockName);
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    /** Long-presses a row of the name column and taps an item of the bubble. */
    private void menu(View root, int row, String item) {
        // 600 ms pass before the long-press so it is not refused after an earlier tap, then 300 ms
        // more for the bubble to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ((RecyclerView) root.findViewById(R.id.content_title)).getChildAt(row).performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The bubble is the latest PopupWindow the application shadow recorded; its content view
        // holds one TextView per item.
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) popup.getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            // Items are matched by text, and an unknown item taps nothing.
            if (item.equals(((TextView) items.getChildAt(i)).getText().toString())) items.getChildAt(i).performClick();
        }
    }

    @Test
    public void groupStocksSortByAColumn() {
        View root = open(3);
        // The group starts in its stored order.
        assertEquals(List.of("五粮液", "宁德时代", "中国平安"), names(root));
        RecyclerView heads = root.findViewById(R.id.rv_top_tab_);
        assertEquals("涨跌幅", ((TextView) heads.getChildAt(0)).getText().toString());
        // Tapping the first column head sorts by 涨跌幅, marked with ↓, which puts 宁德时代 with 3.42%
        // first.
        heads.getChildAt(0).performClick();
        RunApp.settle(() -> names(root).get(0).equals("宁德时代"));
        assertEquals(List.of("宁德时代", "五粮液", "中国平安"), names(root));
        assertEquals("涨跌幅↓", ((TextView) heads.getChildAt(0)).getText().toString());
        RecyclerView content = root.findViewById(R.id.recyclerContent);
        ViewGroup cells = content.getChildAt(0).findViewById(R.id.content_item_layout);
        assertEquals("3.42%", ((TextView) cells.getChildAt(0).findViewById(R.id.tabView)).getText().toString());
    }

    @Test
    public void pinThenDeleteAStock() {
        View root = open(3);
        // Pins the third row, 中国平安, which moves it to the top.
        menu(root, 2, "置顶");
        RunApp.settle(() -> names(root).get(0).equals("中国平安"));
        assertEquals(List.of("中国平安", "五粮液", "宁德时代"), names(root));
        // Deletes that pinned row after confirming; it goes from the list and from the backend.
        menu(root, 0, "删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        RunApp.settle(() -> names(root).size() == 2);
        assertEquals(List.of("五粮液", "宁德时代"), names(root));
        assertTrue(Backend.where("zxg_stocks", "symbol", "601318").isEmpty());
    }

    @Test
    public void deletingTheLastStockEmptiesTheList() {
        // Keeps only 601318 among u2001's rows, so the list opens with one row.
        Backend.table("zxg_stocks").removeIf(row -> "u2001".equals(row.get("aniuUid")) && !"601318".equals(row.get("symbol")));
        View root = open(1);
        menu(root, 0, "删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        RunApp.settle(() -> names(root).isEmpty());
        assertEquals(List.of(), names(root));
    }

    @Test
    public void aStockRegroupedFrom全部StaysIn全部() {
        View root = open(3);
        // Moves the third row, 中国平安 (601318), to the group 核心.
        menu(root, 2, "分组");
        RunApp.settle(() -> ShadowDialog.getLatestDialog() instanceof MoveStocksListDialog);
        ViewGroup groups = ShadowDialog.getLatestDialog().findViewById(R.id.ll_groups);
        for (int i = 0; i < groups.getChildCount(); i++) {
            if ("核心".equals(((TextView) groups.getChildAt(i)).getText().toString())) groups.getChildAt(i).performClick();
        }
        // The reload count is taken before confirming, so the wait below needs a fresh
        // zxg/searchZxg request.
        long loads = count("zxg/searchZxg");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        RunApp.settle(() -> count("zxg/searchZxg") > loads && "分组成功".equals(ShadowToast.getTextOfLatestToast()));
        RunApp.settle(() -> names(root).size() != 3);
        // 601318 now has only group 21, yet it is still listed in 全部.
        assertEquals("21", Backend.where("zxg_stocks", "symbol", "601318").get(0).get("groupIds"));
        assertEquals(List.of("五粮液", "宁德时代", "中国平安"), names(root));
    }

    private static ImageView playIcon(View root, int row) {
        ViewGroup cells = ((RecyclerView) root.findViewById(R.id.recyclerContent)).getChildAt(row).findViewById(R.id.content_item_layout);
        // The third cell of a row holds the play icon.
        return cells.getChildAt(2).findViewById(R.id.iv);
    }

    @Test
    public void voiceOnlyWithAuthority_failedSpeechEndsThePlay() {
        View root = open(3);
        // Without an authority row, the play icon is hidden.
        assertEquals(View.GONE, playIcon(root, 0).getVisibility());
        // The first activity is finished before the authority is added and the tab is opened
        // again.
        activity.finish();
        Map<String, Object> authority = new LinkedHashMap<>();
        authority.put("aniuUid", "u2001");
        authority.put("productId", "1047");
        // Product 1047 for u2001 makes the icon show on the first row, while the third row stays
        // without one.
        Backend.table("authorities").add(authority);
        View granted = open(3);
        RunApp.settle(() -> playIcon(granted, 0).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, playIcon(granted, 2).getVisibility());
        playIcon(granted, 0).performClick();
        // Tapping asks for one voice token and the chart data of 000858; the wait ends when the
        // icon goes back to the headphones, because the speech fails.
        RunApp.settle(() -> count("voice/aliyunToken") == 1 && erji(granted));
        assertEquals("000858", last("stock/chart").get("sCode"));
        assertTrue(erji(granted));
    }

    /** The first row's icon is back to the headphones: playing ended. */
    private boolean erji(View root) {
        layout();
        // Compares the icon's drawable with the resource it was created from.
        return shadowOf(playIcon(root, 0).getDrawable()).getCreatedFromResId() == R.mipmap.erji;
    }

    private static long count(String path) {
        // Counts the requests whose path ends with the given suffix, holding Backend.RECEIVED's
        // lock while it reads.
        synchronized (Backend.RECEIVED) {
            return Backend.RECEIVED.stream().filter(r -> r.path.endsWith(path)).count();
        }
    }

    private static Map<String, String> last(String path) {
        synchronized (Backend.RECEIVED) {
            Map<String, String> out = null;
            // Each match overwrites the last, so the params of the latest match are returned, or
            // null if there is none.
            for (Backend.Request r : Backend.RECEIVED) if (r.path.endsWith(path)) out = r.params;
            return out;
        }
    }

    /** Adds a member to the user's group 全部, as zxg/addStock stores it. */
    private static void own(String symbol, String stockType) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("aniuUid", "u2001");
        row.put("symbol", symbol);
        row.put("stockType", stockType);
        // Group 1 is 全部.
        row.put("groupIds", "1");
        Backend.table("zxg_stocks").add(row);
    }

    private static Map<String, Object> quote(String code, String type) {
        for (Map<String, Object> row : Backend.where("stocks", "code", code)) if (type.equals(row.get("type"))) return row;
        // A missing quote row fails the test with the code as its message.
        throw new AssertionError(code);
    }

    private static ViewGroup cells(View root, int row) {
        return ((RecyclerView) root.findViewById(R.id.recyclerContent)).getChildAt(row).findViewById(R.id.content_item_layout);
    }

    @Test
    public void addedStockAndSectorAreQuotedFromTheQuoteRows() {
        // 000001 at 10.30 after 10.00 shows (10.30 - 10.00) / 10.00 = 3.00%, and the sector 000949
        // at 4000 after 4100 shows -100 / 4100 ≈ -2.44%.
        quote("000001", "stock").put("lastPrice", 10.30);
        quote("000001", "stock").put("prePrice", 10.00);
        quote("000949", "sector").put("lastPrice", 4000.00);
        quote("000949", "sector").put("prePrice", 4100.00);
        own("000001", "0");
        own("000949", "3");
        // The three seeded rows plus the two added make five.
        View root = open(5);
        assertEquals(List.of("五粮液", "宁德时代", "中国平安", "平安银行", "中证农业"), names(root));
        assertEquals("3.00%", ((TextView) cells(root, 3).getChildAt(0).findViewById(R.id.tabView)).getText().toString());
        assertEquals("-2.44%", ((TextView) cells(root, 4).getChildAt(0).findViewById(R.id.tabView)).getText().toString());
    }

    @Test
    public void theCommentOfTheStockGivesAnAddedStockItsPlayIcon() {
        Map<String, Object> authority = new LinkedHashMap<>();
        authority.put("aniuUid", "u2001");
        authority.put("productId", "1047");
        Backend.table("authorities").add(authority);
        // A comment text on 000001's quote row, together with the authority, shows its play icon,
        // while 中国平安 on row 2 stays without one.
        quote("000001", "stock").put("zhsm", "息差企稳。");
        own("000001", "0");
        View root = open(4);
        RunApp.settle(() -> ((ImageView) cells(root, 3).getChildAt(2).findViewById(R.id.iv)).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, cells(root, 3).getChildAt(2).findViewById(R.id.iv).getVisibility());
        assertEquals(View.GONE, cells(root, 2).getChildAt(2).findViewById(R.id.iv).getVisibility());
    }
}
