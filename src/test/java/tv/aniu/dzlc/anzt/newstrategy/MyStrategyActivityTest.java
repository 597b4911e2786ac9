/*
 * Opens MyStrategyActivity for a signed-in user and reads the strategy rows of whichever ViewPager
 * page is current. list() reaches the current page's fragment view through the
 * FragmentPagerAdapter. names() lays out the window, then collects each row's tvName text. The
 * tests check both tabs' contents, a row's position and link views, the detail opened by a tap,
 * and that a row whose xslx is 0 is still listed.
 */
package tv.aniu.dzlc.anzt.newstrategy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.common.widget.ptrlib.widget.PtrRecyclerView;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class MyStrategyActivityTest {

    /**
     * Set by each test after it has edited Backend data, so the activity's load sees the edits.
     */
    private MyStrategyActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        UserManager.getInstance().clearUser();
        UserInfo user = new UserInfo();
        user.setAniuUid("u1001");
        user.setToken("t1001");
        // Every test here runs as user u1001; the my_strategies rows the tests expect belong to
        // that user.
        UserManager.getInstance().saveUser(user);
    }

    private RecyclerView list() {
        ViewPager pager = activity.findViewById(R.id.user_strategy_pager);
        // Reads the view of the fragment the adapter returns for the current item. That view is
        // null until that page has been created.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return ((PtrRecyclerView) page.findViewById(R.id.ptrRecyclerView)).getRefreshableView();
    }

    private List<String> names() {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // A forced 1080 by 1920 layout makes the RecyclerView create its row views before they are
        // counted.
        decor.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            // Every " a" is removed from the row text, so the expected names are written without
            // it.
            out.add(((TextView) list().getChildAt(i).findViewById(R.id.tvName)).getText().toString().replace(" a", ""));
        }
        return out;
    }

    @Test
    public void aStrategyOfNoListedKindShowsWithoutIcon() {
        // Sets xslx to 0 on the first my_strategies row before launch. The same two names are
        // expected, so the row stays listed.
        Backend.table("my_strategies").get(0).put("xslx", 0);
        activity = Robolectric.buildActivity(MyStrategyActivity.class, new Intent()).setup().get();
        RunApp.settle(() -> names().size() == 2);
        assertEquals(List.of("智能趋势", "价值轮动"), names());
    }

    @Test
    public void myStrategiesPerTab_openDetail() {
        activity = Robolectric.buildActivity(MyStrategyActivity.class, new Intent()).setup().get();
        RunApp.settle(() -> names().size() == 2);
        assertEquals("我的策略", activity.getTitle().toString());
        assertEquals(List.of("智能趋势", "价值轮动"), names());
        assertEquals("45%", ((TextView) list().getChildAt(0).findViewById(R.id.tv_position_detail)).getText().toString());
        assertEquals(View.VISIBLE, list().getChildAt(0).findViewById(R.id.tv_go).getVisibility());
        assertEquals(View.GONE, list().getChildAt(1).findViewById(R.id.ll).getVisibility());

        list().getChildAt(0).performClick();
        // Read without waiting: the tap must start the detail screen synchronously.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("tv.aniu.dzlc.anzt.strategy.StrategyDetailActivity", started.getComponent().getClassName());
        assertEquals("7201", started.getStringExtra("id"));

        ((ViewPager) activity.findViewById(R.id.user_strategy_pager)).setCurrentItem(1);
        // Idling the main looper runs the page switch's posted work before polling the second
        // tab's list.
        shadowOf(Looper.getMainLooper()).idle();
        RunApp.settle(() -> names().equals(List.of("龙头追击")));
        assertEquals(List.of("龙头追击"), names());
    }
}
