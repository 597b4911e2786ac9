/*
 * Declared abstract although it has no abstract method, so it is used through a subclass that
 * overrides only the callbacks it needs.
 */
package tv.aniu.dzlc.common.listener;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager.OnPageChangeListener with empty defaults.
 */
public abstract class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
