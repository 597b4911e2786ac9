/*
 * Hosts two tabs, each a MyStrategyFragment created with a different argument, "5" for the first
 * and "1" for the second. TitleViewPagerAdapter pairs each fragment with the title at the same
 * index. The TabLayout is then linked to the pager.
 */
package tv.aniu.dzlc.anzt.newstrategy;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.widget.NoScrollViewPager;
import tv.aniu.dzlc.main.adapter.TitleViewPagerAdapter;

/**
 * 我的策略
 */
public class MyStrategyActivity extends BaseActivity {

    private TabLayout mTab;
    private NoScrollViewPager mPager;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_aniu_user_strategy;
    }

    @Override
    protected void initView() {
        setTitleText("我的策略");

        mTab = findViewById(R.id.user_strategy_tab);
        mPager = findViewById(R.id.user_strategy_pager);

        // Titles are matched to fragments by index, so the two lists must keep the same order and
        // length.
        ArrayList<String> pagerTitleList = new ArrayList<>(Arrays.asList("推送", "量化策略"));
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(MyStrategyFragment.getInstance("5"));
        fragments.add(MyStrategyFragment.getInstance("1"));
        TitleViewPagerAdapter adapter = new TitleViewPagerAdapter(getSupportFragmentManager(), fragments, pagerTitleList);
        mPager.setAdapter(adapter);

        // Linked after setAdapter so the tabs are built from the adapter's pages and titles.
        mTab.setupWithViewPager(mPager);
    }
}
