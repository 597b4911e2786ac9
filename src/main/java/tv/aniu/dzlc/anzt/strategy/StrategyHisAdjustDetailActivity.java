/*
 * Shows a paged list of a portfolio's position-adjustment records for one instrument and date
 * range, and can open a stock detail screen marked with one instrument's trade days.
 * startToActivity packs the portfolio id, paidType, code and date bounds into extras. initView
 * reads them back, wires the list and the "more" text, and sends the first request. getStokeHis()
 * fetches page requestPage in pages of 20, and its callback commits page, fills or extends the
 * list and shows or hides the more text. Tapping a row runs the two-argument getStokeHis, which
 * fetches that row's instrument records and hands a date-to-direction map to AssembleActivity.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;
import java.util.HashMap;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.StrategyAdjustBean;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.http.AniuApi;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.DateUtils;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.wintrader.detail.AssembleActivity;

public class StrategyHisAdjustDetailActivity extends BaseActivity {
    private StrategyHisAdjustDetailAdapter mAdapter;
    private String portfolioId;
    private String paidType;
    private String stokeCode;
    private String startDate;
    private String endDate;
    /**
     * Last page whose rows were put into the adapter; it changes only inside a non-empty response.
     */
    private int page = 1;
    /**
     * Page the next getStokeHis() call asks for; starts at 1 and is set to page + 1 by loadMore.
     */
    private int requestPage = 1;
    private TextView moreText;


    /**
     * Asks for the page after the last one shown; page advances only when that page's rows arrive,
     * and the response callback decides whether they are appended or replace the list.
     */
    private void loadMore(View v) {
        requestPage = page + 1;
        getStokeHis();
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_strategy_his_adjust_detail;
    }

    @Override
    protected void initView() {
        setTitleText("历史调仓查询");
        portfolioId = getIntent().getStringExtra("id");
        paidType = getIntent().getStringExtra("paidType");
        stokeCode = getIntent().getStringExtra("code");
        startDate = getIntent().getStringExtra("start");
        endDate = getIntent().getStringExtra("end");
        moreText = findViewById(R.id.strategy_his_adjust_more);
        moreText.setOnClickListener(v -> loadMore(v));
        RecyclerView recyclerView = findViewById(R.id.strategy_his_adjust_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StrategyHisAdjustDetailAdapter(this);
        mAdapter.setOnItemClickListener((view, position) -> onHisItemClick(view, position));
        recyclerView.setAdapter(mAdapter);
        getStokeHis();
    }

    /**
     * Looks up the tapped row by adapter position and takes its instrument code and name for the
     * detail request.
     */
    private void onHisItemClick(View view, int position) {
        StrategyAdjustBean.StrategyAdjust item = mAdapter.getItemAtPosition(position);
        getStokeHis(item.getInstrumentCode(), item.getInstrumentName());
    }

    private void getStokeHis() {
        // A missing end date becomes today's date and is kept in the field, so later pages query
        // the same range as the first.
        if (TextUtils.isEmpty(endDate)) {
            endDate = DateUtils.FORMAT_DAY_DATE_TIME.format(new Date());
        }
        // requestPage is copied into a final local so the callback commits the page it actually
        // asked for, even if requestPage changes before the reply arrives.
        final int reqPage = requestPage;
        HashMap<String, String> pageParams = new HashMap<>();
        pageParams.put("start_date", startDate);
        pageParams.put("end_date", endDate);
        pageParams.put("instrument_code", stokeCode);
        pageParams.put("pfid", portfolioId);
        pageParams.put("aniu_uid", UserManager.getInstance().getAniuUid());
        pageParams.put("page", String.valueOf(reqPage));
        pageParams.put("page_size", "20");
        // paidType "5" queries the product history, otherwise the strategy history
        (paidType.equals("5") ? RetrofitHelper.getInstance().getNKMApi(AniuApi.class).getProductStokeHis(pageParams)
                : RetrofitHelper.getInstance().getNKMApi(AniuApi.class).getStrategyStokeHis(pageParams))
                .execute(new Callback4Data<StrategyAdjustBean>() {
            @Override
            public void onResponse(StrategyAdjustBean data) {
                super.onResponse(data);
                // A null or empty page hides the more text and leaves page and the list as they
                // were, so a first request with no records leaves the list empty.
                if (data.getList() == null || data.getList().isEmpty()) {
                    moreText.setVisibility(View.GONE);
                    return;
                }
                // Example: after 20 rows from page 1, loadMore asks for page 2; 20 more rows set
                // page to 2 and are appended, giving 40 rows, while a reply for page 1 replaces
                // the list.
                page = reqPage;
                if (page == 1) {
                    mAdapter.setData(data.getList());
                } else {
                    mAdapter.setAddData(data.getList());
                }
                // Fewer than 20 rows means the server has nothing further; a page of exactly 20
                // keeps the text visible, and if the next page is empty the branch above hides it.
                if (data.getList().size() < 20) {
                    moreText.setVisibility(View.GONE);
                } else {
                    moreText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public static void startToActivity(Context mContext, String pfid, String paidType, String code, String start, String end) {
        Intent intent = new Intent(mContext, StrategyHisAdjustDetailActivity.class);
        intent.putExtra("id", pfid);
        intent.putExtra("paidType", paidType);
        intent.putExtra("code", code);
        intent.putExtra("start", start);
        intent.putExtra("end", end);
        mContext.startActivity(intent);
    }

    /**
     * Unlike the paged query, this sends no date bounds and asks for one page of up to 100 records
     * for the tapped instrument.
     */
    private void getStokeHis(String code, String name) {
        HashMap<String, String> pageParams = new HashMap<>();
        pageParams.put("instrument_code", code);
        pageParams.put("pfid", portfolioId);
        pageParams.put("aniu_uid", UserManager.getInstance().getAniuUid());
        pageParams.put("page", "1");
        pageParams.put("page_size", "100");
        (paidType.equals("5") ? RetrofitHelper.getInstance().getNKMApi(AniuApi.class).getProductStokeHis(pageParams)
                : RetrofitHelper.getInstance().getNKMApi(AniuApi.class).getStrategyStokeHis(pageParams))
                .execute(new Callback4Data<StrategyAdjustBean>() {
            @Override
            public void onResponse(StrategyAdjustBean data) {
                super.onResponse(data);
                Intent intent = new Intent(activity, AssembleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("symbol", code);
                bundle.putString("name", name);
                // The market value is chosen from the code's first digit: codes starting with 8 or
                // 4 give 2, with 6 give 0, and any other give 1, so "600000" gets 0.
                if (code.startsWith("8") || code.startsWith("4")) {
                    bundle.putInt("market", 2);
                } else if (code.startsWith("6")) {
                    bundle.putInt("market", 0);
                } else {
                    bundle.putInt("market", 1);
                }
                bundle.putInt("type", 0);
                // Keys are the first ten characters of each order's insert time; when two records
                // share that prefix, the later one in the response overwrites the earlier
                // direction.
                HashMap<String, String> newOrder = new HashMap<>();
                if (data.getList() != null && !data.getList().isEmpty()) {
                    for (StrategyAdjustBean.StrategyAdjust adjust : data.getList()) {
                        newOrder.put(adjust.getOrderInsertTime().substring(0, 10), adjust.getDirectionStr());
                    }
                }
                // The map is attached even when the response is empty, so the detail screen always
                // receives a newOrder extra.
                intent.putExtra("newOrder", newOrder);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
    }
}
