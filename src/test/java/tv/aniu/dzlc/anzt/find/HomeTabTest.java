package tv.aniu.dzlc.anzt.find;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowChoreographer;

import tv.aniu.dzlc.anzt.MainActivityTest;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.user.UserManager;

/**
 * Set-up shared by the tests of the home tab, which extend it: a fresh stand-in and signed-out
 * user, a paused Choreographer, the main screens closed after each test and the tap guards reset.
 */
public abstract class HomeTabTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        UserManager.getInstance().clearUser();
        // The live cards pulse without end; frames run only when the clock moves.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void closeMain() {
        MainActivityTest.closeAll();
    }
}
