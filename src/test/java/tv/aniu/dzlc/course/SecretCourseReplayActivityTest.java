/*
 * Checks the replay screen's lifecycle. The static starter builds the intent and the screen is
 * created from that intent. The player's state is then compared after a background-and-return
 * cycle and after a final destroy.
 */
package tv.aniu.dzlc.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class SecretCourseReplayActivityTest {

    private String server;

    @Before
    public void setUp() throws Exception {
        // start returns the backend's base address, which prefixes the stream and cover urls
        // below.
        server = Backend.start();
        FakeAndroidKeyStore.install();
        // The stand-in serves no stream: the player stays preparing, as with a stream that never answers.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(0, -1));
    }

    /** A replay link opens the player with its title and starts the stream; coming back keeps it, closing releases it. */
    @Test
    public void replayLinkStartsThePlayerAndCloseReleasesIt() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SecretCourseReplayActivity.startToSecretCourseReplayActivity(caller, "私秘课回看", server + "/aniutv/njdx2.m3u8?start=1&end=2", server + "/img/cover.png");
        // The activity is built from the intent the starter actually sent, so its extras are
        // exactly what the starter puts in.
        ActivityController<SecretCourseReplayActivity> controller =
                Robolectric.buildActivity(SecretCourseReplayActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        SecretCourseReplayActivity activity = controller.get();
        assertEquals("私秘课回看", ((TextView) activity.findViewById(R.id.activity_header_title)).getText().toString());
        VideoView video = activity.findViewById(R.id.video_player);
        // Duration 0 with a preparation delay of -1 keeps prepare from completing, so the state
        // stays at preparing.
        assertEquals(VideoView.STATE_PREPARING, video.getCurrentPlayState());
        // A full stop and restart still leaves the player preparing, meaning stopping the screen
        // does not release it.
        controller.pause().stop().restart().resume();
        assertEquals(VideoView.STATE_PREPARING, video.getCurrentPlayState());
        controller.pause().stop().destroy();
        assertEquals(VideoView.STATE_IDLE, video.getCurrentPlayState());
    }
}
