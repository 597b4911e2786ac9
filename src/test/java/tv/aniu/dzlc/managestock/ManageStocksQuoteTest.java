package tv.aniu.dzlc.managestock;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;

/** M1: a group holding a stock and a sector outside the rankings is named from the quote rows. */
@RunWith(RobolectricTestRunner.class)
public class ManageStocksQuoteTest {

    private ManageStocksChildListFragmentTest.HostActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        UserInfo user = new UserInfo();
        user.setAniuUid("u2001");
        user.setToken("t2001");
        UserManager.getInstance().saveUser(user);
        java.lang.reflect.Field last = AppUtils.class.getDeclaredField("myLastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    private static void own(String symbol, String stockType, String groupIds) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("aniuUid", "u2001");
        row.put("symbol", symbol);
        row.put("stockType", stockType);
        row.put("groupIds", groupIds);
        Backend.table("zxg_stocks").add(row);
    }

    private void open(String groupId, int rows) {
        activity = Robolectric.buildActivity(ManageStocksChildListFragmentTest.HostActivity.class).setup().get();
        ManageStocksChildListFragment fragment = new ManageStocksChildListFragment();
        Bundle args = new Bundle();
        args.putString("id", groupId);
        args.putString("name", "核心");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        list = activity.findViewById(R.id.recyclerView);
        RunApp.settle(() -> list.getAdapter().getItemCount() == rows);
        layout();
    }

    private void layout() {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private String nameAt(int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_stock_name)).getText().toString();
    }

    @Test
    public void m1_groupNamesEveryMember_andDeletingLeavesOnlyThatGroup() {
        own("000001", "0", "1,21");
        own("000949", "3", "1,21");
        open("21", 4);
        assertEquals("平安银行", nameAt(2));
        assertEquals("中证农业", nameAt(3));

        list.getChildAt(3).findViewById(R.id.iv_item_check).performClick();
        activity.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        RunApp.settle(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("1", Backend.text(Backend.where("zxg_stocks", "symbol", "000949").get(0).get("groupIds")));
    }
}
