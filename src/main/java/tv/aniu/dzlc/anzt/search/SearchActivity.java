/*
 * Builds the search screen's tabs and sends the typed query to every tab fragment.
 * initViewPagerAdapter fills fragmentList with seven fragments and pairs it with the tab_search
 * titles. getData then reads the search field: for an empty query it shows the base screen's list,
 * and otherwise it hides that list and passes the text to each fragment's setSearchText.
 */
package tv.aniu.dzlc.anzt.search;

import android.text.TextUtils;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.base.FragmentViewPagerAdapter;
import tv.aniu.dzlc.interest.SearchInterestFragment;
import tv.aniu.dzlc.wintrader.search.BaseSearchActivity;
import tv.aniu.dzlc.wintrader.search.SearchPlateFragment;
import tv.aniu.dzlc.wintrader.search.SearchStockFragment;
import tv.aniu.dzlc.wintrader.search.SearchTopicsFragment;

public class SearchActivity extends BaseSearchActivity {

    @Override
    protected FragmentViewPagerAdapter<BaseFragment> initViewPagerAdapter() {
        // The titles come from the tab_search array in resource order, so that array's order must
        // match the order of the fragments added below.
        List<String> mTitles = Arrays.asList(getResources().getStringArray(R.array.tab_search));
        // fragmentList is inherited from the base activity; clearing it first keeps a repeated
        // call from doubling the tabs.
        fragmentList.clear();
        fragmentList.add(new SearchStockAndPlateFragment());
        fragmentList.add(new SearchStockFragment());
        fragmentList.add(new SearchPlateFragment());
        fragmentList.add(new SearchGuestFragment());
        fragmentList.add(new SearchInterestFragment());
        fragmentList.add(new SearchTopicsFragment());
        fragmentList.add(new SearchFundFragment());

        return new FragmentViewPagerAdapter<>(getSupportFragmentManager(), mTitles, fragmentList);
    }

    @Override
    protected void initView() {
        super.initView();
        searchEdit.setHint("请输入股票/板块等");
    }

    @Override
    protected void getData() {
        String text = searchEdit.getEditableText().toString();
        // An empty query shows mPtrRecyclerView and hands off to onTextEmpty instead of searching.
        if (TextUtils.isEmpty(text)) {
            mPtrRecyclerView.setVisibility(View.VISIBLE);
            onTextEmpty();
        } else {
            closeLoadingDialog();
            mPtrRecyclerView.setVisibility(View.GONE);
            // Every fragment gets the text, not just the visible tab; each fragment decides when
            // to load, as SearchFundFragment does by fetching only while it is created and
            // visible.
            for (int i = 0; i < fragmentList.size(); i++) {
                BaseFragment baseFragment = fragmentList.get(i);
                if (baseFragment instanceof SearchStockAndPlateFragment) {
                    ((SearchStockAndPlateFragment) baseFragment).setSearchText(text);
                } else if (baseFragment instanceof SearchStockFragment) {
                    ((SearchStockFragment) baseFragment).setSearchText(text);
                } else if (baseFragment instanceof SearchGuestFragment) {
                    ((SearchGuestFragment) baseFragment).setSearchText(text);
                } else if (baseFragment instanceof SearchPlateFragment) {
                    ((SearchPlateFragment) baseFragment).setSearchText(text);
                } else if (baseFragment instanceof SearchInterestFragment) {
                    ((SearchInterestFragment) baseFragment).setSearchText(text);
                } else if (baseFragment instanceof SearchTopicsFragment) {
                    ((SearchTopicsFragment) baseFragment).setSearchText(text);
                } else if (baseFragment instanceof SearchFundFragment) {
                    ((SearchFundFragment) baseFragment).setSearchText(text);
                }
            }
        }
    }
}
