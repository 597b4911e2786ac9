/*
 * Drives AskOnlineActivity, the form for asking advisor g502 a question, and checks what it writes
 * to the Backend ask_questions and orders tables. setUp clears the stored user. signIn saves a
 * user, sets its confirmed flag on the in-memory copy and writes the same token onto the Backend
 * row for u1001. open builds the form with the advisor id and waits until the advisor's name has
 * loaded before typing the question. The tests cover a paid submission, the consent dialog, a
 * rejected sensitive word, and the minimum length with a free coupon.
 */
package tv.aniu.dzlc.wgp.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;
import tv.aniu.dzlc.weidgt.WenGuPiaoCheckDialog;
import tv.aniu.dzlc.wgp.R;
import tv.aniu.dzlc.wgp.view.SensitiveWordTipsDialog;

@RunWith(RobolectricTestRunner.class)
public class AskOnlineActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        UserManager.getInstance().clearUser();
    }

    private static void signIn(boolean confirmed) {
        UserInfo user = new UserInfo();
        user.setAniuUid("u1001");
        user.setToken("t1001");
        user.setNickname("Investor One");
        user.setAvatar("");
        UserManager.getInstance().saveUser(user);
        // Set on the user returned by getUser after saving, so the consent test can read back
        // whether the dialog changed it.
        UserManager.getInstance().getUser().setConfirmed(confirmed);
        Backend.where("users", "aniuUid", "u1001").get(0).put("token", "t1001");
    }

    /** Opens the screen for advisor g502 by id, and types the question. */
    private static AskOnlineActivity open(String question) {
        AskOnlineActivity a = Robolectric.buildActivity(AskOnlineActivity.class,
                new Intent().putExtra("id", "g502")).setup().get();
        // The name appears only after the advisor's data has loaded from Backend.
        RunApp.settle(() -> text(a, R.id.tvName).equals("钱老师"));
        ((EditText) a.findViewById(R.id.etQuestion)).setText(question);
        return a;
    }

    private static String text(AskOnlineActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void submitSavesTheQuestionAndCreatesItsOrderUnpaid() {
        signIn(true);
        AskOnlineActivity a = open("这只股票明天能涨吗请老师看看");
        // The total shown before any coupon is the advisor's price, 10.00.
        assertEquals("合计：10.00牛", text(a, R.id.tvTotalMoney));
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(false);
        a.findViewById(R.id.btnSubmit).performClick();
        // The test reads the question row only after an order row exists.
        RunApp.settle(() -> !Backend.table("orders").isEmpty());
        Map<String, Object> question = Backend.table("ask_questions").get(0);
        assertEquals("1", question.get("privateType"));
        Map<String, Object> order = Backend.table("orders").get(0);
        assertEquals("unpaid", order.get("status"));
        // The order stores the amount as the string "10", while the form shows "10.00".
        assertEquals("10", order.get("amount"));
        RunApp.settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提问成功，订单待支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void consentNeedsTheBoxTickedBeforeSaving() {
        signIn(false);
        AskOnlineActivity a = open("这只股票明天能涨吗请老师看看");
        a.findViewById(R.id.btnSubmit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WenGuPiaoCheckDialog);
        // Confirming without ticking the box leaves the dialog open and the user unconfirmed.
        dialog.findViewById(R.id.confirm_tv).performClick();
        assertTrue(dialog.isShowing());
        assertFalse(UserManager.getInstance().getUser().isConfirmed());
        ((CheckBox) dialog.findViewById(R.id.consent_box)).setChecked(true);
        // Once the box is ticked, confirming marks the user confirmed and the submission goes on
        // to save the question and the order.
        dialog.findViewById(R.id.confirm_tv).performClick();
        assertTrue(UserManager.getInstance().getUser().isConfirmed());
        RunApp.settle(() -> !Backend.table("orders").isEmpty());
        assertEquals(1, Backend.table("ask_questions").size());
    }

    @Test
    public void sensitiveWordIsShownAndNothingSaved() {
        signIn(true);
        AskOnlineActivity a = open("请问这只股票有什么内幕消息吗");
        a.findViewById(R.id.btnSubmit).performClick();
        // The sensitive-word check finishes later, so the test settles until its dialog is the
        // latest one shown.
        RunApp.settle(() -> ShadowDialog.getLatestDialog() instanceof SensitiveWordTipsDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的问题包含敏感词“内幕”，请修改后再提交", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(Backend.table("ask_questions").isEmpty());
    }

    @Test
    public void submitNeedsTenCharactersAndAWenguDiscountMakesItFree() throws Exception {
        signIn(true);
        // This question is five characters, under the ten needed, so submit is not clickable.
        AskOnlineActivity a = open("太短的问题");
        assertFalse(a.findViewById(R.id.btnSubmit).isClickable());
        ((EditText) a.findViewById(R.id.etQuestion)).setText("这只股票明天能涨吗请老师看看");
        assertTrue(a.findViewById(R.id.btnSubmit).isClickable());
        a.findViewById(R.id.tvChoseCoupon).performClick();
        // The coupon popup is held in the private field "dialog" and read through reflection.
        Field field = AskOnlineActivity.class.getDeclaredField("dialog");
        field.setAccessible(true);
        LinearLayout list = ((PopupWindow) field.get(a)).getContentView().findViewById(R.id.discount_list);
        // The popup's list has three children once the coupons have loaded; choosing child 1, the
        // free coupon, brings the total to 0 and shows the 10.00 reduction.
        RunApp.settle(() -> list.getChildCount() == 3);
        assertEquals("免费问股券", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();
        assertEquals("合计：0牛", text(a, R.id.tvTotalMoney));
        assertEquals("已减 10.00牛", text(a, R.id.tvReduceMoney));
    }
}
