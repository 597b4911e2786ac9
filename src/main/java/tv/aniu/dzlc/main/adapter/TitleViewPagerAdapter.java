package tv.aniu.dzlc.main.adapter;

import androidx.fragment.app.Fragment;

import java.util.List;

import tv.aniu.dzlc.common.base.FragmentViewPagerAdapter;

/**
 * Pages of fragments with their titles (fragments first, then titles).
 */
public class TitleViewPagerAdapter extends FragmentViewPagerAdapter<Fragment> {

    public TitleViewPagerAdapter(androidx.fragment.app.FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm, titles, fragments);
    }
}
