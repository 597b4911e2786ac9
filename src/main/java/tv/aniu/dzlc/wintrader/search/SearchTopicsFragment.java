/*
 * Lists topics that match the search term in a pull-to-refresh list and opens a topic's detail
 * page on tap. Paging, mData, mAdapter and canLoadMore come from BaseRecyclerFragment. getData
 * fetches one page, clears the data first on page 1 and appends on later pages, and onAfter ends
 * the refresh and picks the empty or normal state. A load starts at page 1 when the view is
 * created, when the tab becomes visible and when the term changes while the tab is visible.
 */
package tv.aniu.dzlc.wintrader.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.TopicBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.BaseRecyclerFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.common.widget.ptrlib.widget.PtrRecyclerView;
import tv.aniu.dzlc.community.activity.TopicDetailActivity;
import tv.aniu.dzlc.community.adapter.ChoseTopicAdapter;

public class SearchTopicsFragment extends BaseRecyclerFragment<TopicBean.Topic> {

    private String searchText;

    /**
     * When true, an empty term shows the empty state and sends no request; when false, the request
     * goes out without a keyword.
     */
    boolean isNeedKey = true;

    @Override
    protected void getData() {
        if (isNeedKey && TextUtils.isEmpty(searchText)) {
            setCurrentState(mEmptyState);
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        if (!TextUtils.isEmpty(searchText)) {
            param.put("keyword", searchText);
        }
        param.put("pageNo", String.valueOf(page));
        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .getTopic(param)
                .execute(new Callback4Data<TopicBean>() {

                    @Override
                    public void onResponse(TopicBean topicBases) {

                        super.onResponse(topicBases);
                        if (page == 1) {
                            mData.clear();
                        }

                        if (topicBases != null && topicBases.getContent() != null && !topicBases.getContent().isEmpty()) {
                            mData.addAll(topicBases.getContent());
                        }
                        mAdapter.notifyDataSetChanged();
                        // A page with fewer than 10 topics counts as the last one, so 7 items set
                        // canLoadMore to false and 10 items leave it true. A null body also stops
                        // paging.
                        canLoadMore = topicBases != null && topicBases.getContent() != null
                                && !(topicBases.getContent().size() < 10);

                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // The view may be gone by the time the reply arrives, so the list is
                        // checked for null first.
                        PtrRecyclerView ptrRecyclerView = mPtrRecyclerView;
                        if (ptrRecyclerView == null) return;
                        ptrRecyclerView.onRefreshComplete();
                        // The state follows the whole accumulated list, so an empty later page
                        // still shows the normal state.
                        setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);

                        closeLoadingDialog();
                    }
                });
    }

    @Override
    protected BaseRecyclerAdapter<TopicBean.Topic> initAdapter() {

        return new ChoseTopicAdapter(activity, mData);
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        mPtrRecyclerView.setPrtBgColor(R.color.color_FFFFFF_100);
        canLoadMore = true;

        // The cast needs the list to sit in a LinearLayout; the code then sets 16dp left and right
        // margins.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPtrRecyclerView.getLayoutParams();

        layoutParams.leftMargin = DisplayUtil.dip2px(16);
        layoutParams.rightMargin = DisplayUtil.dip2px(16);

    }

    @Override
    public void onItemClick(View v, int position) {
        // Passes the tapped topic's id as the "id" extra.
        startActivity(new Intent(activity, TopicDetailActivity.class).putExtra("id",mData.get(position).getId()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        if (isCreateView && isVisibleToUser) {
            page = 1;
            getData();
        }
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
        page = 1;
        if (isCreateView && visible) {
            getData();
        }
    }
}
