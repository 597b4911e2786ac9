/*
 * Opens the customer-information form from the mine tab against the local backend and checks what
 * submitting does: the stored row, UserManager's status and the mine tab's step labels. openForm
 * lets a second pass, taps the entry and follows to the started form. fill writes the three text
 * fields.
 */
package tv.aniu.dzlc.step.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.aniu.dzlc.anzt.MineTabScreens.follow;
import static tv.aniu.dzlc.anzt.MineTabScreens.mineView;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.anzt.MainActivity;
import tv.aniu.dzlc.anzt.MineTabScreens;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.user.UserManager;

/**
 * The customer-information form opened from the "mine" tab, and the steps it moves.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest extends MineTabScreens {


    private static String text(MainActivity main, int id) {
        return ((TextView) mineView(main, id)).getText().toString();
    }

    private static Activity openForm(MainActivity main) {
        // The second of idle time keeps a tap soon after an earlier one from being refused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        mineView(main, R.id.tv_edit_customer_info).performClick();
        return follow(main);
    }

    private static void fill(Activity form, String name, String card, String job) {
        ((EditText) form.findViewById(R.id.et_real_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_id_card)).setText(card);
        ((EditText) form.findViewById(R.id.et_occupation)).setText(job);
    }

    @Test
    public void customerInformationMovesTheStatusAndTheMineTabSteps() {
        // The user took the assessment but has not given the customer information yet.
        Backend.where("users", "aniuUid", "u1001").get(0).put("status", 3);
        // These flags drive the step labels: a false real-name flag shows 未完成, while the contract
        // label stays empty until the information is given.
        Map<String, Object> state = Backend.where("user_states", "aniuUid", "u1001").get(0);
        state.put("realNameStatus", false);
        state.put("investmentStatus", true);
        state.put("contractStatus", false);
        // Signing in after the backend edits brings status 3 into UserManager.
        MineTabScreens.signIn();
        MainActivity main = MineTabScreens.openMine();
        RunApp.settle(() -> "未完成".equals(text(main, R.id.tv_isrealNameStatus)));
        assertEquals("", text(main, R.id.tv_icontractStatus));
        assertEquals(3, UserManager.getInstance().getStatus());

        Activity form = openForm(main);
        assertEquals(InformationActivity.class, form.getClass());
        // From the mine tab, the form is started with process anztProcess.
        assertEquals("anztProcess", form.getIntent().getStringExtra("process"));
        fill(form, "张三", "110101199001011234", "教师");
        form.findViewById(R.id.tv_submit).performClick();
        RunApp.settle(form::isFinishing);
        assertTrue(form.isFinishing());
        assertEquals("教师", Backend.where("customer_infos", "aniuUid", "u1001").get(0).get("occupation"));
        // Status 3 (assessment only) becomes 2 once the information is stored.
        assertEquals(2, UserManager.getInstance().getStatus());
        // The tab refreshes on its own: the real-name label clears and the contract step becomes
        // 待处理.
        RunApp.settle(() -> "待处理".equals(text(main, R.id.tv_icontractStatus)));
        assertEquals("", text(main, R.id.tv_isrealNameStatus));
        assertEquals("待处理", text(main, R.id.tv_icontractStatus));

        Activity again = openForm(main);
        EditText name = again.findViewById(R.id.et_real_name);
        // The reopened form fills itself from the stored information asynchronously.
        RunApp.settle(() -> name.getText().length() > 0);
        assertEquals("张三", name.getText().toString());
        assertEquals("110101199001011234", ((EditText) again.findViewById(R.id.et_id_card)).getText().toString());
    }

    @Test
    public void theFormShowsTheInformationGivenBefore() {
        // The seeded user already has information, 王一 with 会计, which the form loads.
        MineTabScreens.signIn();
        Activity form = openForm(MineTabScreens.openMine());
        EditText name = form.findViewById(R.id.et_real_name);
        RunApp.settle(() -> name.getText().length() > 0);
        assertEquals("王一", name.getText().toString());
        assertEquals("会计", ((EditText) form.findViewById(R.id.et_occupation)).getText().toString());
    }

    @Test
    public void aMissingFieldKeepsTheFormOpen() {
        MineTabScreens.signIn();
        MainActivity main = MineTabScreens.openMine();
        Activity form = openForm(main);
        // An occupation of a single space counts as missing, and the stored 会计 is left untouched.
        fill(form, "张三", "110101199001011234", " ");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals("会计", Backend.where("customer_infos", "aniuUid", "u1001").get(0).get("occupation"));
    }
}
