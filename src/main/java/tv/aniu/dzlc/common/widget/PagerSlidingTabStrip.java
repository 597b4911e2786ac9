/*
 * Builds one TextView tab per adapter page inside a horizontal LinearLayout, using the page titles
 * as text. Tapping a tab moves the pager, and a listener registered on the pager recolors the tabs
 * and forwards onPageSelected to an optional outside listener. setViewPager needs an adapter
 * already set on the pager, and it must run before setCurrentItem or getCurrentItem, which call
 * the pager directly.
 */
package tv.aniu.dzlc.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of text tabs, one per page of the ViewPager; the current one is shown red.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabs;
    private ViewPager pager;
    /**
     * Outside listener; only onPageSelected is forwarded to it.
     */
    private ViewPager.OnPageChangeListener listener;
    /**
     * Kept so the next setViewPager can detach it from the old pager before attaching to the new
     * one.
     */
    private ViewPager.OnPageChangeListener pageListener;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setGravity(Gravity.CENTER_VERTICAL);
        addView(tabs);
    }

    public void setViewPager(ViewPager viewPager) {
        // Removing the old listener stops a previous pager from recoloring these tabs.
        if (pager != null && pageListener != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        pager = viewPager;
        // Tabs are rebuilt from scratch, so calling again after the adapter's count changes brings
        // them back in step.
        tabs.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setPadding(30, 0, 30, 0);
            final int position = i;
            tab.setOnClickListener(v -> setCurrentItem(position));
            tabs.addView(tab);
        }
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }
        };
        pager.addOnPageChangeListener(pageListener);
        // Colors the tabs for the current page at once, because onPageSelected fires only on later
        // changes.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        // Every tab is recolored on each call; a position outside the range leaves all tabs gray.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? Color.RED : Color.DKGRAY);
        }
    }

    /**
     * Can be set before or after setViewPager, since the pager listener reads this field on each
     * page change.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public View getTab(int position) {
        return tabs.getChildAt(position);
    }

    public void setCurrentItem(int position) {
        pager.setCurrentItem(position);
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }
}
