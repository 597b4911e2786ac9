package tv.aniu.dzlc.main.adapter;

import java.util.ArrayList;

import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.base.FragmentViewPagerAdapter;

/**
 * Pages of fragments with their titles (fragments first, then titles).
 */
public class TitleViewPagerAdapter extends FragmentViewPagerAdapter<BaseFragment> {

    public TitleViewPagerAdapter(androidx.fragment.app.FragmentManager fm, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fm, titles, fragments);
    }
}
