/*
 * A recycler-list fragment for string items that fills in the base fragment's three hooks:
 * creating the adapter, loading data and handling item clicks.
 */
package tv.aniu.dzlc.anzt.find;

import android.view.View;

import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.BaseRecyclerFragment;

public class GuestProductFragment extends BaseRecyclerFragment<String> {
    @Override
    protected BaseRecyclerAdapter<String> initAdapter() {
        return null;
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    protected void getData() {

    }
}
