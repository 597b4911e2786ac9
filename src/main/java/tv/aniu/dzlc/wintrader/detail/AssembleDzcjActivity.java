/*
 * Shows one stock's or index's detail screen. initView reads the intent's keys, sets the title and
 * builds a ContentView, whose chart loads its first period at once while the quote is requested
 * alongside it. The quote answer is kept in lastMarketData and fills the content's price, change
 * and status. A tap on the chart's tab row, whose listener ContentView sets to this activity,
 * opens KLineHorizontalActivity with request code 106, and the period it hands back is then shown
 * here.
 */
package tv.aniu.dzlc.wintrader.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.http.NewStockApi;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.wintrader.bean.StockInfoData;

/**
 * 个股详情 of the DZCJ flavour, to which the stock detail hands "symbol", "name", "market" and
 * "type": the title, the stock's (type 0) or index's quote and its content view with the chart,
 * whose tabs open the landscape K-line and show the period chosen there.
 */
public class AssembleDzcjActivity extends BaseActivity {

    private ContentView mContentView;
    private String symbol, name;
    private int market, type;
    /**
     * Last quote received. It is null until the first answer and is passed as it is to the
     * landscape chart, which shows no quote line when it is null.
     */
    private StockInfoData lastMarketData;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_assemble_dzcj;
    }

    @Override
    protected void initView() {
        symbol = getIntent().getStringExtra("symbol");
        name = getIntent().getStringExtra("name");
        market = getIntent().getIntExtra("market", 0);
        type = getIntent().getIntExtra("type", 0);
        // With no name the title is the bare symbol, otherwise name(symbol).
        setTitleText(name == null ? symbol : name + "(" + symbol + ")");
        mContentView = new ContentView(this);
        ((FrameLayout) findViewById(R.id.dzcj_content)).addView(mContentView);
        // setBaseData has to come before getTabData, because the chart's load does nothing until
        // setStock has given it a symbol.
        mContentView.setBaseData(symbol, name, market, type);
        mContentView.getTabData();
        getMarketData();
    }

    private void getMarketData() {
        HashMap<String, String> map = new HashMap<>();
        // The user id is sent only when logged in; symbol, market and type are always sent.
        if (UserManager.getInstance().isLogined()) {
            map.put("aniuUid", UserManager.getInstance().getAniuUid());
        }
        map.put("symbol", symbol);
        map.put("market", String.valueOf(market));
        map.put("type", String.valueOf(type));
        NewStockApi api = RetrofitHelper.getInstance().getStockApi(NewStockApi.class);
        (type == 0 ? api.marketData(map) : api.marketDataZs(map)).execute(new Callback4Data<StockInfoData>() {
            @Override
            public void onResponse(StockInfoData data) {
                // An answer that arrives while the activity is finishing, or one without data, is
                // dropped, so lastMarketData keeps the previous quote.
                if (isFinishing() || data == null) return;
                lastMarketData = data;
                mContentView.setData(data);
                mContentView.setSszt(data.getStatusdesNumber(), data.getStatusdes());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tab_time_content) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", mContentView.getCurrentPosition());
            bundle.putString("symbol", symbol);
            bundle.putInt("market", market);
            bundle.putInt("type", type);
            bundle.putString("stokeName", name);
            // No comparison keys go into the bundle, so the landscape chart opens without a
            // comparison.
            bundle.putSerializable("databean", lastMarketData);
            startActivityForResult(new Intent(this, KLineHorizontalActivity.class).putExtras(bundle), 106);
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result set by the landscape activity's finish carries the period; a missing index
        // falls back to 0, the minute line, and setIndex reloads with the saved indicator.
        if (requestCode == 106 && resultCode == RESULT_OK && data != null) {
            mContentView.setIndex(data.getIntExtra("index", 0));
        }
    }

    @Override
    protected void onDestroy() {
        // mContentView is assigned only in initView, so it is null if that never ran.
        if (mContentView != null) {
            mContentView.mMyWebView.close();
        }
        super.onDestroy();
    }
}
