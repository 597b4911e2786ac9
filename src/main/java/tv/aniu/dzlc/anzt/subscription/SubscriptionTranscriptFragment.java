/*
 * Lists the user's collected transcripts from the collect-list endpoint, sending the user id, page
 * number and a fixed platform value but no page size. Page 1 replaces the list and later pages
 * append. An empty or null response stops paging and updates the state and loading dialog at once.
 * onAfter updates them again along with ending the refresh. A tap opens the transcript detail by
 * its data id without a login check.
 */
package tv.aniu.dzlc.anzt.subscription;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import tv.aniu.dzlc.aniutranscripts.TranscriptDetailActivity;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.BaseRecyclerFragment;
import tv.aniu.dzlc.common.bean.NewCollectsBean;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.user.UserManager;

/**
 * 观点订阅
 */
public class SubscriptionTranscriptFragment extends BaseRecyclerFragment<NewCollectsBean.DataBean.ListBean> {

    public static SubscriptionTranscriptFragment getInstance() {
        return new SubscriptionTranscriptFragment();
    }

    @Override
    protected void getData() {
        // No page size is sent, so the page length is decided by the server.
        HashMap<String, String> params = new HashMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("pageNo", String.valueOf(page));
        params.put("plat", "anzt");

        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .getCollectList(params)
                .execute(new Callback4Data<NewCollectsBean.DataBean>() {
                    @Override
                    public void onResponse(NewCollectsBean.DataBean response) {
                        // A null response is checked, but getList() is assumed non-null; a null
                        // list would throw here.
                        if (response == null || response.getList().isEmpty()) {
                            canLoadMore = false;
                            if (page == 1) {
                                mData.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            // State and dialog are set on this path before returning; onAfter sets
                            // them again afterwards.
                            setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
                            closeLoadingDialog();
                            return;
                        }

                        if (page == 1) {
                            mData.clear();
                        }

                        // Nothing here sets canLoadMore back to true, so paging depends on its
                        // value from elsewhere.
                        mData.addAll(response.getList());
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // Ends pull-to-refresh on every outcome, including the empty-response
                        // return.
                        mPtrRecyclerView.onRefreshComplete();
                        closeLoadingDialog();
                        setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
                    }
                });
    }

    @Override
    protected BaseRecyclerAdapter<NewCollectsBean.DataBean.ListBean> initAdapter() {
        // The adapter gets the activity as its Context and the shared mData list.
        return new SubscriptionTranscriptAdapter(activity, mData);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Enables pull-to-refresh on the view the base class created.
        mPtrRecyclerView.canRefresh = true;
    }

    @Override
    public void onItemClick(View view, int position) {
        NewCollectsBean.DataBean.ListBean item = mData.get(position);
        // The id is passed as a String, converted from the item's data id.
        startActivity(new Intent(getContext(), TranscriptDetailActivity.class)
                .putExtra("id", String.valueOf(item.getDataId())));
    }
}
