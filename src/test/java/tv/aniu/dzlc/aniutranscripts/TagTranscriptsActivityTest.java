/*
 * Opens the tag's viewpoint list under Robolectric with the tag passed as an extra, then checks
 * the rows it shows and what a tap on a row's video cover does. Rows are found by measuring and
 * laying out the window, then walking it for views with the tv_title id. The signed-in user is
 * cleared before each test, so a test that needs one saves a user first.
 */
package tv.aniu.dzlc.aniutranscripts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;
import tv.aniu.dzlc.user.login.LoginActivity;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Viewpoints of a tag, paged by 4, and their videos (sign-in first).
 */
@RunWith(RobolectricTestRunner.class)
public class TagTranscriptsActivityTest {

    private TagTranscriptsActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        // Clearing the user keeps a sign-in saved by one test from reaching the next.
        UserManager.getInstance().clearUser();
        // No stream here: the media player never gets prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(0, -1));
    }

    /**
     * open passes settle the condition that at least rows titles are present, then returns the
     * titles found at that moment.
     */
    private List<TextView> open(int rows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TagTranscriptsActivity.class)
                .putExtra("tag", "价值投资");
        activity = Robolectric.buildActivity(TagTranscriptsActivity.class, intent).setup().get();
        RunApp.settle(() -> titles().size() >= rows);
        return titles();
    }

    private List<TextView> titles() {
        View decor = activity.getWindow().getDecorView();
        // The window is measured at a fixed 1080 by 4000 and laid out again on every call, so rows
        // added since the last call are laid out before they are collected.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        List<TextView> out = new ArrayList<>();
        collect(decor, out);
        return out;
    }

    private static void collect(View view, List<TextView> out) {
        // A depth-first walk that adds every view with the tv_title id, in child order.
        if (view.getId() == R.id.tv_title) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void showsTheTagsViewpointsPageByPageAndPlaysOne() {
        UserInfo user = new UserInfo();
        user.setAniuUid("u1001");
        user.setToken("t1001");
        UserManager.getInstance().saveUser(user);
        // open waits for five titles, and the titles must then read in exactly the order asserted
        // below.
        List<TextView> shown = open(5);
        assertEquals("价值投资", activity.getTitle().toString());
        List<String> texts = new ArrayList<>();
        for (TextView t : shown) texts.add(t.getText().toString());
        assertEquals(List.of("白酒的估值回到合理区间", "消费龙头的护城河", "长期持有的三个条件", "分红率与股价", "低估值银行股怎么看"), texts);

        // The title's parent is taken as the row, so the prepare_view clicked and the
        // player_container checked belong to the same item.
        View row = (View) shown.get(1).getParent();
        row.findViewById(R.id.prepare_view).performClick();
        // Titles are collected again after the click, and the second row's container must hold a
        // VideoView as its first child.
        FrameLayout container = ((View) titles().get(1).getParent()).findViewById(R.id.player_container);
        assertTrue(container.getChildAt(0) instanceof VideoView);
    }

    @Test
    public void signedOutPlayOpensTheSignIn() {
        // With no user saved, tapping the first row's cover must start LoginActivity and leave
        // that row's container without a second child.
        List<TextView> shown = open(4);
        ((View) shown.get(0).getParent()).findViewById(R.id.prepare_view).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(((FrameLayout) ((View) shown.get(0).getParent()).findViewById(R.id.player_container)).getChildAt(1));
    }
}
