/*
 * Runs ManageStocksChildListFragment for group 21 against the local backend, as the signed-in user
 * u2001, and checks pinning, deleting and the delete guards. open() hosts the fragment, waits for
 * its two initial loads and lays it out. The tests then tap rows and read back both the laid-out
 * names and the backend's zxg_stocks rows through groupOrder. Every data change is followed by
 * RunApp.settle and a fresh layout() before any view is read.
 */
package tv.aniu.dzlc.managestock;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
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
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;

/**
 * The stocks of a self-select group, hosted in a plain activity (nothing in the code names its
 * manage-stocks screen).
 */
@RunWith(RobolectricTestRunner.class)
public class ManageStocksChildListFragmentTest {

    private BaseActivity activity;

    /** A BaseActivity of the app to hold the fragment (its toasts go through the host). */
    public static class HostActivity extends BaseActivity {
        /**
         * The fragment is added on top of this layout's content, and the empty initView leaves the
         * host loading nothing of its own.
         */
        @Override
        protected int getContentViewResourceId() {
            return R.layout.activity_opened_title;
        }

        @Override
        protected void initView() {
        }
    }
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // The backend and the fake key store are set up before the user is saved; u2001 is the
        // owner that own() and groupOrder() use.
        Backend.start();
        FakeAndroidKeyStore.install();
        UserInfo user = new UserInfo();
        user.setAniuUid("u2001");
        user.setToken("t2001");
        UserManager.getInstance().saveUser(user);
    }

    /** Another of the user's stocks, in the groups named. */
    private static void own(String symbol, String stockType, String groupIds) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("aniuUid", "u2001");
        row.put("symbol", symbol);
        row.put("stockType", stockType);
        row.put("groupIds", groupIds);
        Backend.table("zxg_stocks").add(row);
    }

    /** Opens the stocks of group 21 (白马). */
    private void open() {
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ManageStocksChildListFragment fragment = new ManageStocksChildListFragment();
        Bundle args = new Bundle();
        args.putString("id", "21");
        args.putString("name", "白马");
        fragment.setArguments(args);
        // commitNow creates the fragment's views at once, so the list can be looked up on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        list = activity.findViewById(R.id.recyclerView);
        // The group loads twice at start (initView, then becoming visible); both must land first.
        int[] loads = new int[1];
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads[0]++;
            }
        });
        RunApp.settle(() -> loads[0] == 2);
        layout();
    }

    /**
     * An exact 1080x1920 pass makes the list bind its visible rows; it is repeated after each
     * change so the child views show the new order.
     */
    private void layout() {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * i is a child view index, which matches the adapter position here because the list is never
     * scrolled.
     */
    private String nameAt(int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_stock_name)).getText().toString();
    }

    /**
     * Lists group 21's symbols in the backend's row order, which pinning rewrites; the check is a
     * substring match, so groupIds "1,21" counts as being in the group.
     */
    private static List<String> groupOrder() {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> m : Backend.where("zxg_stocks", "aniuUid", "u2001")) {
            if (Backend.text(m.get("groupIds")).contains("21")) out.add(Backend.text(m.get("symbol")));
        }
        return out;
    }

    @Test
    public void pinningSavesTheOrder_andDeletingSelectedRemovesThem() {
        open();
        assertEquals("五粮液", nameAt(0));
        assertEquals("中国平安", nameAt(1));
        // Pins the second row, 中国平安; the saved order then has 601318 before 000858.
        list.getChildAt(1).findViewById(R.id.tv_top).performClick();
        RunApp.settle(() -> groupOrder().get(0).equals("601318"));
        assertEquals(List.of("601318", "000858"), groupOrder());
        layout();
        assertEquals("中国平安", nameAt(0));

        // After the pin the second row is 五粮液, so checking and deleting it leaves only 601318 in
        // the group.
        list.getChildAt(1).findViewById(R.id.iv_item_check).performClick();
        activity.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        RunApp.settle(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("601318"), groupOrder());
        layout();
        assertEquals("中国平安", nameAt(0));
    }

    @Test
    public void deleteNeedsASelection_andARepeatTapIsRefused() {
        open();
        // Delete with nothing selected only toasts 请选择; the immediate second tap is refused as too
        // fast, and the clock moves 2 s on so the next tap counts.
        activity.findViewById(R.id.tv_delete).performClick();
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tv_delete).performClick();
        assertEquals("请勿快速点击", ShadowToast.getTextOfLatestToast());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        activity.findViewById(R.id.iv_check).performClick();
        activity.findViewById(R.id.tv_delete).performClick();
        // The table is unchanged until the confirm dialog is accepted.
        assertEquals(2, groupOrder().size());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        RunApp.settle(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(List.of(), groupOrder());
    }

    @Test
    public void groupNamesEveryMember_andDeletingLeavesOnlyThatGroup() {
        // Both added stocks are also in group 1, making four rows in group 21: the two seeded
        // ones, then 平安银行 and 中证农业.
        own("000001", "0", "1,21");
        own("000949", "3", "1,21");
        open();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("平安银行", nameAt(2));
        assertEquals("中证农业", nameAt(3));

        list.getChildAt(3).findViewById(R.id.iv_item_check).performClick();
        activity.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        RunApp.settle(() -> list.getAdapter().getItemCount() == 3);
        // Deleting from group 21 keeps the row and strips only 21 from its groupIds, leaving "1".
        assertEquals("1", Backend.text(Backend.where("zxg_stocks", "symbol", "000949").get(0).get("groupIds")));
    }
}
