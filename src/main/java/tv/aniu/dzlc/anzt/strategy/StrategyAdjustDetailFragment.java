/*
 * Shows a portfolio's latest position adjustments in a paged list and lets the user look up one
 * stock's adjustment history or open a filtered history query. getInstance packs id, paidType and
 * hasBuy into the arguments that every request reads. When hasBuy is false, the normal layout is
 * replaced by a not-bought layout and nothing is fetched. getData loads pages of 20 and the more
 * view advances page, while a row tap calls getStokeHis, whose response becomes a
 * date-to-direction map for AssembleActivity. Both requests go to product endpoints when paidType
 * is "5" and to strategy endpoints otherwise.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.StrategyAdjustBean;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.http.AniuApi;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.DateUtils;
import tv.aniu.dzlc.common.widget.pop.CustomDatePickerDialog;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.wintrader.detail.AssembleActivity;

public class StrategyAdjustDetailFragment extends BaseFragment {

    private TextView adjustTime;
    private RecyclerView recyclerView;
    private StrategyAdjustDetailAdapter mAdapter;
    private TextView moreText;
    /**
     * The 1-based page for getData; the more view increments it and a failed later page steps it
     * back.
     */
    private int page = 1;
    private EditText stokeCodeEdit;
    private TextView startTime;
    private TextView endTime;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_strategy_adjust_detail;
    }

    @Override
    protected void initView(View view) {
        adjustTime = view.findViewById(R.id.strategy_adjust_time);
        recyclerView = view.findViewById(R.id.strategy_adjust_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new StrategyAdjustDetailAdapter(mContext);
        // A row tap first fetches that instrument's history; the activity opens only after a
        // successful response.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                StrategyAdjustBean.StrategyAdjust adjust = mAdapter.getItemData(position);
                getStokeHis(adjust.getInstrumentCode(), adjust.getInstrumentName());
            }
        });
        recyclerView.setAdapter(mAdapter);
        moreText = view.findViewById(R.id.strategy_adjust_more);
        // The more view, the two date labels and the query button all go to onClick, which
        // dispatches on the view id.
        moreText.setOnClickListener(this);
        view.findViewById(R.id.strategy_adjust_drzdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast explains that this column is the stock's change on the day the
                // instruction was issued.
                toast("表示指令发出当日，股票的涨跌幅");
            }
        });
        stokeCodeEdit = view.findViewById(R.id.strategy_adjust_code_edit);
        startTime = view.findViewById(R.id.strategy_adjust_code_start);
        endTime = view.findViewById(R.id.strategy_adjust_code_end);
        startTime.setOnClickListener(this);
        endTime.setOnClickListener(this);
        view.findViewById(R.id.strategy_adjust_code_query).setOnClickListener(this);
        // Requires arguments such as those set by getInstance, since getArguments() returns null
        // otherwise.
        boolean hasBuy = getArguments().getBoolean("hasBuy", false);
        if (hasBuy) {
            getData();
        } else {
            view.findViewById(R.id.not_buy_layout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.not_buy_text).setOnClickListener(this);
            view.findViewById(R.id.not_buy_text1).setOnClickListener(this);
            view.findViewById(R.id.normal_layout).setVisibility(View.GONE);

        }
    }

    /**
     * Requires the id and paidType arguments; paidType must not be null because equals is called
     * on it. The same id is sent under both pfId and pfid, along with aniu_uid, the current page
     * and a fixed page size of 20.
     */
    private void getData() {
        String id = getArguments().getString("id");
        String paidType = getArguments().getString("paidType");
        HashMap<String, String> map = new HashMap<>();
        map.put("pfId", id);
        map.put("pfid", id);
        map.put("aniu_uid", UserManager.getInstance().getAniuUid());
        map.put("page", String.valueOf(page));
        map.put("page_size", "20");
        (paidType.equals("5")
                ? RetrofitHelper.getInstance().getNKMApi(AniuApi.class).getProductLatestHis(map)
                : RetrofitHelper.getInstance().getNKMApi(AniuApi.class).getStrategyLatestHis(map))
                .execute(new Callback4Data<StrategyAdjustBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(StrategyAdjustBean response) {
                super.onResponse(response);
                List<StrategyAdjustBean.StrategyAdjust> adjustList = response.getList();
                // An empty or missing page hides the more view and leaves the rows untouched; for
                // example, page 3 returning nothing keeps the 40 rows from pages 1 and 2.
                if (adjustList == null || adjustList.isEmpty()) {
                    moreText.setVisibility(View.GONE);
                    return;
                }
                try {
                    // The header takes the first ten characters of the first record's create time,
                    // and only page 1 updates it. A null or shorter value throws, and the catch
                    // then shows the label without a date.
                    if (page == 1) {
                        adjustTime.setText((adjustList.get(0).getCreateDateTime().substring(0, 10)) + "(最新调仓)");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    adjustTime.setText("(最新调仓)");
                }

                // Page 1 replaces the rows; later pages append to them.
                if (page == 1) {
                    mAdapter.setData(adjustList);
                } else {
                    mAdapter.setAddData(adjustList);
                }
                // A full page keeps the more view: 20 rows show it, 7 rows hide it.
                if (adjustList.size() < 20) {
                    moreText.setVisibility(View.GONE);
                } else {
                    moreText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(BaseResponse response) {
                super.onError(response);
                // Steps back a failed later page so the next tap on more asks for the same page
                // again; a failure on page 3 leaves page at 2, and the next tap requests 3.
                if (page > 1) {
                    page--;
                }
                Log.e("DDDDD", new Gson().toJson(response));
            }
        });

    }

    /**
     * Stores the portfolio id, paidType and hasBuy in the arguments read by initView, getData,
     * onClick and getStokeHis.
     */
    public static StrategyAdjustDetailFragment getInstance(String id, String paidType, boolean hasBuy) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putBoolean("hasBuy", hasBuy);
        bundle.putString("paidType", paidType);
        StrategyAdjustDetailFragment fragment = new StrategyAdjustDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Base handling runs first, then rapid repeat taps are dropped before the dispatch.
        if (AppUtils.isFastDoubleClick()) return;
        int id = view.getId();
        if (id == R.id.not_buy_text || id == R.id.not_buy_text1) {
            new StrategyGuestDialog(mContext);
            return;
        } else if (id == R.id.strategy_adjust_more) {
            // Advances page before getData so the request asks for the next page; onError undoes
            // the step on failure.
            page++;
            getData();
        } else if (id == R.id.strategy_adjust_code_query) {//查询
            // Passes the code and both date texts as typed, possibly empty, straight to the
            // history screen.
            String stokeCode = stokeCodeEdit.getText().toString();
            String start = startTime.getText().toString();
            String end = endTime.getText().toString();
            String id1 = getArguments().getString("id");
            String paidType = getArguments().getString("paidType");
            StrategyHisAdjustDetailActivity.startToActivity(mContext, id1, paidType, stokeCode, start, end);
        } else if (id == R.id.strategy_adjust_code_start) {//开始时间
            CustomDatePickerDialog datePickerDialog = new CustomDatePickerDialog(activity);
            datePickerDialog.setTitleText(tv.aniu.dzlc.R.string.start_date);
            // Preselects today: the date formatted by DateUtils is split on hyphens into the
            // picker's values, and the latest selectable year is the current one.
            String date = DateUtils.FORMAT_DAY_DATE_TIME.format(new Date());
            datePickerDialog.setValues(date.split("-"));
            datePickerDialog.setMaxYear(Calendar.getInstance().get(Calendar.YEAR));
            datePickerDialog.setPositiveListener(v -> onStartDatePicked(datePickerDialog, v));
            datePickerDialog.show();
        } else if (id == R.id.strategy_adjust_code_end) {//结束时间
            CustomDatePickerDialog datePickerDialog = new CustomDatePickerDialog(activity);
            datePickerDialog.setTitleText(tv.aniu.dzlc.R.string.end_date);
            datePickerDialog.setMaxYear(Calendar.getInstance().get(Calendar.YEAR));
            String date = DateUtils.FORMAT_DAY_DATE_TIME.format(new Date());
            datePickerDialog.setValues(date.split("-"));
            datePickerDialog.setPositiveListener(v -> onEndDatePicked(datePickerDialog, v));
            datePickerDialog.show();
        }
    }

    private void onStartDatePicked(CustomDatePickerDialog datePickerDialog, View v) {
        // Shows the picked date in the label that the query button later reads.
        startTime.setText(datePickerDialog.getDateStr());
    }

    private void onEndDatePicked(CustomDatePickerDialog datePickerDialog, View v) {
        endTime.setText(datePickerDialog.getDateStr());
    }

    /**
     * Requests up to 100 records for one instrument on page 1 of the same portfolio. On success it
     * opens AssembleActivity with the symbol, name, a market number and type 0.
     */
    private void getStokeHis(String stokeCode, String name) {
        String id = getArguments().getString("id");
        String paidType = getArguments().getString("paidType");
        HashMap<String, String> map = new HashMap<>();
        map.put("instrument_code", stokeCode);
        map.put("pfid", id);
        map.put("aniu_uid", UserManager.getInstance().getAniuUid());
        map.put("page", "1");
        map.put("page_size", "100");
        (paidType.equals("5")
                ? RetrofitHelper.getInstance().getNKMApi(AniuApi.class).getProductStokeHis(map)
                : RetrofitHelper.getInstance().getNKMApi(AniuApi.class).getStrategyStokeHis(map))
                .execute(new Callback4Data<StrategyAdjustBean>() {
            @Override
            public void onResponse(StrategyAdjustBean response) {
                super.onResponse(response);
                Intent intent = new Intent(mContext, AssembleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("symbol", stokeCode);
                bundle.putString("name", name);
                // The market number comes from the code's first character: "830001" or "430001"
                // gives 2, "600000" gives 0, and anything else, such as "000001", gives 1.
                if (stokeCode.startsWith("8") || stokeCode.startsWith("4")) {
                    bundle.putInt("market", 2);
                } else if (stokeCode.startsWith("6")) {
                    bundle.putInt("market", 0);
                } else {
                    bundle.putInt("market", 1);
                }
                bundle.putInt("type", 0);
                HashMap<String, String> map1 = new HashMap<>();
                if (response.getList() != null && !response.getList().isEmpty()) {
                    for (StrategyAdjustBean.StrategyAdjust adjust : response.getList()) {
                        // Keys are the first ten characters of each order time, so when two orders
                        // share a key, only the direction of the later one in list order is kept.
                        map1.put(adjust.getOrderInsertTime().substring(0, 10), adjust.getDirectionStr());
                    }
                }
                // HashMap is Serializable, so the map can travel as an intent extra.
                intent.putExtra("newOrder", map1);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
