package tv.aniu.dzlc.stocks.market;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.widget.NoScrollViewPager;
import tv.aniu.dzlc.main.adapter.TitleViewPagerAdapter;

/**
 * The 行情 tab of the main screen: the market overview in a tab of its own.
 */
public class SuperStocksFragment extends BaseFragment {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_super_stocks;
    }

    @Override
    protected void initView(View view) {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        fragments.add(new StockMarketNewFragment());
        titles.add(getString(R.string.stocks_tab_market));
        NoScrollViewPager pager = view.findViewById(R.id.super_stocks_pager);
        pager.setAdapter(new TitleViewPagerAdapter(getChildFragmentManager(), fragments, titles));
        ((TabLayout) view.findViewById(R.id.super_stocks_tabs)).setupWithViewPager(pager);
    }
}
