/*
 * Exercises investment-product search: the recent list and suggestions of SearchInvestActivity,
 * and the sorting, label filter and price filter of SearchResultActivity, all served by Backend.
 * Each test builds one activity into the shared activity field and then polls with settle() until
 * rows() returns the expected texts. rows() reads one text per attached row, trying the given ids
 * in order, so a single call can read a list that mixes row kinds such as a search-all row,
 * product rows and a section header.
 */
package tv.aniu.dzlc.anzt.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tv.aniu.dzlc.Constant;
import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.util.ListCacheUtil;
import tv.aniu.dzlc.common.widget.ptrlib.widget.PtrRecyclerView;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.web.WebActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchInvestActivityTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        UserManager.getInstance().clearUser();
    }

    /**
     * Same polling loop as the other screens, but laid out 4000 px tall so more rows attach at
     * once; the mixed result list below needs five rows attached together.
     */
    private void settle(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            View decor = activity.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 4000);
        }
    }

    /**
     * Casting a missing view yields null, and rows() then throws NullPointerException on
     * getChildCount, so conditions that may run before a list exists check findViewById first, as
     * the price-filter wait does.
     */
    private RecyclerView list(int id) {
        View v = activity.findViewById(id);
        return v instanceof PtrRecyclerView ? ((PtrRecyclerView) v).getRefreshableView() : (RecyclerView) v;
    }

    /** Texts of the rows: the first TextView of each id found in the row, in the order given. */
    private List<String> rows(int listId, int... textIds) {
        List<String> out = new ArrayList<>();
        RecyclerView list = list(listId);
        // Each attached row adds at most one text: the first of the ids it contains, in the order
        // given; rows holding none of them add nothing.
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : textIds) {
                TextView tv = list.getChildAt(i).findViewById(id);
                if (tv != null) {
                    out.add(tv.getText().toString());
                    break;
                }
            }
        }
        return out;
    }

    @Test
    public void suggestionsHistoryAndOpeningAProduct() throws Exception {
        // Seeding "recent" before the activity is built puts that entry first, ahead of the five
        // suggestions, giving the six rows awaited below.
        ListCacheUtil.saveValueToJsonFile("recent", "[{\"name\":\"红利\",\"dataType\":1,\"itemTag\":1}]");
        activity = Robolectric.buildActivity(SearchInvestActivity.class, new Intent()).setup().get();
        settle(() -> rows(R.id.ptrRecyclerView, R.id.tv_item).size() == 6);
        assertEquals(List.of("红利", "短线掘金", "科技先锋", "价值精选组合", "价值成长组合", "红利价值"),
                rows(R.id.ptrRecyclerView, R.id.tv_item));

        ((EditText) activity.findViewById(R.id.search)).setText("价值");
        // After typing, the list starts with a search-all row whose text sits in textView,
        // followed by the three matches in tv_item, so both ids are passed.
        settle(() -> rows(R.id.ptrRecyclerView, R.id.textView, R.id.tv_item).size() == 4);
        assertEquals(List.of("搜索全部“价值”", "价值精选组合", "价值成长组合", "红利价值"),
                rows(R.id.ptrRecyclerView, R.id.textView, R.id.tv_item));

        // Index 0 is the search-all row, so child 2 is the second match; it opens the web product
        // page with its id both in the url and as an int extra, and becomes the first entry of
        // "recent".
        list(R.id.ptrRecyclerView).getChildAt(2).performClick();
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(Constant.PRODUCT_DETAIL + "?id=302", product.getStringExtra("url"));
        assertEquals(302, product.getIntExtra("productId", 0));
        assertTrue(ListCacheUtil.getValueFromJsonFile("recent").startsWith("[{\"dataType\":1,\"exState\":1,\"id\":302"));

        // The search-all row opens SearchResultActivity with the typed keyword as its extra.
        list(R.id.ptrRecyclerView).getChildAt(0).performClick();
        Intent all = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("价值", all.getStringExtra("keyword"));
    }

    @Test
    public void clearingTheHistoryAsksFirst() throws Exception {
        ListCacheUtil.saveValueToJsonFile("recent", "[{\"name\":\"红利\",\"dataType\":1,\"itemTag\":1}]");
        activity = Robolectric.buildActivity(SearchInvestActivity.class, new Intent()).setup().get();
        // The delete icon is built once the recent list loads, so the wait checks for it before
        // clicking.
        settle(() -> activity.findViewById(R.id.iv_del) != null);
        activity.findViewById(R.id.iv_del).performClick();
        // Pressing the negative button must leave the saved history untouched.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative).performClick();
        assertTrue(ListCacheUtil.getValueFromJsonFile("recent").contains("红利"));
        activity.findViewById(R.id.iv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        // After the positive button the cache holds "" and only the five suggestions remain, so
        // the first row becomes 短线掘金.
        settle(() -> rows(R.id.ptrRecyclerView, R.id.tv_item).size() == 5);
        assertEquals("", ListCacheUtil.getValueFromJsonFile("recent"));
        assertEquals("短线掘金", rows(R.id.ptrRecyclerView, R.id.tv_item).get(0));
    }

    @Test
    public void resultsSortAndFilter() throws Exception {
        activity = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("keyword", "价值")).setup().get();
        settle(() -> rows(R.id.ptrRecyclerView, R.id.tv_name).size() == 3);
        assertEquals(List.of("价值精选组合", "价值成长组合", "红利价值"), rows(R.id.ptrRecyclerView, R.id.tv_name));
        // A keyword search hides tv_subscribe.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_subscribe).getVisibility());

        // The first price tap reverses the three results and the second restores them: A, B, C
        // becomes C, B, A, then A, B, C again.
        activity.findViewById(R.id.ll_price).performClick();
        settle(() -> rows(R.id.ptrRecyclerView, R.id.tv_name).get(0).equals("红利价值"));
        assertEquals(List.of("红利价值", "价值成长组合", "价值精选组合"), rows(R.id.ptrRecyclerView, R.id.tv_name));
        activity.findViewById(R.id.ll_price).performClick();
        settle(() -> rows(R.id.ptrRecyclerView, R.id.tv_name).get(0).equals("价值精选组合"));
        assertEquals(List.of("价值精选组合", "价值成长组合", "红利价值"), rows(R.id.ptrRecyclerView, R.id.tv_name));

        activity.findViewById(R.id.screen).performClick();
        // The label list fills after the filter panel opens; tapping 稳健 raises the confirm
        // button's count to 1.
        settle(() -> rows(R.id.rv_label, R.id.tv_item).contains("稳健"));
        RecyclerView labels = list(R.id.rv_label);
        for (int i = 0; i < labels.getChildCount(); i++) {
            TextView tag = labels.getChildAt(i).findViewById(R.id.tv_item);
            if ("稳健".equals(tag.getText().toString())) tag.performClick();
        }
        assertEquals("确定（已选1项）", ((TextView) activity.findViewById(R.id.tv_confirm)).getText().toString());
        activity.findViewById(R.id.tv_confirm).performClick();
        // The filtered list shows two results, then a 热门搜索 header read through text_item, then two
        // suggested products, so three ids are tried per row.
        settle(() -> rows(R.id.ptrRecyclerView, R.id.tv_name, R.id.text_item).contains("短线掘金"));
        assertEquals(List.of("价值精选组合", "红利价值", "热门搜索", "短线掘金", "科技先锋"),
                rows(R.id.ptrRecyclerView, R.id.tv_name, R.id.text_item));
    }

    @Test
    public void priceTagsFilter_andAMinimumAboveTheMaximumIsRefused() throws Exception {
        // Without a keyword the result screen first lists five products.
        activity = Robolectric.buildActivity(SearchResultActivity.class, new Intent()).setup().get();
        settle(() -> rows(R.id.ptrRecyclerView, R.id.tv_name).size() == 5);
        activity.findViewById(R.id.screen).performClick();
        settle(() -> activity.findViewById(R.id.et_min) != null && activity.findViewById(R.id.recyclerView) != null
                && rows(R.id.recyclerView, R.id.tv_item).contains("200以下"));
        // Selecting the price tag at position 1 updates the confirm count, and confirming narrows
        // the list to four rows.
        list(R.id.recyclerView).getChildAt(1).findViewById(R.id.tv_item).performClick();
        assertEquals("确定（已选1项）", ((TextView) activity.findViewById(R.id.tv_confirm)).getText().toString());
        activity.findViewById(R.id.tv_confirm).performClick();
        settle(() -> rows(R.id.ptrRecyclerView, R.id.tv_name).size() == 4);
        assertEquals(List.of("价值精选组合", "短线掘金", "短线掘金", "科技先锋"), rows(R.id.ptrRecyclerView, R.id.tv_name));

        ((EditText) activity.findViewById(R.id.et_min)).setText("500");
        ((EditText) activity.findViewById(R.id.et_max)).setText("100");
        // A minimum of 500 above a maximum of 100 is refused with a toast rather than applied.
        activity.findViewById(R.id.tv_confirm).performClick();
        settle(() -> "最低价格应该小于最高价格".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("最低价格应该小于最高价格", ShadowToast.getTextOfLatestToast());
    }
}
