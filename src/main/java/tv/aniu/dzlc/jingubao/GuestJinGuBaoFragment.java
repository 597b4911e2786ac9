/*
 * Instances are created through getInstance, which stores the advisor's aniuUid as an argument
 * that getData reads on every page request. Each reply replaces mData on page 1 or is appended
 * otherwise. canLoadMore follows the server's hasNextPage flag rather than the row count. onAfter
 * ends the refresh and picks the empty or normal state. The nested Adapter binds each package's
 * name and intro to item_guest_simple.
 */
package tv.aniu.dzlc.jingubao;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.GuestJinGuBaoBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.BaseRecyclerFragment;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;

/**
 * 金股包 tab of an advisor's home page: his stock packages, name and intro, page by page.
 */
public class GuestJinGuBaoFragment extends BaseRecyclerFragment<GuestJinGuBaoBean.JinGuBao> {

    /**
     * Use this instead of the bare constructor: getData reads "aniuUid" from the arguments, and
     * getArguments() returns null when none were set.
     */
    public static GuestJinGuBaoFragment getInstance(String aniuUid) {
        GuestJinGuBaoFragment fragment = new GuestJinGuBaoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("aniuUid", aniuUid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("aniuUid", getArguments().getString("aniuUid"));
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .getGuestJinGuBao(params)
                .execute(new Callback4Data<GuestJinGuBaoBean>() {
                    @Override
                    public void onResponse(GuestJinGuBaoBean data) {
                        super.onResponse(data);
                        if (page == 1) {
                            mData.clear();
                        }
                        // A null body or list adds nothing, but page 1 has already cleared mData,
                        // so a refresh with no data leaves the list empty.
                        if (data != null && data.getList() != null) {
                            mData.addAll(data.getList());
                        }
                        // Paging follows hasNextPage, so a short page can still be followed by
                        // another; a null body stops loading.
                        canLoadMore = data != null && data.isHasNextPage();
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // Ends the refresh indicator whether the request succeeded or failed.
                        mPtrRecyclerView.onRefreshComplete();
                        // An empty list after any reply switches to the empty state.
                        setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
                    }
                });
    }

    @Override
    protected BaseRecyclerAdapter<GuestJinGuBaoBean.JinGuBao> initAdapter() {
        return new Adapter(getContext(), mData);
    }

    /** A row only shows the package; it opens nothing. */
    @Override
    public void onItemClick(View view, int position) {
    }

    /**
     * Declared static, so it holds no reference to the fragment; its rows are the fragment's mData
     * passed in.
     */
    private static class Adapter extends BaseRecyclerAdapter<GuestJinGuBaoBean.JinGuBao> {

        Adapter(Context context, List<GuestJinGuBaoBean.JinGuBao> data) {
            super(context, data);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_guest_simple;
        }

        @Override
        public void convert(RecyclerViewHolder holder, int position, int itemViewType, GuestJinGuBaoBean.JinGuBao item) {
            holder.setText(R.id.tv_title, item.getName());
            holder.setText(R.id.tv_content, item.getIntro());
        }
    }
}
