/*
 * Shows the user's portfolios in four pager tabs, one CombineFragment for each status 0 to 3. The
 * starting tab comes from the "index" query parameter of the launching URI. Each fragment gets
 * this activity as its OnDataChangedListener. When a fragment reports a change, the activity
 * fetches counts per status for the current user, stores them in the four int fields and writes
 * them into the tab labels.
 */
package tv.aniu.dzlc.anzt.combine;

import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.CombineCount;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.base.FragmentViewPagerAdapter;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.listener.MyOnPageChangeListener;
import tv.aniu.dzlc.common.listener.OnDataChangedListener;
import tv.aniu.dzlc.common.widget.PagerSlidingTabStrip;
import tv.aniu.dzlc.common.widget.ViewPagerFixed;
import tv.aniu.dzlc.user.UserManager;

/*
 * 我的组合, 按状态分页展示
 */
public class CombineActivity extends BaseActivity implements OnDataChangedListener {
    private PagerSlidingTabStrip mTabStrip;
    private int initIndex;//0全部组合  1 即将到期 2 调仓 3 已到期
    private int all, comingExpire, adjustment, expire;

    @Override
    protected void beforeViews() {
        // Only the one character after "index=" is read, so "index=2&a=1" gives 2 and "index=12"
        // gives 1. A missing URI or query, a trailing "index=" or a non-digit throws, and the
        // catch leaves initIndex at 0.
        try {
            String query = getIntent().getData().getQuery();
            int start = query.indexOf("index=");
            if (start < 0) return;
            String subIndex = query.substring(start + "index=".length(), start + "index=".length() + 1);
            initIndex = Integer.parseInt(subIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_multiple_tab;
    }

    @Override
    protected void initView() {
        setTitleText(R.string.my_combine);
        List<CombineFragment> fragmentList = new ArrayList<>();
        // The status values match the tab order in initIndex and the order of the four count
        // labels. The title array must list the tabs in the same order.
        for (int i = 0; i <= 3; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("status", i);
            CombineFragment fragment = CombineFragment.newInstance(bundle, this);
            fragmentList.add(fragment);
        }
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.combine_tab_list));
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter<>(getSupportFragmentManager(), titles, fragmentList);
        ViewPagerFixed pager = findViewById(R.id.viewPager);
        pager.setAdapter(adapter);
        mTabStrip = findViewById(R.id.tab_strip);
        mTabStrip.setViewPager(pager);
        mTabStrip.setOnPageChangeListener(new MyOnPageChangeListener() {

            @Override
            public void onPageSelected(int i) {
            }
        });
        // A single parsed digit is between 0 and 9, and values above 3 fall back to the first tab.
        mTabStrip.setCurrentItem(initIndex <= 3 ? initIndex : 0);
    }

    /**
     * Only onResponse is overridden, so a failed request leaves the current tab labels as they
     * are.
     */
    private void getContractNumber() {
        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .getMyPortfolioCount(UserManager.getInstance().getAniuUid())
                .execute(new Callback4Data<CombineCount>() {
                    @Override
                    public void onResponse(CombineCount combineCount) {
                        // The response can arrive after the activity has begun finishing; a null
                        // body keeps the previous counts.
                        if (isFinishing() || combineCount == null) return;
                        all = combineCount.getAll();
                        comingExpire = combineCount.getWillExpire();
                        adjustment = combineCount.getAdjust();
                        expire = combineCount.getExpired();
                        refreshCombineCount();
                    }
                });
    }

    private TextView getTabTextView(int position) {
        // The tabs at positions 0 to 3 are used as TextViews, one per status.
        return (TextView) mTabStrip.getTab(position);
    }

    private void refreshCombineCount() {
        // Each format string takes its count as the argument, so all = 5 is formatted into the
        // "all" label.
        getTabTextView(0).setText(getResources().getString(R.string.combine_all, all));
        getTabTextView(1).setText(getResources().getString(R.string.combine_coming_expire, comingExpire));
        getTabTextView(2).setText(getResources().getString(R.string.combine_adjustment, adjustment));
        getTabTextView(3).setText(getResources().getString(R.string.combine_expire, expire));
    }

    @Override
    public void onDataChanged(Object o) {
        // Counts are fetched only here and never in initView, so the tabs show their plain titles
        // until a fragment reports a change.
        getContractNumber();
    }
}
