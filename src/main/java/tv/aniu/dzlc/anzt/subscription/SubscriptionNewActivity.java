/*
 * Collection screen that puts four collection lists in a tabbed pager: transcripts, interest
 * items, courses and subscribed services. The titles and fragments are paired by index, and the
 * tab layout reads its labels from the pager adapter.
 */
package tv.aniu.dzlc.anzt.subscription;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.main.adapter.TitleViewPagerAdapter;
import tv.aniu.dzlc.common.widget.NoScrollViewPager;

/**
 * 新版本的订阅管理
 */
public class SubscriptionNewActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_subscription_new;
    }

    @Override
    protected void initView() {
        setTitleText("我的收藏");
        TabLayout mTabLayout = findViewById(R.id.subscription_tab);
        NoScrollViewPager mViewPager = findViewById(R.id.subscription_pager);
        // The order here must match the order of fragments added below, because tab i shows title
        // i over fragment i.
        ArrayList<String> mTitles = new ArrayList<>(Arrays.asList("观点", "好看", "课程", "服务"));
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(SubscriptionTranscriptFragment.getInstance());
        fragments.add(SubscriptionInterestFragment.getInstance());
        fragments.add(SubscriptionCourseFragment.getInstance());
        fragments.add(SubscriptionInvestFragment.getInstance());

        TitleViewPagerAdapter adapter = new TitleViewPagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        mViewPager.setAdapter(adapter);
        // Must run after setAdapter so the tabs are built from the adapter's pages and titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
