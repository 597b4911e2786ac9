/*
 * Builds a filter screen of selectable labels and keeps a live count of matching results. A
 * FollowInvest arrives first from a local JSON cache and then from the network. handlRespose
 * flattens its label groups into the list the grid adapter shows, and onDataChanged walks the same
 * data for selected labels, collects their ids and asks the server how many results match. The
 * adapter reports each selection change through onDataSelectChanged, which reruns that count, and
 * the result button passes the collected ids to SearchResultActivity.
 */
package tv.aniu.dzlc.anzt.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.FollowInvest;
import tv.aniu.dzlc.bean.ItemGroup;
import tv.aniu.dzlc.bean.PriceGroup;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.bean.Lable;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.okhttp.response.Response4Data;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.listener.OnDataChangedListener;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.CollectionUtils;
import tv.aniu.dzlc.common.util.ListCacheUtil;
import tv.aniu.dzlc.common.util.LogUtils;
import tv.aniu.dzlc.common.util.NetworkUtil;
import tv.aniu.dzlc.common.widget.ptrlib.widget.PtrRecyclerView;

public class FollowInvestActivity extends BaseActivity implements OnDataChangedListener<FollowInvest> {

    private InvestTagAdapter mAdapter;
    private List<Lable> mLables = new ArrayList<>();
    private FollowInvest mData;
    private PtrRecyclerView mPtrRecyclerView;
    private TextView tvCount;
    /**
     * Ids of the current selection, rebuilt by every onDataChanged and sent as the "labels" extra;
     * being an ArrayList makes it Serializable.
     */
    private ArrayList<Integer> optionBeans = new ArrayList<>();

    /**
     * Keeps only groups named in groupItemName, in that array's order whatever order the server
     * uses. Groups with other names are dropped, and of two groups with one name the later wins in
     * the map. Each label is tagged with its group id as dataType and its group name as itemTag,
     * which the span lookup in initView relies on. The labels added are the same objects held in
     * mData, so a selection flag set on an adapter item is seen when onDataChanged walks mData.
     */
    private void handlRespose() {
        if (mData == null) return;

        mLables.clear();
        String[] groupItemName = {"适合资金", "适合人群", "调仓周期", "风险回报", "策略风格"};
        Map<String, ItemGroup> map = new HashMap<>();
        List<ItemGroup> groups = mData.getLabel();
        if (!CollectionUtils.isEmpty(groups)) {
            for (ItemGroup group : groups) {
                map.put(group.getName(), group);
            }
        }

        if (!CollectionUtils.isEmpty(groups)) {
            for (int i = 0; i < groupItemName.length; i++) {
                ItemGroup group = map.get(groupItemName[i]);
                if (group != null) {
                    List<Lable> list = group.getItems();
                    int id = group.getId();
                    for (Lable lable : list) {
                        lable.setDataType(id);
                        lable.setItemTag(group.getName());
                    }
                    mLables.addAll(list);
                }
            }
        }


        mAdapter.notifyExDataSetChanged();
    }


    /**
     * The cache is read under the name FollowInvest, the same string handed to the network
     * callback. A null parse leaves mData as it was, and any exception is caught in initView.
     */
    private void loadLocalData() {
        String data = ListCacheUtil.getValueFromJsonFile(FollowInvest.class.getSimpleName());
        Response4Data<FollowInvest> data2 = JSON.parseObject(data, AppUtils.type(Response4Data.class, FollowInvest.class));
        if (data2 != null) {
            mData = data2.getData();
            handlRespose();
        }
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_follow_invest;
    }

    protected void getData() {
        // With no network no request runs and onAfter never fires, so the refresh indicator and
        // loading dialog are closed here.
        if (!NetworkUtil.isNetworkAvailable(true)) {
            mPtrRecyclerView.onRefreshComplete();
            closeLoadingDialog();
            return;
        }

        RetrofitHelper.getInstance().getNewApi(AnztApi.class).iwantinvest().execute(
                new Callback4Data<FollowInvest>(FollowInvest.class.getSimpleName()) {
                    @Override
                    public void onResponse(FollowInvest followInvest) {
                        // Skipped once the activity is finishing; otherwise replace the data,
                        // rebuild the grid, then recount matches for the new data.
                        if (isFinishing()) return;
                        mData = followInvest;
                        handlRespose();
                        onDataChanged(mData);
                    }

                    @Override
                    public void onAfter() {
                        if (isFinishing()) return;
                        mPtrRecyclerView.onRefreshComplete();
                        closeLoadingDialog();
                    }
                });
    }

    @Override
    protected void initView() {
        setTitleText(R.string.follow_invest);
        tvCount = findViewById(R.id.tv_count);
        tvCount.setText(getResources().getString(R.string.match_count, 0, 0));
        findViewById(R.id.tv_result).setOnClickListener(this);
        mPtrRecyclerView = findViewById(R.id.ptrRecyclerView);
        // Pull-to-refresh is off, so data loads only through the initView call.
        mPtrRecyclerView.canRefresh = false;
        final GridLayoutManager manager = new GridLayoutManager(this, 4);
        // Positions include the adapter's header rows. A data item takes one of the four columns
        // only when it is not the first data item, lies before any footer, has a dataType other
        // than 999 and shares its dataType with the item before it. Everything else, including the
        // first item of each new dataType, spans the full row. With one header, position 3 is item
        // 2 and is compared with item 1. mAdapter is assigned below, and the lookup only runs once
        // layout starts.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 跨度的数目为4
                if (position > mAdapter.getHeadersCount() && position < mAdapter.getHeadersCount() + mAdapter.getRealItemCount()) {
                    //判断当前和前一个是否属于同一类型
                    int dataType = mAdapter.getItemAtPosition(position - mAdapter.getHeadersCount()).getDataType();
                    if (dataType != 999) {
                        Lable lable = mAdapter.getItemAtPosition(position - 1 - mAdapter.getHeadersCount());
                        int dataType2 = lable.getDataType();
                        if (dataType == dataType2)
                            return 1;
                    }
                }
                return 4;
            }
        });
        mPtrRecyclerView.setPrtBgColor(R.color.color_FFFFFF_100);
        mPtrRecyclerView.setLayoutManager(manager);
        mAdapter = new InvestTagAdapter(this, mLables, getSupportFragmentManager(), new InvestTagAdapter.OnLabelDataChangedListener() {
            @Override
            public void onDataSelectChanged(Lable lable) {
                onDataChanged(mData);
            }

            @Override
            public void onPriceChanged(int position, String minPrice, String maxPrice) {

            }
        });
        mAdapter.showGroup = true;
        mPtrRecyclerView.setAdapter(mAdapter);

        //缓存数据
        try {
            // Cached data fills the grid first, so it shows content while the network request
            // runs; a failed cache load is only logged.
            loadLocalData();
        } catch (Exception e) {
            LogUtils.e("加载缓存错误");
        }

        getData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_result) {
            Intent intent = new Intent(this, SearchResultActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("labels", optionBeans);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            super.onClick(v);
        }
    }


    /**
     * The argument is ignored and mData is always read instead, so any caller gets a count for the
     * activity's current data.
     */
    @Override
    public void onDataChanged(FollowInvest t) {
        if (mData == null) return;

        optionBeans.clear();
        // At most one price id is taken: the first selected label of the first price group that
        // has one, after which both loops stop.
        List<PriceGroup> prices = mData.getPrice();
        if (!CollectionUtils.isEmpty(prices)) {
            for (PriceGroup bean : prices) {
                List<Lable> list = bean.getItems();
                boolean isSelected = false;
                for (Lable lable : list) {
                    if (lable.isSelected()) {
                        isSelected = true;
                        optionBeans.add(lable.getId());
                        break;
                    }
                }
                if (isSelected) {
                    break;
                }
            }
        }

        // Every selected label in the label groups adds its id, in group order and then item
        // order.
        List<ItemGroup> list = mData.getLabel();
        if (!CollectionUtils.isEmpty(list)) {
            for (ItemGroup group : list) {
                List<Lable> list2 = group.getItems();
                for (Lable lable : list2) {
                    if (lable.isSelected()) {
                        optionBeans.add(lable.getId());
                    }
                }
            }
        }

        if (optionBeans.size() > 0) {
            // Ids are joined with commas and the trailing comma is removed, so ids 3, 7 and 12
            // become "3,7,12".
            StringBuilder builder = new StringBuilder();
            for (Integer id : optionBeans) {
                builder.append(id);
                builder.append(',');
            }
            builder.deleteCharAt(builder.length() - 1);
            RetrofitHelper.getInstance().getNewApi(AnztApi.class).searchCount(builder.toString()).execute(
                    new Callback4Data<Integer>() {
                        @Override
                        public void onResponse(Integer integer) {
                            // The count shows how many ids are selected and the server's total. A
                            // null total leaves the text as it was, and an error shows 0.
                            if (isFinishing() || integer == null) return;
                            tvCount.setText(getResources().getString(R.string.match_count, optionBeans.size(), integer));
                        }

                        @Override
                        public void onError(BaseResponse response) {
                            if (isFinishing()) return;
                            tvCount.setText(getResources().getString(R.string.match_count, optionBeans.size(), 0));
                        }
                    }
            );
        } else {
            // With nothing selected no request is sent, and the text shows 0 selected and 0
            // matches.
            tvCount.setText(getResources().getString(R.string.match_count, optionBeans.size(), 0));
        }
    }
}
