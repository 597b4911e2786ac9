/*
 * Checks that AssembleActivity, opened through the anzt stockdetail route, shows the name and
 * price of the exact Backend row that code and type select, including a code shared by a stock and
 * an index. price rewrites lastPrice in the stocks table before any screen opens. open builds the
 * activity from the route and polls until tv_price has text. The second test walks every non-stock
 * row of the table and requires its turnover to read as a decimal number.
 */
package tv.aniu.dzlc.wintrader.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;

/** Every code the lists hand out opens the detail with its own name and quote. */
@RunWith(RobolectricTestRunner.class)
public class AssembleQuoteTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
    }

    /** Sets the last price of the quote row of that code and type, as the quote server would move it. */
    private static void price(String code, String type, double lastPrice) {
        // A code can match several rows, so type picks which one changes; 000001 has both a stock
        // and an index row here.
        for (Map<String, Object> row : Backend.where("stocks", "code", code)) {
            if (type.equals(row.get("type"))) row.put("lastPrice", lastPrice);
        }
    }

    /** Opens anzt://stockdetail as a list row does and waits for the quote. */
    private static AssembleActivity open(String symbol, String name, int type) throws InterruptedException {
        Intent intent = new Intent("me.galsaren.app.gupiaozhitou",
                Uri.parse("anzt://stockdetail?symbol=" + symbol + "&name=" + name + "&market=1&type=" + type));
        AssembleActivity a = Robolectric.buildActivity(AssembleActivity.class, intent).setup().get();
        // Up to 500 rounds of a 10 ms sleep plus a looper idle; a price still empty after that is
        // left for the caller's assertions to catch.
        for (int i = 0; i < 500 && text(a, R.id.tv_price).isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return a;
    }

    private static String text(AssembleActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listedStocksIndicesAndSectorsOpenWithTheirOwnQuote() throws Exception {
        // Each row gets a distinct price, so showing the wrong row fails the check: 000001 with
        // type 0 must show 11.11, and with type 3 must show 3001.50.
        price("000001", "stock", 11.11);
        price("000001", "index", 3001.50);
        price("601318", "stock", 42.42);
        price("000949", "sector", 4200.25);

        AssembleActivity bank = open("000001", "平安银行", 0);
        assertEquals("平安银行(000001)", text(bank, R.id.market_detail_name));
        assertEquals("11.11", text(bank, R.id.tv_price));

        AssembleActivity index = open("000001", "上证指数", 3);
        assertEquals("上证指数(000001)", text(index, R.id.market_detail_name));
        assertEquals("3001.50", text(index, R.id.tv_price));

        AssembleActivity insurer = open("601318", "中国平安", 0);
        assertEquals("中国平安(601318)", text(insurer, R.id.market_detail_name));
        assertEquals("42.42", text(insurer, R.id.tv_price));

        // Sectors also open with type 3 and must still show the sector row's price.
        AssembleActivity sector = open("000949", "中证农业", 3);
        assertEquals("中证农业(000949)", text(sector, R.id.market_detail_name));
        assertEquals("4200.25", text(sector, R.id.tv_price));
    }

    @Test
    public void everyListedIndexAndSectorShowsItsTurnover() throws Exception {
        // Iterates over a copy of the stocks table, so the loop does not depend on the table
        // staying unchanged while screens open.
        for (Map<String, Object> row : new java.util.ArrayList<>(Backend.table("stocks"))) {
            if ("stock".equals(row.get("type"))) continue;
            AssembleActivity a = open(Backend.text(row.get("code")), Backend.text(row.get("name")), 3);
            // The pattern needs digits, a dot and digits, so empty or placeholder text fails, and
            // the message names the row.
            assertTrue(row.get("name") + " 换手率 " + text(a, R.id.tv_advance_notice),
                    text(a, R.id.tv_advance_notice).matches("\\d+\\.\\d+"));
        }
    }
}
