package tv.aniu.dzlc.anzt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.CheckBox;
import android.widget.ImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import tv.aniu.dzlc.bean.AppBackgroundEvent;
import tv.aniu.dzlc.common.SDKUtils;
import tv.aniu.dzlc.common.helper.PreferenceHelp;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.web.WebActivity;

/**
 * The start: splash ad, privacy consent on first install, later launches, background event.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Set by onBackground when EventBus delivers an AppBackgroundEvent. It stays null unless the
     * test has registered this instance.
     */
    private AppBackgroundEvent background;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
    }

    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Waits out the splash's two seconds and returns what it opened. */
    private Intent leave(SplashActivity splash) {
        // 2300 ms is the splash's 2000 ms plus a 300 ms margin for its timer to fire before the
        // next started intent is read.
        long end = System.currentTimeMillis() + 2300;
        RunApp.settle(() -> System.currentTimeMillis() > end);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Forgets what the splash opened so far (its timer may have fired already). */
    private static void drain(SplashActivity splash) {
        while (shadowOf(splash).getNextStartedActivity() != null) ;
    }

    @Test
    public void seededAdIsShownAndItsTapOpensTheLiveRoute() {
        PreferenceHelp.setNotFirst("FIRST_INSTALL");
        SplashActivity splash = launch();
        ImageView ad = splash.findViewById(R.id.iv_ad);
        // The ad loads asynchronously. Both the click listener and the decoded bitmap must be in
        // place before the tap is meaningful.
        RunApp.settle(() -> ad.hasOnClickListeners() && ad.getDrawable() instanceof BitmapDrawable);
        assertTrue(ad.getDrawable() instanceof BitmapDrawable);

        drain(splash);
        ad.performClick();
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals("me.galsaren.app.gupiaozhitou", opened.getAction());
        assertEquals("anzt://live", opened.getDataString());
        // the live route shows the main screen on its 直播 tab
        ShadowChoreographer.setPaused(true);
        // The intent from the ad tap is fed straight into MainActivity, with frame callbacks
        // paused just before, to check that the route lands on the live tab.
        MainActivity main = MainActivityTest.open(opened);
        assertTrue(main.findViewById(R.id.tab_live).isSelected());
        MainActivityTest.closeAll();
    }

    @Test
    public void adWithLinkOpensItInAppAndAnAdWithoutValidLinkOpensNothing() {
        PreferenceHelp.setNotFirst("FIRST_INSTALL");
        // The ads row is changed in place before launch, so the splash reads type 1 with a link.
        // The second launch reads the same row after hrefUrl is replaced by text that is not a
        // URL.
        Map<String, Object> row = Backend.where("ads", "position", "46").get(0);
        row.put("type", 1);
        row.put("hrefUrl", "https://web.anzt.example/anzt/newUser.html");
        SplashActivity splash = launch();
        ImageView ad = splash.findViewById(R.id.iv_ad);
        RunApp.settle(ad::hasOnClickListeners);
        drain(splash);
        ad.performClick();
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://web.anzt.example/anzt/newUser.html", opened.getStringExtra("url"));

        row.put("hrefUrl", "not a link");
        SplashActivity second = launch();
        ImageView secondAd = second.findViewById(R.id.iv_ad);
        RunApp.settle(secondAd::hasOnClickListeners);
        drain(second);
        secondAd.performClick();
        // With an invalid link the tap must start nothing at all, not even a web screen holding
        // the bad text.
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void firstLaunchAsksConsentBeforeOpeningTheMainScreen() {
        SplashActivity splash = launch();
        // On first install the timer must not open anything. Instead the consent dialog is
        // waiting.
        assertNull(leave(splash));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Accepting without ticking the check box is refused: the dialog stays and consent is not
        // recorded.
        dialog.findViewById(R.id.privacy_accept).performClick();
        assertTrue(dialog.isShowing());
        assertFalse(SDKUtils.isPrivacyAgreed());

        ((CheckBox) dialog.findViewById(R.id.privacy_check)).setChecked(true);
        dialog.findViewById(R.id.privacy_accept).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SDKUtils.isPrivacyAgreed());
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals("anzt://main", opened.getDataString());
        assertTrue(splash.isFinishing());
        assertFalse(PreferenceHelp.isFirst("FIRST_INSTALL"));
    }

    @Test
    public void decliningConsentClosesTheApp() {
        SplashActivity splash = launch();
        leave(splash);
        // Declining finishes the splash with nothing started and leaves the first-install flag
        // set, so the next launch asks again.
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_decline).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(PreferenceHelp.isFirst("FIRST_INSTALL"));
    }

    @Test
    public void laterLaunchGoesStraightToTheMainScreen() {
        PreferenceHelp.setNotFirst("FIRST_INSTALL");
        SplashActivity splash = launch();
        Intent opened = leave(splash);
        assertNotNull(opened);
        assertEquals("anzt://main", opened.getDataString());
        // The intent carries only a data URI. Resolving it through the package manager shows the
        // URI is bound to MainActivity.
        assertEquals(MainActivity.class.getName(), splash.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSplashPausedWhenItsTimeIsUpOpensTheMainScreenOnResume() {
        PreferenceHelp.setNotFirst("FIRST_INSTALL");
        // The splash is paused before its timer fires. leave() waits out the timer and expects no
        // start while paused, and resume() must then open the main screen.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup().pause();
        assertNull(leave(controller.get()));
        controller.resume();
        assertEquals("anzt://main", shadowOf(controller.get()).getNextStartedActivity().getDataString());
    }

    @Test
    public void skipOpensTheMainScreenAtOnce() {
        PreferenceHelp.setNotFirst("FIRST_INSTALL");
        SplashActivity splash = launch();
        // Skip does not wait for the timer: the start and the finish are checked at once, with no
        // settling.
        splash.findViewById(R.id.skip_view).performClick();
        assertEquals("anzt://main", shadowOf(splash).getNextStartedActivity().getDataString());
        assertTrue(splash.isFinishing());
    }

    @Subscribe
    public void onBackground(AppBackgroundEvent event) {
        background = event;
    }

    @Test
    public void stoppingTheLastScreenPostsTheBackgroundEvent() {
        PreferenceHelp.setNotFirst("FIRST_INSTALL");
        // Registered only for this test and unregistered in finally, so the subscriber does not
        // outlive it.
        EventBus.getDefault().register(this);
        try {
            ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
            assertNull(background);
            // Pausing and stopping the only screen must post the event before the next check,
            // since nothing is settled in between.
            controller.pause().stop();
            assertNotNull(background);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
