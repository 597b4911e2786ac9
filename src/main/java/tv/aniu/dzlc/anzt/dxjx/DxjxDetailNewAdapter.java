/*
 * Binds each stock row of a detail list: the name, the five-day yield colored by its sign, the
 * reason, Hymc and Zsz texts, a one-year trend curve, and an add/delete icon for the user's stock
 * group. Tapping the icon flips it at once and sends an add or delete request. addedCodes
 * remembers the flipped rows so that rebinding keeps each icon, and a failed add drops the code
 * and rebinds to flip the icon back. Tapping the row opens AssembleActivity for the stock. Trend
 * prices arrive later through setOneYearData, which stores them by stock code and rebinds every
 * row.
 */
package tv.aniu.dzlc.anzt.dxjx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.DxjxGpcDetailBean;
import tv.aniu.dzlc.bean.SortHeadBean;
import tv.aniu.dzlc.bean.StockParams;
import tv.aniu.dzlc.common.base.BaseEventBusBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.http.okhttp.OkHttpUtils;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.util.GsonUtils;
import tv.aniu.dzlc.common.util.ToastUtil;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.wintrader.detail.AssembleActivity;
import tv.aniu.dzlc.wintrader.https.callback.SBCallBack;
import tv.aniu.dzlc.wintrader.widget.SimpleFundTrendView;

public class DxjxDetailNewAdapter extends BaseRecyclerAdapter<DxjxGpcDetailBean> {

    /**
     * Trend prices keyed by stock code, each a list of numeric strings; written only by
     * setOneYearData and read when a row binds.
     */
    private HashMap<String, List<String>> hashMap = new HashMap<>();

    /** Stock codes whose rows show the added state. */
    private Set<String> addedCodes = new HashSet<>();

    public DxjxDetailNewAdapter(Context context, List<DxjxGpcDetailBean> datas) {
	super(context, datas);
    }

    @Override
    public int getItemLayoutId(int i) {
	return R.layout.item_dxjx_detail_new;
    }

    /**
     * Merges rather than replaces: codes already stored stay, and a code present in both keeps the
     * new list. Rebinding all rows lets rows already on screen draw curves that arrived after
     * their first bind.
     */
    public void setOneYearData(HashMap<String, List<String>> data) {
	hashMap.putAll(data);
	notifyDataSetChanged();
    }

    @Override
    public void convert(RecyclerViewHolder viewHolder, int mPosition, int iPosition, DxjxGpcDetailBean bean) {
	TextView nameView = viewHolder.getView(R.id.dxjx_detail_new_name);
	ImageView addView = viewHolder.getView(R.id.dxjx_detail_new_add);
	// The icon state comes from addedCodes, not from the bean, so a recycled holder shows the
	// state of the stock it now holds.
	boolean added = addedCodes.contains(bean.getStockCode());
	addView.setSelected(added);
	addView.setImageResource(added ? R.mipmap.red_delete : R.mipmap.add_blue_big);
	addView.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		// The view's selected flag picks delete or add; the icon and addedCodes change before the
		// request answers.
		if (addView.isSelected()) {
		    addView.setSelected(false);
		    addView.setImageResource(R.mipmap.add_blue_big);
		    addedCodes.remove(bean.getStockCode());
		    deleteStock(bean.getStockCode());
		} else {
		    addView.setSelected(true);
		    addView.setImageResource(R.mipmap.red_delete);
		    addedCodes.add(bean.getStockCode());
		    addStock(bean.getStockCode());
		}
	    }
	});
	SimpleFundTrendView view = viewHolder.getView(R.id.dxjx_detail_new_view);
	view.setTopColor(mContext.getResources().getColor(tv.aniu.dzlc.fund.R.color.color_DD2200_20), mContext.getResources().getColor(tv.aniu.dzlc.fund.R.color.color_DD2200_0));
	view.setDrawColor(mContext.getResources().getColor(tv.aniu.dzlc.fund.R.color.color_DD2200_100));
	TextView maxRatio = viewHolder.getView(R.id.dxjx_detail_new_max_ratio);
	TextView tvReason = viewHolder.getView(R.id.dxjx_detail_new_reason);
	TextView tvHymc = viewHolder.getView(R.id.dxjx_detail_new_plat);
	TextView tvZsz = viewHolder.getView(R.id.dxjx_detail_new_zsz);
	nameView.setText(bean.getStockName());
	maxRatio.setText(bean.getH5MaxYield());
	// Example: "-1.20%" starts with a minus and gets the first color, while "3.40%" gets the
	// second.
	maxRatio.setTextColor(getColor(bean.getH5MaxYield()));
	tvReason.setText(bean.getReason());
	tvHymc.setText(bean.getHymc());
	tvZsz.setText(bean.getZsz());
	viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		String symbol = bean.getStockCode();
		Intent intent2 = new Intent(mContext, AssembleActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("symbol", symbol);
		bundle.putString("name", bean.getStockName());
		// getMarket returns only "0", "1" or "2", so parseInt cannot fail here; for "600000" the
		// extra is 0.
		bundle.putInt("market", Integer.parseInt(getMarket(symbol)));
		bundle.putInt("type", 0);
		intent2.putExtras(bundle);
		mContext.startActivity(intent2);
	    }
	});
	// Each string goes through Float.parseFloat, so one non-numeric price makes binding throw
	// NumberFormatException. A code with no entry yet gets an empty list.
	if (hashMap.containsKey(bean.getStockCode())) {
	    List<SimpleFundTrendView.FundTrendBean> data = new ArrayList<>();
	    List<String> strings = hashMap.get(bean.getStockCode());
	    for (String f : strings) {
		SimpleFundTrendView.FundTrendBean trendBean = new SimpleFundTrendView.FundTrendBean();
		trendBean.setFundRisk(Float.parseFloat(f));
		data.add(trendBean);
	    }
	    view.setData(data);
	} else {
	    view.setData(new ArrayList<>());
	}
    }

    /**
     * Only a leading minus sign decides; "0.00%" and unsigned text take the second color.
     */
    private int getColor(String ratio) {
	if (ratio.startsWith("-"))
	    return mContext.getResources().getColor(R.color.color_199D19_100);
	else
	    return mContext.getResources().getColor(R.color.color_C03C33_100);
    }

    /**
     * Classifies by first digit: "830001" or "430001" gives "2", "600000" gives "0", and anything
     * else, such as "000001", gives "1". The result is sent as a request parameter and as an int
     * extra.
     */
    private String getMarket(String symbol) {
	if (symbol.startsWith("8") || symbol.startsWith("4")) {
	    return "2";
	} else if (symbol.startsWith("6")) {
	    return "0";
	} else {
	    return "1";
	}
    }


    /**
     * Sends uid, market, stocktype "0" and symbol in a TreeMap, which keeps the keys sorted. On
     * success it posts a BaseEventBusBean tagged "refresh" with content "add" and shows a toast.
     * An unsuccessful body or an error removes the code from addedCodes and rebinds, restoring the
     * add icon; an exception while parsing is only logged and leaves the row marked added.
     */
    private void addStock(String symbol) {
	TreeMap<String, String> treeMap = new TreeMap<>();
	treeMap.put("aniuUid", UserManager.getInstance().getAniuUid());
	treeMap.put("market", getMarket(symbol));
	treeMap.put("stocktype", "0");
	treeMap.put("symbol", symbol);
	OkHttpUtils.get().url("https://stockapi.example/algoquote-api/api/v2/addStockToGroup2").signNoneParams(treeMap).build()
		.execute(new SBCallBack<String>(String.class) {
		    @Override
		    public void onResponse(String s) {
			try {
			    SortHeadBean bean = GsonUtils.getObject(s, SortHeadBean.class);
			    if (bean != null && bean.isSuccess()) {
				//成功
				BaseEventBusBean eventBusBean = new BaseEventBusBean();
				eventBusBean.tag = "refresh";
				eventBusBean.content = "add";
				EventBus.getDefault().post(eventBusBean);
				ToastUtil.showShortText("添加自选成功");
			    } else {

				ToastUtil.showShortText("添加自选失败，请稍后再试");
				addedCodes.remove(symbol);
				notifyDataSetChanged();
			    }
			} catch (Exception e) {
			    e.printStackTrace();
			}
		    }

		    @Override
		    public void onError(BaseResponse response) {
			ToastUtil.showShortText("添加自选失败，请稍后再试");
			closeLoadingDialog();
			addedCodes.remove(symbol);
			notifyDataSetChanged();
		    }
		});
    }


    /**
     * The stocks value is a one-element StockParams list turned into JSON by Gson and URL-encoded
     * as UTF-8, sent with deleteAll "1". Every Java platform supports UTF-8, so the catch is not
     * reached in practice. Any failure only shows a toast; addedCodes and the icon keep the
     * deleted state.
     */
    private void deleteStock(String code) {
	// The loading dialog is closed in onResponse or onError below.
	loadingDialog();
	TreeMap<String, String> map = new TreeMap<>();
	map.put("aniuUid", UserManager.getInstance().getAniuUid());
	map.put("deleteAll", "1");
	List<StockParams> list = new ArrayList<>();
	StockParams params = new StockParams();
	params.setStocktype("0");
	params.setSymbol(code);
	list.add(params);
	try {
	    map.put("stocks", URLEncoder.encode(new Gson().toJson(list), "UTF-8"));
	} catch (UnsupportedEncodingException e) {
	    e.printStackTrace();
	}
	OkHttpUtils.get().url("https://stockapi.example/algoquote-api/api/v2/deleteStockFromGroup2").signNoneParams(map).build()
		.execute(new SBCallBack<String>(String.class) {
		    @Override
		    public void onResponse(String s) {
			closeLoadingDialog();
			try {
			    SortHeadBean bean = GsonUtils.getObject(s, SortHeadBean.class);
			    if (bean != null && bean.isSuccess()) {
				ToastUtil.showShortText("删除自选成功");
			    } else {
				ToastUtil.showShortText("删除自选失败，请稍后再试");
			    }
			} catch (Exception e) {
			    e.printStackTrace();
			}
		    }

		    @Override
		    public void onError(BaseResponse response) {
			closeLoadingDialog();
			ToastUtil.showShortText("删除自选失败，请稍后再试");
		    }
		});
    }
}
