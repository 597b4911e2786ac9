/*
 * Lists the questions page by page on the recycler base class. getData asks for the current page
 * for the symbol in the intent. The answer replaces the list on page 1 and is appended on later
 * pages, and it then decides whether more pages may be loaded. initAdapter renders each question
 * with its asker, dates and reply.
 */
package tv.aniu.dzlc.wintrader.detail;

import android.view.View;

import java.util.HashMap;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.WenDongMiBean;
import tv.aniu.dzlc.common.base.BaseRecyclerActivity;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.http.NewStockApi;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;

/**
 * 问董秘: the questions investors put to the secretary of the company of "symbol", newest first,
 * each with the secretary's reply, a page of 10 at a time.
 */
public class WenDongMiActivity extends BaseRecyclerActivity<WenDongMiBean.WenDongMi> {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_wen_dong_mi;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("问董秘");
    }

    @Override
    protected BaseRecyclerAdapter<WenDongMiBean.WenDongMi> initAdapter() {
        return new BaseRecyclerAdapter<WenDongMiBean.WenDongMi>(this, mData) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_wen_dong_mi;
            }

            @Override
            public void convert(RecyclerViewHolder holder, int position, int viewType, WenDongMiBean.WenDongMi item) {
                // The question gets 问： in front; the asker's name, when present, comes before the
                // question date, separated by a space.
                holder.setText(R.id.wdm_issue, "问：" + item.getIssue())
                        .setText(R.id.wdm_issue_info, (item.getUname() == null ? "" : item.getUname() + " ") + item.getIssueDate())
                        .setText(R.id.wdm_reply, item.getReplyContent() == null ? "暂无回复" : "答：" + item.getReplyContent())
                        .setText(R.id.wdm_reply_date, item.getReplyDate() == null ? "" : item.getReplyDate());
            }
        };
    }

    @Override
    protected void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("symbol", getIntent().getStringExtra("symbol"));
        // page and pageSize come from the base class and are read when the request is sent.
        map.put("pageNo", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        RetrofitHelper.getInstance().getStockApi(NewStockApi.class).wenDongMi(map)
                .execute(new Callback4Data<WenDongMiBean>() {
                    @Override
                    public void onResponse(WenDongMiBean bean) {
                        // Page 1 clears the list first, so a refresh replaces it instead of
                        // appending to it.
                        if (page == 1) mData.clear();
                        if (bean != null && bean.getList() != null) mData.addAll(bean.getList());
                        // No answer, or no next page, stops further loading.
                        canLoadMore = bean != null && bean.isHasNextPage();
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onAfter() {
                        handleOnRequestError();
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
    }
}
