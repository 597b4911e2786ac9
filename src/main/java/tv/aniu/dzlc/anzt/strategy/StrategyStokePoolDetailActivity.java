/*
 * Lists the stocks of one stock-pool period. startToDetailActivity passes serialNum, tpfId and
 * date as extras. initView sets the title, puts the date into the header and then calls getData.
 * getData sends one request for page 1 with up to 200 rows. The list's layout manager and adapter
 * are built only inside the response.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.StrategyStokePoolDetailBean;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.http.AniuApi;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;

public class StrategyStokePoolDetailActivity extends BaseActivity {
    /**
     * The extra keys written here must match the ones read in initView and getData.
     */
    public static void startToDetailActivity(Context context, String serialNum, String tpfId, String date) {

            Intent intent = new Intent(context, StrategyStokePoolDetailActivity.class);
            intent.putExtra("serialNum", serialNum);
            intent.putExtra("date", date);
            intent.putExtra("tpfId", tpfId);
            context.startActivity(intent);

    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_strategy_stoke_pool_detail;
    }

    @Override
    protected void initView() {
        setTitleText("历史调仓查询");
        String date = getIntent().getStringExtra("date");
        TextView d = findViewById(R.id.strategy_stoke_pool_detail_day);
        d.setText(date);
        getData();
    }

    private void getData() {
        String serialNum = getIntent().getStringExtra("serialNum");
        String tpfId = getIntent().getStringExtra("tpfId");
        HashMap<String, String> params = new HashMap<>();
        params.put("serial_num", serialNum);
        params.put("tpf_id", tpfId);
        // A single request for page 1 of 200 rows. No further page is ever asked for.
        params.put("page_size", "200");
        params.put("page", "1");

        RetrofitHelper.getInstance().getNKMApi(AniuApi.class).getStockPoolDetail(params).execute(new Callback4List<StrategyStokePoolDetailBean>() {
            @Override
            public void onResponse(List<StrategyStokePoolDetailBean> list) {
                super.onResponse(list);

                // Until a response arrives, the recycler has no adapter and shows nothing. Each
                // response builds a fresh adapter over the returned list.
                RecyclerView rv = findViewById(R.id.strategy_stoke_pool_detail_recycler);
                rv.setLayoutManager(new LinearLayoutManager(activity));
                StrategyStokePoolDetailAdapter adapter = new StrategyStokePoolDetailAdapter(activity, list);
                rv.setAdapter(adapter);
            }
        });
    }
}
