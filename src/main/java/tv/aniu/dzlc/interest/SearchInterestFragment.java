/*
 * Holds the latest keyword and reloads from page 1 whenever setSearchText changes it, once the
 * view exists; onViewCreated runs the first load itself. getData either clears to the empty state
 * for a blank keyword or asks searchInterest for one page. The returned rows are merged into
 * mData, which ChoseTopicAdapter draws as "#title#" rows.
 */
package tv.aniu.dzlc.interest;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.TopicBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.BaseRecyclerFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.community.adapter.ChoseTopicAdapter;

/**
 * Interest tab of the search: interests whose name holds the keyword, one page of 10 at a time.
 */
public class SearchInterestFragment extends BaseRecyclerFragment<TopicBean.Topic> {

    private String keyword;

    @Override
    protected void getData() {
        // A null or empty keyword sends no request: the list is emptied and the empty state is
        // shown at once.
        if (TextUtils.isEmpty(keyword)) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
            setCurrentState(mEmptyState);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).searchInterest(params)
                .execute(new Callback4List<TopicBean.Topic>() {
                    @Override
                    public void onResponse(List<TopicBean.Topic> data) {
                        // Page 1 replaces the list; later pages are appended.
                        if (page == 1) {
                            mData.clear();
                        }
                        mData.addAll(data);
                        // e.g. pageSize 10 and 10 rows back keeps canLoadMore true; 3 rows ends
                        // paging.
                        canLoadMore = data.size() >= pageSize;
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onAfter() {
                        // The state is set after every request, failed ones included, so an empty
                        // mData after a failure shows the empty state.
                        setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
                    }
                });
    }

    @Override
    protected BaseRecyclerAdapter<TopicBean.Topic> initAdapter() {
        return new ChoseTopicAdapter(activity, mData);
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPtrRecyclerView.setPrtBgColor(R.color.color_FFFFFF_100);
        // Loads with whatever keyword was set before the view existed; with none, this only shows
        // the empty state.
        getData();
    }

    public void setSearchText(String searchText) {
        keyword = searchText;
        // A new keyword restarts paging, so the next reply replaces the list instead of appending
        // to it.
        page = 1;
        // Before the view is created the keyword is only stored, and the getData call in
        // onViewCreated picks it up.
        if (isCreateView) {
            getData();
        }
    }
}
