package tv.aniu.dzlc.anzt.find;

import android.view.View;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.common.base.BaseFragment;

/**
 * The home tab: stacks the home pieces in one scrolling column.
 */
public class ANZTFindFragment extends BaseFragment {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_anzt_find;
    }

    @Override
    protected void initView(View root) {
    }
}
