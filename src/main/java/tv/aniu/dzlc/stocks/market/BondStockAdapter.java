/*
 * Binds each new stock or bond entry to item_bond_stock, writing its gpmc and gpdm fields into the
 * name and code views. BondAndStockActivity uses one instance for its stock list and one for its
 * bond list.
 */
package tv.aniu.dzlc.stocks.market;

import android.content.Context;

import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.NewBondStockBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;

/**
 * Today's new stocks and bonds, one name and code per item.
 */
public class BondStockAdapter extends BaseRecyclerAdapter<NewBondStockBean.ListBean> {

    public BondStockAdapter(Context context, List<NewBondStockBean.ListBean> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_bond_stock;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int viewType, NewBondStockBean.ListBean item) {
        // The fields are read directly, and setText returns the holder, so the two calls chain.
        holder.setText(R.id.bond_stock_name, item.gpmc).setText(R.id.bond_stock_code, item.gpdm);
    }
}
