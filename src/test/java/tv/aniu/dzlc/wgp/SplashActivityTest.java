/*
 * Tests the wgp SplashActivity built directly, with Backend and the key store started in setUp.
 * The ad test first marks the app as already installed so the privacy dialog does not appear. It
 * then waits until the ad has a click listener, taps it and checks the WebActivity intent, and
 * afterwards waits on real time for the main route. The decline test leaves the first-install flag
 * unset, declines the privacy dialog and checks that the launcher intent still resolves to the
 * anzt SplashActivity.
 */
package tv.aniu.dzlc.wgp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tv.aniu.dzlc.common.helper.PreferenceHelp;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.web.WebActivity;

/**
 * The alternate splash, started directly; the launcher stays the anzt splash.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
    }

    @Test
    public void showsItsAdWhoseTapOpensTheLinkThenTheMainRoute() {
        // Without this mark, the splash takes the first-launch path and shows the privacy dialog
        // seen in the second test.
        PreferenceHelp.setNotFirst("FIRST_INSTALL");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ImageView ad = splash.findViewById(R.id.iv_ad);
        // The ad gets its click listener only once its data has loaded, so clicking earlier would
        // do nothing.
        RunApp.settle(ad::hasOnClickListeners);
        ad.performClick();
        // getNextStartedActivity removes the web intent from the queue, so the later call sees the
        // next start, the main route.
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://web.anzt.example/anzt/newUser.html", opened.getStringExtra("url"));

        // This waits on the real clock: settling continues until 2300 ms have passed, by which
        // time the splash must have started the main route and be finishing.
        long end = System.currentTimeMillis() + 2300;
        RunApp.settle(() -> System.currentTimeMillis() > end);
        assertEquals("anzt://main", shadowOf(splash).getNextStartedActivity().getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstLaunchDeclineClosesAndTheLauncherStaysTheOtherSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.privacy_decline).performClick();
        assertTrue(splash.isFinishing());

        // setPackage limits resolution to this app, so the match is this app's own launcher
        // activity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(tv.aniu.dzlc.anzt.SplashActivity.class.getName(), info.activityInfo.name);
    }
}
