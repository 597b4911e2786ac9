/*
 * Robolectric tests for ANZTFindLivingDetailActivity, which each test starts directly with a
 * "data" list of rooms and index 0. setUp routes RxJava's computation scheduler to a
 * TestScheduler, so timed refresh ticks fire only when the test advances the clock. It runs io
 * work inline on the trampoline. Views are read from the list row at adapter position 0. Tests
 * seed the live_likes, chat_messages and live_rooms tables, then count Backend.RECEIVED requests
 * by the end of their path. tearDown tears down the activity and resets the RxJava hooks for the
 * next test.
 */
package tv.aniu.dzlc.anzt.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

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

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.AnztDyLivingBean;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;

/**
 * The live room feed. Nothing in the first commit opens it, so each test starts it with the
 * extras its getData names: "data" (the rooms) and "index". The refresh tick runs on a test clock.
 */
@RunWith(RobolectricTestRunner.class)
public class ANZTFindLivingDetailActivityTest {

    /**
     * Advancing this clock is the only way the computation-scheduler timers in the activity move
     * forward.
     */
    private final TestScheduler clock = new TestScheduler();
    private ActivityController<ANZTFindLivingDetailActivity> controller;
    private ANZTFindLivingDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        UserManager.getInstance().clearUser();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Trampoline runs io work on the calling thread right away, so Backend replies arrive
        // during settle.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // The shadow player needs media info for any data source it is handed. The two arguments
        // are the duration and the preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(0, -1));
    }

    @After
    public void tearDown() throws Exception {
        // controller is null if a test failed before open. Pause, stop and destroy end the
        // activity's lifecycle before the RxJava hooks are reset.
        if (controller != null) controller.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    /**
     * The uid u1001 saved here is the one later asserted on the stored like row.
     */
    private static void signIn() {
        UserInfo user = new UserInfo();
        user.setId(1001);
        user.setAniuUid("u1001");
        user.setToken("t1001");
        UserManager.getInstance().saveUser(user);
    }

    /** A room as the live rooms API hands it, ending the given minutes from now. */
    private static AnztDyLivingBean room(String id, String name, String xfcLink, long endsInMinutes) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("liveProgramName", name);
        row.put("teacherName", "李老师");
        row.put("teacherIcon", "");
        row.put("liveLink", "http://127.0.0.1:1/live/" + id + ".m3u8");
        row.put("xfcLink", xfcLink);
        // The end time is absolute milliseconds from now, so a negative argument such as -30 gives
        // a room that has already ended.
        row.put("endTimeLong", System.currentTimeMillis() + endsInMinutes * 60_000L);
        Gson gson = new Gson();
        // A round trip through Gson fills the bean by field name, the way the API's JSON would,
        // without needing setters.
        return gson.fromJson(gson.toJson(row), AnztDyLivingBean.class);
    }

    private void open(AnztDyLivingBean... rooms) {
        ArrayList<AnztDyLivingBean> data = new ArrayList<>();
        for (AnztDyLivingBean r : rooms) data.add(r);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ANZTFindLivingDetailActivity.class)
                .putExtra("data", data).putExtra("index", 0);
        // setup() runs the activity through create, start and resume.
        controller = Robolectric.buildActivity(ANZTFindLivingDetailActivity.class, intent).setup();
        activity = controller.get();
    }

    private void settle(BooleanSupplier cond) {
        // Each settle pass lays out the window first, so the RecyclerView binds its first row
        // before the condition is tested.
        RunApp.settle(() -> {
            View decor = activity.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            return cond.getAsBoolean();
        });
    }

    private View row(int id) {
        RecyclerView list = activity.findViewById(R.id.interest_detail_recycler);
        // Only the row at adapter position 0 is examined. It is null until that holder has been
        // bound.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView.findViewById(id);
    }

    private String text(int id) {
        View v = row(id);
        // Gives "" rather than null so that equals checks in settle conditions work before the row
        // exists.
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    private String comments() {
        View v = row(R.id.find_living_detail_rec);
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Each child is cast to TextView and followed by '|'. One comment therefore reads
                // "小明：老师好|".
                sb.append(((TextView) ((ViewGroup) v).getChildAt(i)).getText()).append('|');
            }
        }
        return sb.toString();
    }

    private static void like(String liveId, String count) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("liveId", liveId);
        row.put("count", count);
        Backend.table("live_likes").add(row);
    }

    private static void comment(String id, String targetId, String nickName, String content) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("targetId", targetId);
        row.put("bizId", "133");
        row.put("aniuUid", "u2002");
        row.put("nickName", nickName);
        row.put("content", content);
        Backend.table("chat_messages").add(row);
    }

    /**
     * The room shows its comments and likes; the next tick sends the like, which later reads
     * count, and appends the rooms that went on air.
     */
    @Test
    public void watchesARoomAndLikesIt() {
        comment("8101", "L901", "小明", "老师好");
        like("L901", "12");
        Map<String, Object> later = new LinkedHashMap<>();
        later.put("id", "L902");
        later.put("liveProgramName", "收评直播：明日布局");
        later.put("startOffset", -5);
        later.put("endOffset", 30);
        Backend.table("live_rooms").add(later);
        signIn();
        open(room("L901", "午盘直播：热点追踪", "https://fengche.example/L901", 60));
        // Waits for both the seeded count, 12 with its suffix, and the seeded comment.
        settle(() -> text(R.id.find_living_detail_zan_num).equals("12本场点赞") && comments().contains("老师好"));
        assertEquals("午盘直播：热点追踪", text(R.id.find_living_detail_title));
        assertEquals("小明：老师好|", comments());

        // The button opens a dialog whose WebView loads the room's xfcLink.
        row(R.id.find_living_detail_fengche).performClick();
        Dialog fengche = ShadowDialog.getLatestDialog();
        WebView web = fengche.findViewById(R.id.feng_che_web);
        assertEquals("https://fengche.example/L901", shadowOf(web).getLastLoadedUrl());
        fengche.dismiss();

        row(R.id.find_living_detail_zan).performClick();
        // The shown count rises from 12 to 13 at once, but the backend still holds only the seeded
        // row.
        assertEquals("13本场点赞", text(R.id.find_living_detail_zan_num));
        assertEquals(1, Backend.where("live_likes", "liveId", "L901").size());
        // Sixty seconds is one refresh tick. That tick sends the like, which adds a second row
        // under the signed-in uid.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        settle(() -> Backend.where("live_likes", "liveId", "L901").size() == 2);
        assertEquals("u1001", Backend.where("live_likes", "liveId", "L901").get(1).get("aniuUid"));
        // The same tick adds rooms now on air, such as the seeded L902, while the opened room
        // stays first in mList.
        BooleanSupplier appended = () -> activity.mList.stream().anyMatch(r -> "L902".equals(r.getId()));
        settle(appended);
        assertTrue(appended.getAsBoolean());
        assertEquals("L901", activity.mList.get(0).getId());

        controller.pause().stop().destroy();
        // A fresh activity reads the stored likes back, so 13 survives reopening.
        open(room("L901", "午盘直播：热点追踪", "", 60));
        settle(() -> text(R.id.find_living_detail_zan_num).equals("13本场点赞"));
        assertEquals("13本场点赞", text(R.id.find_living_detail_zan_num));
    }

    /** A like is sent on the next tick only, not again on every tick after it. */
    @Test
    public void aLikeIsSentOnce() {
        signIn();
        open(room("L901", "午盘直播：热点追踪", "", 60));
        settle(() -> row(R.id.find_living_detail_zan) != null);
        row(R.id.find_living_detail_zan).performClick();
        // 120 seconds is two ticks. Three count reads are the first load plus two ticks, yet only
        // one live/up is expected.
        clock.advanceTimeBy(120, TimeUnit.SECONDS);
        settle(() -> Backend.RECEIVED.stream().filter(r -> r.path.endsWith("sb/count")).count() == 3);
        assertEquals(1, Backend.RECEIVED.stream().filter(r -> r.path.endsWith("live/up")).count());
    }

    /** After a pause the room is read again on resume and on the next tick. */
    @Test
    public void aPausedRoomRefreshesAgainOnResume() {
        open(room("L901", "午盘直播：热点追踪", "", 60));
        settle(() -> row(R.id.find_living_detail_zan) != null);
        // Pausing and resuming adds a read, so three reads are the first load, the resume and one
        // tick.
        controller.pause().resume();
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        settle(() -> Backend.RECEIVED.stream().filter(r -> r.path.endsWith("sb/count")).count() == 3);
        assertEquals(3, Backend.RECEIVED.stream().filter(r -> r.path.endsWith("sb/count")).count());
    }

    /** A posted comment joins the room's list and later reads return it. */
    @Test
    public void postsAComment() {
        comment("8101", "L901", "小明", "老师好");
        signIn();
        open(room("L901", "午盘直播：热点追踪", "", 60));
        settle(() -> comments().contains("老师好"));
        row(R.id.find_living_detail_comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.comment_content)).setText("明天还能涨吗");
        dialog.findViewById(R.id.comment_send).performClick();
        settle(() -> comments().contains("明天还能涨吗"));
        // The posted line is appended after the seeded one.
        assertEquals("小明：老师好|Investor One：明天还能涨吗|", comments());
        Map<String, Object> saved = Backend.where("chat_messages", "content", "明天还能涨吗").get(0);
        assertEquals("L901", saved.get("targetId"));
        // The comment is stored against the room's id as targetId.
        assertEquals("133", saved.get("bizId"));

        controller.pause().stop().destroy();
        open(room("L901", "午盘直播：热点追踪", "", 60));
        settle(() -> comments().contains("明天还能涨吗"));
        assertEquals("小明：老师好|Investor One：明天还能涨吗|", comments());
    }

    /** Commenting needs sign-in. */
    @Test
    public void signedOutCommentAsksSignIn() {
        open(room("L901", "午盘直播：热点追踪", "", 60));
        settle(() -> row(R.id.find_living_detail_comment) != null);
        row(R.id.find_living_detail_comment).performClick();
        // Signed out, the tap queues the login screen and shows no comment dialog.
        assertEquals("tv.aniu.dzlc.user.login.LoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowDialog.getLatestDialog() == null);
    }

    /** An ended room shows the finished card, asks nothing, and its button closes the feed. */
    @Test
    public void endedRoomShowsTheFinishedCard() {
        signIn();
        open(room("L900", "早盘直播：开盘速递", "", -30));
        settle(() -> row(R.id.item_find_living_finish_layout) != null);
        // Running the whole settle budget gives any request time to be made before checking that
        // none was.
        settle(() -> false);
        assertEquals(View.VISIBLE, row(R.id.item_find_living_finish_layout).getVisibility());
        assertEquals("早盘直播：开盘速递", text(R.id.item_find_living_name));
        // The list's lock is held while streaming over it.
        synchronized (Backend.RECEIVED) {
            assertTrue(Backend.RECEIVED.stream().noneMatch(r -> r.path.endsWith("sb/count")));
        }
        row(R.id.item_find_living_go_home).performClick();
        // The go-home button finishes the feed activity.
        assertTrue(activity.isFinishing());
    }
}
