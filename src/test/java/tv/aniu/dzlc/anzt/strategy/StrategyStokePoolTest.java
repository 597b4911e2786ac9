/*
 * Checks StrategyStokePoolFragment for strategy 501: its header averages over the pool periods,
 * the per-period rows, and which rows open a stock list. setUp hosts the fragment in a bare
 * FragmentActivity and waits until three rows are laid out, so each test starts from a filled
 * list; rows are reached through getChildAt, which only sees laid-out children. Tapping a row
 * records the next started activity, which the first test feeds to
 * StrategyStokePoolDetailActivity.
 */
package tv.aniu.dzlc.anzt.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.user.UserManager;

/** A strategy's stock-pool periods, and the stocks of a finished one (the fragment has no host screen). */
@RunWith(RobolectricTestRunner.class)
public class StrategyStokePoolTest {

    /**
     * Set by setUp and shared by the tests and layout.
     */
    private Activity activity;
    private View view;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        UserManager.getInstance().clearUser();
        tv.aniu.dzlc.user.bean.UserInfo user = new tv.aniu.dzlc.user.bean.UserInfo();
        user.setAniuUid("u1001");
        user.setToken("t1001");
        UserManager.getInstance().saveUser(user);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = StrategyStokePoolFragment.getInstance("501");
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        view = fragment.getView();
        list = view.findViewById(R.id.strategy_stoke_pool_recycler);
        // Lays out on every poll because the rows come in asynchronously and appear as children
        // only after layout.
        RunApp.settle(() -> {
            layout();
            return list.getChildCount() == 3;
        });
    }

    /**
     * A 3000 px height, taller than the other tests use, gives room for all three rows.
     */
    private void layout() {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 3000);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void periodsWithAverages_aFinishedOneListsItsStocks() {
        // The header values come from the pool periods Backend holds for strategy 501.
        assertEquals("9.50天", text(view, R.id.strategy_stoke_pool_days));
        assertEquals("61.67%", text(view, R.id.strategy_stoke_pool_win));
        assertEquals("16.67%", text(view, R.id.strategy_stoke_pool_up_ratio));
        // Row 1 reports 3 stocks; the detail opened from it must list the same number.
        assertEquals("3", text(list.getChildAt(1), R.id.item_strategy_stoke_pool_count));
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The started intent is fed into a detail activity built from it, so its extras are
        // exactly what the detail screen reads.
        Activity detail = Robolectric.buildActivity(StrategyStokePoolDetailActivity.class, next).setup().get();
        RecyclerView stocks = detail.findViewById(R.id.strategy_stoke_pool_detail_recycler);
        RunApp.settle(() -> stocks.getAdapter() != null);
        assertEquals(3, stocks.getAdapter().getItemCount());
    }

    @Test
    public void aRunningPeriodOpensNothing() {
        // Row 0, a period still running, starts no activity when tapped.
        list.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
