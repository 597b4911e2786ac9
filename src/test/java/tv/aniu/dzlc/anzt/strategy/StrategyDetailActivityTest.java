package tv.aniu.dzlc.anzt.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class StrategyDetailActivityTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        UserManager.getInstance().clearUser();
    }

    private void signIn() {
        UserInfo user = new UserInfo();
        user.setAniuUid("u1001");
        user.setToken("t1001");
        UserManager.getInstance().saveUser(user);
    }

    /** Opens the detail as NewStrategyListFragment does (id, showNote, show), plus the extras given. */
    private <T extends Activity> T open(Class<T> cls, String id, Intent extras) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", id)
                .putExtra("showNote", true).putExtra("show", true);
        if (extras != null) intent.putExtras(extras);
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        activity = a;
        settle(() -> ((ViewPager) activity.findViewById(R.id.fund_detail_pager)).getAdapter() != null);
        return a;
    }

    private void settle(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            View decor = activity.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
        }
    }

    private String text(int id) {
        TextView tv = activity.findViewById(id);
        return tv == null ? "" : tv.getText().toString();
    }

    private View page(int index) {
        ViewPager pager = activity.findViewById(R.id.fund_detail_pager);
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        return f.getView();
    }

    private String textIn(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }


    /** S2: the big-data tab shows the advisor's explanation and the theme legend. */
    @Test
    public void bigDataTabShowsExplanationAndThemes() throws Exception {
        open(StrategyDetailActivity.class, "501", null);
        View tab = page(0);
        settle(() -> textIn(tab, R.id.strategy_explain).length() > 0);
        assertTrue(textIn(tab, R.id.strategy_explain).contains("低估值龙头"));
        RecyclerView themes = tab.findViewById(R.id.strategy_detail_big_data_theme_recycler);
        settle(() -> themes.getAdapter().getItemCount() > 0);
        assertEquals(3, themes.getAdapter().getItemCount());
    }






    /** S8: not bought: the tabs show the contact-advisor panel, which opens the WeChat dialog. */
    @Test
    public void notBoughtShowsContactAdvisor() throws Exception {
        open(StrategyDetailActivity.class, "501", new Intent().putExtra("productId", "601").putExtra("hasBuy", false));
        View tab = page(1);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.not_buy_layout).getVisibility());
        tab.findViewById(R.id.not_buy_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.strategy_guest_wx_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /** S9: the DXBY detail shows the advisor header and opens on the latest instruction. */
    @Test
    public void dxbyDetailShowsAdvisor() throws Exception {
        open(StrategyDXBYDetailActivity.class, "502", null);
        assertEquals("短线博弈一号", text(R.id.dxby_master_name));
        assertTrue(text(R.id.dxby_master_code).contains("A0001"));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.fund_detail_pager)).getCurrentItem());
    }
}
