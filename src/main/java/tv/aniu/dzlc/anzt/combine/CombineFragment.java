/*
 * Shows a paged list of the current user's portfolios, filtered by the status passed in the
 * arguments, and opens an item's detail page on click. onCreate reads the status. getData then
 * requests page number page with pageSize items and merges the result into mData, which the
 * CombineAdapter from initAdapter renders. After each successful load the optional listener is
 * told the data changed.
 */
package tv.aniu.dzlc.anzt.combine;

import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.aniu.dzlc.Constant;
import tv.aniu.dzlc.bean.Combine;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.BaseRecyclerFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.listener.OnDataChangedListener;
import tv.aniu.dzlc.common.util.CollectionUtils;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.common.util.NetworkUtil;
import tv.aniu.dzlc.user.UserManager;

public class CombineFragment extends BaseRecyclerFragment<Combine> {

    /**
     * Status codes sent as the request's type parameter, with the meanings given in the comment
     * below.
     */
    static final int COMBINE_ALL = 0;

    static final int COMBINE_COMING_EPIRE = 1;

    static final int COMBINE_ADJUSTMENT = 2;

    static final int COMBINE_EXPIRE = 3;

    //组合状态。0：全部，1：即将到期，2：有新调仓，3：已到期
    private int combineStatus;

    /**
     * Held only on this instance and not in the arguments Bundle, so it can be null; getData
     * checks it before calling it.
     */
    private OnDataChangedListener<?> onDataChangedListener;

    /**
     * Maps the current status to its tab label; any unknown status falls back to the all label.
     */
    private String getTabName() {
        switch (combineStatus) {
            case COMBINE_ADJUSTMENT:
                return "有新调仓";
            case COMBINE_COMING_EPIRE:
                return "即将到期";
            case COMBINE_EXPIRE:
                return "已过期";
            default:
                return "全部";
        }
    }

    public static CombineFragment newInstance(Bundle bundle, OnDataChangedListener listener) {
        CombineFragment fragment = new CombineFragment();
        fragment.setArguments(bundle);
        fragment.setOnDataChangedListener(listener);
        return fragment;
    }

    private void setOnDataChangedListener(OnDataChangedListener<?> onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    @Override
    protected void getData() {
        loadingDialog();
        // Without a network the request is skipped and handleOnRequestError is called instead.
        if (!NetworkUtil.isNetworkAvailable(true)) {
            handleOnRequestError();
            return;
        }

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("pno", String.valueOf(page));
        params.put("psize", String.valueOf(pageSize));
        params.put("type", String.valueOf(combineStatus));
        // Every callback returns early once the host is finishing or the fragment is detached, so
        // no view is touched after that.
        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .getMyPortfolioList(params)
                .execute(new Callback4List<Combine>() {
                    @Override
                    public void onAfter() {
                        if (isHostFinishOrSelfDetach()) {
                            return;
                        }
                        closeLoadingDialog();
                        mPtrRecyclerView.onRefreshComplete();
                    }

                    @Override
                    public void onError(@NotNull BaseResponse response) {
                        if (isHostFinishOrSelfDetach()) {
                            return;
                        }
                        setCurrentState(mEmptyState);
                    }

                    @Override
                    public void onResponse(List<Combine> response) {
                        if (isHostFinishOrSelfDetach()) {
                            return;
                        }
                        // An empty response on a later page marks the footer as the end, and on
                        // the first page it empties the list. Either way no further pages load.
                        if (CollectionUtils.isEmpty(response)) {
                            if (page > 1) {
                                mPtrRecyclerView.setFooterViewStatus(true);
                            } else {
                                mData.clear();
                            }
                            canLoadMore = false;
                        } else {
                            // Page 1 replaces the list and later pages append. A full page adds a
                            // footer for loading more; a short one, such as 15 of 20, ends paging.
                            if (page == 1) {
                                mData.clear();
                            }
                            mData.addAll(response);
                            if (response.size() == pageSize) {
                                mPtrRecyclerView.addFooterView();
                            } else {
                                canLoadMore = false;
                                if (page > 1) {
                                    mPtrRecyclerView.setFooterViewStatus(true);
                                } else {
                                    mPtrRecyclerView.removeFooterView();
                                }
                            }
                        }

                        // Fewer than 10 items also ends paging, whatever pageSize is.
                        if (response.size() < 10) {
                            canLoadMore = false;
                        }

                        mAdapter.notifyDataSetChanged();
                        if (onDataChangedListener != null) {
                            onDataChangedListener.onDataChanged(null);
                        }
                        // The empty state shows whenever mData holds nothing after the merge.
                        setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
                    }
                });
    }

    @Override
    protected BaseRecyclerAdapter<Combine> initAdapter() {
        return new CombineAdapter(mContext, mData);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argument = getArguments();
        if (argument != null) {
            // Missing arguments leave the status at 0, the all filter.
            combineStatus = argument.getInt("status");
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Combine data = mData.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("productId", data.getId());
        bundle.putInt("screenshot", 1);
        // Series id "57" opens a different detail page. Both routes pass productId and screenshot
        // = 1, as the adapter's button does.
        if ("57".equals(data.getSeriesId())) {
            IntentUtil.openActivity(mContext, Constant.PRODUCT_BOYI_DETAIL + "?id=" + data.getId(), bundle);
        } else {
            IntentUtil.openActivity(mContext, Constant.PRODUCT_DETAIL + "?id=" + data.getId(), bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
