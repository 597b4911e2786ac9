/*
 * Exercises AssembleActivity, which shows a stock's quote header, forecast notice, watchlist
 * button and an embedded web view, under Robolectric with Backend serving quotes, forecasts and
 * the zxg_stocks table. Tests open the screen from extras through open, or from an anzt
 * stockdetail uri. They poll with settle until the header date holds DAY, then check the header
 * text, the forecast dialog, the add and remove flow, the signed-out redirect, and the web view's
 * client. The watchlist test idles the main looper past a click guard before each tap. The web
 * tests call WebViewClient callbacks directly instead of loading pages.
 */
package tv.aniu.dzlc.wintrader.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.widget.pop.AchievementDialog;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.pop.MoveStocksListDialog;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class AssembleActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
    }

    /**
     * Polls up to 500 rounds, sleeping 10 ms and draining the main looper each round so results
     * posted from other threads run; after about five seconds it returns without failing and
     * leaves the next assertion to report it.
     */
    private static void settle(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Builds the detail from extras with market fixed at 1; type 0 is the value these tests use
     * for single stocks.
     */
    private static AssembleActivity open(String symbol, String name, int type) {
        Intent intent = new Intent().putExtra("symbol", symbol).putExtra("name", name)
                .putExtra("market", 1).putExtra("type", type);
        return Robolectric.buildActivity(AssembleActivity.class, intent).setup().get();
    }

    private static String text(AssembleActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The quotes' trading day as the header shows it: today, or the last weekday before a weekend. */
    static final String DAY = java.util.stream.Stream.iterate(java.time.LocalDate.now(), d -> d.minusDays(1))
            .filter(d -> d.getDayOfWeek().getValue() <= 5).findFirst().get()
            .format(java.time.format.DateTimeFormatter.ofPattern("MM-dd"));

    /**
     * Saves a minimal signed-in user with only uid and token, which is all the watchlist taps here
     * need.
     */
    private static void signIn() {
        UserInfo user = new UserInfo();
        user.setAniuUid("u1001");
        user.setToken("t1001");
        UserManager.getInstance().saveUser(user);
    }

    @Test
    public void stockShowsQuoteAndForecast() throws Exception {
        AssembleActivity a = open("600519", "贵州茅台", 0);
        // Waiting on the date rather than the price confirms the quote has reached the header
        // before any text is compared.
        settle(() -> text(a, R.id.market_detail_date).contains(DAY));
        assertEquals("贵州茅台(600519)", text(a, R.id.market_detail_name));
        // The header joins the trading-state label, DAY and the quote time with single spaces.
        assertEquals("交易中 " + DAY + " 9:30:05", text(a, R.id.market_detail_date));
        assertEquals("1688.00", text(a, R.id.tv_price));
        // With a forecast present, the tap opens an AchievementDialog whose tv_content holds the
        // forecast text.
        a.findViewById(R.id.tv_advance_notice).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AchievementDialog);
        assertEquals("预计净利润同比增长19%", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void indexFromUriShowsQuote() throws Exception {
        // The uri carries the same four parameters as the extras, here type 3; for this row the
        // header shows the closed label and a 15:00:00 time.
        Intent intent = new Intent("me.galsaren.app.gupiaozhitou",
                Uri.parse("anzt://stockdetail?symbol=000001&name=上证指数&market=1&type=3"));
        AssembleActivity a = Robolectric.buildActivity(AssembleActivity.class, intent).setup().get();
        settle(() -> text(a, R.id.market_detail_date).contains("15:00:00"));
        assertEquals("上证指数(000001)", text(a, R.id.market_detail_name));
        assertEquals("已收盘 " + DAY + " 15:00:00", text(a, R.id.market_detail_date));
    }

    @Test
    public void forecastTapIgnoredWithoutForecast() throws Exception {
        AssembleActivity a = open("000002", "万科A", 0);
        settle(() -> text(a, R.id.market_detail_date).contains(DAY));
        a.findViewById(R.id.tv_advance_notice).performClick();
        // Without a forecast for this code the tap is ignored, so no dialog is ever created.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void addToChosenGroupThenRemove() throws Exception {
        signIn();
        AssembleActivity a = open("600519", "贵州茅台", 0);
        settle(() -> text(a, R.id.market_detail_date).contains(DAY));
        assertEquals("添加自选", text(a, R.id.tv_del_optional));
        // Moves the looper clock 1.1 s ahead so the first tap is not dropped by the fast-click
        // guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        a.findViewById(R.id.index_optional).performClick();
        // The tap shows MoveStocksListDialog with three group checkboxes, the first labelled 全部.
        settle(() -> ShadowDialog.getLatestDialog() instanceof MoveStocksListDialog);
        MoveStocksListDialog dialog = (MoveStocksListDialog) ShadowDialog.getLatestDialog();
        LinearLayout groups = dialog.findViewById(R.id.ll_groups);
        assertEquals(3, groups.getChildCount());
        assertEquals("全部", ((CheckBox) groups.getChildAt(0)).getText().toString());
        ((CheckBox) groups.getChildAt(0)).setChecked(false);
        // With every box unchecked, confirming only toasts 请选择分组.
        dialog.getPositiveButton().performClick();
        assertEquals("请选择分组", ShadowToast.getTextOfLatestToast());
        ((CheckBox) groups.getChildAt(1)).setChecked(true);
        // Checking the second group and confirming adds the stock; the button text flips to 删除自选
        // once the save completes.
        dialog.getPositiveButton().performClick();
        settle(() -> "删除自选".equals(text(a, R.id.tv_del_optional)));
        assertEquals("添加自选成功", ShadowToast.getTextOfLatestToast());
        assertEquals("11", Backend.text(Backend.where("zxg_stocks", "symbol", "600519").get(0).get("groupIds")));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // past the fast-click guard
        // A second tap on an already saved stock deletes it, the toast changes and the row leaves
        // zxg_stocks.
        a.findViewById(R.id.index_optional).performClick();
        settle(() -> "添加自选".equals(text(a, R.id.tv_del_optional)));
        assertEquals("删除自选股成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.where("zxg_stocks", "symbol", "600519").isEmpty());
    }

    @Test
    public void savedStockShowsDeleteState() throws Exception {
        signIn();
        AssembleActivity a = open("000002", "万科A", 0);
        // This code starts out in the stored watchlist, so the button reads 删除自选 as soon as
        // loading ends.
        settle(() -> "删除自选".equals(text(a, R.id.tv_del_optional)));
        assertEquals("删除自选", text(a, R.id.tv_del_optional));
    }

    @Test
    public void signedOutAddOpensSignIn() throws Exception {
        UserManager.getInstance().clearUser();
        AssembleActivity a = open("600519", "贵州茅台", 0);
        // Signed out, the watchlist tap starts an activity whose class name contains Login instead
        // of adding anything.
        a.findViewById(R.id.index_optional).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertTrue(next.getComponent().getClassName().contains("Login"));
    }

    @Test
    public void webViewOpensTelAndRefLinksAndLoadsWebLinks() throws Exception {
        AssembleActivity a = open("600519", "贵州茅台", 0);
        // The web view sits in the ContentView that is the first child of ptrScrollView, and its
        // mMyWebView field is read directly.
        ContentView content = (ContentView) ((android.view.ViewGroup) a.findViewById(R.id.ptrScrollView)).getChildAt(0);
        WebViewClient client = shadowOf(content.mMyWebView).getWebViewClient();
        // tel links return true and become an ACTION_VIEW intent with the same uri.
        assertTrue(client.shouldOverrideUrlLoading(content.mMyWebView, "tel:10086"));
        Intent tel = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tel.getAction());
        assertEquals("tel:10086", tel.getDataString());
        // For a ref link the assertion accepts the http address either as the started intent's
        // data or inside its extras, and prints both on failure.
        client.shouldOverrideUrlLoading(content.mMyWebView, "ref://web.stockapp.example/news.html");
        Intent ref = shadowOf(a).getNextStartedActivity();
        assertTrue(String.valueOf(ref.getDataString()) + ref.getExtras(),
                String.valueOf(ref.getDataString()).startsWith("http://web.stockapp.example/news.html")
                        || String.valueOf(ref.getExtras()).contains("http://web.stockapp.example/news.html"));
        // Ordinary https pages return false, so the web view loads them itself.
        assertFalse(client.shouldOverrideUrlLoading(content.mMyWebView, "https://web.stockapp.example/stock/news.html"));
    }

    @Test
    public void eachFailingStyleOrScriptReloadsThePageOnce() throws Exception {
        AssembleActivity a = open("600519", "贵州茅台", 0);
        ContentView content = (ContentView) ((android.view.ViewGroup) a.findViewById(R.id.ptrScrollView)).getChildAt(0);
        WebViewClient client = shadowOf(content.mMyWebView).getWebViewClient();
        // One 404 response object is reused for both the stylesheet and the script.
        WebResourceResponse notFound = new WebResourceResponse("text/css", "utf-8", 404, "Not Found", null, null);
        // Two page loads, each with a failing css and js request followed by onPageFinished; a
        // single reload in total means the retry fires once, not once per file or per load.
        for (int load = 0; load < 2; load++) {
            for (String file : new String[]{"a.css", "b.js"}) {
                client.onReceivedHttpError(content.mMyWebView, new WebResourceRequest() {
                    public Uri getUrl() { return Uri.parse("https://web.stockapp.example/stock/" + file); }
                    public boolean isForMainFrame() { return false; }
                    public boolean isRedirect() { return false; }
                    public boolean hasGesture() { return false; }
                    public String getMethod() { return "GET"; }
                    public java.util.Map<String, String> getRequestHeaders() { return java.util.Map.of(); }
                }, notFound);
            }
            client.onPageFinished(content.mMyWebView, "https://web.stockapp.example/stock/f10.html");
        }
        assertEquals(1, shadowOf(content.mMyWebView).getReloadInvocations());
    }
}
