/*
 * Fetches the first page of the user's coupons of type "ALL" once, in initView. The list is filled
 * into the shared mData that the anonymous adapter reads, and the empty view is toggled to match.
 */
package tv.aniu.dzlc.main.user.coupons;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.DiscountBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.user.UserManager;

/**
 * 我的优惠券 screen; opened by the "mine" tab. Lists the user's coupons of every type, the ones the
 * question screen offers.
 */
public class UserCouponsActivity extends BaseActivity {

    /**
     * This list is owned by the activity. The adapter was given the same list, so clearing and
     * refilling it is seen by the adapter after notifyDataSetChanged.
     */
    private final List<DiscountBean> mData = new ArrayList<>();
    private BaseRecyclerAdapter<DiscountBean> mAdapter;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_user_records;
    }

    @Override
    protected void initView() {
        setTitleText("我的优惠券");
        RecyclerView list = findViewById(R.id.rv_user_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Each coupon is drawn as the title line of item_user_record; the other row fields are not
        // set.
        mAdapter = new BaseRecyclerAdapter<DiscountBean>(this, mData) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_user_record;
            }

            @Override
            public void convert(RecyclerViewHolder holder, int position, int viewType, DiscountBean item) {
                // A "wengu" coupon makes a question free; any other is worth its amount of coins.
                holder.setText(R.id.tv_row_title, "wengu".equals(item.getType()) ? getString(R.string.ask_discount_wengu)
                        : getString(R.string.ask_discount_coupon, item.getAniuWenguCoupon().getAmount()));
            }
        };
        list.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        // Only page 1 is requested, and nothing here loads further pages.
        map.put("page", "1");
        map.put("type", "ALL");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getDiscountList(map).execute(new Callback4Data<List<DiscountBean>>() {
            @Override
            public void onResponse(List<DiscountBean> response) {
                // Old rows are cleared first, so a repeated call does not duplicate them. A null
                // response leaves the list empty.
                mData.clear();
                if (response != null) {
                    mData.addAll(response);
                }
                mAdapter.notifyDataSetChanged();
                // The empty view shows only when no coupon arrived, whether the answer was null or
                // an empty list.
                findViewById(R.id.tv_list_empty).setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
