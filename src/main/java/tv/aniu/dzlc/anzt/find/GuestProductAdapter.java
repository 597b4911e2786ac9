/*
 * A RecyclerView adapter over a list of strings, built on the shared base adapter. The base
 * constructor takes the context and the data, and the two overrides supply the item layout id and
 * the per-row binding.
 */
package tv.aniu.dzlc.anzt.find;

import android.content.Context;

import java.util.List;

import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;

public class GuestProductAdapter extends BaseRecyclerAdapter<String> {
    public GuestProductAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return 0;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int viewType, String bean) {

    }
}
