/*
 * Lists an advisor's courses page by page. getInstance stores the uid and certificate code as
 * arguments, and getData sends them with the base class's page and pageSize. Each response is
 * merged into the shared mData list, which the Adapter renders as title and intro. The first page
 * replaces the list, later pages append to it, and hasNextPage decides whether more can load.
 */
package tv.aniu.dzlc.specialcourse;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.GuestCourseBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.BaseRecyclerFragment;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;

/**
 * 课程 tab of an advisor's home page: his courses, title and intro, page by page.
 */
public class AniuGuestSpecialCourseFragment extends BaseRecyclerFragment<GuestCourseBean.Course> {

    /**
     * getData reads both values from the arguments Bundle, and only this factory fills that
     * Bundle, so fragments should be created here.
     */
    public static AniuGuestSpecialCourseFragment getInstance(String uid, String certificateCode) {
        AniuGuestSpecialCourseFragment fragment = new AniuGuestSpecialCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("certificateCode", certificateCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", getArguments().getString("uid"));
        params.put("certificateCode", getArguments().getString("certificateCode"));
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .getGuestCourses(params)
                .execute(new Callback4Data<GuestCourseBean>() {
                    @Override
                    public void onResponse(GuestCourseBean data) {
                        super.onResponse(data);
                        // Page 1 is a fresh load, so old rows are dropped first; any other page
                        // appends to the rows already shown.
                        if (page == 1) {
                            mData.clear();
                        }
                        if (data != null && data.getList() != null) {
                            mData.addAll(data.getList());
                        }
                        // A null response sets canLoadMore to false, the same as reaching the last
                        // page.
                        canLoadMore = data != null && data.isHasNextPage();
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onAfter() {
                        // The pull-to-refresh indicator stops here, and the state is chosen from
                        // the rows held: empty state when mData has none, normal state otherwise.
                        super.onAfter();
                        mPtrRecyclerView.onRefreshComplete();
                        setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
                    }
                });
    }

    @Override
    protected BaseRecyclerAdapter<GuestCourseBean.Course> initAdapter() {
        // The adapter gets mData itself, so the clears and adds in getData appear once
        // notifyDataSetChanged is called.
        return new Adapter(getContext(), mData);
    }

    /** A row only shows the course; it opens nothing. */
    @Override
    public void onItemClick(View view, int position) {
    }

    /**
     * The adapter is static, so it holds no reference to the fragment; it only binds a course's
     * title and intro into item_guest_simple.
     */
    private static class Adapter extends BaseRecyclerAdapter<GuestCourseBean.Course> {

        Adapter(Context context, List<GuestCourseBean.Course> data) {
            super(context, data);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_guest_simple;
        }

        @Override
        public void convert(RecyclerViewHolder holder, int position, int itemViewType, GuestCourseBean.Course item) {
            holder.setText(R.id.tv_title, item.getTitle());
            holder.setText(R.id.tv_content, item.getIntro());
        }
    }
}
