/*
 * Serves a fixed list of fragments to a ViewPager by position, with no page titles.
 */
package tv.aniu.dzlc.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import tv.aniu.dzlc.common.base.BaseFragment;

/**
 * Pages of fragments without titles.
 */
public class NoTitleViewPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<BaseFragment> fragments;

    public NoTitleViewPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position must lie within the list. The list is kept by reference, so a change made
        // to it later needs notifyDataSetChanged before the pager sees it.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
