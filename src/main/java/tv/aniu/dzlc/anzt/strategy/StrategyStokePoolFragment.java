/*
 * Shows a strategy's stock-pool record: four average figures above a list paged 10 rows at a time,
 * with a "more" text to fetch the next page. initView binds the views, creates the adapter and
 * requests page 1. loadMore simply calls getData, which always asks for the current value of page.
 * The counter only advances when the response for that same page arrives with code 0. Page 1 fills
 * the averages and replaces the list, and later pages append to it. Whether "more" stays visible
 * depends on the size of the last page received.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.DragonHeadBean;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.http.AniuApi;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.RetrofitCallBack;
import tv.aniu.dzlc.common.util.Tools;
import tv.aniu.dzlc.user.UserManager;

public class StrategyStokePoolFragment extends BaseFragment {
    private TextView days;
    private TextView winPercent;
    private TextView avgRise;
    private TextView upRise;
    private RecyclerView recyclerView;
    private TextView moreText;
    private StrategyStokePoolAdapter mAdapter;
    /**
     * 1-based number of the next page to request, advanced once that page has arrived.
     */
    private int page = 1;

    /**
     * The id is stored under "id" and is sent as tpf_id in every request.
     */
    public static StrategyStokePoolFragment getInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        StrategyStokePoolFragment fragment = new StrategyStokePoolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_strategy_stoke_pool;
    }

    @Override
    protected void initView(View view) {
        days = view.findViewById(R.id.strategy_stoke_pool_days);
        winPercent = view.findViewById(R.id.strategy_stoke_pool_win);
        avgRise = view.findViewById(R.id.strategy_stoke_pool_rise);
        upRise = view.findViewById(R.id.strategy_stoke_pool_up_ratio);
        recyclerView = view.findViewById(R.id.strategy_stoke_pool_recycler);
        moreText = view.findViewById(R.id.strategy_stoke_pool_days_more);
        moreText.setOnClickListener(this::loadMore);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new StrategyStokePoolAdapter(mContext);
        recyclerView.setAdapter(mAdapter);
        getData();
    }

    private void loadMore(View view) {
        // The page is advanced only when a page arrives, so a failed page is asked for again.
        getData();
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        // The page is captured at request time. Suppose "more" is tapped twice while page is 2, so
        // both requests carry 2. The first reply sets page to 3, and the second then fails the
        // check below and is dropped, so no rows are appended twice.
        final int requestPage = page;
        params.put("aniu_uid", UserManager.getInstance().getAniuUid());
        params.put("page", String.valueOf(requestPage));
        // This size must match the 10 in the last-page check below, or "more" would hide too early
        // or stay shown too long.
        params.put("page_size", "10");
        params.put("stockpool_yield_type", "0");
        params.put("tpf_id", getArguments().getString("id"));
        RetrofitHelper.getInstance().getNKMApi(AniuApi.class).getPoolCollect(params)
                .execute(new RetrofitCallBack<DragonHeadBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(DragonHeadBean o) {
                        super.onResponse(o);
                        // A nonzero code, or a reply for a page that has already been handled,
                        // changes nothing. The page stays where it was, so the next tap asks for
                        // it again.
                        if (o.getCode() != 0 || requestPage != page) {
                            return;
                        }
                        page = requestPage + 1;
                        // The averages come only from page 1 and are formatted to two decimals.
                        // The holding days get "天" and the other three figures get "%".
                        if (requestPage == 1) {
                            days.setText(Tools.twoDecimalFormat(o.getAvgData().getAvgShareholdDays()) + "天" );
                            winPercent.setText(Tools.twoDecimalFormat(o.getAvgData().getAvgWinPercent()) + "%");
                            avgRise.setText(Tools.twoDecimalFormat(o.getAvgData().getAvgBellwetherStockRise()) + "%");
                            upRise.setText(Tools.twoDecimalFormat(o.getAvgData().getLimitUpRatio()) + "%");
                            mAdapter.setData(o.getData());
                        } else {
                            mAdapter.addData(o.getData());
                        }
                        // A short page marks the end. If the final page holds exactly 10 rows,
                        // "more" stays visible. The next tap then returns fewer rows, for example
                        // 0, and hides it. With 20 rows in total, page 2 returns 10 and page 3
                        // returns 0.
                        if (o.getData().size() < 10) {
                            moreText.setVisibility(View.GONE);
                        } else {
                            moreText.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
