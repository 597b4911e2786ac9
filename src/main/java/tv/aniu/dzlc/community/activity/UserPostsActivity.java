/*
 * Uses the same paging as the comment list: getData sends aniuUid, pageNo and pageSize, and the
 * reply replaces mData on page 1 or is appended otherwise. UserPostsAdapter draws the rows. A tap
 * opens TopicDetailActivity with the row's topic id, so that screen looks the topic up by id
 * rather than by title.
 */
package tv.aniu.dzlc.community.activity;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.UserPostBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerActivity;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.community.adapter.UserPostsAdapter;
import tv.aniu.dzlc.user.UserManager;

/**
 * 我的帖子: the signed-in user's community posts, newest first; a row opens its topic.
 */
public class UserPostsActivity extends BaseRecyclerActivity<UserPostBean> {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_title_recycler;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("我的帖子");
    }

    @Override
    protected BaseRecyclerAdapter<UserPostBean> initAdapter() {
        return new UserPostsAdapter(activity, mData);
    }

    @Override
    protected void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getUserPosts(params).execute(new Callback4List<UserPostBean>() {
            @Override
            public void onResponse(List<UserPostBean> response) {
                // A reply for page 1 replaces the list; any other page is added below it.
                if (page == 1) {
                    mData.clear();
                }
                mData.addAll(response);
                // Fewer rows than pageSize marks the last page; e.g. pageSize 10 and 4 rows back
                // sets canLoadMore false.
                canLoadMore = response.size() >= pageSize;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Reached after both outcomes, so handleOnRequestError is called once per request.
                handleOnRequestError();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only "id" is set, so TopicDetailActivity takes its id branch and shows its default
        // topic_detail title.
        startActivity(new Intent(activity, TopicDetailActivity.class).putExtra("id", mData.get(position).getTopicId()));
    }
}
