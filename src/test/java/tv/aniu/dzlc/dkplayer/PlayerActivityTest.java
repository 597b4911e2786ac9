/*
 * Checks the player screen in replay and live modes. open builds the screen from an intent with
 * id, url, title and optional line urls. A replay is marked by start and end seconds in the url
 * query, which seconds computes. Chat rows are read through chat and texts after settle lays the
 * window out, and post sends a comment through the chat dialog after signIn. The last test drives
 * the floating window through EventBus background events and a stored preference flag.
 */
package tv.aniu.dzlc.dkplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.AppBackgroundEvent;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.SharedPreferencesUtil;
import tv.aniu.dzlc.common.widget.ptrlib.widget.PtrRecyclerView;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;
import tv.aniu.dzlc.weidgt.LivingFloatView;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    private String server;
    private Activity activity;
    /**
     * Shared with tearDown, which destroys whatever screen the test opened.
     */
    private ActivityController<PlayerActivity> controller;

    /** Destroyed, so the screen leaves EventBus. */
    @After
    public void tearDown() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
    }

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        FakeAndroidKeyStore.install();
        // Every test starts signed out; the tests that post call signIn themselves.
        UserManager.getInstance().clearUser();
    }

    /** The stand-in serves no stream: the player stays preparing, as with a stream that never answers. */
    private Activity open(String url, String id, ArrayList<String> urls) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(0, -1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("id", id).putExtra("url", url).putExtra("title", "早盘直播").putExtra("from", "回看")
                .putStringArrayListExtra("urls", urls);
        // Passing null for urls gives a screen without the line button, as the first test checks.
        controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        activity = controller.get();
        return activity;
    }

    private static void signIn() {
        UserInfo user = new UserInfo();
        user.setAniuUid("u1001");
        user.setToken("t1001");
        UserManager.getInstance().saveUser(user);
    }

    /** Sends a comment through the chat's dialog. */
    private void post(String text) {
        activity.findViewById(R.id.player_chat_send).performClick();
        // Assumes the send click opens the comment dialog synchronously, so the latest dialog is
        // that one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.comment_content)).setText(text);
        dialog.findViewById(R.id.comment_send).performClick();
    }

    private void settle(BooleanSupplier cond) {
        RunApp.settle(() -> {
            // Measuring and laying out at 1080 by 1920 on every poll gives the chat list real
            // child views to count and read.
            View decor = activity.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            return cond.getAsBoolean();
        });
    }

    private RecyclerView chat() {
        PtrRecyclerView list = activity.findViewById(R.id.ptrRecyclerView);
        // Returns null until the list view exists, which is why the settle conditions test for
        // null before counting rows.
        return list == null ? null : list.getRefreshableView();
    }

    private String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private static long seconds(String time) throws Exception {
        // Parses in the JVM's default time zone and divides milliseconds by 1000. The two times
        // used below are 30 minutes apart, so end minus start is 1800 seconds.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000;
    }

    /** A replay plays with its chat tab showing the comments of its time range, and the guest tab. */
    @Test
    public void replayShowsCommentsOfItsTimeRange() throws Exception {
        open(server + "/live/njdx2.m3u8?start=" + seconds("2024-05-20 09:30:00") + "&end=" + seconds("2024-05-20 10:00:00"), "301", null);
        // Exactly two rows are expected, the comments inside the window, while one outside it must
        // not appear.
        settle(() -> chat() != null && chat().getChildCount() == 2);
        assertEquals("早盘直播", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.player_living_tab);
        assertEquals("互动", tabs.getTabAt(0).getText().toString());
        assertEquals("嘉宾", tabs.getTabAt(1).getText().toString());
        // No urls were passed, so the line button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.player_living_line).getVisibility());
        String shown = texts(chat());
        assertTrue(shown, shown.contains("开盘先看量能") && shown.contains("老师讲得清楚") && !shown.contains("下午场见"));
    }

    /** A comment sent under a replay goes to the replay's id. */
    @Test
    public void replayPostsACommentToItsId() throws Exception {
        signIn();
        open(server + "/live/njdx2.m3u8?start=" + seconds("2024-05-20 09:30:00") + "&end=" + seconds("2024-05-20 10:00:00"), "301", null);
        settle(() -> chat() != null && chat().getChildCount() == 2);
        post("回看也能评论");
        // The comment shows in the list and must be stored under id 301, the replay's id.
        settle(() -> texts(chat()).contains("回看也能评论"));
        assertTrue(Backend.table("chat_messages").stream().anyMatch(row -> "301".equals(row.get("targetId")) && "回看也能评论".equals(row.get("content"))));
    }

    /** A replay url with a start but no end opens with the live chat of its id. */
    @Test
    public void replayWithoutEndShowsTheLiveChatOfItsId() throws Exception {
        open(server + "/live/njdx2.m3u8?start=" + seconds("2024-05-20 09:30:00"), "9001", null);
        // Without an end the screen asks for the live chat, as shown by a chat query carrying
        // targetId 9001.
        BooleanSupplier asked = () -> Backend.RECEIVED.stream().anyMatch(r -> r.path.endsWith("newqueryQuestion") && "9001".equals(r.params.get("targetId")));
        settle(asked);
        assertTrue(asked.getAsBoolean());
    }

    /** Under a live broadcast a comment is posted through the dialog and shows on top. */
    @Test
    public void liveChatPostsAComment() throws Exception {
        signIn();
        open(server + "/live/njdx2.m3u8", "9001", null);
        settle(() -> chat() != null && Backend.RECEIVED.stream().anyMatch(r -> r.path.endsWith("newqueryQuestion")));
        // The live chat starts empty, so the single row after posting is the new comment.
        assertEquals(0, chat().getChildCount());
        post("直播很精彩");
        settle(() -> texts(chat()).contains("直播很精彩"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, chat().getChildCount());
        boolean stored = false;
        for (Map<String, Object> row : Backend.table("chat_messages")) {
            // The stored row must carry target 9001, bizId 106 and the sent text; the |= keeps the
            // loop scanning every row.
            stored |= "9001".equals(row.get("targetId")) && "106".equals(row.get("bizId")) && "直播很精彩".equals(row.get("content"));
        }
        assertTrue(stored);
    }

    /** With lines given, the line button opens one row per line and a tap switches to that line. */
    @Test
    public void lineDialogSwitchesTheLine() {
        open(server + "/live/njdx2.m3u8", "9001", new ArrayList<>(Arrays.asList(server + "/live/a.m3u8", server + "/live/b.m3u8")));
        TextView line = activity.findViewById(R.id.player_living_line);
        assertEquals(View.VISIBLE, line.getVisibility());
        line.performClick();
        // Idling the main looper lets the dialog show before its list is read.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout lines = ShadowDialog.getLatestDialog().findViewById(R.id.living_line_list);
        // There is one row per url in the extra, two here.
        assertEquals(2, lines.getChildCount());
        lines.getChildAt(1).performClick();
        assertEquals("高清2", line.getText().toString());
    }

    /** Going to the background moves a playing video into the floating window once allowed; coming back returns it. */
    @Test
    public void backgroundMovesPlayingVideoToFloatWindowWhenAllowed() {
        // Here the media has a duration and no preparation delay, so prepare completes and the
        // video actually plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("id", "9001").putExtra("url", server + "/live/njdx2.m3u8").putExtra("title", "早盘直播");
        controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup frame = activity.findViewById(R.id.frame_layout_player);
        // The video view is the first child of the player frame, and its parent is tracked to see
        // where it lives.
        View video = frame.getChildAt(0);
        EventBus.getDefault().post(new AppBackgroundEvent());
        // Without the stored float permission flag, a background event leaves the video in place.
        assertSame(frame, video.getParent());
        SharedPreferencesUtil.putData("permissionx_float", true);
        EventBus.getDefault().post(new AppBackgroundEvent());
        assertTrue(video.getParent() instanceof LivingFloatView);
        // Resuming the screen moves the video back from the floating view into its frame.
        controller.pause().resume();
        assertSame(frame, video.getParent());
        // Clears the flag so a stored true is not left for code that runs afterwards.
        SharedPreferencesUtil.putData("permissionx_float", false);
    }
}
