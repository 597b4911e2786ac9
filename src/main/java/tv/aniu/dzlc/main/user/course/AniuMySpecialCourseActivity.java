/*
 * Pages through the user's special courses using the page, pageSize, canLoadMore and mData state
 * kept by BaseRecyclerActivity. getData is driven by that base class. Each answer replaces or
 * extends mData and sets whether more pages may exist. A tap opens the course's web page.
 */
package tv.aniu.dzlc.main.user.course;

import android.view.View;

import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.AppConstant;
import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.MySpecialCourseBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerActivity;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.user.UserManager;

/**
 * 精品课程: the signed-in user's special courses; opened by the product grid of the "mine" tab. A
 * row opens the course's web detail page by its class id.
 */
public class AniuMySpecialCourseActivity extends BaseRecyclerActivity<MySpecialCourseBean> {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_title_recycler;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("精品课程");
    }

    @Override
    protected BaseRecyclerAdapter<MySpecialCourseBean> initAdapter() {
        // The adapter is built on the base class's mData, so the list filled in getData is what it
        // draws.
        return new MySpecialCourseAdapter(activity, mData);
    }

    @Override
    protected void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getMySpecialCourse(params).execute(new Callback4List<MySpecialCourseBean>() {
            @Override
            public void onResponse(List<MySpecialCourseBean> response) {
                // Page 1 (a first load or refresh) replaces the list; later pages are appended.
                if (page == 1) {
                    mData.clear();
                }
                mData.addAll(response);
                // A full page means there may be more. With a pageSize of 10, an answer of 7 rows
                // stops further loading.
                canLoadMore = response.size() >= pageSize;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Runs after each request has finished and hands over to the base class's
                // request-end handling.
                handleOnRequestError();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // The URL is AN_HOST followed by the detail path, the class id and "#/". For class id 42
        // it ends in "CourseDetail.html?id=42#/".
        IntentUtil.openActivity(activity, AppConstant.AN_HOST + "/anzt/CourseDetail.html?id=" + mData.get(position).getClassid() + "#/");
    }
}
