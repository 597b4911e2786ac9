/*
 * Lists the user's saved courses in a pull-to-refresh, paged list and opens a course's web detail
 * page on tap. getData sends the user id and the page number and size, then replaces the list on
 * page 1 or appends on later pages. onAfter ends the loading and refresh indicators and picks the
 * empty or normal state.
 */
package tv.aniu.dzlc.anzt.subscription;

import android.view.View;

import java.util.HashMap;

import tv.aniu.dzlc.AppConstant;
import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.AnztSubCourseBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.BaseRecyclerFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.user.UserManager;

public class SubscriptionCourseFragment extends BaseRecyclerFragment<AnztSubCourseBean.SubCourseBean> {
    /**
     * Each call returns a new fragment; nothing is cached.
     */
    public static SubscriptionCourseFragment getInstance() {
        return new SubscriptionCourseFragment();
    }

    @Override
    protected BaseRecyclerAdapter<AnztSubCourseBean.SubCourseBean> initAdapter() {
        return new SubscriptionCourseAdapter(activity, mData);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Sets the pull-to-refresh area background to the light grey list colour.
        mPtrRecyclerView.setPrtBgColor(R.color.color_F5F5F5_100);
    }

    @Override
    protected void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("pageno", String.valueOf(page));
        map.put("pagesize", String.valueOf(pageSize));
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getAnztCollectList(map).execute(new Callback4Data<AnztSubCourseBean>() {
            @Override
            public void onResponse(AnztSubCourseBean data) {
                super.onResponse(data);
                // A null or empty page stops further paging; on page 1 it also clears the list.
                if (data == null || data.getContent() == null || data.getContent().isEmpty()) {
                    canLoadMore = false;
                    if (page == 1) {
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Page 1 replaces the list, so a refresh does not duplicate rows; later pages
                    // append.
                    if (page == 1) {
                        mData.clear();
                    }
                    // A non-empty page leaves canLoadMore as it was, so paging stops only when an
                    // empty page arrives.
                    mData.addAll(data.getContent());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                closeLoadingDialog();
                mPtrRecyclerView.onRefreshComplete();
                // The state is chosen after every request from the whole list, so a failed later
                // page keeps the rows already shown.
                setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        AnztSubCourseBean.SubCourseBean classData = mData.get(position);
        // The course page is opened by URL built from the host constant and the class id, with a
        // trailing hash route.
        IntentUtil.openActivity(mContext, AppConstant.AN_HOST + "/anzt/CourseDetail.html?id=" + classData.getClassid() + "#/");
    }
}
