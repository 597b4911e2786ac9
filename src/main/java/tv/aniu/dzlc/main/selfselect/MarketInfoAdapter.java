/*
 * Each item is one page holding a list of quotes. Its first three quotes fill the three cells as
 * three-line text: name, last price and change.
 */
package tv.aniu.dzlc.main.selfselect;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.MarketQuoteBeanNew;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;

/**
 * One banner page of three index quotes: name, last price and change.
 */
public class MarketInfoAdapter extends BaseRecyclerAdapter<List<MarketQuoteBeanNew>> {

    /**
     * The cell order decides which quote goes where: quote 0 goes to market_info_1, and so on.
     */
    private static final int[] CELLS = {R.id.market_info_1, R.id.market_info_2, R.id.market_info_3};

    public MarketInfoAdapter(FragmentActivity activity, List<List<MarketQuoteBeanNew>> data) {
        super(activity, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_market_info;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int viewType, List<MarketQuoteBeanNew> item) {
        // Each page list must hold at least three quotes; any quote past the third is not shown.
        for (int i = 0; i < CELLS.length; i++) {
            MarketQuoteBeanNew quote = item.get(i);
            holder.setText(CELLS[i], quote.getName() + "\n" + quote.getLastPrice() + "\n" + quote.getZdf());
        }
    }
}
