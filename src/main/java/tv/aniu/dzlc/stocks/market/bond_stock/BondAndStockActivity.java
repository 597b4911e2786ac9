package tv.aniu.dzlc.stocks.market.bond_stock;

import android.widget.TextView;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;

/**
 * Today's new stocks and bonds: the counts passed as "NO1" (stocks) and "NO2" (bonds).
 */
public class BondAndStockActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_bond_and_stock;
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.bond_and_stock_title));
        ((TextView) findViewById(R.id.bond_and_stock_count)).setText(getString(R.string.bond_stock_count,
                getIntent().getIntExtra("NO1", 0), getIntent().getIntExtra("NO2", 0)));
    }
}
