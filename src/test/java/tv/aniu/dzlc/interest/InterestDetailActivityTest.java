/*
 * Follows a saved video from the subscription list into its detail screen. The saved item's video
 * url is rewritten in the backend's data, and the list fragment is hosted in a plain activity. A
 * tap on the item starts the detail screen, whose first row must hold a player preparing the
 * rewritten url.
 */
package tv.aniu.dzlc.interest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.anzt.subscription.SubscriptionInterestDetail;
import tv.aniu.dzlc.anzt.subscription.SubscriptionInterestFragment;
import tv.aniu.dzlc.common.widget.ptrlib.widget.PtrRecyclerView;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class InterestDetailActivityTest {

    private String server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        FakeAndroidKeyStore.install();
        // The stand-in serves no stream: the player stays preparing, as with a stream that never answers.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(0, -1));
    }

    /**
     * Lays the window out at 1080 by 1920 so RecyclerView children exist before getChildAt and
     * performClick.
     */
    private static void layout(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void theTappedSavedVideoPlays() throws Exception {
        // Edits the nested content map of the saved row for data 8002 in place. The @backend@
        // prefix comes back as the server's base address, as the final url check shows.
        Map<String, Object> video = (Map<String, Object>) Backend.where("collects", "dataId", "8002").get(0).get("dataContentMap");
        video.put("videoUrl", "@backend@/video/volume-price.mp4");
        UserInfo user = new UserInfo();
        user.setAniuUid("u1001");
        user.setToken("t1001");
        UserManager.getInstance().saveUser(user);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SubscriptionInterestFragment fragment = SubscriptionInterestFragment.getInstance();
        // commitNow attaches the fragment at once, so getView is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView saved = ((PtrRecyclerView) fragment.getView().findViewById(R.id.ptrRecyclerView)).getRefreshableView();
        // More than one item must load, because the tap goes to child 1.
        RunApp.settle(() -> saved.getAdapter().getItemCount() > 1);
        layout(host);
        saved.getChildAt(1).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();

        // The detail screen is built from the intent the tap started, so it sees the same extras.
        SubscriptionInterestDetail detail = Robolectric.buildActivity(SubscriptionInterestDetail.class, next).setup().get();
        layout(detail);
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        ViewGroup row = (ViewGroup) rows.getChildAt(0);
        assertEquals("周老师", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The player is taken as the row's second child, so the row layout's child order matters.
        VideoView player = (VideoView) row.getChildAt(1);
        // mUrl is private in BaseVideoView, so reflection reads the url the player was given.
        java.lang.reflect.Field url = BaseVideoView.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        assertEquals(server + "/video/volume-price.mp4", url.get(player));
        assertEquals(VideoView.STATE_PREPARING, player.getCurrentPlayState());
    }
}
