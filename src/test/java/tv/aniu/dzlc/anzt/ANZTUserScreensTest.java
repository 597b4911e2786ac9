/*
 * Follows the "mine" tab into the screens it opens: settings, account, messages, orders, coupons,
 * welfare and the points centre. Each test signs u1001 in on the device and on the backend, and
 * may add Backend rows. It then opens the main screen on the tab and taps an entry. open checks
 * which screen the tap asked for and builds that screen from the same intent. recordRows lays the
 * screen out and reads each row's title, detail and state, which the tests compare with the
 * Backend data. Backend start-up, the key store and clearing the user come from MineTabScreens'
 * setUp, which runs before each test.
 */
package tv.aniu.dzlc.anzt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.integral.IntegralCenterActivity;
import tv.aniu.dzlc.main.user.account.AccountActivity;
import tv.aniu.dzlc.main.user.coupons.UserCouponsActivity;
import tv.aniu.dzlc.main.user.message.ActionActivity;
import tv.aniu.dzlc.setting.SettingActivity;
import tv.aniu.dzlc.step.order.OrderActivity;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;
import tv.aniu.dzlc.welfare.MyWelfareActivity;

/**
 * The screens the "mine" tab opens for the user's own things: settings (sign-out), account,
 * messages, orders, coupons, welfare and the points centre.
 */
@RunWith(RobolectricTestRunner.class)
public class ANZTUserScreensTest extends MineTabScreens {

    /**
     * Kept so a test can pause and resume the main screen, which makes the tab fetch its counts
     * again.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;
    private View root;

    /** The seeded user u1001, signed in on the device and known to the stand-in by its token. */
    private static Map<String, Object> signInAsU1001() {
        // Signs in on the device through UserManager. It also writes the token onto the backend's
        // row for u1001, so calls carrying "t1001" are tied to that user. Tests change what the
        // backend serves by writing into the returned row.
        UserInfo user = new UserInfo();
        user.setAniuUid("u1001");
        user.setToken("t1001");
        user.setNickname("Investor One");
        UserManager.getInstance().saveUser(user);
        Map<String, Object> row = Backend.where("users", "aniuUid", "u1001").get(0);
        row.put("token", "t1001");
        return row;
    }

    private void openMineTab() {
        // No room on air, so no live card pulses under the mine tab and idling ends.
        Backend.table("live_rooms").clear();
        // The main screen is built from the route directly, not through MainActivityTest.open.
        Intent intent = new Intent("me.galsaren.app.gupiaozhitou", Uri.parse("anzt://main"));
        mainController = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = mainController.get();
        main.findViewById(R.id.tab_me).performClick();
        root = main.anztUserFragment.getView();
    }

    /** Taps an entry of the mine tab and starts the screen it asks for. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(int id, Class<T> expected) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.findViewById(id).performClick();
        // The next line fails on a tap that started no screen, or one other than expected. The
        // target is then built from this same intent, so its extras reach the new screen.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Each row of the screen's list as "title | detail | state". */
    private static List<String> recordRows(Activity activity) {
        // Lays the window out at 1080 by 4000 pixels so the list creates its row views. Each row
        // must hold all three row text ids, or the lookups below throw.
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        RecyclerView list = activity.findViewById(R.id.rv_user_list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.add(((TextView) row.findViewById(R.id.tv_row_title)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.tv_row_detail)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.tv_row_state)).getText());
        }
        return out;
    }

    @Test
    public void signOutFromSettings_theMineTabAsksToSignIn() {
        Map<String, Object> user = signInAsU1001();
        openMineTab();
        SettingActivity settings = open(R.id.iv_setting, SettingActivity.class);
        View logout = settings.findViewById(R.id.tv_setting_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        // Signing out finishes settings and clears the signed-in state at once. The token leaves
        // u1001's backend row only once the backend call lands, which is why that check waits.
        logout.performClick();
        assertTrue(settings.isFinishing());
        assertFalse(UserManager.getInstance().isLogined());
        RunApp.settle(() -> !user.containsKey("token"));
        assertFalse(user.containsKey("token"));
        assertEquals("点击登录", ((TextView) root.findViewById(R.id.tv_user)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_login_hint).getVisibility());
    }

    @Test
    public void settingsSignedOut_hasNoSignOut() {
        openMineTab();
        SettingActivity settings = open(R.id.iv_setting, SettingActivity.class);
        // Signed out, settings hides its sign-out entry.
        assertEquals(View.GONE, settings.findViewById(R.id.tv_setting_logout).getVisibility());
    }

    @Test
    public void accountShowsTheUserAsTheBackendHasIt() {
        Map<String, Object> user = signInAsU1001();
        // Written into the backend row before the tab opens. The account screen must show these
        // fetched values, not the nickname saved on the device.
        user.put("nickname", "老股民");
        user.put("coin", "88");
        openMineTab();
        AccountActivity account = open(R.id.tv_user, AccountActivity.class);
        RunApp.settle(() -> text(account, R.id.tv_account_nickname).equals("昵称：老股民"));
        assertEquals("昵称：老股民", text(account, R.id.tv_account_nickname));
        // The mobile number comes from the seeded u1001 row and is not set by the test.
        assertEquals("手机号：13800000001", text(account, R.id.tv_account_mobile));
        assertEquals("牛币：88", text(account, R.id.tv_account_coin));
        assertEquals("非VIP会员", text(account, R.id.tv_account_vip));
    }

    @Test
    public void readingAMessageLowersTheUnreadCount() {
        signInAsU1001();
        // One unread message is added to the seeded ones. The tab's count reaches 3, and the list
        // holds 4 rows, the last a seeded notice already read.
        Map<String, Object> message = addRow("messages", "id", 9, "aniuUid", "u1001", "appCode", "ANZT",
                "title", "新品上线", "content", "新策略开放订阅", "createTime", "2026-01-08 09:00:00", "read", false);
        openMineTab();
        TextView count = root.findViewById(R.id.tvnum);
        RunApp.settle(() -> "3".equals(count.getText().toString()));
        assertEquals("3", count.getText().toString());

        ActionActivity messages = open(R.id.anzt_message, ActionActivity.class);
        RunApp.settle(() -> recordRows(messages).size() == 4);
        List<String> rows = recordRows(messages);
        assertEquals(4, rows.size());
        // The detail column joins content and createTime with two spaces.
        assertEquals("新品上线 | 新策略开放订阅  2026-01-08 09:00:00 | 未读", rows.get(0));
        assertTrue(rows.get(3).startsWith("系统通知") && rows.get(3).endsWith("已读"));

        RecyclerView list = messages.findViewById(R.id.rv_user_list);
        // Tapping the first row marks it read both on the backend row and in the list.
        list.getChildAt(0).performClick();
        RunApp.settle(() -> recordRows(messages).get(0).endsWith("已读"));
        assertEquals(true, message.get("read"));
        assertTrue(recordRows(messages).get(0).endsWith("已读"));

        // The tab fetches its count again on resume, so pausing and resuming drops it from 3 to 2
        // after one message was read.
        mainController.pause().resume();
        RunApp.settle(() -> "2".equals(count.getText().toString()));
        assertEquals("2", count.getText().toString());
    }

    @Test
    public void ordersShowThosePaidAndUnpaid() {
        Map<String, Object> user = signInAsU1001();
        user.put("coin", "500");
        // Pays for product 301 with coins before the tab opens. index 1 picks the second price,
        // "301-1" at 199, which is why the paid order shows 199元; the balance of 500 covers it.
        Intent pay = new Intent(RuntimeEnvironment.getApplication(), PayDialogActivity.class)
                .putExtra("price", "[{\"priceId\":\"301-12\",\"productPrice\":\"1999\"},{\"priceId\":\"301-1\",\"productPrice\":\"199\"}]")
                .putExtra("index", 1).putExtra("productId", "301");
        PayDialogActivity payDialog = Robolectric.buildActivity(PayDialogActivity.class, pay).setup().get();
        // Moves the clock 600 ms before the tap on the coin payment button.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        payDialog.findViewById(R.id.dialog_payment_nb).performClick();
        RunApp.settle(payDialog::isFinishing);
        // The paid order's number is created by the payment, so it is read back from the first
        // orders row.
        String paidNumber = (String) Backend.table("orders").get(0).get("orderNumber");
        Map<String, Object> item = new LinkedHashMap<>(Map.of("priceId", "303-1", "productId", "303", "quantity", "1"));
        addRow("orders", "orderNumber", "AN900001", "aniuUid", "u1001", "items", List.of(item), "amount", "99", "status", "unpaid");
        // This order belongs to u1002, so it must not show in u1001's list.
        addRow("orders", "orderNumber", "AN900002", "aniuUid", "u1002", "items", List.of(item), "amount", "99", "status", "paid");

        openMineTab();
        OrderActivity orders = open(R.id.tv_my_order, OrderActivity.class);
        RunApp.settle(() -> recordRows(orders).size() == 2);
        // The unpaid AN900001 comes first, then the paid order. Both are one-month prices and show
        // "一个月".
        assertEquals(List.of("一个月 | 订单号：AN900001  99元 | 待支付", "一个月 | 订单号：" + paidNumber + "  199元 | 已支付"), recordRows(orders));
    }

    @Test
    public void couponsOfEveryType() {
        signInAsU1001();
        // Adds a 20 coupon to the two seeded ones. The rows show the coupon name only, with empty
        // detail and state.
        addRow("ask_discounts", "aniuUid", "u1001", "type", "coupon", "aniuWenguCoupon", Map.of("amount", "20"));
        openMineTab();
        UserCouponsActivity coupons = open(R.id.tv_my_coupons, UserCouponsActivity.class);
        RunApp.settle(() -> recordRows(coupons).size() == 3);
        assertEquals(List.of("免费问股券 |  | ", "抵扣券 5牛 |  | ", "抵扣券 20牛 |  | "), recordRows(coupons));
    }

    @Test
    public void welfareRowsWithTheirState() {
        signInAsU1001();
        // With activeFlag 0 the row shows "未激活". Its detail joins introduction, freecode and the
        // date range on separate lines.
        addRow("my_welfares", "id", 3, "aniuUid", "u1001", "productId", 303, "productType", 11, "productName", "课程礼包",
                "introduction", "三节精品课", "freecode", "GIFT303", "startTime", "2026-03-01", "endTime", "2026-04-01", "activeFlag", 0);
        openMineTab();
        MyWelfareActivity welfare = open(R.id.tv_welfare, MyWelfareActivity.class);
        RunApp.settle(() -> recordRows(welfare).size() == 2);
        List<String> rows = recordRows(welfare);
        assertEquals(2, rows.size());
        // The seeded welfare row comes first and is already active.
        assertTrue(rows.get(0).startsWith("金股包体验卡") && rows.get(0).endsWith("已激活"));
        assertEquals("课程礼包 | 三节精品课\n兑换码：GIFT303\n有效期：2026-03-01 至 2026-04-01 | 未激活", rows.get(1));
    }

    @Test
    public void pointsCentreShowsPointsAndRecords() {
        signInAsU1001();
        // The expected header equals the sum of the three listed records: 5 + 300 + 20 = 325.
        addRow("integral_records", "aniuUid", "u1001", "integralCode", "FOLLOW", "remark", "关注老师", "points", 5,
                "createTime", "2026-01-07 08:00:00");
        openMineTab();
        IntegralCenterActivity centre = open(R.id.tv_integral, IntegralCenterActivity.class);
        RunApp.settle(() -> recordRows(centre).size() == 3 && text(centre, R.id.tv_list_header).equals("我的积分：325"));
        assertEquals("我的积分：325", text(centre, R.id.tv_list_header));
        assertEquals(List.of("关注老师 | 2026-01-07 08:00:00 | +5", "完成新手任务 | 2026-01-06 10:30:00 | +300",
                "每日签到 | 2026-01-05 09:00:00 | +20"), recordRows(centre));
    }
}
