/*
 * Hosts StrategyProductNoteFragment in a bare FragmentActivity and checks the notes list it fills
 * from Backend for product 501. The second argument of getInstance decides whether notes are
 * requested at all: with true the list fills and its first row holds the expected note, with false
 * no request reaches the notes endpoint. setUp clears any saved user and then saves a signed-in
 * one.
 */
package tv.aniu.dzlc.anzt.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tv.aniu.dzlc.common.widget.ptrlib.widget.PtrRecyclerView;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.user.UserManager;

/** A product's notes (the fragment has no host screen). */
@RunWith(RobolectricTestRunner.class)
public class StrategyProductNoteFragmentTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        UserManager.getInstance().clearUser();
        tv.aniu.dzlc.user.bean.UserInfo user = new tv.aniu.dzlc.user.bean.UserInfo();
        user.setAniuUid("u1001");
        user.setToken("t1001");
        UserManager.getInstance().saveUser(user);
    }

    /**
     * commitNow attaches the fragment synchronously, so its view exists on return; the
     * RecyclerView inside its PtrRecyclerView is what the tests read.
     */
    private static RecyclerView show(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return ((PtrRecyclerView) fragment.getView().findViewById(tv.aniu.dzlc.R.id.ptrRecyclerView)).getRefreshableView();
    }

    @Test
    public void boughtProductShowsItsNotesNewestFirst() {
        RecyclerView list = show(StrategyProductNoteFragment.getInstance("501", true));
        RunApp.settle(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        // The rows must be measured and laid out before getChildAt can return them.
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertEquals("本周维持七成仓位，继续持有白酒龙头。",
                ((TextView) list.getChildAt(0).findViewById(tv.aniu.dzlc.anzt.R.id.product_note_content)).getText().toString());
    }

    @Test
    public void notBoughtAsksNothing() throws InterruptedException {
        RecyclerView list = show(StrategyProductNoteFragment.getInstance("501", false));
        // Absence cannot be polled for, so the test waits a fixed 300 ms and drains the main
        // looper to let any request and its reply land before checking.
        Thread.sleep(300);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
        // Backend.RECEIVED logs the requests the Backend got; none may have a path ending in
        // product/notes.
        assertTrue(Backend.RECEIVED.stream().noneMatch(r -> r.path.endsWith("product/notes")));
    }
}
