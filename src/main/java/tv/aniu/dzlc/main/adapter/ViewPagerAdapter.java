/*
 * Serves titled fragment pages to a ViewPager. The page count depends on the showInfo flag.
 */
package tv.aniu.dzlc.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import tv.aniu.dzlc.common.base.BaseFragment;

/**
 * Titled pages of fragments; pages past the titles (an info page) are in the pager only while
 * setShowInfo(true).
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<String> titles;
    private final ArrayList<BaseFragment> fragments;
    private boolean showInfo;

    public ViewPagerAdapter(FragmentManager fm, List<String> titles, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    /**
     * notifyDataSetChanged makes the pager read getCount again, so the extra pages appear or
     * vanish at once.
     */
    public void setShowInfo(boolean showInfo) {
        this.showInfo = showInfo;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // With 3 titles and 4 fragments, the count is 3 while showInfo is false and 4 once it is
        // true.
        return showInfo ? fragments.size() : Math.min(titles.size(), fragments.size());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page with no title, such as the fourth page in that case, gets an empty title.
        return position < titles.size() ? titles.get(position) : "";
    }
}
