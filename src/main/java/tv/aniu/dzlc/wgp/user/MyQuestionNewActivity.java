/*
 * Lists the questions the signed-in user asked, paged through BaseRecyclerActivity. That base
 * class supplies mData, page, pageSize, canLoadMore and the adapter returned by initAdapter.
 * getData asks myQuestions for the current page. A tap opens NewQuestionDetailActivity with the
 * row's id and the row itself, so the detail screen can show it before its own request returns.
 */
package tv.aniu.dzlc.wgp.user;

import android.content.Intent;
import android.view.View;

import androidx.collection.ArrayMap;

import java.util.List;

import tv.aniu.dzlc.bean.NewAnswerBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerActivity;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.wgp.R;
import tv.aniu.dzlc.wgp.ask.NewQuestionDetailActivity;

/**
 * The questions the user asked, newest first, each with its advisor; a row opens the question.
 */
public class MyQuestionNewActivity extends BaseRecyclerActivity<NewAnswerBean> {

    @Override
    protected void initView() {
        super.initView();
        setTitleText("我的提问");
    }

    @Override
    protected BaseRecyclerAdapter<NewAnswerBean> initAdapter() {
        return new BaseRecyclerAdapter<NewAnswerBean>(this, mData) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_my_question;
            }

            @Override
            public void convert(RecyclerViewHolder holder, int position, int viewType, NewAnswerBean item) {
                holder.setText(R.id.tv_question_content, item.getContent());
                holder.setText(R.id.tv_question_advisor, item.getAdvisorName());
            }
        };
    }

    @Override
    public void onItemClick(View view, int position) {
        // The bean travels as a Serializable extra under "content", matching what
        // NewQuestionDetailActivity reads back.
        startActivity(new Intent(this, NewQuestionDetailActivity.class)
                .putExtra("id", mData.get(position).getId()).putExtra("content", mData.get(position)));
    }

    @Override
    protected void getData() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("pno", String.valueOf(page));
        map.put("psize", String.valueOf(pageSize));
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).myQuestions(map).execute(new Callback4Data<List<NewAnswerBean>>() {
            @Override
            public void onResponse(List<NewAnswerBean> list) {
                // Only page 1 clears the list, so a refresh replaces the rows while later pages
                // append to them.
                if (page == 1) mData.clear();
                mData.addAll(list);
                // A full page means more may follow. With pageSize 10, a page of 10 rows keeps
                // loading enabled, while 7 rows turn it off.
                canLoadMore = list.size() == pageSize;
                mAdapter.notifyDataSetChanged();
                handleOnRequestError();
            }
        });
    }
}
