/*
 * Topic list screen built on BaseRecyclerActivity. getData sends the user's aniuUid and the
 * current page to getMyTopic and puts the returned topics into mData, which a ChoseTopicAdapter
 * shows. A row tap opens TopicDetailActivity with that topic's id.
 */
package tv.aniu.dzlc.community.activity;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.TopicBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerActivity;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.community.adapter.ChoseTopicAdapter;
import tv.aniu.dzlc.user.UserManager;

/**
 * 我的话题: the community topics the signed-in user hosts; a row opens the topic.
 */
public class MyTopicActivity extends BaseRecyclerActivity<TopicBean.Topic> {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_title_recycler;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("我的话题");
    }

    @Override
    protected BaseRecyclerAdapter<TopicBean.Topic> initAdapter() {
        return new ChoseTopicAdapter(activity, mData);
    }

    @Override
    protected void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("pageNo", String.valueOf(page));
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getMyTopic(params).execute(new Callback4Data<TopicBean>() {
            @Override
            public void onResponse(TopicBean response) {
                // Page 1 replaces the list, and later pages append to it.
                if (page == 1) {
                    mData.clear();
                }
                // getContent must not be null here. An empty list on page 1 leaves mData empty.
                mData.addAll(response.getContent());
                // The server pages topics by 10.
                canLoadMore = response.getContent().size() >= 10;
                // For example, 10 topics set canLoadMore to true, while 7 end paging.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // handleOnRequestError is called from onAfter, whatever the response was.
                handleOnRequestError();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is used directly as the index into mData to pick the topic id.
        startActivity(new Intent(activity, TopicDetailActivity.class).putExtra("id", mData.get(position).getId()));
    }
}
