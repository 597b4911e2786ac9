package tv.aniu.dzlc.anzt.combine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tv.aniu.dzlc.Constant;
import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.common.widget.PagerSlidingTabStrip;
import tv.aniu.dzlc.common.widget.ViewPagerFixed;
import tv.aniu.dzlc.common.widget.ptrlib.widget.PtrRecyclerView;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;

/** Nothing opens the portfolios yet; the screen is opened directly, with its index query. */
@RunWith(RobolectricTestRunner.class)
public class CombineActivityTest {

    private CombineActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        UserManager.getInstance().clearUser();
        UserInfo user = new UserInfo();
        user.setAniuUid("u1001");
        user.setToken("t1001");
        UserManager.getInstance().saveUser(user);
    }

    private RecyclerView list() {
        View decor = activity.getWindow().getDecorView();
        // RecyclerView only creates child views during layout. Without this measure and layout,
        // getChildCount stays 0 and names() stays empty.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        ViewPagerFixed pager = activity.findViewById(R.id.viewPager);
        // Looks up the fragment for the current pager page. Before that page has a view the method
        // returns null, which names() treats as no rows.
        View page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return page == null ? null : ((PtrRecyclerView) page.findViewById(R.id.ptrRecyclerView)).getRefreshableView();
    }

    private List<String> names() {
        List<String> out = new ArrayList<>();
        RecyclerView list = list();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            // Expired rows use item_invest, whose name is tv_name.
            TextView name = list.getChildAt(i).findViewById(R.id.tv_combine_name);
            String text = name.getText().toString();
            out.add(text.isEmpty() ? ((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString() : text);
        }
        return out;
    }

    @Test
    public void portfoliosOfTheAskedStatus_countsInTabs_andNewInstruction() {
        // index=2 opens the screen on the tab at position 2, which is expected to list only
        // 价值精选组合.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("anzt://combine?index=2"));
        activity = Robolectric.buildActivity(CombineActivity.class, intent).setup().get();
        RunApp.settle(() -> names().equals(List.of("价值精选组合")));
        assertEquals(List.of("价值精选组合"), names());
        PagerSlidingTabStrip tabs = activity.findViewById(R.id.tab_strip);
        // Tab counts are filled in asynchronously, so this waits for 全部(3) before also checking
        // the expired tab at position 3.
        RunApp.settle(() -> "全部(3)".equals(((TextView) tabs.getTab(0)).getText().toString()));
        assertEquals("全部(3)", ((TextView) tabs.getTab(0)).getText().toString());
        assertEquals("已过期(1)", ((TextView) tabs.getTab(3)).getText().toString());

        list().getChildAt(0).findViewById(R.id.tv_watch_now).performClick();
        // The row's button opens the directive page with the portfolio's tpfId and product id
        // appended as a query, 4301 and 301 here.
        assertEquals(Constant.WARE_DIRECTIVE + "?tpfId=4301&id=301", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void expiredPortfolioShowsAsExpired_andRenews() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("anzt://combine?index=3"));
        activity = Robolectric.buildActivity(CombineActivity.class, intent).setup().get();
        RunApp.settle(() -> names().equals(List.of("红利价值")));
        assertEquals(List.of("红利价值"), names());
        // An expired row shows the expired label. Its button toasts hint_combine_expire and opens
        // the product page, with the product id, instead of the directive.
        assertEquals(activity.getString(R.string.expired), ((TextView) list().getChildAt(0).findViewById(R.id.tv_status)).getText().toString());

        list().getChildAt(0).findViewById(R.id.tv_watch_now).performClick();
        assertEquals(activity.getString(R.string.hint_combine_expire), ShadowToast.getTextOfLatestToast());
        assertEquals(Constant.PRODUCT_DETAIL + "?id=304", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }
}
