/*
 * Builds a two-page pager for the 行情 tab. The first page is a SelfStockFragment given group id "1"
 * and name 全部, and the second is a StockMarketNewFragment, each with its tab title. The TabLayout
 * is then linked to the pager, so tabs and pages stay in step.
 */
package tv.aniu.dzlc.stocks.market;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.widget.NoScrollViewPager;
import tv.aniu.dzlc.main.adapter.TitleViewPagerAdapter;
import tv.aniu.dzlc.stocks.self.SelfStockFragment;

/**
 * The 行情 tab of the main screen: the self-selected stocks of the group 全部 and the market
 * overview, one tab each.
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
        SelfStockFragment self = new SelfStockFragment();
        Bundle args = new Bundle();
        // These arguments choose which group SelfStockFragment shows; here the id and name are
        // fixed.
        args.putString("id", "1");
        args.putString("name", "全部");
        self.setArguments(args);
        fragments.add(self);
        titles.add(getString(R.string.stocks_tab_self));
        fragments.add(new StockMarketNewFragment());
        titles.add(getString(R.string.stocks_tab_market));
        NoScrollViewPager pager = view.findViewById(R.id.super_stocks_pager);
        // fragments and titles are matched by index. The child fragment manager ties both pages to
        // this fragment's lifecycle.
        pager.setAdapter(new TitleViewPagerAdapter(getChildFragmentManager(), fragments, titles));
        ((TabLayout) view.findViewById(R.id.super_stocks_tabs)).setupWithViewPager(pager);
    }
}
