/*
 * Pages the signed-in user's comments into the base class's mData. BaseRecyclerActivity supplies
 * page, pageSize, canLoadMore and the adapter. getData builds one request per page and its
 * callback merges the reply into the list. UserCommentAdapter draws the rows, and a tap does
 * nothing.
 */
package tv.aniu.dzlc.community.activity;

import android.view.View;

import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.UserCommentBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerActivity;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.community.adapter.UserCommentAdapter;
import tv.aniu.dzlc.user.UserManager;

/**
 * 我的评论: the signed-in user's community comments, newest first, each under the post it answers.
 */
public class UserCommentActivity extends BaseRecyclerActivity<UserCommentBean> {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_title_recycler;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("我的评论");
    }

    @Override
    protected BaseRecyclerAdapter<UserCommentBean> initAdapter() {
        return new UserCommentAdapter(activity, mData);
    }

    @Override
    protected void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getUserComments(params).execute(new Callback4List<UserCommentBean>() {
            @Override
            public void onResponse(List<UserCommentBean> response) {
                // A reply for page 1 replaces whatever was shown; replies for later pages are
                // appended below it.
                if (page == 1) {
                    mData.clear();
                }
                mData.addAll(response);
                // A full page keeps loading on: with pageSize 20, a reply of 20 rows leaves
                // canLoadMore true, while 7 rows sets it false. A last page of exactly pageSize
                // rows therefore leads to one more request.
                canLoadMore = response.size() >= pageSize;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // onAfter follows both success and failure, so the base class's
                // handleOnRequestError runs after every request.
                handleOnRequestError();
            }
        });
    }

    /**
     * Rows have no click action.
     */
    @Override
    public void onItemClick(View view, int position) {
    }
}
