/*
 * Drives the investment search screen. Each text change in the search box requests suggestions,
 * and the reply is laid out in one mixed list whose rows are told apart by their data type. With
 * an empty box, the list shows recent searches under a recent header and the suggestions as hot
 * chips under a hot header; with text, it shows a search-all row followed by the matching results.
 * Submitting from the keyboard or tapping a row opens the result or product screen and records the
 * choice in recentItems. That list is saved as JSON under "recent" and read back, at most four
 * entries, when the view is built.
 */
package tv.aniu.dzlc.anzt.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tv.aniu.dzlc.Constant;
import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerActivity;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.bean.Lable;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.listener.MyTextWatcher;
import tv.aniu.dzlc.common.util.CollectionUtils;
import tv.aniu.dzlc.common.util.ImeUtils;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.common.util.ListCacheUtil;
import tv.aniu.dzlc.common.util.NetworkUtil;
import tv.aniu.dzlc.common.widget.MyEditText;
import tv.aniu.dzlc.common.widget.pop.NoticeDialog;

public class SearchInvestActivity extends BaseRecyclerActivity<Lable> implements SearchInvestAdapter.SearchDataCallback {
    private MyEditText etSearch;
    /**
     * recentItems holds history entries, newest first; otherItems holds the latest accepted
     * suggestion reply.
     */
    private List<Lable> recentItems = new ArrayList<>(), otherItems = new ArrayList<>();

    /**
     * Removes the recent header (type 4) and every history row (type 1) through the iterator,
     * since removing inside a for-each loop would throw ConcurrentModificationException. It then
     * deletes the cache file so the history stays gone after a restart.
     */
    private void clearHistory(View v) {
        recentItems.clear();
        Iterator<Lable> iterator = mData.iterator();
        while (iterator.hasNext()) {
            Lable next = iterator.next();
            if (next.getDataType() == 4  || next.getDataType() == 1) {
                iterator.remove();
            }
        }

        mAdapter.notifyDataSetChanged();
        ListCacheUtil.clearJsonFiles("recent");
    }

    /**
     * Uses whatever text is in the box as the keyword for the result screen, then records it as a
     * keyword entry with item tag 1. Returning true marks the editor action as handled.
     */
    private boolean onEditorSearch(TextView v, int actionId, KeyEvent event) {
        hideIme();
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("keyword", etSearch.getText().toString());
        startActivity(intent);

        Lable oneKeyword = new Lable();
        oneKeyword.setDataType(1);
        oneKeyword.setItemTag(1);
        oneKeyword.setName(etSearch.getText().toString());
        saveKeyword(oneKeyword);

        return true;
    }

    /**
     * Rebuilds mData from recentItems and otherItems. Example: an empty box, two recents and three
     * suggestions give a recent header, two history chips, a hot header and three hot chips (type
     * 2), eight rows in all. With text and three suggestions, the list is a search-all row and
     * then three results (type 0). With no suggestions nothing is added, not even history, and the
     * empty state shows.
     */
    private void handleRespose() {
        mData.clear();
        if (!CollectionUtils.isEmpty(otherItems) && etSearch != null && TextUtils.isEmpty(etSearch.getText().toString())) {
            if (!CollectionUtils.isEmpty(recentItems)) {
                Lable recentTitle = new Lable();
                recentTitle.setDataType(4);
                mData.add(recentTitle);
                mData.addAll(recentItems);
            }
            Lable hotTitle = new Lable();
            hotTitle.setDataType(5);
            mData.add(hotTitle);
            for (Lable otherItem : otherItems) {
                otherItem.setDataType(2);
            }
        } else {
            if (!CollectionUtils.isEmpty(otherItems)) {
                Lable searchAll = new Lable();
                searchAll.setDataType(3);
                mData.add(searchAll);
                for (Lable otherItem : otherItems) {
                    otherItem.setDataType(0);
                }
            }
        }
        if (!CollectionUtils.isEmpty(otherItems)) {
            mData.addAll(otherItems);
        }

        mAdapter.notifyDataSetChanged();
        setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
    }

    private void hideIme() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
    }

    /**
     * Moves an existing entry with the same name to the front instead of adding a duplicate; for
     * example, saving "a" over [b, a] gives [a, b]. Empty names are never stored, and the whole
     * list is rewritten to the cache file on each save.
     */
    private void saveKeyword(Lable lable) {
        String text = lable.getName();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Only the first match is removed; breaking right after the removal keeps the loop from
        // iterating over a list it just changed.
        for (Lable oneLabel : recentItems) {
            if (text.equals(oneLabel.getName())) {
                recentItems.remove(oneLabel);
                break;
            }
        }
        recentItems.add(0, lable);
        ListCacheUtil.saveValueToJsonFile("recent", JSON.toJSONString(recentItems));
    }

    @Override
    public void deleteBean(Lable bean) {
        // Called from the recent header's delete icon. History is cleared only after the user
        // confirms, and the dialog can't be cancelled with the back key.
        NoticeDialog dialog = new NoticeDialog(this);
        dialog.setCancelable(false);
        dialog.setTitleText(R.string.sure_clear_history);
        dialog.setPositiveListener(v -> clearHistory(v));
        dialog.show();
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_search_invest;
    }

    /**
     * Runs on every text change. A response for the text still in the box replaces otherItems
     * wholesale; one for older text is dropped.
     */
    @Override
    protected void getData() {
        // Without a network, no request is sent and the base error handling runs instead.
        if (!NetworkUtil.isNetworkAvailable(true)) {
            handleOnRequestError();
            return;
        }
        Map<String, String> params = new ArrayMap<>();
        // This final copy is what onResponse compares against; reading the box again at reply time
        // would see newer text.
        final String keyword = etSearch.getText().toString();
        params.put("keyword", keyword);

        RetrofitHelper.getInstance().getNewApi(AnztApi.class).searchSuggestion(params)
                .execute(new Callback4List<Lable>() {

                    @Override
                    public void onAfter() {
                        // Skips view work once the activity is finishing, since the reply can
                        // arrive after the user has left.
                        if (isFinishing()) {
                            return;
                        }
                        closeLoadingDialog();
                        mPtrRecyclerView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(List<Lable> response) {
                        if (isFinishing() || !keyword.equals(etSearch.getText().toString())) {
                            return;
                        }
                        // A null reply counts as no suggestions, so handleRespose always works on
                        // a non-null list.
                        otherItems = response != null ? response : new ArrayList<>();
                        handleRespose();
                    }
                });
    }

    @Override
    public String getKeyword() {
        // Returns an empty keyword before initView has assigned the box, instead of failing.
        if (null == etSearch) {
            return "";
        }
        return etSearch.getText().toString();
    }

    @Override
    protected BaseRecyclerAdapter<Lable> initAdapter() {
        return new SearchInvestAdapter(this, mData, this);
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        // Three columns: history chips (type 1) and hot chips (type 2) take one span each, so
        // three fit per row; headers and plain results take the full width.
        final GridLayoutManager lm = new GridLayoutManager(this, 3);
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mData.get(position).getDataType();
                switch (type) {
                    case 1:
                    case 2:
                        return 1;
                    default:
                        return 3;
                }
            }
        });
        return lm;
    }

    @Override
    protected void initView() {
        super.initView();
        mPtrRecyclerView.canRefresh = false;
        etSearch = findViewById(R.id.search);
        etSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke fires a request; replies to older text are discarded in
                // onResponse.
                getData();
            }
        });
        Drawable start = ContextCompat.getDrawable(this, R.drawable.icon_search);
        Drawable end = ContextCompat.getDrawable(this, R.drawable.icon_close);
        etSearch.setCompoundDrawables(start, null, end, null);
        etSearch.setCompoundDrawablesWithIntrinsicBounds(start, null, null, null);
        etSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) ->
                onEditorSearch(v, actionId, event));
        // Loads saved history, keeping only the first four entries and marking them as history
        // rows; for example, six stored entries yield four chips.
        String dataString = ListCacheUtil.getValueFromJsonFile("recent");
        List<Lable> recentKeywords = JSON.parseArray(dataString, Lable.class);
        if (!CollectionUtils.isEmpty(recentKeywords)) {
            int maxCount = 4;
            int count = Math.min(recentKeywords.size(), maxCount);
            for (int i = 0; i < count; i++) {
                Lable item = recentKeywords.get(i);
                item.setDataType(1);
                recentItems.add(item);
            }
        }
        ImeUtils.showIme(etSearch);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Dispatch follows the row's data type, which handleRespose assigned for the current box
        // state.
        Lable lable = mData.get(position);
        hideIme();
        Bundle bundle = new Bundle();
        switch (lable.getDataType()) {
            case 3: // search all
                String keyword = etSearch.getText().toString();
                Intent intent = new Intent(this, SearchResultActivity.class);
                intent.putExtra("keyword", keyword);
                startActivity(intent);

                Lable oneKeyword = new Lable();
                oneKeyword.setDataType(1);
                oneKeyword.setItemTag(1);
                oneKeyword.setName(etSearch.getText().toString());
                saveKeyword(oneKeyword);
                handleRespose();
                break;
            case 2: // hot search item
            case 0: // search result
                bundle.putInt("productId", lable.getId());
                bundle.putInt("screenshot", 1);
                IntentUtil.openActivity(SearchInvestActivity.this, Constant.PRODUCT_DETAIL + "?id=" + lable.getId(), bundle);
                // A product pick is stored with item tag 2 and its id, so a later tap on that
                // history chip can reopen the product directly.
                oneKeyword = new Lable();
                oneKeyword.setId(lable.getId());
                oneKeyword.setDataType(1);
                oneKeyword.setItemTag(2);
                oneKeyword.setName(lable.getName());
                saveKeyword(oneKeyword);
                saveKeyword(oneKeyword);
                handleRespose();
                break;
            case 1: // history
                String word = lable.getName();
                // Item tag 1 marks a typed keyword and reopens the result screen; any other tag is
                // treated as a product and opens its detail page by id.
                if ((int) lable.getItemTag() == 1) {
                    intent = new Intent(this, SearchResultActivity.class);
                    intent.putExtra("keyword", word);
                    startActivity(intent);
                } else {
                    bundle.putInt("productId", lable.getId());
                    bundle.putInt("screenshot", 1);
                    IntentUtil.openActivity(SearchInvestActivity.this, Constant.PRODUCT_DETAIL + "?id=" + lable.getId(), bundle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
