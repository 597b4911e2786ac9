/*
 * Drives HomeInvestFragment inside a bare FragmentActivity against Backend data and checks what
 * its rows and banner show and which screen each tap opens. Each test resets the backend, key
 * store and user in setUp, then may sign in or seed a Backend table before open() adds the
 * fragment. open() waits until five portfolio rows and at least one banner child exist. Views are
 * read through rows(), which forces a layout first. Each tap is judged by the next Intent the
 * activity started, fetched through started() or straight from the shadow. The tests cover row
 * text and colour, detail extras for bought and unbought products, the sign-in redirect when
 * signed out, and the search and user-icon routes.
 */
package tv.aniu.dzlc.anzt.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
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

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;
import tv.aniu.dzlc.user.login.LoginActivity;

/** Nothing in the build hosts the investment home yet, so a plain activity does. */
@RunWith(RobolectricTestRunner.class)
public class HomeInvestFragmentTest {

    /**
     * Compared with the class name of a started intent's component rather than with a Class
     * literal.
     */
    private static final String DETAIL = "tv.aniu.dzlc.anzt.strategy.StrategyDetailActivity";
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        // Every test starts signed out; tests that need a user call signIn() before open(), so the
        // fragment's first load already sees that user.
        UserManager.getInstance().clearUser();
    }

    /**
     * The uid u1001 set here is the aniuUid of the purchase row seeded in
     * boughtProductOpensDetailAsBought, which is how that product counts as bought.
     */
    private static void signIn() {
        UserInfo user = new UserInfo();
        user.setAniuUid("u1001");
        user.setToken("t1001");
        UserManager.getInstance().saveUser(user);
    }

    private void open() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HomeInvestFragment()).commitNow();
        // Both parts of the condition must hold. rows() lays out on each poll, so the row count
        // tracks the data loaded so far.
        RunApp.settle(() -> rows().getChildCount() == 5 && banners().getChildCount() > 0);
    }

    /**
     * Lays out on every call because a RecyclerView only creates child views during layout.
     * Without that, getChildCount() would stay 0 even after the data arrives.
     */
    private RecyclerView rows() {
        layout();
        return activity.findViewById(R.id.rv_Strategy);
    }

    private RecyclerView banners() {
        // Assumes the banner's RecyclerView is the first child of bannerLayout.
        return (RecyclerView) ((ViewGroup) activity.findViewById(R.id.bannerLayout)).getChildAt(0);
    }

    private void layout() {
        View decor = activity.getWindow().getDecorView();
        // Exact 1080 by 1920 specs give the window a fixed phone-sized area, so all five rows fit
        // and are created as children.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    private void tapBanner() {
        // banners() does not lay out, so this relies on an earlier layout, such as the ones open()
        // triggers through rows().
        banners().getChildAt(0).performClick();
    }

    private Intent started() {
        // Waits because the start may come only after further work. peek leaves the intent queued,
        // and getNextStartedActivity then removes it, so a later call sees the next start.
        RunApp.settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void bannerAndTopPortfolios_rowOpensDetailUnbought() {
        signIn();
        open();
        // Checks the adapter's item count, not its children, so banner pages that were never laid
        // out still count.
        assertEquals(2, banners().getAdapter().getItemCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows().getChildCount(); i++) {
            names.add(((TextView) rows().getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        assertEquals(List.of("短线掘金", "价值精选组合", "红利价值", "价值成长组合", "科技先锋"), names);
        View first = rows().getChildAt(0);
        assertEquals("王芳", ((TextView) first.findViewById(R.id.tv_guest_name)).getText().toString());
        assertEquals("25.1%", ((TextView) first.findViewById(R.id.tv_year_rise_value)).getText().toString());
        assertEquals(activity.getColor(R.color.color_C03C33_100), ((TextView) first.findViewById(R.id.tv_year_rise_value)).getCurrentTextColor());

        first.performClick();
        Intent intent = started();
        assertEquals(DETAIL, intent.getComponent().getClassName());
        // The row carries two different ids: 4303 as id and 303 as productId.
        assertEquals("4303", intent.getStringExtra("id"));
        assertEquals("303", intent.getStringExtra("productId"));
        // A default of true means this passes only if the fragment put false explicitly.
        assertFalse(intent.getBooleanExtra("hasBuy", true));
    }

    @Test
    public void boughtProductOpensDetailAsBought() {
        signIn();
        // One purchase row for user u1001 and product 301. Row 1 is that product, so its detail
        // must open with id 4301 and hasBuy true.
        Map<String, Object> purchase = new LinkedHashMap<>();
        purchase.put("aniuUid", "u1001");
        purchase.put("productId", "301");
        Backend.table("purchases").add(purchase);
        open();
        rows().getChildAt(1).performClick();
        Intent intent = started();
        assertEquals("4301", intent.getStringExtra("id"));
        // The default false means only an explicit true from the fragment passes.
        assertTrue(intent.getBooleanExtra("hasBuy", false));
    }

    @Test
    public void aPortfolioWithoutACurveYetIsListed() {
        // An empty yield curve on the first product must not drop it from the list, so the count
        // stays at five.
        Backend.table("products").get(0).put("yieldCurveData", "");
        open();
        assertEquals(5, rows().getChildCount());
    }

    @Test
    public void bannerOpensItsProduct() {
        signIn();
        open();
        tapBanner();
        Intent intent = started();
        assertEquals(DETAIL, intent.getComponent().getClassName());
        assertEquals("501", intent.getStringExtra("id"));
        assertEquals("601", intent.getStringExtra("productId"));
        // The serialized product bean travels with the intent, and its id matches the productId
        // extra.
        assertEquals("601", ((tv.aniu.dzlc.bean.StrategyProductInfoBean) intent.getSerializableExtra("data")).getId());
        assertFalse(intent.getBooleanExtra("hasBuy", true));
    }

    @Test
    public void signedOut_rowAndBannerAskForSignIn() {
        open();
        // No wait before reading the next start: when signed out, the login screen must be started
        // during the click itself, or getNextStartedActivity returns null and the test throws.
        rows().getChildAt(0).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tapBanner();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchBarOpensProductSearch_userIconOpensUserRoute() {
        open();
        activity.findViewById(R.id.search).performClick();
        assertEquals(tv.aniu.dzlc.anzt.search.SearchInvestActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.iv_user_icon).performClick();
        assertEquals(android.net.Uri.parse("anzt://user"), shadowOf(activity).getNextStartedActivity().getData());
    }
}
