/*
 * Screen that hosts a single list fragment inside a pager: it sets the title, builds one tab title
 * and one fragment, wires them into the pager through TitleViewPagerAdapter, and links the tab
 * strip to the pager before hiding it.
 */
package tv.aniu.dzlc.anzt.dxjx;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.widget.NoScrollViewPager;
import tv.aniu.dzlc.main.adapter.TitleViewPagerAdapter;

public class DxjxActivity extends BaseActivity {
    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_dxjx;
    }

    @Override
    protected void initView() {
        setTitleText("短线精选");
        TabLayout tableLayout = findViewById(R.id.dxjx_tab);
        ViewPager viewPager = (NoScrollViewPager) findViewById(R.id.dxjx_pager);
        ArrayList<String> titleData = new ArrayList<>();
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // titleData and fragments are matched by index, so adding a tab means growing both lists
        // together.
        titleData.add("全部");
        fragments.add(DxjxFragment.getInstance(2));
        viewPager.setAdapter(new TitleViewPagerAdapter(getSupportFragmentManager(), fragments, titleData));
        tableLayout.setupWithViewPager(viewPager);
        tableLayout.setVisibility(View.GONE);
    }
}
