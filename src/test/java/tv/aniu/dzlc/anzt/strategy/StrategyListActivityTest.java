/*
 * Checks the list of strategies behind the products a user has collected, using Backend's
 * "attentions" table as the user's collections. Each test seeds rows with collect, builds
 * StrategyListActivity, and forces a full-window measure and layout inside each RunApp.settle
 * poll, because RecyclerView children exist only after layout and the rows arrive asynchronously.
 * Names are read from the title recycler and indicator cells from the content recycler. setUp
 * clears any saved user and then saves a signed-in one for u1001, the same uid collect writes.
 */
package tv.aniu.dzlc.anzt.strategy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;

/** The self-selected strategies, the strategies of the products the user collected. */
@RunWith(RobolectricTestRunner.class)
public class StrategyListActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        UserManager.getInstance().clearUser();
        UserInfo user = new UserInfo();
        user.setAniuUid("u1001");
        user.setToken("t1001");
        UserManager.getInstance().saveUser(user);
    }

    /**
     * Records that u1001, the user setUp signs in, has collected productId.
     */
    private static void collect(String productId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("aniuUid", "u1001");
        row.put("productId", productId);
        Backend.table("attentions").add(row);
    }

    /**
     * Reads the name shown in each laid-out child of the title list; rows not yet laid out are not
     * counted.
     */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(tv.aniu.dzlc.fund.R.id.item_title_name)).getText().toString());
        }
        return out;
    }

    /**
     * An exact 1080×1920 measure and layout of the whole window; until this runs the recyclers
     * have no child views to read or click.
     */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void collectedStrategiesBestDayFirst_openDetail() {
        // Two collected products should give two title rows.
        collect("601");
        collect("301");
        Activity activity = Robolectric.buildActivity(StrategyListActivity.class).setup().get();
        RecyclerView titles = activity.findViewById(tv.aniu.dzlc.fund.R.id.fund_list_title_recycler);
        // Re-lays out on every poll, since rows may arrive after any earlier layout pass.
        RunApp.settle(() -> {
            layout(activity);
            return titles.getChildCount() == 2;
        });
        assertEquals(List.of("价值精选组合", "价值精选策略"), names(titles));
        // Clicking the first row must start StrategyDetailActivity with that row's strategy id,
        // 4301, in the id extra.
        titles.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StrategyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4301", next.getStringExtra("id"));
    }

    /** Each row's cells show the strategy's indicators, one per column after its name. */
    @Test
    public void collectedStrategyRowShowsItsIndicators() {
        collect("601");
        // Finds the strategy behind product 601 through its tpfId, then sets that strategy's
        // portfolioIndicator values so the row shows known numbers.
        String tpfId = Backend.where("strategy_products", "id", "601").get(0).get("tpfId").toString();
        @SuppressWarnings("unchecked")
        Map<String, Object> indicator = (Map<String, Object>) Backend.where("strategies", "tpfId", tpfId).get(0).get("portfolioIndicator");
        indicator.put("annualizedYield3year", "23.456");
        indicator.put("maxWithdrawalRatio3year", "7.7");
        Activity activity = Robolectric.buildActivity(StrategyListActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(tv.aniu.dzlc.fund.R.id.fund_list_content_recycler);
        RunApp.settle(() -> {
            layout(activity);
            return rows.getChildCount() == 1;
        });
        // Cells are the row's text columns in order; indexes 2 and 3 hold the two indicators set
        // above.
        android.view.ViewGroup cells = rows.getChildAt(0).findViewById(tv.aniu.dzlc.fund.R.id.content_item_layout);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < cells.getChildCount(); i++) texts.add(((TextView) cells.getChildAt(i)).getText().toString());
        // The yield is rounded to two decimals, 23.456 → 23.46%, while 7.7 keeps its single
        // decimal, so the format does not pad to a fixed width.
        assertEquals("23.46%", texts.get(2));
        assertEquals("7.7%", texts.get(3));
    }

    @Test
    public void nothingCollected_showsTheEmptyView() {
        // No collect calls, so the user has no attentions and the empty view must show.
        Activity activity = Robolectric.buildActivity(StrategyListActivity.class).setup().get();
        View empty = activity.findViewById(tv.aniu.dzlc.fund.R.id.fund_list_content_empty);
        RunApp.settle(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
