/*
 * Walks the camp screen, the daily-pick screen and its chat against the in-process Backend, signed
 * in as user 1001 unless a test clears it. The helpers work on view trees rather than ids. texts()
 * collects the visible texts in layout order, and find() and click() locate a view by its text.
 * dialogWith() finds the shown dialog holding a view, and settle() lays a root out before each
 * poll. openChat() starts from openPick(), so the chat tests reach the chat through the product
 * chooser. grant() adds a product right ending a little over five days out.
 */
package tv.aniu.dzlc.anzt.dxzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.anzt.strategy.StrategyDXBYDetailActivity;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.web.formjs.PictureActivity;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;
import tv.aniu.dzlc.user.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class DxzyActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        UserManager.getInstance().clearUser();
        UserInfo user = new UserInfo();
        user.setId(1001);
        user.setAniuUid("u1001");
        user.setToken("t1001");
        user.setNickname("Investor One");
        UserManager.getInstance().saveUser(user);
    }

    /** The shown dialog that holds the view, e.g. under a loading dialog shown after it. */
    private static Dialog dialogWith(int id) {
        // Scans every dialog shown so far, skipping dismissed ones, and returns the first that
        // contains the id, or null when none does.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    private static void settle(View root, BooleanSupplier cond) {
        RunApp.settle(() -> {
            // Measured and laid out on every poll, since RecyclerView rows are only created during
            // layout.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return cond.getAsBoolean();
        });
    }

    /** The texts shown under a view, in order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Hidden views are left out, so a text under a gone or invisible parent does not count as
        // shown. The depth-first walk keeps layout order, which the indexOf comparisons in the
        // tests rely on.
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps after the debounce window of AppUtils.isFastDoubleClick has passed. */
    private static void tap(View v) {
        // Runs the main looper one second forward before the click, which also runs anything
        // posted in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
    }

    /** Clicks the nearest ancestor with a click listener of the text shown. */
    private static void click(View root, String text) {
        // If no view shows the text, find returns null and the parent walk below fails at once
        // with an exception.
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private static View find(View view, String text) {
        // An exact, whole-text match. The first match in depth-first order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void grant(String productId, String productType) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("aniuUid", "u1001");
        row.put("productId", productId);
        row.put("productType", productType);
        // Five days plus one minute from now, 432,000,000 + 60,000 = 432,060,000 ms ahead. The
        // card is expected to show this as 有效期5天, and the extra minute keeps the remainder above
        // an exact five days while the test runs.
        row.put("endDate", System.currentTimeMillis() + 5L * 24 * 3600 * 1000 + 60000);
        Backend.table("product_rights").add(row);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void z1OpensTheCampWithTheCardOfAHeldProduct() {
        grant("3060", "11");
        DxzyActivity a = open(DxzyActivity.class, new Intent());
        View decor = a.getWindow().getDecorView();
        // Waits for the held product's card, which only appears once the granted right for u1001
        // has been loaded.
        settle(decor, () -> texts(decor).contains("首席每日一股"));
        assertEquals("首席实训营", a.getTitle().toString());
        List<String> shown = texts(decor);
        // Only the 实战 strategies, the day's best yield first; the card says how long it is valid.
        assertTrue(shown.toString(), shown.containsAll(List.of("有效期5天", "实战训练营二期", "有效期12天", "实战训练营一期")));
        assertTrue(shown.indexOf("实战训练营二期") < shown.indexOf("实战训练营一期"));
        // Strategies outside the 实战 group, and the chief circle entry, must not be listed on this
        // screen.
        assertFalse(shown.contains("稳健价值组合"));
        assertFalse(shown.contains("首席圈子"));
        click(decor, "首席每日一股");
        assertEquals(DxzyActivity1.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(decor, "实战训练营二期");
        Intent row = shadowOf(a).getNextStartedActivity();
        assertEquals(StrategyDXBYDetailActivity.class.getName(), row.getComponent().getClassName());
        // The strategy row passes its id, 602 for 实战训练营二期, to StrategyDXBYDetailActivity.
        assertEquals("602", row.getStringExtra("id"));
    }

    @Test
    public void z1WithoutRightsTheCardsAreAbsent() {
        DxzyActivity a = open(DxzyActivity.class, new Intent());
        View decor = a.getWindow().getDecorView();
        // Waits for the strategy list and for two product-rights queries. It then settles on a
        // condition that never holds, so any late response has had its full time before the card
        // is checked absent.
        settle(decor, () -> texts(decor).contains("实战训练营一期") && Backend.RECEIVED.stream()
                .filter(r -> r.path.endsWith("product/queryProductRights")).count() == 2);
        RunApp.settle(() -> false);
        assertFalse(texts(decor).contains("首席每日一股"));
        // Without a granted right, no request may carry a productIds parameter.
        assertTrue(Backend.RECEIVED.stream().noneMatch(r -> r.get("productIds") != null));
    }

    private static DxzyActivity1 openPick() {
        DxzyActivity1 a = open(DxzyActivity1.class, new Intent());
        // The pick screen counts as ready once the newest pick's name, 贵州茅台, is bound.
        settle(a.getWindow().getDecorView(), () -> text(a, R.id.dxzy_stock_name).equals("贵州茅台"));
        return a;
    }

    @Test
    public void z2ShowsTheNewestPickAndAnotherDay() {
        DxzyActivity1 a = openPick();
        assertEquals("600519", text(a, R.id.dxzy_stock_code));
        assertEquals("2024-05-20 09:35", text(a, R.id.dxzy_dxzy_time));
        assertEquals("3.20%", text(a, R.id.dxzy_stock_rise));
        assertEquals("1680-1700", text(a, R.id.dxzy_stock_interval));
        assertEquals("1800", text(a, R.id.dxzy_stock_price_target));
        assertEquals("消费龙头，业绩稳健", text(a, R.id.dxzy_stock_reason));
        // Tapping the time opens the history dialog. tap() first clears the fast-click window.
        tap(a.findViewById(R.id.dxzy_dxzy_time));
        View dialog = dialogWith(R.id.dialog_dxzy_recycler).getWindow().getDecorView();
        settle(dialog, () -> texts(dialog).contains("平安银行"));
        assertTrue(texts(dialog).containsAll(List.of("宁德时代", "5.10%", "-1.20%")));
        // Choosing another day's stock in the dialog rebinds the main screen to that pick,
        // including its price interval.
        click(dialog, "平安银行");
        settle(a.getWindow().getDecorView(), () -> text(a, R.id.dxzy_stock_name).equals("平安银行"));
        assertEquals("10.5-11.0", text(a, R.id.dxzy_stock_interval));
    }

    @Test
    public void z2LooksUpOneDayAndShowsEmptyDays() {
        DxzyActivity1 a = openPick();
        tap(a.findViewById(R.id.dxzy_dxzy_time));
        View dialog = dialogWith(R.id.dialog_dxzy_recycler).getWindow().getDecorView();
        settle(dialog, () -> texts(dialog).contains("平安银行"));
        for (int day : new int[]{17, 18}) {
            // Each round opens the date picker from the history dialog, sets a day and confirms.
            // DatePicker months count from zero, so month 4 appears as 05 in the createDate that
            // the request must carry, 202405 followed by the day.
            dialog.findViewById(R.id.dialog_dxzy_his).performClick();
            Dialog picker = dialogWith(R.id.dialog_dxzy_picker);
            ((DatePicker) picker.findViewById(R.id.dialog_dxzy_picker)).updateDate(2024, 4, day);
            picker.findViewById(R.id.dialog_dxzy_confirm).performClick();
            settle(dialog, () -> Backend.RECEIVED.stream().anyMatch(r -> ("202405" + day).equals(r.get("createDate"))));
            // One day is expected to list 平安银行 and the other nothing. In both rounds 宁德时代 from the
            // first list must be gone, which shows the list was replaced.
            settle(dialog, () -> !texts(dialog).contains("宁德时代") && (day == 17) == texts(dialog).contains("平安银行"));
        }
        // After the empty day, the dialog shows its empty view together with the cancel button.
        assertTrue(dialog.findViewById(R.id.dialog_dxzy_empty).isShown());
        assertTrue(dialog.findViewById(R.id.dialog_dxzy_cancel).isShown());
    }

    @Test
    public void z3ShareWithoutWeChatSaysItIsNotInstalled() {
        DxzyActivity1 a = openPick();
        tap(a.findViewById(R.id.activity_header_share));
        ViewGroup platforms = dialogWith(tv.aniu.dzlc.R.id.ll_platforms).findViewById(tv.aniu.dzlc.R.id.ll_platforms);
        // The share dialog offers two platforms. Tapping the first, with no WeChat client
        // installed, only toasts.
        assertEquals(2, platforms.getChildCount());
        platforms.getChildAt(0).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    private static DxzyChatActivity openChat(DxzyActivity1 a) {
        View ad = a.findViewById(R.id.dxzy_stock_ad);
        // The banner gets its click listener only after its data loads, so the wait is on the
        // listener.
        settle(a.getWindow().getDecorView(), ad::hasOnClickListeners);
        ad.performClick();
        settle(a.getWindow().getDecorView(), () -> dialogWith(R.id.chose_dxzy_product) != null);
        View chooser = dialogWith(R.id.chose_dxzy_product).getWindow().getDecorView();
        assertTrue(texts(chooser).contains("二期首席圈子"));
        // The chooser lists both circles. Picking 一期首席圈子 starts the chat with tpfId 3060, and that
        // same intent builds the chat screen.
        click(chooser, "一期首席圈子");
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals("3060", intent.getStringExtra("tpfId"));
        DxzyChatActivity chat = open(DxzyChatActivity.class, intent);
        View decor = chat.getWindow().getDecorView();
        // The chat counts as ready once the message holding the /bq001/ token has loaded.
        settle(decor, () -> texts(decor).contains("今日关注600519/bq001/"));
        return chat;
    }

    @Test
    public void z4ReadsAndPostsInTheChiefCircle() {
        DxzyChatActivity chat = openChat(openPick());
        View decor = chat.getWindow().getDecorView();
        List<String> shown = texts(decor);
        assertTrue(shown.toString(), shown.containsAll(List.of("首席圈子", "Investor One", "周末复盘", "评论1", "2", "05-20 09:30")));
        // 周末复盘 must be laid out above the message containing the token.
        assertTrue(shown.indexOf("周末复盘") < shown.indexOf("今日关注600519/bq001/"));
        Spanned emoji = (Spanned) ((TextView) find(decor, "今日关注600519/bq001/")).getText();
        // The /bq001/ token is kept in the text and covered by exactly one ImageSpan.
        assertEquals(1, emoji.getSpans(0, emoji.length(), ImageSpan.class).length);
        chat.findViewById(R.id.strategy_chat_comment).performClick();
        Dialog comment = dialogWith(tv.aniu.dzlc.R.id.comment_content);
        ((EditText) comment.findViewById(tv.aniu.dzlc.R.id.comment_content)).setText("明天还能买吗");
        comment.findViewById(tv.aniu.dzlc.R.id.comment_send).performClick();
        settle(decor, () -> texts(decor).contains("明天还能买吗"));
        // A second chat screen built from the same intent must load the new post from the backend
        // and place it above 周末复盘.
        DxzyChatActivity later = open(DxzyChatActivity.class, chat.getIntent());
        View laterDecor = later.getWindow().getDecorView();
        settle(laterDecor, () -> texts(laterDecor).contains("明天还能买吗"));
        assertTrue(texts(laterDecor).indexOf("明天还能买吗") < texts(laterDecor).indexOf("周末复盘"));
    }

    @Test
    public void z4LikesShowEmptyRepliesAndSendsAGuestToSignIn() {
        DxzyChatActivity chat = openChat(openPick());
        View decor = chat.getWindow().getDecorView();
        View row = find(decor, "周末复盘");
        while (row.findViewById(R.id.item_chat_comment) == null) row = (View) row.getParent();
        row.findViewById(R.id.item_chat_comment).performClick();
        // A message with no replies toasts 暂无评论 instead of opening a reply list.
        assertEquals("暂无评论", ShadowToast.getTextOfLatestToast());
        TextView zan = row.findViewById(R.id.item_chat_zan);
        zan.performClick();
        settle(decor, () -> zan.getText().toString().equals("1"));
        // The like is counted both on screen and in the backend row for message 8102.
        assertEquals(1, Integer.parseInt(Backend.text(Backend.where("chat_messages", "id", "8102").get(0).get("upCount"))));
        // Once signed out, the comment button must send the user to LoginActivity rather than open
        // the comment dialog.
        UserManager.getInstance().clearUser();
        chat.findViewById(R.id.strategy_chat_comment).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void z4APostsPictureOpensInTheViewer() {
        DxzyChatActivity chat = openChat(openPick());
        View decor = chat.getWindow().getDecorView();
        View row = find(decor, "周末复盘");
        while (row.findViewById(R.id.item_chat_comment) == null) row = (View) row.getParent();
        // The post's picture is the first clickable ImageView in the row.
        ImageView picture = image(row);
        tap(picture);
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), next.getComponent().getClassName());
        PictureActivity viewer = open(PictureActivity.class, next);
        // The viewer is built from the started intent, titles a single picture 1/1, and then waits
        // for its image to load.
        assertEquals("1/1", text(viewer, R.id.title_text));
        ImageView shown = viewer.findViewById(R.id.picture_image);
        settle(viewer.getWindow().getDecorView(), () -> shown.getDrawable() != null);
        assertTrue(shown.getDrawable() != null);
    }

    private static ImageView image(View view) {
        // Depth-first, returning the first ImageView that has a click listener, or null when the
        // tree has none.
        if (view instanceof ImageView && view.hasOnClickListeners()) return (ImageView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = image(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
