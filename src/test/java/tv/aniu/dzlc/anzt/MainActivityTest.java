package tv.aniu.dzlc.anzt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import tv.aniu.dzlc.anzt.find.ANZTFindFragment;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.stocks.market.SuperStocksFragment;
import tv.aniu.dzlc.user.UserManager;

/**
 * The main screen reached by the splash's route, and its three tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        // The home tab's live cards pulse without end; frames run only when the clock moves.
        ShadowChoreographer.setPaused(true);
        UserManager.getInstance().clearUser();
    }

    public static MainActivity open() {
        return open(new Intent("me.galsaren.app.gupiaozhitou", Uri.parse("anzt://main")));
    }

    /** Opens the main screen that the route resolves to. */
    public static MainActivity open(Intent intent) {
        // Resolved through the manifest's intent filters first, so the assertion checks that the
        // route itself reaches MainActivity.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);
        OPENED.add(Robolectric.buildActivity(MainActivity.class, intent).setup());
        return OPENED.get(OPENED.size() - 1).get();
    }

    /**
     * Static and shared by every test class that opens the main screen through open.
     */
    private static final List<ActivityController<MainActivity>> OPENED = new ArrayList<>();

    /** Destroys the main screens opened, so no live card of theirs pulses into the next test. */
    public static void closeAll() {
        // Runs pause, stop and destroy in lifecycle order, then empties the list so no screen is
        // destroyed twice.
        for (ActivityController<MainActivity> main : OPENED) main.pause().stop().destroy();
        OPENED.clear();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    private static String label(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void r1r3_mainRouteShowsHomeThenSwitchesTabs() {
        MainActivity main = open();
        assertEquals("直播", label(main, R.id.tab_live));
        assertEquals("行情", label(main, R.id.tab_pro));
        assertEquals("我的", label(main, R.id.tab_me));
        // Fragments are listed in the order they were added: find at 0, market at 1 once its tab
        // is first shown.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof ANZTFindFragment);
        assertTrue(main.findViewById(R.id.tab_live).isSelected());

        main.findViewById(R.id.tab_pro).performClick();
        assertTrue(main.getSupportFragmentManager().getFragments().get(1) instanceof SuperStocksFragment);
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isHidden());
        assertFalse(main.istab_me);

        main.findViewById(R.id.tab_me).performClick();
        assertTrue(main.istab_me);
        // With frames paused, settleFrames is used to wait until the mine fragment becomes
        // visible.
        RunApp.settleFrames(() -> main.anztUserFragment.isVisible());
        assertTrue(main.anztUserFragment.isVisible());
        assertTrue(main.getSupportFragmentManager().getFragments().get(1).isHidden());
        // The ticker has no loader, so its stub is never inflated.
        assertNull(main.findViewById(R.id.text_banner));
    }
}
