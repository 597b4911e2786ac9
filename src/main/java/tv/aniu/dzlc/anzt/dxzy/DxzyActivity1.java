/*
 * Shows the detail of one item. initView reads the "id" extra and calls getData, which sends two
 * independent requests. The detail response is rendered by initData, and the first entry of the
 * advertisement response becomes a clickable image. Tapping the image opens either the chat screen
 * or a product chooser, based on the "tpfIds" extra or, when that extra is empty, on a list
 * fetched by getTpfIds. Tapping the time label opens a date dialog whose choice calls getData
 * again with the chosen id, which reloads both the detail and the advertisement.
 */
package tv.aniu.dzlc.anzt.dxzy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.Adbean;
import tv.aniu.dzlc.bean.BaseContentListBean;
import tv.aniu.dzlc.bean.DxzyDetailBean;
import tv.aniu.dzlc.bean.NewStrategyBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.DateUtils;
import tv.aniu.dzlc.common.util.GsonUtils;
import tv.aniu.dzlc.common.util.Tools;
import tv.aniu.dzlc.common.widget.CirclePointView;
import tv.aniu.dzlc.common.widget.pop.ShareDialog;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.wintrader.detail.AssembleActivity;

/**
 * 首席实训营详情
 */
public class DxzyActivity1 extends BaseActivity {

    /**
     * Created on the first tap of the time label and reused after that, so it keeps the id that
     * was in the intent at that moment.
     */
    private DxzyDateDialog mDateDialog;
    /**
     * Assigned in initData, so it stays null until the first detail response has arrived.
     */
    private TextView dxzyTime;

    /**
     * Runs on every detail response, including reloads from the date dialog. The views are looked
     * up again each time, and the click listeners set on them replace the earlier ones.
     */
    private void initData(final DxzyDetailBean detail) {
        //头部分享
        findViewById(R.id.activity_header_share).setOnClickListener(this);
        //首席观点时间
        dxzyTime = findViewById(R.id.dxzy_dxzy_time);
        dxzyTime.setOnClickListener(this);
        //执业编号
        ((TextView) findViewById(R.id.dxzy_advisor)).setText(
                "示例理财：" + detail.getAdvisor() + "，执业编号：" + detail.getCertificateCode());
        //股票名称
        TextView stockName = findViewById(R.id.dxzy_stock_name);
        stockName.setText(detail.getStockName());
        // Tapping either the stock name or the stock code opens the same AssembleActivity screen
        // with type 0.
        stockName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startToAssemble(detail.getStockName(), detail.getStockCode(), 0);
            }
        });
        //股票代码
        TextView stockCode = findViewById(R.id.dxzy_stock_code);
        stockCode.setText(detail.getStockCode());
        stockCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startToAssemble(detail.getStockName(), detail.getStockCode(), 0);
            }
        });
        //更新时间
        String dayStr = detail.getUpdateDateTime();
        // The server's update time is parsed with one DateUtils pattern and shown on the label in
        // a minute-precision pattern.
        Date day = DateUtils.parseDate(DateUtils.FORMAT_DAY_T_1, dayStr).getTime();
        dxzyTime.setText(DateUtils.FORMAT_MINUTE_DATE_TIME.format(day));
        //收益率
        CirclePointView pointView = findViewById(R.id.dxzy_stock_rise_bg);
        TextView rise = findViewById(R.id.dxzy_stock_rise);
        String h1Yield = detail.getH1Yield();
        rise.setText(h1Yield);
        // The dot's colour follows the yield's sign. Empty text, or a value that compares equal to
        // 0 once "%" is removed (e.g. "0%"), gives grey. A leading "-" (e.g. "-1.2%") picks
        // color_199D19_100, and anything else (e.g. "3.5%") picks color_C03C33_100.
        if (TextUtils.isEmpty(h1Yield) || Tools.compare(h1Yield.replace("%", ""), "0") == 0) {
            pointView.setBgColor(getResources().getColor(R.color.color_CCCCCC_100));
        } else {
            pointView.setBgColor(getResources().getColor(h1Yield.startsWith("-") ? R.color.color_199D19_100 : R.color.color_C03C33_100));
        }
        //推荐区间
        HashMap<String, String> remark = GsonUtils.getObject(detail.getRemark(), HashMap.class);
        ((TextView) findViewById(R.id.dxzy_stock_interval)).setText(remark.get("jxqj").replaceFirst("元", ""));
        ((TextView) findViewById(R.id.dxzy_stock_price_low)).setText(remark.get("zsj"));
        ((TextView) findViewById(R.id.dxzy_stock_price_target)).setText(remark.get("zyj"));
        //观点
        ((TextView) findViewById(R.id.dxzy_stock_reason)).setText(detail.getReason());
    }

    /**
     * Picks the market code from the first digit of the stock code. Codes starting with 8 or 4
     * give 2, codes starting with 6 give 0, and all others give 1. For example, "600000" gives 0,
     * "000001" gives 1 and "830000" gives 2.
     */
    private void startToAssemble(String stockName, String stockCode, int type) {
        Intent intent = new Intent(activity, AssembleActivity.class);
        Bundle bundle = new Bundle();
        // 股票Id
        bundle.putString("symbol", stockCode);
        bundle.putString("name", stockName);
        if (stockCode.startsWith("8") || stockCode.startsWith("4")) {
            bundle.putInt("market", 2);
        } else if (stockCode.startsWith("6")) {
            bundle.putInt("market", 0);
        } else {
            bundle.putInt("market", 1);
        }
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        needInitWindow = false;
        ImmersionBar.with(this).init();
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_dxzy_1;
    }

    /**
     * The two requests run independently, so the detail and the advertisement can arrive in either
     * order. The date dialog also calls this method, which reloads the image and sets its click
     * listener again.
     */
    public void getData(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("id", id);
        params.put("jgwId", "2");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getJgwDetail(params)
                .execute(new Callback4Data<DxzyDetailBean>() {
                    @Override
                    public void onResponse(DxzyDetailBean data) {
                        super.onResponse(data);
                        initData(data);
                    }
                });

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("id", "179");
        // Advertisement slot "179" is fixed. Only the first returned entry is used.
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).searchAdvertise(treeMap)
                .execute(new Callback4List<Adbean>() {
                    @Override
                    public void onResponse(List<Adbean> data) {
                        ImageView imageView = findViewById(R.id.dxzy_stock_ad);
                        if (data != null && !data.isEmpty()) {
                            Adbean adbean = data.get(0);
                            Glide.with(activity).load(adbean.getUrl()).into(imageView);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // tpfIds holds entries separated by ";", each in the form
                                    // "name,id", which is the format getTpfIds builds. A single
                                    // entry such as "X首席圈子,3060" opens the chat for "3060"
                                    // directly. Two or more entries go to the chooser dialog.
                                    String tpfIds = getIntent().getStringExtra("tpfIds");
                                    if (TextUtils.isEmpty(tpfIds)) {
                                        getTpfIds();
                                    } else {
                                        if (!tpfIds.contains(";")) {
                                            String[] split = tpfIds.split(",");
                                            String tpfId = split[1];
                                            DxzyChatActivity.getInstance(activity, tpfId, "");
                                        } else {
                                            DxzyChoseProductDialog choseProductDialog = new DxzyChoseProductDialog(activity, tpfIds);
                                            choseProductDialog.show();
                                        }
                                    }
                                }
                            });
                        } else {
                            // A null or empty advertisement list hides the image instead of
                            // leaving an empty view.
                            imageView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Repeats the list screen's query for its first 10 items to decide where the advertisement
     * leads. No items opens the chat for the fallback id "3060", and one item opens that product's
     * chat. More items are joined as "name首席圈子,id" entries separated by ";" and shown in the
     * chooser. For example, products A(1) and B(2) give "A首席圈子,1;B首席圈子,2".
     */
    public void getTpfIds() {
        HashMap<String, String> params = new HashMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("page", String.valueOf(1));
        params.put("pageSize", String.valueOf(10));
        params.put("sortColumn", "yields.yieldDay");
        params.put("sortDirection", "1");
        params.put("keyword", "实战");
        params.put("type", "1");
        params.put("subType", "1");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).queryNewStrategy(params)
                .execute(new Callback4Data<BaseContentListBean<NewStrategyBean>>() {
                    @Override
                    public void onResponse(BaseContentListBean<NewStrategyBean> data) {
                        List<NewStrategyBean> list = data.getList();
                        if (list == null || list.isEmpty()) {
                            DxzyChatActivity.getInstance(activity, "3060", "");
                        } else if (list.size() == 1) {
                            String productId = list.get(0).getProductId();
                            DxzyChatActivity.getInstance(activity, productId, "");
                        } else {
                            StringBuilder builder = new StringBuilder();
                            for (NewStrategyBean bean : list) {
                                builder.append(bean.getProductName() + "首席圈子," + bean.getProductId());
                                builder.append(";");
                            }
                            // Removes the trailing ";". The builder is never empty here, because
                            // this branch runs only when there are at least two items.
                            String productList = builder.deleteCharAt(builder.length() - 1).toString();
                            DxzyChoseProductDialog choseProductDialog = new DxzyChoseProductDialog(activity, productList);
                            choseProductDialog.show();
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        String id = getIntent().getStringExtra("id");
        // A missing id is replaced with "" so that the request parameters never hold null.
        if (id == null) id = "";
        getData(id);
    }

    @Override
    public void onClick(View view) {
        // A quick second tap is dropped before the base class or any branch below handles the
        // click.
        if (AppUtils.isFastDoubleClick()) return;
        super.onClick(view);
        int viewId = view.getId();
        if (viewId == R.id.activity_header_share) {
            Bundle bundle = new Bundle();
            bundle.putString("shareTitle", "首席训练营");
            bundle.putString("shareDescription", "讲大势 明方向 捕捉市场热点风口机会 把握龙头个股");
            // The same URL is used as the share link, the Weibo link and the page link. Only
            // WeChat and WeChat Moments are offered, and the result listener ignores the outcome.
            String url = "https://share.example/Chief";
            bundle.putString("shareUrl", url);
            bundle.putString("shareWbUrl", url);
            bundle.putString("pageUrl", url);
            int[] shareTypes = new int[]{ShareDialog.SHARE_TYPE_WX, ShareDialog.SHARE_TYPE_WX_CIRCLE};
            ShareDialog shareDialog = new ShareDialog(activity, bundle, shareTypes);
            shareDialog.setListener((platform, stCustomMessage, errMsg) -> {
            });
            shareDialog.show();
            return;
        }
        if (viewId == R.id.dxzy_dxzy_time) {
            // The dialog is built only once. Later taps show the same instance with the id it was
            // created with.
            if (mDateDialog == null) {
                String id = getIntent().getStringExtra("id");
                mDateDialog = new DxzyDateDialog(this, id, new DxzyDateDialog.OnDateChoseListener() {
                    @Override
                    public void onDateChose(tv.aniu.dzlc.bean.DxzyListBean.DxzyListItem item) {
                        // Picking a date reloads the screen for that item's id through the same
                        // getData path used at start-up.
                        getData(item.getId());
                    }
                });
            }
            mDateDialog.show();
        }
    }
}
