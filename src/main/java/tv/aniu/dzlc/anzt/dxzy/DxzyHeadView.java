/*
 * Builds a vertical header that shows one product row after two chained requests. First,
 * queryProductRights returns the user's end date for the product, which becomes a remaining-time
 * label. Only then does getDxzyProductInfo supply the row's name and image. The row is inflated
 * from item_dxzy_list, placed at the top for product "3060" and appended with a top margin
 * otherwise, and it opens a product-specific screen on tap. If the rights reply lacks a user
 * authority or the product list is empty, no row is added.
 */
package tv.aniu.dzlc.anzt.dxzy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import androidx.collection.ArrayMap;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.AppConstant;
import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.ProductInfoBean;
import tv.aniu.dzlc.bean.UserAuthority;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.util.DateUtils;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.user.UserManager;

public class DxzyHeadView extends LinearLayout {

    private String product;

    public DxzyHeadView(Context context, String productId, String productType) {
        super(context);
        initView(productId, productType);
    }

    public DxzyHeadView(Context context, AttributeSet set, String productId, String productType) {
        super(context, set);
        initView(productId, productType);
    }

    public DxzyHeadView(Context context, AttributeSet set, int defStyleAttr, String productId, String productType) {
        super(context, set, defStyleAttr);
        initView(productId, productType);
    }

    /**
     * Every constructor ends here, so the rights request starts as soon as the view is created,
     * before it is attached anywhere.
     */
    private void initView(String productId, String productType) {
        setOrientation(VERTICAL);
        getProductAuthority(productId, productType);
    }

    private void getProductAuthority(String productId, String productType) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("productId", productId);
        params.put("productType", productType);
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).queryProductRights(params).execute(new Callback4Data<UserAuthority.DataBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(UserAuthority.DataBean response) {
                super.onResponse(response);
                if (response != null && response.getUserAuthority() != null) {
                    // getEndDate is used as epoch milliseconds, both for the formatted date and
                    // for the difference from now.
                    String endTimeStr = DateUtils.FORMAT_DAY_DATE_TIME.format(new Date(response.getUserAuthority().getEndDate()));
                    // 获取当前时间
                    long time = System.currentTimeMillis();
                    //结束时间
                    long endTime = response.getUserAuthority().getEndDate();
                    // 获取相差时间（毫秒级）
                    long diffTime = endTime - time;
                    final String validDay = "有效期：" + endTimeStr;
                    // Counts whole days left, truncated: an end date 36 hours away gives
                    // 129,600,000 / 86,400,000 = 1, so the label reads "有效期1天".
                    String time$ = "有效期" + (int) (diffTime / (24 * 60 * 60 * 1000)) + "天";
                    // Under one day the label switches to whole hours: 5.5 hours left gives
                    // 19,800,000 / 3,600,000 = 5, so the label reads "有效期5小时".
                    if (diffTime < 24 * 60 * 60 * 1000) {
                        time$ = "有效期" + (int) (diffTime / (60 * 60 * 1000)) + "小时";
                    }
                    // The label is passed along so it is set only when the product row is built.
                    getProductData(time$, productId);
                }
            }
        });
    }

    private void getProductData(String date, String productId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("productIds", productId);
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getDxzyProductInfo(params).execute(new Callback4List<ProductInfoBean>() {
            @Override
            public void onResponse(List<ProductInfoBean> response) {
                super.onResponse(response);
                if (response == null || response.isEmpty())
                    return;
                View headLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_dxzy_list, null);
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // The "3060" row goes in at index 0 with no margin; any other id is appended after
                // existing children with a 10dp top margin.
                if (productId.equals("3060")) {
                    addView(headLayout, 0, layoutParams);
                } else {
                    layoutParams.topMargin = DisplayUtil.dip2px(10);
                    addView(headLayout, layoutParams);
                }

                headLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // "3060" opens DxzyActivity1 and "3065" opens a Circle page under
                        // AppConstant.AN_HOST through IntentUtil; any other id ignores the tap.
                        if (productId.equals("3060")) {
                            Intent intent = new Intent(getContext(), DxzyActivity1.class);
                            getContext().startActivity(intent);
                        } else if (productId.equals("3065")) {
                            IntentUtil.openActivity(getContext(), AppConstant.AN_HOST + "anzt/Circle.html?id=3065");
                        }
                    }
                });

                // Only the first product in the reply is shown.
                ProductInfoBean item = response.get(0);
                ImageView icon = headLayout.findViewById(R.id.item_dxzy_cover);
                TextView name = headLayout.findViewById(R.id.item_dxzy_name);
                TextView time = headLayout.findViewById(R.id.item_dxzy_time);
                time.setText(date);
                name.setText(item.getName());
                String url = item.getThumbnailUrl();
                // The thumbnail field holds the address inside other text. The slice runs from the
                // first "https:" up to, but not including, the first quote-brace pair, so for text
                // ending in .png"} the result ends at .png.
                String img = url.substring(url.indexOf("https:"), url.indexOf("\"}"));
                Log.e("AAAAAAA", "VVVVVVVV-->" + img);
                Glide.with(getContext()).load(img).into(icon);
            }
        });
    }
}
