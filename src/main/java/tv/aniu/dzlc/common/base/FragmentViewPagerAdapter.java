/*
 * Pager adapter that serves fragments and their titles by the same index; the page count comes
 * from the fragment list alone, so the title list needs at least as many entries.
 */
package tv.aniu.dzlc.common.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with their titles, matched by index.
 */
public class FragmentViewPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final List<String> titles;
    /**
     * Both lists are kept by reference, not copied.
     */
    private final List<? extends T> fragments;

    public FragmentViewPagerAdapter(FragmentManager fm, List<String> titles, List<? extends T> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
