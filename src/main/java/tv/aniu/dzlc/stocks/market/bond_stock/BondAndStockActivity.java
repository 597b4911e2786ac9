/*
 * Shows the day's new stocks and bonds in two lists. initView first writes the counts passed in
 * the intent and wires a BondStockAdapter over each list. It then fetches the data and overwrites
 * those counts with the server's xg and xz counts. Entries are split into bonds and stocks by
 * their type field.
 */
package tv.aniu.dzlc.stocks.market.bond_stock;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.NewBondStockBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.stocks.market.BondStockAdapter;

/**
 * Today's new stocks and bonds: the counts passed as "NO1" (stocks) and "NO2" (bonds), then the
 * new stocks (type "xg") and new bonds (type "xz") themselves, each in its own list.
 */
public class BondAndStockActivity extends BaseActivity {

    private final List<NewBondStockBean.ListBean> stocks = new ArrayList<>();
    private final List<NewBondStockBean.ListBean> bonds = new ArrayList<>();
    private BondStockAdapter stockAdapter, bondAdapter;
    private TextView count;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_bond_and_stock;
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.bond_and_stock_title));
        count = findViewById(R.id.bond_and_stock_count);
        // The intent counts show at once and default to 0 when absent; a successful response
        // replaces them.
        count.setText(getString(R.string.bond_stock_count,
                getIntent().getIntExtra("NO1", 0), getIntent().getIntExtra("NO2", 0)));
        stockAdapter = new BondStockAdapter(this, stocks);
        bondAdapter = new BondStockAdapter(this, bonds);
        list(R.id.bond_and_stock_stocks, stockAdapter);
        list(R.id.bond_and_stock_bonds, bondAdapter);
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getNewBondStockData()
                .execute(new Callback4Data<NewBondStockBean>() {
                    @Override
                    public void onResponse(NewBondStockBean bean) {
                        // A null response, or one arriving while the activity is finishing,
                        // changes nothing, so the intent counts and any earlier rows stay.
                        if (isFinishing() || bean == null) return;
                        count.setText(getString(R.string.bond_stock_count, bean.getXgCount(), bean.getXzCount()));
                        stocks.clear();
                        bonds.clear();
                        if (bean.getList() != null) {
                            // Only type "xz" goes to bonds; every other type, null included, lands
                            // in stocks.
                            for (NewBondStockBean.ListBean item : bean.getList()) {
                                ("xz".equals(item.type) ? bonds : stocks).add(item);
                            }
                        }
                        stockAdapter.notifyDataSetChanged();
                        bondAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Gives one RecyclerView a vertical linear layout and its adapter; initView calls it once for
     * each list.
     */
    private void list(int id, BondStockAdapter adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
