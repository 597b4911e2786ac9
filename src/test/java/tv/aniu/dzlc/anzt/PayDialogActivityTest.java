/*
 * Drives the payment dialog through its three pay options against the in-process Backend. It
 * checks what the dialog hands back to its caller and what the backend tables hold afterwards.
 * setUp signs in u1001 and keeps that user's backend row in user, so a test can set a coin balance
 * before open() builds the activity. Each test taps an option with tap(), waits with
 * RunApp.settle, then reads the result intent and the single order through order(). deliver()
 * plays a WeChat SDK response into WXPayEntryActivity.
 */
package tv.aniu.dzlc.anzt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import me.galsaren.app.gupiaozhitou.wxapi.WXPayEntryActivity;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class PayDialogActivityTest {

    private PayDialogActivity activity;
    /**
     * The tests change and read this map in place, so it has to be the row the backend itself uses
     * for u1001.
     */
    private Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        UserManager.getInstance().clearUser();
        UserInfo info = new UserInfo();
        info.setAniuUid("u1001");
        info.setToken("t1001");
        UserManager.getInstance().saveUser(info);
        user = Backend.where("users", "aniuUid", "u1001").get(0);
        // Keeps the row's token equal to t1001, the token saved for the signed-in user just above.
        user.put("token", "t1001");
    }

    /** Opens the dialog for the one-month price of product 301, as a product page would. */
    private void open() {
        // index 1 picks the second entry of the price array, priceId 301-1 at 199, which the
        // dialog is expected to show as 199元.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayDialogActivity.class)
                .putExtra("price", "[{\"priceId\":\"301-12\",\"productPrice\":\"1999\"},{\"priceId\":\"301-1\",\"productPrice\":\"199\"}]")
                .putExtra("index", 1).putExtra("productId", "301");
        activity = Robolectric.buildActivity(PayDialogActivity.class, intent).setup().get();
    }

    /** A tap past the fast-tap guard. */
    private void tap(int id) {
        // Moves the shadow clock 600 ms before each click. A click without this advance, as in the
        // WeChat test, falls inside the guard and is dropped.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        activity.findViewById(id).performClick();
    }

    private Map<String, Object> order() {
        // Orders are created asynchronously, so this waits for the first one. Each test here
        // creates a single order and reads row 0.
        RunApp.settle(() -> !Backend.table("orders").isEmpty());
        return Backend.table("orders").get(0);
    }

    @Test
    public void payWithCoins_paysTheOrderAndReturnsSuccess() {
        // 500 coins against a price of 199, so after payment the balance is expected at 301 (500 -
        // 199).
        user.put("coin", "500");
        open();
        assertEquals("199元", ((TextView) activity.findViewById(R.id.dialog_payment_cash)).getText().toString());
        tap(R.id.dialog_payment_nb);
        RunApp.settle(activity::isFinishing);
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(result.getBooleanExtra("success", false));
        assertEquals("支付成功", result.getStringExtra("msg"));
        assertEquals("paid", order().get("status"));
        assertEquals("199", order().get("amount"));
        assertEquals("301", Backend.text(user.get("coin")));
        assertEquals(1, Backend.where("purchases", "aniuUid", "u1001").size());
    }

    @Test
    public void coinsShort_theBackendRefusesAndTheDialogStays() {
        open();
        tap(R.id.dialog_payment_nb);
        // Waits until toPayment has reached the backend, then half a second more, so a late
        // success would have had time to close the dialog.
        RunApp.settle(() -> Backend.RECEIVED.stream().anyMatch(r -> r.path.endsWith("toPayment")));
        long end = System.currentTimeMillis() + 500;
        RunApp.settle(() -> System.currentTimeMillis() > end);
        assertFalse(activity.isFinishing());
        assertEquals("unpaid", order().get("status"));
        // No balance was set here, so the user's coin value is expected to stay at 12.
        assertEquals("12", Backend.text(user.get("coin")));
    }

    @Test
    public void wechatAbsent_noRequestIsSent_andOnlyTheResultOfThisPaymentIsTaken() {
        open();
        tap(R.id.dialog_payment_wx);
        // A second click with no clock advance is inside the fast-tap guard, which is why exactly
        // one createOrder request is expected below.
        activity.findViewById(R.id.dialog_payment_wx).performClick();
        RunApp.settle(() -> ShadowToast.getLatestToast() != null);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Backend.RECEIVED.stream().filter(r -> r.path.endsWith("createOrder")).count());
        assertFalse(activity.isFinishing());

        // A response for some other prepay id must be ignored. The dialog only reacts to wx
        // followed by its own orderNumber.
        deliver("wxOTHER", 0);
        assertFalse(activity.isFinishing());
        // errCode -2 for this order must close the dialog with success false and msg 支付取消, and
        // leave the order unpaid.
        deliver("wx" + order().get("orderNumber"), -2);
        assertTrue(activity.isFinishing());
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("success", true));
        assertEquals("支付取消", shadowOf(activity).getResultIntent().getStringExtra("msg"));
        assertEquals("unpaid", order().get("status"));
    }

    /** WeChat's answer to a payment, delivered to the entry activity as its SDK would. */
    private static void deliver(String prepayId, int errCode) {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.prepayId = prepayId;
        resp.errCode = errCode;
        entry.onResp(resp);
        // Runs whatever onResp posted to the main looper before the caller checks the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entry.isFinishing());
    }

    @Test
    public void alipay_reportsNotPaid_andTheOrderStaysUnpaid() {
        open();
        // The ali option is expected to finish the dialog with success false and a message other
        // than 支付成功, and the order it created stays unpaid.
        tap(R.id.dialog_payment_ali);
        RunApp.settle(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("success", true));
        assertNotEquals("支付成功", shadowOf(activity).getResultIntent().getStringExtra("msg"));
        assertEquals("unpaid", order().get("status"));
    }
}
