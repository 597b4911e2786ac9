/*
 * Lists the signed-in user's welfare items. initView builds a RecyclerView with an anonymous
 * BaseRecyclerAdapter bound to the shared mData list, then calls getData. getData asks the new API
 * for the items of the current aniuUid. On each answer mData is cleared and refilled, the adapter
 * is notified, and the empty-list label is shown when nothing came back.
 */
package tv.aniu.dzlc.welfare;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.MyWelfareBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.RetrofitCallBack;
import tv.aniu.dzlc.user.UserManager;

/**
 * 我的福利 screen; opened by the "mine" tab. Lists the user's welfare items: a product's free code
 * with its term and whether it is active.
 */
public class MyWelfareActivity extends BaseActivity {

    /**
     * Owned by this activity and handed to the adapter, which reads it directly. Change it only in
     * place, and notify the adapter afterwards; replacing the reference would leave the adapter on
     * the old list.
     */
    private final List<MyWelfareBean.DataBean> mData = new ArrayList<>();
    private BaseRecyclerAdapter<MyWelfareBean.DataBean> mAdapter;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_user_records;
    }

    @Override
    protected void initView() {
        setTitleText("我的福利");
        RecyclerView list = findViewById(R.id.rv_user_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseRecyclerAdapter<MyWelfareBean.DataBean>(this, mData) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_user_record;
            }

            @Override
            public void convert(RecyclerViewHolder holder, int position, int viewType, MyWelfareBean.DataBean item) {
                holder.setText(R.id.tv_row_title, item.getProductName());
                // The detail text builds up line by line. The introduction and the free code are
                // each added only when non-empty, each followed by a newline, and the term line is
                // appended last in every case. For example, no introduction and code X1 give
                // "兑换码：X1", a newline, then "有效期：start 至 end".
                StringBuilder detail = new StringBuilder();
                if (!TextUtils.isEmpty(item.getIntroduction())) {
                    detail.append(item.getIntroduction()).append('\n');
                }
                if (!TextUtils.isEmpty(item.getFreecode())) {
                    detail.append("兑换码：").append(item.getFreecode()).append('\n');
                }
                detail.append("有效期：").append(item.getStartTime()).append(" 至 ").append(item.getEndTime());
                holder.setText(R.id.tv_row_detail, detail.toString());
                // Only activeFlag 1 counts as active, shown as 已激活 in gray. Any other value,
                // including 0 or an unexpected number, shows 未激活 in red.
                boolean active = item.getActiveFlag() == 1;
                holder.setText(R.id.tv_row_state, active ? "已激活" : "未激活");
                holder.<TextView>getView(R.id.tv_row_state).setTextColor(active ? Color.GRAY : Color.RED);
            }
        };
        list.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getMyWelfare(params).execute(new RetrofitCallBack<MyWelfareBean>() {
            @Override
            public void onResponse(MyWelfareBean bean) {
                // Cleared before the checks, so a null, unsuccessful or empty answer leaves an
                // empty list rather than stale rows.
                mData.clear();
                // The data list stays null unless the server sent one.
                if (bean != null && bean.isSuccess() && bean.getData() != null) {
                    mData.addAll(bean.getData());
                }
                mAdapter.notifyDataSetChanged();
                // The empty label follows the list size: visible for zero items, gone otherwise.
                findViewById(R.id.tv_list_empty).setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
