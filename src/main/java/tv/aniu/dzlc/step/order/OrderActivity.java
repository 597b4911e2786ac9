/*
 * Shows the user's orders in a RecyclerView. initView builds an inline adapter over mData and
 * calls getData, which requests the order list with the user's token and replaces mData with the
 * response. Each row shows the name, the order number with its amount in 元, and a paid or unpaid
 * label colored gray or red.
 */
package tv.aniu.dzlc.step.order;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.OrderBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.user.UserManager;

/**
 * 我的订单 screen; opened by the "mine" tab. Lists the user's orders, those the payment screen
 * creates among them, each with its paid state.
 */
public class OrderActivity extends BaseActivity {

    /**
     * Owned by this activity and handed to the adapter by reference. getData changes it in place,
     * so the adapter shows the new rows after notifyDataSetChanged.
     */
    private final List<OrderBean> mData = new ArrayList<>();
    private BaseRecyclerAdapter<OrderBean> mAdapter;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_user_records;
    }

    @Override
    protected void initView() {
        setTitleText("我的订单");
        RecyclerView list = findViewById(R.id.rv_user_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // mAdapter has to exist before getData runs, because the response callback notifies it.
        mAdapter = new BaseRecyclerAdapter<OrderBean>(this, mData) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_user_record;
            }

            @Override
            public void convert(RecyclerViewHolder holder, int position, int viewType, OrderBean item) {
                holder.setText(R.id.tv_row_title, item.getName());
                // An order with number 123 and amount 9.9 shows as "订单号：123  9.9元".
                holder.setText(R.id.tv_row_detail, "订单号：" + item.getOrderNumber() + "  " + item.getAmount() + "元");
                holder.setText(R.id.tv_row_state, item.isPaid() ? "已支付" : "待支付");
                holder.<TextView>getView(R.id.tv_row_state).setTextColor(item.isPaid() ? Color.GRAY : Color.RED);
            }
        };
        list.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", UserManager.getInstance().getToken());
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getOrderList(params).execute(new Callback4Data<List<OrderBean>>() {
            @Override
            public void onResponse(List<OrderBean> orders) {
                mData.clear();
                if (orders != null) {
                    mData.addAll(orders);
                }
                mAdapter.notifyDataSetChanged();
                // A null or empty list shows the empty hint, and a non-empty one hides it. The
                // hint changes only when a response arrives.
                findViewById(R.id.tv_list_empty).setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
