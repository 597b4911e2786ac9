/*
 * Base search screen: a tab strip over a view pager shows result fragments supplied by the
 * subclass, while the recycler list shows search history kept in the JSON cache file
 * "searchhistory". Debounced edits to searchEdit call getData and push non-empty text to the front
 * of that history. Fragments call back through DataCallback to read the key text and the shared
 * SearchData, and to switch tabs. onTextEmpty rebuilds the list from the cache as a leading "0"
 * row, history paired two per row, and a trailing "" row that opens the clear dialog.
 */
package tv.aniu.dzlc.wintrader.search;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.base.BaseRecyclerActivity;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.FragmentViewPagerAdapter;
import tv.aniu.dzlc.common.listener.MyOnPageChangeListener;
import tv.aniu.dzlc.common.util.CollectionUtils;
import tv.aniu.dzlc.common.util.GsonUtils;
import tv.aniu.dzlc.common.util.ImeUtils;
import tv.aniu.dzlc.common.util.ListCacheUtil;
import tv.aniu.dzlc.common.widget.MyEditText;
import tv.aniu.dzlc.common.widget.PagerSlidingTabStrip;
import tv.aniu.dzlc.common.widget.ViewPagerFixed;
import tv.aniu.dzlc.common.widget.pop.NoticeDialog;
import tv.aniu.dzlc.wintrader.SearchData;

public abstract class BaseSearchActivity extends BaseRecyclerActivity<String> implements SearchFragment.DataCallback {
    protected PagerSlidingTabStrip mTabStrip;
    protected ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    protected SearchData mRespose;
    SearchHistoryAdpter mAdapter;

    protected MyEditText searchEdit;

    /**
     * Reached only from the confirm dialog in onItemClick; it wipes the cache file as well as the
     * rows on screen.
     */
    private void clearSearchHistory(View v) {
        ListCacheUtil.clearJsonFiles("searchhistory");
        mData.clear();
        mAdapter.notifyDataSetChanged();
        setCurrentState(mEmptyState);
    }


    @Override
    public SearchData callGetData() {
        // getData runs only on the first call while nothing is held; the value returned is
        // whatever mRespose holds afterwards.
        if (mRespose == null)
            getData();
        return mRespose;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ImeUtils.hideImeOutside(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.wintrader_activity_search_stock;
    }


    @Override
    public String getKeyText() {
        // Null until initView has found the edit box.
        if (searchEdit == null) {
            return null;
        }
        return searchEdit.getText().toString();
    }

    protected abstract FragmentViewPagerAdapter<BaseFragment> initViewPagerAdapter();

    @Override
    protected BaseRecyclerAdapter<String> initAdapter() {
        // Kept in a field so the history click listener and the later notifyDataSetChanged calls
        // reach the adapter bound to mData.
        mAdapter = new SearchHistoryAdpter(this, mData);
        return mAdapter;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        super.initView();
        mTabStrip = findViewById(R.id.tab_strip);
        ViewPager viewPager = (ViewPagerFixed) findViewById(R.id.viewPager);
        viewPager.setAdapter(initViewPagerAdapter());
        mTabStrip.setViewPager(viewPager);
        // Pull-to-refresh is off because the history list is filled from the local cache.
        mPtrRecyclerView.canRefresh = false;
        mStateLayout.setEmptyLayoutRes(R.layout.stub_view_empty);
        mStateLayout.setEmptyText(getString(R.string.null_search_record));
        searchEdit = findViewById(R.id.ss_search_edit);
        // Reload results and record history as the search text changes
        com.jakewharton.rxbinding4.widget.RxTextView.textChangeEvents(searchEdit)
                .debounce(200L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.functions.Consumer<com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent>() {
                    @Override
                    public void accept(com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent textViewTextChangeEvent) throws Throwable {
                        // RxBinding emits the current text on subscribe, so this also runs once at
                        // start. getData runs for empty text too, but only non-empty text is
                        // recorded in history.
                        getData();
                        CharSequence edit = searchEdit.getText().toString();
                        if (!TextUtils.isEmpty(edit)) {
                            saveHisStock(edit.toString());
                        }

                    }
                });
        ImeUtils.showIme(searchEdit);
        mTabStrip.setOnPageChangeListener(new MyOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }
        });

        mAdapter.setOnTVClickListener(new SearchHistoryAdpter.OnTVClickListener() {
            @Override
            public void ontvClick(String s) {
                // Setting the text fires the debounced watcher above, so the tapped word is
                // searched and moved back to the front of history.
                searchEdit.setText(s);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back first returns to the first tab and only leaves the screen from there.
        if (mTabStrip.getCurrentItem() > 0) {
            selectTab(0);
        } else
            super.onBackPressed();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Row 0 is the "0" header added in onTextEmpty, and the last row is its "" footer, which
        // asks before clearing.
        if (position == 0) {
            return;
        }
        if (position == mData.size() - 1) {
            NoticeDialog dialog = new NoticeDialog(this);
            dialog.setTitleText(R.string.sure_clear_history);
            dialog.setPositiveListener(v -> clearSearchHistory(v));
            dialog.show();
        }

    }

    protected void onTextEmpty() {
        List<String> hisStocks = GsonUtils.getArray(ListCacheUtil.getValueFromJsonFile("searchhistory"),
                String.class);
        List<String> strings = new ArrayList<>();
        if(hisStocks != null && hisStocks.size()>0){

            // Entries are joined in pairs. With 5 entries, sisSize is 3 and the rows are "a-b",
            // "c-d", then "e": get(5) throws for the odd last one, and the catch adds it alone.
            int sisSize = ( hisStocks.size()+1 ) /2;
            for (int i = 0; i < sisSize; i++) {
                try{
                    strings.add(hisStocks.get(i*2)+"-"+hisStocks.get(i*2+1));
                }catch (Exception e){

                    strings.add(hisStocks.get(i*2));
                }

            }
            Log.e("FFFFFFF",new Gson().toJson(strings));

            mData.clear();
            if (!CollectionUtils.isEmpty(hisStocks)) {
                mData.add("0");
                mData.addAll(strings);
                mData.add("");
            }
        }
        // Shows the empty layout when no rows were built, then refreshes the list and closes the
        // loading dialog.
        setCurrentState(mData.size() == 0 ? mEmptyState : mNormalState);
        mAdapter.notifyDataSetChanged();
        closeLoadingDialog();
    }

    @Override
    public void saveHisStock(String stockName) {
        // 加载历史记录列表
        List<String> hisStocks = GsonUtils.getArray(ListCacheUtil.getValueFromJsonFile("searchhistory"),
                String.class);
        Log.e("历史",new Gson().toJson(hisStocks));
        // A missing or empty cache starts a fresh list.
        if (CollectionUtils.isEmpty(hisStocks)) {
            hisStocks = new ArrayList<>(1);
        }
        // 避免已经存在的
        int deleteIndex = -1;
        // An exact earlier copy is removed so the new entry appears once, at the front.
        for (int i = 0; i < hisStocks.size(); i++) {
            if (TextUtils.equals(hisStocks.get(i), stockName)) {
                deleteIndex = i;
                break;
            }
        }
        if (deleteIndex > -1) {
            hisStocks.remove(deleteIndex);
        }

        // The first remaining entry contained in the new text is also dropped. For ["60","abc"]
        // and new text "600", "60" goes and the result is ["600","abc"].
        for (int i = 0; i < hisStocks.size(); i++) {
            if (stockName.contains(hisStocks.get(i))) {
                hisStocks.remove(i);
                break;
            }
        }


        // The newest search goes to index 0, so the history is stored newest first.
        hisStocks.add(0, stockName);
        ListCacheUtil.saveValueToJsonFile("searchhistory", GsonUtils.toJson(hisStocks), null);
    }


    @Override
    public void selectTab(int position) {
        mTabStrip.setCurrentItem(position);
    }

}
