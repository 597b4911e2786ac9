/*
 * Checks the pick-group list and a group's detail screen against groups seeded in the in-process
 * Backend. settle() measures and lays out a root at 1080x1920 on every poll, because list and
 * dialog rows appear only after layout. Each test waits with it for the expected row counts before
 * reading texts by id. openDetail() goes through DxjxDetailActivity's own starter, so the detail
 * gets the intent a real caller builds. setUp leaves no user signed in. Only
 * addsAndRemovesSelfSelect signs in, and addSignedOutFails relies on the user being absent.
 */
package tv.aniu.dzlc.anzt.dxjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.common.widget.StateLayout;
import tv.aniu.dzlc.common.widget.ptrlib.widget.PtrRecyclerView;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;
import tv.aniu.dzlc.wintrader.detail.AssembleActivity;

@RunWith(RobolectricTestRunner.class)
public class DxjxActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        UserManager.getInstance().clearUser();
    }

    private static void settle(View root, BooleanSupplier cond) {
        RunApp.settle(() -> {
            // Layout is redone on every poll because rows bound after an earlier pass only become
            // children after the next layout.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return cond.getAsBoolean();
        });
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static DxjxDetailActivity openDetail(String groupId) {
        // A bare Activity acts as the caller. The starter's intent is taken from its
        // started-activity queue and used to build the detail screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DxjxDetailActivity.startToDxjxDetail(host, groupId);
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(DxjxDetailActivity.class, started).setup().get();
    }

    /** The groups, best 5-day success first; a row opens its group. */
    @Test
    public void browsesPickGroups() {
        DxjxActivity a = Robolectric.buildActivity(DxjxActivity.class).setup().get();
        View decor = a.getWindow().getDecorView();
        RecyclerView list = ((PtrRecyclerView) a.findViewById(tv.aniu.dzlc.common.R.id.ptrRecyclerView)).getRefreshableView();
        settle(decor, () -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        assertEquals("龙头追踪", text(first, R.id.item_dxjx_name));
        // The first row shows the formats the list applies: a 发布： prefix on the date, and two
        // decimals with a percent sign on both rates, with the minus sign kept for a loss.
        assertEquals("发布：2024-03-08", text(first, R.id.item_dxjx_time));
        assertEquals("62.50%", text(first, R.id.item_cgl_rise));
        assertEquals("-0.85%", text(first, R.id.item_five_day_rise));
        assertEquals("量价突破", text(list.getChildAt(1), R.id.item_dxjx_name));
        first.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DxjxDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row passes its group id as the id extra, 11 for the first group.
        assertEquals("11", next.getStringExtra("id"));
    }

    /** A group's row counts the stocks its detail shows. */
    @Test
    public void groupRowCountsItsPicks() {
        DxjxActivity a = Robolectric.buildActivity(DxjxActivity.class).setup().get();
        RecyclerView list = ((PtrRecyclerView) a.findViewById(tv.aniu.dzlc.common.R.id.ptrRecyclerView)).getRefreshableView();
        settle(a.getWindow().getDecorView(), () -> list.getChildCount() == 2);
        // Group 12's row says 选股：1, and its detail must list exactly one pick, so the row's count
        // and the detail agree.
        assertEquals("选股：1", text(list.getChildAt(1), R.id.item_dxjx_stoke_num));
        DxjxDetailActivity detail = openDetail("12");
        RecyclerView picks = detail.findViewById(R.id.dxjx_detail_new_chose_recycler);
        settle(detail.getWindow().getDecorView(), () -> picks.getChildCount() > 0);
        assertEquals(1, picks.getChildCount());
    }

    /** No groups, the empty state. */
    @Test
    public void noGroupsShowsEmptyState() {
        // Emptying the seeded table before launch makes the list request return no groups.
        Backend.table("dxjx_groups").clear();
        DxjxActivity a = Robolectric.buildActivity(DxjxActivity.class).setup().get();
        PtrRecyclerView ptr = a.findViewById(tv.aniu.dzlc.common.R.id.ptrRecyclerView);
        StateLayout state = ptr.getStateLayout();
        // Waits until the StateLayout has a second child, which is expected to be the visible 暂无数据
        // text.
        settle(a.getWindow().getDecorView(), () -> state.getChildCount() == 2);
        assertEquals("暂无数据", ((TextView) state.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, state.getChildAt(1).getVisibility());
    }

    /** Latest picks with their day, history, best cases and the two success rates. */
    @Test
    public void viewsPickGroup() {
        DxjxDetailActivity a = openDetail("11");
        View decor = a.getWindow().getDecorView();
        RecyclerView picks = a.findViewById(R.id.dxjx_detail_new_chose_recycler);
        RecyclerView his = a.findViewById(R.id.dxjx_detail_his_rec);
        RecyclerView cases = a.findViewById(R.id.dxjx_detail_wonderful_recycler);
        // The three lists and the success-rate text fill independently, so the wait covers each of
        // them before any text is read.
        settle(decor, () -> picks.getChildCount() == 2 && his.getChildCount() == 2 && cases.getChildCount() == 1
                && !text(a.getWindow().getDecorView(), R.id.dxjx_detail_success_ratio_text).isEmpty());
        assertEquals("（2024-03-08 09:35）", text(a.getWindow().getDecorView(), R.id.dxjx_detail_new_time));
        assertEquals("贵州茅台", text(picks.getChildAt(0), R.id.dxjx_detail_new_name));
        assertEquals("银行估值修复", text(picks.getChildAt(1), R.id.dxjx_detail_new_reason));
        // The first history row is under five days old and shows 入池不足5日 in place of a rate. The
        // second shows its short-term rate with one decimal.
        assertEquals("入池不足5日", text(his.getChildAt(0), R.id.item_dxjx_his_success_ratio));
        assertEquals("短线成功率：66.7%", text(his.getChildAt(1), R.id.item_dxjx_his_success_ratio));
        assertEquals("宁德时代", text(cases.getChildAt(0), R.id.dxjx_detail_ggal_name));
        assertEquals("02月26日 10:02", text(cases.getChildAt(0), R.id.dxjx_detail_ggal_time));
        assertEquals("62.5%", text(a.getWindow().getDecorView(), R.id.dxjx_detail_success_ratio_text));
        assertEquals("41.0%", text(a.getWindow().getDecorView(), R.id.dxjx_detail_success_ratio_avg_text));
        // Tapping a pick opens AssembleActivity with the stock's symbol and the market extra 0.
        picks.getChildAt(0).performClick();
        Intent stock = shadowOf(a).getNextStartedActivity();
        assertEquals(AssembleActivity.class.getName(), stock.getComponent().getClassName());
        assertEquals("600519", stock.getStringExtra("symbol"));
        assertEquals(0, stock.getIntExtra("market", -1));
    }

    /** An earlier selection over five days old opens its stocks; a younger one does nothing. */
    @Test
    public void opensEarlierSelection() {
        DxjxDetailActivity a = openDetail("11");
        RecyclerView his = a.findViewById(R.id.dxjx_detail_his_rec);
        settle(a.getWindow().getDecorView(), () -> his.getChildCount() == 2);
        Dialog before = ShadowDialog.getLatestDialog();
        his.getChildAt(0).performClick();
        // Tapping the younger selection must show no new dialog: the latest shown dialog is still
        // the one from before.
        assertSame(before, ShadowDialog.getLatestDialog());
        his.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        RecyclerView rows = content.findViewById(R.id.dialog_dxjx_recycler);
        // The dialog's list also needs layout, so the dialog's own decor view is settled until its
        // single row exists.
        settle(content, () -> rows.getChildCount() == 1);
        assertEquals("2024-02-26", text(content, R.id.dialog_dxjx_title));
        assertEquals("宁德时代", text(rows.getChildAt(0), R.id.dialog_item_dxjx_gpc_name));
        // The dialog is titled with the selection's date and lists each stock with a percent
        // figure to two decimals.
        assertEquals("12.60%", text(rows.getChildAt(0), R.id.dialog_item_dxjx_gpc_zdf_10));
    }

    /** Signed in, a pick goes into self-select and out again. */
    @Test
    public void addsAndRemovesSelfSelect() {
        UserInfo user = new UserInfo();
        user.setAniuUid("u1001");
        user.setToken("t1001");
        // Signed in before the detail opens, so that both the add and the remove reach the
        // backend's zxg_stocks table.
        UserManager.getInstance().saveUser(user);
        DxjxDetailActivity a = openDetail("11");
        RecyclerView picks = a.findViewById(R.id.dxjx_detail_new_chose_recycler);
        settle(a.getWindow().getDecorView(), () -> picks.getChildCount() == 2);
        View add = picks.getChildAt(0).findViewById(R.id.dxjx_detail_new_add);
        add.performClick();
        // The toast marks the end of each request. The button's selected state and the table row
        // are checked only after it appears.
        settle(picks, () -> "添加自选成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isSelected());
        assertEquals(1, Backend.where("zxg_stocks", "symbol", "600519").size());
        add.performClick();
        settle(picks, () -> "删除自选成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.where("zxg_stocks", "symbol", "600519").isEmpty());
    }

    /** Error path: signed out, the quote server refuses the add and the app says it failed. */
    @Test
    public void addSignedOutFails() {
        DxjxDetailActivity a = openDetail("11");
        RecyclerView picks = a.findViewById(R.id.dxjx_detail_new_chose_recycler);
        settle(a.getWindow().getDecorView(), () -> picks.getChildCount() == 2);
        View add = picks.getChildAt(0).findViewById(R.id.dxjx_detail_new_add);
        add.performClick();
        // Waits for a toast with the button still unselected, so the checks see the state after
        // the failure has been handled.
        settle(picks, () -> ShadowToast.getTextOfLatestToast() != null && !add.isSelected());
        assertEquals("添加自选失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isSelected());
        assertTrue(Backend.where("zxg_stocks", "symbol", "600519").isEmpty());
    }
}
