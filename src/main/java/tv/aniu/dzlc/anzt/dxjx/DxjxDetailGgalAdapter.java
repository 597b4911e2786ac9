/*
 * Adapter for the case list: each row shows the name, a reformatted trade date, a yield figure
 * coloured by sign, the reason and the getHymc text, plus a small trend line drawn from one-year
 * prices. The price map starts empty and is filled later by setOneYearData, so rows first draw an
 * empty trend and redraw once prices arrive. Tapping a row opens AssembleActivity for that stock.
 */
package tv.aniu.dzlc.anzt.dxjx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.DxjxGpcDetailBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.wintrader.detail.AssembleActivity;
import tv.aniu.dzlc.wintrader.widget.SimpleFundTrendView;

public class DxjxDetailGgalAdapter extends BaseRecyclerAdapter<DxjxGpcDetailBean> {
    /**
     * Maps each stock code to its price strings and is shared by all rows; entries are only added
     * or replaced, never cleared.
     */
    private HashMap<String, List<String>> hashMap = new HashMap<>();

    public DxjxDetailGgalAdapter(Context context, List<DxjxGpcDetailBean> list) {
        super(context, list);
    }

    private int getColor(String text) {
        int color = text.startsWith("-") ? R.color.color_199D19_100 : R.color.color_C03C33_100;
        return mContext.getResources().getColor(color);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_dxjx_detail_ggal;
    }

    public void setOneYearData(HashMap<String, List<String>> map) {
        // putAll merges, so a later call overwrites the codes it contains and keeps the rest;
        // notifyDataSetChanged then rebinds every row to pick up the prices.
        hashMap.putAll(map);
        notifyDataSetChanged();
    }

    /**
     * Maps a code's first character to a market value: 8 or 4 give "2", 6 gives "0", and anything
     * else, including an empty code, gives "1".
     */
    private String getMarket(String stockCode) {
        if (stockCode.startsWith("8") || stockCode.startsWith("4")) {
            return "2";
        } else if (stockCode.startsWith("6")) {
            return "0";
        } else {
            return "1";
        }
    }

    @Override
    public void convert(RecyclerViewHolder viewHolder, int position, int layoutId, DxjxGpcDetailBean detailBean) {
        TextView tvName = viewHolder.getView(R.id.dxjx_detail_ggal_name);
        TextView tvTime = viewHolder.getView(R.id.dxjx_detail_ggal_time);
        TextView tvRatio = viewHolder.getView(R.id.dxjx_detail_ggal_ratio);
        TextView tvReason = viewHolder.getView(R.id.dxjx_detail_ggal_reason);
        TextView tvPlat = viewHolder.getView(R.id.dxjx_detail_ggal_plat);
        SimpleFundTrendView fundTrendView = viewHolder.getView(R.id.dxjx_detail_ggal_view);
        fundTrendView.setTopColor(mContext.getResources().getColor(tv.aniu.dzlc.fund.R.color.color_DD2200_20),
                mContext.getResources().getColor(tv.aniu.dzlc.fund.R.color.color_DD2200_0));
        fundTrendView.setDrawColor(mContext.getResources().getColor(tv.aniu.dzlc.fund.R.color.color_DD2200_100));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = detailBean.getStockCode();
                Intent intent = new Intent(mContext, AssembleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("symbol", code);
                bundle.putString("name", detailBean.getStockName());
                // The extra must be an int, so the string from getMarket is parsed here.
                bundle.putInt("market", Integer.parseInt(getMarket(code)));
                bundle.putInt("type", 0);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        tvName.setText(detailBean.getStockName());
        // Drops the first five characters, then turns each hyphen into 月 and each space into 日
        // followed by a space; a date shorter than five characters throws
        // StringIndexOutOfBoundsException.
        tvTime.setText(detailBean.getTradeDate().substring(5).replace("-", "月").replace(" ", "日 "));
        tvRatio.setText(detailBean.getH5MaxYield());
        tvRatio.setTextColor(getColor(detailBean.getH5MaxYield()));
        tvReason.setText(detailBean.getReason());
        tvPlat.setText(detailBean.getHymc());
        if (hashMap.containsKey(detailBean.getStockCode())) {
            List<SimpleFundTrendView.FundTrendBean> listBean = new ArrayList<>();
            // Each price string becomes one point through Float.parseFloat; a non-numeric entry
            // throws NumberFormatException.
            for (String price : hashMap.get(detailBean.getStockCode())) {
                SimpleFundTrendView.FundTrendBean bean = new SimpleFundTrendView.FundTrendBean();
                bean.setFundRisk(Float.parseFloat(price));
                listBean.add(bean);
            }
            fundTrendView.setData(listBean);
        } else {
            // Rows without prices get an empty list instead of keeping whatever trend the recycled
            // view last showed.
            fundTrendView.setData(new ArrayList<>());
        }
    }
}
