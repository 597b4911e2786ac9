/*
 * Screen with a tab strip over a ViewPager, holding one StrategyListFragment per entry of the
 * strategy_titles_tags resource array. Tab labels come from strategy_titles and are paired with
 * the fragments by position, so the i-th title labels the fragment built from the i-th tag.
 */
package tv.aniu.dzlc.anzt.strategy;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.widget.NoScrollViewPager;
import tv.aniu.dzlc.main.adapter.TitleViewPagerAdapter;

public class StrategyListActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_strategy_list;
    }

    @Override
    protected void initView() {
        setTitleText("自选策略");
        ArrayList<String> titles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.strategy_titles)));
        ArrayList<String> descriptions = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.strategy_titles_tags)));
        ArrayList<BaseFragment> fragmentList = new ArrayList<>();
        // Each tag becomes the fragment's argument, and that fragment uses it as its initial sort
        // column.
        for (String tag : descriptions) {
            fragmentList.add(StrategyListFragment.getInstance(tag));
        }
        TabLayout tabLayout = findViewById(R.id.strategy_list_tab_layout);
        ViewPager viewPager = (NoScrollViewPager) findViewById(R.id.strategy_list_pager);
        viewPager.setAdapter(new TitleViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles));
        // Linking after the adapter is set lets TabLayout build its tabs from the adapter's page
        // titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
