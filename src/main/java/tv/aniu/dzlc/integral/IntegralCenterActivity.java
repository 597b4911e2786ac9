/*
 * initView sets up the header and list, then fires two independent requests. getScore fills the
 * header with the total, and getRecords replaces mData with up to 100 records. The two can finish
 * in either order, since each touches only its own views. Each row's sign and colour are derived
 * from the formatted points text.
 */
package tv.aniu.dzlc.integral;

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
import tv.aniu.dzlc.bean.IntegralDetailBean;
import tv.aniu.dzlc.bean.MyIntegralScoreBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.StringUtil;
import tv.aniu.dzlc.user.UserManager;

/**
 * 积分中心 screen; opened by the points entries of the "mine" tab. Shows the user's points and the
 * records that earned or spent them, newest first.
 */
public class IntegralCenterActivity extends BaseActivity {

    /**
     * The adapter's backing list; getRecords clears and refills this same instance, so it is final
     * and never replaced.
     */
    private final List<IntegralDetailBean.DetailBean> mData = new ArrayList<>();
    private BaseRecyclerAdapter<IntegralDetailBean.DetailBean> mAdapter;
    private TextView scoreText;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_user_records;
    }

    @Override
    protected void initView() {
        setTitleText("积分中心");
        scoreText = findViewById(R.id.tv_list_header);
        scoreText.setVisibility(View.VISIBLE);
        // The "-" placeholder stays until getScore answers.
        scoreText.setText("我的积分：-");
        RecyclerView list = findViewById(R.id.rv_user_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseRecyclerAdapter<IntegralDetailBean.DetailBean>(this, mData) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_user_record;
            }

            @Override
            public void convert(RecyclerViewHolder holder, int position, int viewType, IntegralDetailBean.DetailBean item) {
                // Falls back to the integral code when the remark is empty or null.
                holder.setText(R.id.tv_row_title, TextUtils.isEmpty(item.getRemark()) ? item.getIntegralCode() : item.getRemark());
                holder.setText(R.id.tv_row_detail, item.getCreateTime());
                String points = StringUtil.double2String(item.getPoints());
                // The sign is read from the formatted text rather than the number: -5 gives "-5"
                // shown grey, and 5 gives "+5" shown red. Any text without a leading '-' counts as
                // earned and gets a '+'.
                boolean spent = points.startsWith("-");
                holder.setText(R.id.tv_row_state, spent ? points : "+" + points);
                holder.<TextView>getView(R.id.tv_row_state).setTextColor(spent ? Color.GRAY : Color.RED);
            }
        };
        list.setAdapter(mAdapter);
        getScore();
        getRecords();
    }

    private void getScore() {
        HashMap<String, String> params = new HashMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getMyIntegral(params).execute(new Callback4Data<MyIntegralScoreBean>() {
            @Override
            public void onResponse(MyIntegralScoreBean bean) {
                // A null body shows 0 rather than failing.
                scoreText.setText("我的积分：" + (bean == null ? "0" : StringUtil.double2String(bean.getIntegralCount())));
            }
        });
    }

    /** Every record of the user: no code or time range narrows the request. */
    private void getRecords() {
        HashMap<String, String> params = new HashMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("pageNo", "1");
        // A single request of at most 100 records; records past the first 100 are not fetched,
        // since no later page is asked for.
        params.put("pageSize", "100");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getIntegralDetail(params).execute(new Callback4Data<IntegralDetailBean>() {
            @Override
            public void onResponse(IntegralDetailBean bean) {
                // Cleared before the null check, so a null or empty reply shows the empty label
                // instead of stale rows.
                mData.clear();
                if (bean != null && bean.getList() != null) {
                    mData.addAll(bean.getList());
                }
                mAdapter.notifyDataSetChanged();
                // tv_list_empty is toggled after every reply so it matches the list contents.
                findViewById(R.id.tv_list_empty).setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
