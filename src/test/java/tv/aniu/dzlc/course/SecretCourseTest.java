/*
 * Exercises the private-course flow: first the product's session list, then the room screen opened
 * for one session id under main course 900. Access comes from a whitelist row, from rights plus an
 * invite code, or is absent. setUp signs in as u1001 before each test and grant adds access rows
 * for that uid. room builds the room activity and keeps it in the shared activity and controller
 * fields, which the helpers read and tearDown destroys. Views are checked through settle, which
 * lays out the window and polls, and through texts, which flattens the text of a view tree.
 */
package tv.aniu.dzlc.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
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
import org.robolectric.shadows.ShadowToast;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.widget.ptrlib.widget.PtrRecyclerView;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class SecretCourseTest {

    private Activity activity;
    /**
     * Set by each test that builds a screen; tearDown destroys it so the screen stops before the
     * next test.
     */
    private ActivityController<? extends Activity> controller;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        // Clears any saved user first, so each test starts from exactly one signed-in user.
        UserManager.getInstance().clearUser();
        UserInfo user = new UserInfo();
        user.setAniuUid("u1001");
        user.setToken("t1001");
        UserManager.getInstance().saveUser(user);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(0, -1));
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * Adds one access row for u1001 to the named table, keyed by course package id. The tests use
     * the whitelist table for package 900 and the rights table for 901.
     */
    private void grant(String table, String coursePackageId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("coursePackageId", coursePackageId);
        row.put("aniuUid", "u1001");
        Backend.table(table).add(row);
    }

    private void room(String id) {
        // The room is opened directly with the session id and main course 900, skipping the
        // session list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecretCourseActivity2.class)
                .putExtra("id", id).putExtra("mainCourseId", "900");
        controller = Robolectric.buildActivity(SecretCourseActivity2.class, intent).setup();
        activity = controller.get();
    }

    private void settle(BooleanSupplier cond) {
        RunApp.settle(() -> {
            View decor = activity.getWindow().getDecorView();
            // The decor view is measured and laid out at 1080 by 1920 on every poll. A
            // RecyclerView or ViewPager that is never laid out has no child views, so texts would
            // find nothing.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            return cond.getAsBoolean();
        });
    }

    private boolean received(String path) {
        // Reads the shared request log under its own monitor and is true when any recorded path
        // ends with the suffix, e.g. smk/equity.
        synchronized (Backend.RECEIVED) {
            return Backend.RECEIVED.stream().anyMatch(r -> r.path.endsWith(path));
        }
    }

    private String texts(View v) {
        // Works depth first. A TextView yields its text plus a bar and its subviews are not
        // visited, other groups concatenate their children, and any other view yields an empty
        // string; two labels A and B give A|B|.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** Today's sessions of the private-course product, and a tap enters the chosen room. */
    @Test
    public void choosesTodaysSession() {
        controller = Robolectric.buildActivity(SecretCourseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SecretCourseActivity.class)).setup();
        activity = controller.get();
        RecyclerView list = ((PtrRecyclerView) activity.findViewById(R.id.ptrRecyclerView)).getRefreshableView();
        settle(() -> texts(list).contains("早盘私秘课"));
        String shown = texts(list);
        assertTrue(shown, shown.contains("当前有2场私秘课，请选择观看场次：") && shown.contains("午后私秘课：资金流向")
                && shown.contains("嘉宾：王老师") && !shown.contains("上周私秘课") && !shown.contains("另一产品"));
        // The choose button at adapter position 1 is expected to enter session 7001; the list must
        // already be laid out for that view holder to exist.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_chose_smk_btn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecretCourseActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("7001", next.getStringExtra("id"));
        assertEquals("900", next.getStringExtra("mainCourseId"));
    }

    /** A whitelisted user watches the live session, with its lines and the online count. */
    @Test
    public void whitelistedUserWatchesLive() {
        grant("smk_whitelist", "900");
        room("7001");
        // Waiting for the online count ensures the room's data has arrived before the other views
        // are checked.
        settle(() -> "1人".contentEquals(((TextView) activity.findViewById(R.id.tv_num)).getText()));
        assertEquals("午后私秘课：资金流向", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertEquals(View.VISIBLE, visibility(R.id.tv_m3u81));
        assertEquals(View.VISIBLE, visibility(R.id.tv_num));
    }

    /** Without whitelist, invite code or rights the stand-in grants nothing and nothing plays. */
    @Test
    public void noRightsNothingPlays() {
        room("7001");
        // First waits until the rights request has been sent, then runs settle with a condition
        // that never holds, so its reply has time to be handled before the hidden views are
        // checked.
        settle(() -> received("smk/equity"));
        settle(() -> false);
        assertEquals(View.GONE, visibility(R.id.tv_m3u81));
        assertEquals(View.GONE, visibility(R.id.tv_num));
    }

    /** The invite code is checked before the rights; then the session of today plays as a replay. */
    @Test
    public void inviteCodeGatesTheRoom() {
        // Rights are granted for package 901 and no whitelist row is added, so entry depends on
        // the invite dialog.
        grant("course_equities", "901");
        room("7002");
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty field shows a hint without closing the dialog.
        dialog.findViewById(R.id.confirm_tv).performClick();
        assertEquals("请输入邀请码", ((TextView) dialog.findViewById(R.id.tv_hint)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_code)).setText("0000");
        dialog.findViewById(R.id.confirm_tv).performClick();
        assertEquals("邀请码已过期，请咨询助理", ((TextView) dialog.findViewById(R.id.tv_hint)).getText().toString());
        // A rejected code must not lead to the rights request, which pins the order: the code is
        // checked first, then the rights.
        assertTrue(!received("smk/equity"));
        ((EditText) dialog.findViewById(R.id.et_code)).setText("A8K2");
        dialog.findViewById(R.id.confirm_tv).performClick();
        ViewPager pager = activity.findViewById(R.id.dzcj_living_pager);
        // After the accepted code the pager moves to page 1, the replay page for this session.
        settle(() -> pager.getCurrentItem() == 1);
        assertTrue(!dialog.isShowing());
    }

    /** A message posted in the room's chat shows on top; an empty one is refused. */
    @Test
    public void postsInTheRoomChat() throws Exception {
        grant("smk_whitelist", "900");
        room("7001");
        settle(() -> received("chat/newqueryQuestion"));
        activity.findViewById(R.id.ll_speak).performClick();
        // The chat fragment at page 0 is fetched through the pager's adapter. Its private
        // speakLayout popup is read by reflection because the popup's views are not in the
        // activity's view tree.
        SecretCourseChatFragment chat = (SecretCourseChatFragment) ((ViewPager) activity.findViewById(R.id.dzcj_living_pager))
                .getAdapter().instantiateItem(activity.findViewById(R.id.dzcj_living_pager), 0);
        Field field = SecretCourseChatFragment.class.getDeclaredField("speakLayout");
        field.setAccessible(true);
        View popup = ((PopupWindow) field.get(chat)).getContentView();
        popup.findViewById(R.id.tv_release).performClick();
        // An empty message is refused with a toast, and the later count of one stored row shows it
        // was not saved.
        assertEquals(activity.getString(R.string.message_empty_hint), ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.tv_message_value)).setText("老师讲得好");
        popup.findViewById(R.id.tv_release).performClick();
        RecyclerView list = ((PtrRecyclerView) activity.findViewById(R.id.ptrRecyclerView)).getRefreshableView();
        settle(() -> texts(list).contains("老师讲得好"));
        assertEquals(1, Backend.where("chat_messages", "targetId", "7001").size());
    }

    /** The replay tab of today's session shows it and opens its replay while it is on. */
    @Test
    public void replayTabOpensTheReplay() {
        grant("smk_whitelist", "900");
        room("7001");
        ViewPager pager = activity.findViewById(R.id.dzcj_living_pager);
        settle(() -> pager.getAdapter() != null);
        // Waiting for the adapter first matters, because ViewPager.setCurrentItem does nothing
        // while no adapter is set.
        pager.setCurrentItem(1);
        settle(() -> texts(pager).contains("嘉宾:  王老师"));
        activity.findViewById(R.id.tv_replay).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecretCourseReplayActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The replay tab of a session older than two days has no replay. */
    @Test
    public void oldSessionHasNoReplay() {
        grant("smk_whitelist", "900");
        room("6901");
        ViewPager pager = activity.findViewById(R.id.dzcj_living_pager);
        // Session 6901 is older than two days, so the room itself lands on page 1 and shows the
        // no-replay text.
        settle(() -> pager.getAdapter() != null && pager.getCurrentItem() == 1
                && texts(pager).contains("近三天没有直播回看记录"));
        assertEquals(View.GONE, visibility(R.id.tv_num));
    }

    /** A signed-out user is sent to sign in and the room closes. */
    @Test
    public void signedOutGoesToLogin() {
        UserManager.getInstance().clearUser();
        room("7001");
        // setup has already run, so the redirect to sign in and the finish happen while the room
        // is being created.
        assertTrue(activity.isFinishing());
        assertEquals("tv.aniu.dzlc.user.login.LoginActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
