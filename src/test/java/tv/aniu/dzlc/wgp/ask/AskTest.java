/*
 * Hosts the wgp fragments AskExpertNewFragment and FindAskFragment in HostActivity, loads their
 * lists from Backend and lays them out at a fixed size so RecyclerView binds rows. The tests then
 * read the visible texts, click rows and read the intent each click queues. Several tests build
 * the next screen from that intent (AskOnlineActivity, MyQuestionNewActivity,
 * NewQuestionDetailActivity) and wait for its data. Each test starts Backend and the key store and
 * clears the stored user; signIn saves user u1001 with a token only.
 */
package tv.aniu.dzlc.wgp.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.widget.ptrlib.widget.PtrRecyclerView;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;
import tv.aniu.dzlc.user.login.LoginActivity;
import tv.aniu.dzlc.wgp.find.FindAskFragment;
import tv.aniu.dzlc.wgp.user.MyQuestionNewActivity;

/**
 * The questions to advisors (wgp), each fragment hosted in a plain BaseActivity: nothing in the
 * code names their host screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AskTest {

    /** A BaseActivity of the app to hold a fragment (toasts and loading go through the host). */
    public static class HostActivity extends BaseActivity {
        @Override
        protected int getContentViewResourceId() {
            // Only supplies a layout; the fragments are added to android.R.id.content, not to a
            // view of this layout.
            return R.layout.activity_opened_title;
        }

        @Override
        protected void initView() {
        }
    }

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        UserManager.getInstance().clearUser();
    }

    private static void signIn() {
        UserInfo user = new UserInfo();
        user.setAniuUid("u1001");
        user.setToken("t1001");
        UserManager.getInstance().saveUser(user);
    }

    private static Activity host(Fragment fragment) {
        BaseActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views exist for the findViewById calls that
        // follow.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /**
     * RecyclerView creates item views only during layout, so the tests call this before reading
     * rows or calling getChildAt.
     */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Unlike a check that stops at a hidden parent, this tests visibility on each TextView only,
     * so text inside a GONE group is still collected, and empty texts are kept.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void advisorsShowWithTheFollowState_andOpenTheirHomePage() {
        signIn();
        Activity activity = host(new AskExpertNewFragment());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RunApp.settle(() -> list.getAdapter().getItemCount() >= 2);
        layout(activity);
        List<String> shown = texts(list);
        // For u1001, 孙老师 shows the plain follow label and 钱老师 shows as already followed.
        assertTrue(shown.toString(), shown.containsAll(List.of("孙老师", "十年价值投资研究", "156个回答  好评率98%", "20牛", "关注", "钱老师", "已关注")));
        // Row 1 is advisor g502, so the guest home intent carries that id.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("anzt://guest_home", next.getData().toString());
        assertEquals("g502", next.getStringExtra("guestId"));
    }

    @Test
    public void signedOutFollowsNothing() {
        Activity activity = host(new AskExpertNewFragment());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RunApp.settle(() -> list.getAdapter().getItemCount() >= 2);
        layout(activity);
        // With no user signed in, no row shows the followed label.
        assertFalse(texts(list).contains("已关注"));
    }

    /** The tap guard's last time is static and the clock starts again in each test. */
    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
    }

    @Test
    public void answeredQuestionsOpenTheDetail_andTheHeaderNeedsSignIn() {
        Activity activity = host(new FindAskFragment());
        RecyclerView list = ((PtrRecyclerView) activity.findViewById(R.id.ptrRecyclerView)).getRefreshableView();
        // Four items are the header row plus three answered questions; child 1 is the 白酒 question
        // and child 2 is q802.
        RunApp.settle(() -> list.getAdapter().getItemCount() >= 4);
        layout(activity);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("我的提问", "白酒板块还能持有吗？", "孙老师", "42人听过", "新能源回调到位了吗？", "银行股适合长期配置吗？")));
        tap(list.getChildAt(2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewQuestionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("q802", next.getStringExtra("id"));
        // When signed out, the header sends the tap to LoginActivity. After signIn, the same view,
        // with no rebuild, opens MyQuestionNewActivity, so sign-in is checked on each tap.
        tap(activity.findViewById(R.id.ask_head_owner));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        signIn();
        tap(activity.findViewById(R.id.ask_head_owner));
        assertEquals(MyQuestionNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAdvisorsAnswersHaveNoHeader() {
        // With advisor g501's id the list holds only that advisor's two answers and no header row,
        // so 我的提问 and another advisor's question are absent.
        Activity activity = host(FindAskFragment.getInstance("g501"));
        RecyclerView list = ((PtrRecyclerView) activity.findViewById(R.id.ptrRecyclerView)).getRefreshableView();
        RunApp.settle(() -> list.getAdapter().getItemCount() >= 2);
        layout(activity);
        List<String> shown = texts(list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(shown.contains("我的提问"));
        assertFalse(shown.contains("新能源回调到位了吗？"));
    }

    @Test
    public void aRowsAskButtonOpensTheQuestionFormForThatAdvisor() {
        signIn();
        Activity activity = host(new AskExpertNewFragment());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RunApp.settle(() -> list.getAdapter().getItemCount() >= 2);
        layout(activity);
        // Clicks the ask button inside row 1, advisor g502; the form built from the intent must
        // then load 钱老师.
        list.getChildAt(1).findViewById(R.id.tv_guest_ask).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AskOnlineActivity.class.getName(), next.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(AskOnlineActivity.class, next).setup().get();
        TextView name = form.findViewById(R.id.tvName);
        RunApp.settle(() -> "钱老师".contentEquals(name.getText()));
    }

    @Test
    public void myQuestionsListWhatTheUserAsked_andOpenItUnanswered() {
        signIn();
        // Of the two added rows, only q1 belongs to u1001, so the user's list settles at exactly
        // one item; its advisor g501 is shown as 孙老师.
        Backend.table("ask_questions").add(Map.of("id", "q1", "questionerAniuUid", "u1001", "advisorAniuUid", "g501", "content", "半导体现在可以加仓吗？"));
        Backend.table("ask_questions").add(Map.of("id", "q2", "questionerAniuUid", "u2002", "advisorAniuUid", "g502", "content", "别人的问题"));
        Activity host = host(new FindAskFragment());
        RecyclerView answers = ((PtrRecyclerView) host.findViewById(R.id.ptrRecyclerView)).getRefreshableView();
        RunApp.settle(() -> answers.getAdapter().getItemCount() >= 4);
        tap(host.findViewById(R.id.ask_head_owner));
        Activity mine = Robolectric.buildActivity(MyQuestionNewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = ((PtrRecyclerView) mine.findViewById(R.id.ptrRecyclerView)).getRefreshableView();
        RunApp.settle(() -> list.getAdapter().getItemCount() == 1);
        layout(mine);
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("半导体现在可以加仓吗？", "孙老师")));
        list.getChildAt(0).performClick();
        Activity detail = Robolectric.buildActivity(NewQuestionDetailActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        // An unanswered question shows 待回答 after the advisor's name and hides the play action.
        RunApp.settle(() -> "孙老师  待回答".contentEquals(((TextView) detail.findViewById(R.id.detail_info)).getText()));
        assertEquals(View.GONE, detail.findViewById(R.id.detail_action).getVisibility());
    }

    @Test
    public void anAnsweredQuestionPlaysItsAnswer() throws Exception {
        // A negative preparation delay tells Robolectric's MediaPlayer shadow never to finish
        // preparing on its own, so the player stays in PREPARING for the assertion.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(0, -1));
        Activity activity = host(new FindAskFragment());
        RecyclerView list = ((PtrRecyclerView) activity.findViewById(R.id.ptrRecyclerView)).getRefreshableView();
        RunApp.settle(() -> list.getAdapter().getItemCount() >= 4);
        layout(activity);
        tap(list.getChildAt(1));
        NewQuestionDetailActivity detail = Robolectric.buildActivity(NewQuestionDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RunApp.settle(() -> "孙老师  42人听过".contentEquals(((TextView) detail.findViewById(R.id.detail_info)).getText()));
        assertTrue(texts(detail.getWindow().getDecorView()).toString(), texts(detail.getWindow().getDecorView()).contains("白酒板块还能持有吗？"));
        detail.findViewById(R.id.detail_action).performClick();
        // The player is a private field of the detail screen and is read through reflection.
        Field player = NewQuestionDetailActivity.class.getDeclaredField("player");
        player.setAccessible(true);
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf((MediaPlayer) player.get(detail)).getState());
    }
}
