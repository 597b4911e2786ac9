/*
 * Drives the home tab's icon grid in MainActivity from rows in the Backend "home_navis" table. A
 * test clears the table and adds rows with navi, or uses the fifteen rows the table already holds.
 * openHomeAndTap then opens the main screen, waits for one grid cell per row, clicks the cell
 * whose label matches and returns the queued activity intent, which is null when the tap shows a
 * dialog or opens nothing. openAndWaitFor builds the started screen from that intent and polls its
 * visible texts. The field main is set only by openHomeAndTap, and grid reads it, so grid works
 * only after that call.
 */
package tv.aniu.dzlc.tophome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.anzt.MainActivity;
import tv.aniu.dzlc.anzt.MainActivityTest;
import tv.aniu.dzlc.anzt.find.HomeTabTest;
import tv.aniu.dzlc.anzt.dxjx.DxjxActivity;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginActivity;
import tv.aniu.dzlc.wgp.find.FindAskFragment;

/**
 * The home tab's icon grid: each kind of navigation entry the stand-in sends, tapped in the
 * home tab that the main route opens.
 */
@RunWith(RobolectricTestRunner.class)
public class FindJinGangFragmentTest extends HomeTabTest {

    /**
     * Reassigned on each openHomeAndTap call, so in the loop test it always points at the newest
     * main screen.
     */
    private MainActivity main;

    private static void navi(String name, String urlType, String url) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", name);
        // The sort is the table size before the add plus one, so rows sort in the order they were
        // added: the first row gets 1, the second 2.
        row.put("sort", Backend.table("home_navis").size() + 1);
        row.put("navigationName", name);
        row.put("icon", "");
        row.put("urlType", urlType);
        row.put("url", url);
        Backend.table("home_navis").add(row);
    }

    /**
     * Measures and lays out the whole window at a fixed 1080x1920, because RecyclerView only
     * creates and attaches item views during layout; without this the grid's child count would not
     * grow.
     */
    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /**
     * Runs at most four rounds of RunApp.settleFrames, each relaying out the screen and using the
     * condition as its stop test, and does no rounds if the condition already holds. It never
     * fails by itself; when the condition never holds, the caller's later lookup or assertion
     * fails instead.
     */
    private static void waitFor(Activity activity, java.util.function.BooleanSupplier ready) {
        for (int i = 0; i < 4 && !ready.getAsBoolean(); i++) {
            RunApp.settleFrames(() -> {
                layout(activity);
                return ready.getAsBoolean();
            });
        }
    }

    /**
     * The grid is added to find_home_jingang as its first child only once data has loaded, so this
     * returns null until then; callers test for null before counting cells.
     */
    private RecyclerView grid() {
        ViewGroup host = main.findViewById(R.id.find_home_jingang);
        return host.getChildCount() == 0 ? null : (RecyclerView) host.getChildAt(0);
    }

    /** Opens the home tab with only the given entries in the stand-in, and taps the named one. */
    private Intent openHomeAndTap(String name) {
        main = MainActivityTest.open();
        // The count is read from the table, so the wait asks for exactly one cell per row. With
        // two rows it waits for two cells.
        int count = Backend.table("home_navis").size();
        waitFor(main, () -> grid() != null && grid().getChildCount() == count);
        for (int i = 0; i < grid().getChildCount(); i++) {
            View cell = grid().getChildAt(i);
            // Matches on the label in item_wgp_top_name, which is the row's navigationName; when
            // two rows share a name, the first cell wins.
            if (name.equals(((TextView) cell.findViewById(R.id.item_wgp_top_name)).getText().toString())) {
                cell.performClick();
                // A tap either queues an activity start or shows a dialog, so settling stops on
                // whichever comes first. A tap that opens nothing satisfies neither condition.
                RunApp.settleFrames(() -> shadowOf(main).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
                // getNextStartedActivity removes the intent from the queue and gives null when
                // none was started; the dialog and unknown-class tests rely on that null.
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no cell " + name);
    }

    /**
     * Collects non-empty text depth first, returning early at any view that is not VISIBLE so its
     * whole subtree is skipped. A GONE layout that holds a TextView adds nothing.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Opens the screen of a started intent and waits until it shows the given text. */
    @SuppressWarnings("unchecked")
    private static Activity openAndWaitFor(Intent started, String text) throws Exception {
        // The class comes from the intent's component name, so this builds whichever screen the
        // tap chose; the cast cannot be checked at runtime, hence the suppression.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        // setup runs create, start and resume with the started intent, so the screen sees the
        // extras the grid put on it.
        Activity screen = Robolectric.buildActivity(type, started).setup().get();
        waitFor(screen, () -> texts(screen.getWindow().getDecorView()).contains(text));
        return screen;
    }

    @Test
    public void activityEntryOpensItsScreenWithItsData() throws Exception {
        Backend.table("home_navis").clear();
        navi("精选短线", "yuansheng", "activity://tv.aniu.dzlc.anzt.dxjx.DxjxActivity");
        // With two rows the grid has two cells, so the lookup must pick the tapped one by its
        // label.
        navi("投资", "yuansheng", "fragment://tv.aniu.dzlc.anzt.invest.HomeInvestFragment");
        Intent started = openHomeAndTap("精选短线");
        assertEquals(DxjxActivity.class.getName(), started.getComponent().getClassName());
        // The tapped entry's navigationName is passed on as the "name" extra.
        assertEquals("精选短线", started.getStringExtra("name"));
        Activity screen = openAndWaitFor(started, "龙头追踪");
        assertTrue(texts(screen.getWindow().getDecorView()).contains("龙头追踪"));
    }

    @Test
    public void fragmentEntryOpensTopHomeWithTheFragmentAndTitle() throws Exception {
        Backend.table("home_navis").clear();
        navi("听问答", "yuansheng", "fragment://tv.aniu.dzlc.wgp.find.FindAskFragment");
        Intent started = openHomeAndTap("听问答");
        assertEquals(TopHomeActivity.class.getName(), started.getComponent().getClassName());
        TopHomeActivity screen = (TopHomeActivity) openAndWaitFor(started, "白酒板块还能持有吗？");
        assertEquals("听问答", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.top_home_content) instanceof FindAskFragment);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("白酒板块还能持有吗？"));
    }

    @Test
    public void otherUrlTypeGoesThroughIntentUtil() {
        Backend.table("home_navis").clear();
        navi("搜一搜", "route", "anzt://search");
        Intent started = openHomeAndTap("搜一搜");
        // A "route" entry starts an intent with this action and carries the entry's url as its
        // data, not as an extra.
        assertEquals("me.galsaren.app.gupiaozhitou", started.getAction());
        assertEquals(Uri.parse("anzt://search"), started.getData());
    }

    @Test
    public void dialogEntryShowsTheDialog() {
        Backend.table("home_navis").clear();
        navi("客服", "yuansheng", "dialog://tv.aniu.dzlc.anzt.strategy.StrategyGuestDialog");
        // A dialog entry starts no activity, so the helper returns null and the shown dialog is
        // checked instead.
        assertNull(openHomeAndTap("客服"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("service_wx01"));
    }

    @Test
    public void signedOutUserIsAskedToSignInForIntegralCenter() {
        Backend.table("home_navis").clear();
        navi("积分", "yuansheng", "activity://tv.aniu.dzlc.integral.IntegralCenterActivity");
        Intent started = openHomeAndTap("积分");
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void entryNamingAnUnknownClassOpensNothing() {
        Backend.table("home_navis").clear();
        navi("旧入口", "yuansheng", "activity://tv.aniu.dzlc.anzt.NoSuchActivity");
        assertNull(openHomeAndTap("旧入口"));
        // A class that does not exist produces neither an activity start nor a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void fragmentEntryNamingAnUnknownClassClosesTopHome() {
        // Builds TopHomeActivity directly with a fragment class name that does not exist, rather
        // than going through the grid.
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), TopHomeActivity.class)
                .putExtra("tag", false).putExtra("name", "tv.aniu.dzlc.NoSuchFragment").putExtra("title", "旧页");
        TopHomeActivity screen = Robolectric.buildActivity(TopHomeActivity.class, intent).setup().get();
        // isFinishing is true only if the activity called finish while it was being set up.
        assertTrue(screen.isFinishing());
    }

    /**
     * Every entry the home stand-in seeds, opened once by a signed-in user: each screen shows its
     * data. StrategyListActivity lists the strategies the user collected, none here, so only its
     * title is checked.
     */
    @Test
    public void eachSeededEntryOpensItsScreen() throws Exception {
        // Saves a user with a uid and token so entries that need sign-in open their own screens;
        // signed out, the integral center sends the tap to LoginActivity instead.
        tv.aniu.dzlc.user.bean.UserInfo user = new tv.aniu.dzlc.user.bean.UserInfo();
        user.setAniuUid("u1001");
        user.setToken("t1001");
        UserManager.getInstance().saveUser(user);
        Map<String, String> shows = new LinkedHashMap<>();
        shows.put("短线精选", "龙头追踪");
        shows.put("首席实训营", "实战训练营二期");
        shows.put("我的订阅", "价值精选组合");
        shows.put("我的组合", "全部(3)");
        shows.put("我要投资", "中长线");
        shows.put("今日牛股", "贵州茅台");
        shows.put("策略列表", "自选策略");
        shows.put("私密课", "午后私秘课：资金流向");
        shows.put("积分中心", "每日签到");
        shows.put("投资", "短线掘金");
        shows.put("短线博弈", "龙头追击");
        shows.put("问投顾", "孙老师");
        shows.put("问答", "白酒板块还能持有吗？");
        // Copies the rows so the loop works over a fixed list. Thirteen of the fifteen names
        // appear in shows, and the other two are the dialog entry and the web guide, which are
        // handled separately.
        List<Map<String, Object>> navis = new ArrayList<>(Backend.table("home_navis"));
        assertEquals(15, navis.size());
        for (Map<String, Object> navi : navis) {
            Backend.forgetTaps();
            String name = (String) navi.get("navigationName");
            Intent started = openHomeAndTap(name);
            // These two entries are checked by what they start and are not built: one shows the
            // service dialog, the other starts WebActivity with the row's url as the "url" extra.
            if (name.equals("联系客服")) {
                assertNull(started);
                assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("service_wx01"));
            } else if (name.equals("新手指引")) {
                assertEquals("tv.aniu.dzlc.web.WebActivity", started.getComponent().getClassName());
                assertEquals(navi.get("url"), started.getStringExtra("url"));
            } else {
                // Checks that the manifest declares the started component before building it; the
                // entry name is the failure message.
                assertTrue(name, main.getPackageManager().resolveActivity(started, 0) != null);
                Activity screen = openAndWaitFor(started, shows.get(name));
                assertTrue(name, texts(screen.getWindow().getDecorView()).contains(shows.get(name)));
            }
        }
    }
}
