/*
 * Sends the "id" extra as the jjdm query key. When the fund comes back, its jjmc goes into
 * detail_name and its jjdm into detail_info, in the activity_item_detail layout shared with the
 * topic screen.
 */
package tv.aniu.dzlc.fund;

import android.widget.TextView;

import androidx.collection.ArrayMap;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.wintrader.SearchData;

/**
 * 基金详情 of the fund whose code the caller passes as extra "id": its name and code.
 */
public class FundDetailActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_item_detail;
    }

    @Override
    protected void initView() {
        setTitleText("基金详情");
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("jjdm", getIntent().getStringExtra("id"));
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getFundDetail(map).execute(new Callback4Data<SearchData.FundBean>() {
            @Override
            public void onResponse(SearchData.FundBean fund) {
                // A reply that lands while the screen is finishing is dropped instead of being
                // written into views that are going away.
                if (isFinishing()) return;
                ((TextView) findViewById(R.id.detail_name)).setText(fund.getJjmc());
                ((TextView) findViewById(R.id.detail_info)).setText(fund.getJjdm());
            }
        });
    }
}
