/*
 * Binds each SearchBean of the combined search list into one shared row layout, choosing the name
 * and code shown by the bean's type, and reports taps on the row's add button through the
 * listener. Type 1 reads the stock, type 2 the sector, type 3 the expert's uid with an empty code,
 * and any other type its content text.
 */
package tv.aniu.dzlc.wintrader.search;

import android.content.Context;
import android.view.View;

import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.wintrader.bean.SearchBean;

/**
 * Rows of the combined search list: stock (type 1) and sector (type 2) rows carry the
 * self-select button, the others show their text or item id.
 */
public class SearchAdapter extends BaseRecyclerAdapter<SearchBean> {

    private String keyText;
    private OnStockClickClickListener listener;

    public SearchAdapter(Context context, List<SearchBean> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_search_fund;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int viewType, SearchBean item) {
        String name;
        String code = "";
        // The type decides which nested bean is read, so a type-1 item must carry a non-null stock
        // and a type-2 item a non-null plate.
        switch (item.getType()) {
            case 1:
                name = item.getStock().getGpmc();
                code = item.getStock().getGpdm();
                break;
            case 2:
                name = item.getPlate().getIndexname();
                code = item.getPlate().getIndexcode();
                break;
            case 3:
                name = item.getExpert().getAniuUid();
                break;
            default:
                name = item.getContent();
                break;
        }
        holder.setText(R.id.tv_name, name);
        holder.setText(R.id.tv_code, code);
        View add = holder.getView(R.id.iv_add_self);
        // The add button is removed with GONE for every type but 1 and 2, yet a click listener is
        // still set on every row.
        boolean stockOrPlate = item.getType() == 1 || item.getType() == 2;
        add.setVisibility(stockOrPlate ? View.VISIBLE : View.GONE);
        // The callback gets the position captured when the row was last bound, plus the type, so
        // the caller can look the bean up in its own list.
        add.setOnClickListener(v -> listener.OnStockClick(position, item.getType()));
    }

    public void setKeyText(String keyText) {
        this.keyText = keyText;
    }

    public void setOnStockClickClickListener(OnStockClickClickListener listener) {
        this.listener = listener;
    }

    public interface OnStockClickClickListener {
        void OnStockClick(int position, int type);
    }
}
