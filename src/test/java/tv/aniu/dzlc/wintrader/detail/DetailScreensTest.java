/*
 * Covers screens reached from the stock detail: the WenDongMi question list with rows and when
 * empty, the dzcj hand-off to AssembleDzcjActivity, and a stock's discussion topic. Each test
 * seeds or edits Backend tables and opens AssembleActivity from the anzt stockdetail route with
 * market 0 and type 0. It then taps a view, builds the next activity from the intent the detail
 * started, and waits with RunApp.settle for its data. BaseApp.Config.APPLABEL is static state
 * shared by all tests, so tearDown sets it back to anzt after the dzcj test changes it.
 */
package tv.aniu.dzlc.wintrader.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.BaseApp;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
    }

    @After
    public void tearDown() {
        BaseApp.Config.APPLABEL = "anzt";
    }

    /** The stock detail as its route opens it. */
    private static Intent route(String symbol, String name) {
        return new Intent("me.galsaren.app.gupiaozhitou",
                Uri.parse("anzt://stockdetail?symbol=" + symbol + "&name=" + name + "&market=0&type=0"));
    }

    /**
     * Lays out at 1080 by 1920 so the RecyclerView creates the child views that getChildAt then
     * reads.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void wenDongMiListsTheStocksQuestionsWithReplies() {
        // One question row in insertion order, keyed by the column names the wdm_questions table
        // uses.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", "9100");
        row.put("stockCode", "600519");
        row.put("stockName", "贵州茅台");
        row.put("uname", "投资者丁");
        row.put("issue", "分红比例会提高吗？");
        row.put("issueDate", "2024-01-08 09:00:00");
        row.put("replyContent", "公司将综合考虑。");
        row.put("replyDate", "2024-01-09 10:00:00");
        Backend.table("wdm_questions").add(row);
        AssembleActivity a = Robolectric.buildActivity(AssembleActivity.class, route("600519", "贵州茅台")).setup().get();
        a.findViewById(R.id.tv_wen_dong_mi).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(WenDongMiActivity.class.getName(), started.getComponent().getClassName());
        WenDongMiActivity w = Robolectric.buildActivity(WenDongMiActivity.class, started).setup().get();
        RecyclerView list = ((tv.aniu.dzlc.common.widget.ptrlib.widget.PtrRecyclerView) w.findViewById(R.id.ptrRecyclerView)).getRefreshableView();
        RunApp.settle(() -> list.getAdapter().getItemCount() > 0);
        layout(w.getWindow().getDecorView());
        // Three items although one row was added, so the table already holds two questions for
        // this code, and the added one must render first.
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("问：分红比例会提高吗？", text(first, R.id.wdm_issue));
        // The info line joins the asker's name and the issue date with one space, and the question
        // and reply get 问： and 答： prefixes.
        assertEquals("投资者丁 2024-01-08 09:00:00", text(first, R.id.wdm_issue_info));
        assertEquals("答：公司将综合考虑。", text(first, R.id.wdm_reply));
    }

    @Test
    public void wenDongMiWithoutQuestionsShowsTheEmptyState() {
        // Emptying the table leaves the adapter with no items, so the state layout gains a second
        // child holding 暂无数据.
        Backend.table("wdm_questions").clear();
        AssembleActivity a = Robolectric.buildActivity(AssembleActivity.class, route("600519", "贵州茅台")).setup().get();
        a.findViewById(R.id.tv_wen_dong_mi).performClick();
        WenDongMiActivity w = Robolectric.buildActivity(WenDongMiActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        tv.aniu.dzlc.common.widget.ptrlib.widget.PtrRecyclerView ptr = w.findViewById(R.id.ptrRecyclerView);
        // Waits on that second state child, since an empty adapter gives no item count to wait
        // for.
        RunApp.settle(() -> ptr.getStateLayout().getChildCount() > 1);
        assertEquals(0, ptr.getRefreshableView().getAdapter().getItemCount());
        assertEquals("暂无数据", ((TextView) ptr.getStateLayout().getChildAt(1)).getText().toString());
    }

    @Test
    public void dzcjFlavourShowsTheStockOnItsOwnDetail() {
        // The quote row is edited in place: lastPrice 9.77 against prePrice 9.82 gives a change of
        // -0.05, and -0.05 / 9.82 is about -0.51%, shown as -0.05 -0.51%.
        Map<String, Object> quote = Backend.where("stocks", "code", "000002").get(0);
        quote.put("lastPrice", 9.77);
        quote.put("prePrice", 9.82);
        // With APPLABEL set to dzcj, AssembleActivity starts AssembleDzcjActivity instead of
        // showing itself.
        BaseApp.Config.APPLABEL = "dzcj";
        // finished in onCreate, so the system goes on to destroy it without starting it
        org.robolectric.android.controller.ActivityController<AssembleActivity> handOff =
                Robolectric.buildActivity(AssembleActivity.class, route("000002", "万科A")).create();
        // The started intent is read from the created activity before destroy, and then used to
        // build the dzcj detail.
        Intent started = shadowOf(handOff.get()).getNextStartedActivity();
        handOff.destroy();
        assertEquals(AssembleDzcjActivity.class.getName(), started.getComponent().getClassName());
        AssembleDzcjActivity d = Robolectric.buildActivity(AssembleDzcjActivity.class, started).setup().get();
        RunApp.settle(() -> text(d.getWindow().getDecorView(), R.id.tv_price).length() > 0);
        View root = d.getWindow().getDecorView();
        assertEquals("万科A(000002)", text(root, R.id.title_text));
        assertEquals("9.77", text(root, R.id.tv_price));
        assertEquals("-0.05 -0.51%", text(root, R.id.tv_increase));
        assertEquals("交易中", text(root, R.id.tv_sszt));
        // The chart is the first child of fl_chart; once it has data its legend reads 分时 and the
        // last price, so the wait asks for more than two characters.
        KLineChartView chart = (KLineChartView) ((ViewGroup) root.findViewById(R.id.fl_chart)).getChildAt(0);
        RunApp.settle(() -> chart.getLegend().length() > 2);
        assertEquals("分时 9.77", chart.getLegend());
    }

    @Test
    public void discussOpensTheStocksOwnTopic() {
        Map<String, Object> row = new LinkedHashMap<>();
        // A fresh stocks row for a code seeded nowhere else, so the topic title can only come from
        // this row's name, wrapped in # marks.
        row.put("code", "600999");
        row.put("type", "stock");
        row.put("name", "招商证券");
        row.put("lastPrice", 14.2);
        row.put("prePrice", 14.0);
        Backend.table("stocks").add(row);
        AssembleActivity a = Robolectric.buildActivity(AssembleActivity.class, route("600999", "招商证券")).setup().get();
        a.findViewById(R.id.tv_comment).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(tv.aniu.dzlc.community.activity.TopicDetailActivity.class.getName(), started.getComponent().getClassName());
        android.app.Activity topic = Robolectric.buildActivity(tv.aniu.dzlc.community.activity.TopicDetailActivity.class, started).setup().get();
        RunApp.settle(() -> text(topic.getWindow().getDecorView(), R.id.detail_name).length() > 0);
        assertEquals("#招商证券#", text(topic.getWindow().getDecorView(), R.id.detail_name));
    }
}
