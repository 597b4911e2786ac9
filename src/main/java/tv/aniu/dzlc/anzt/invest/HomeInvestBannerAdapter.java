/*
 * Shows each Banner's cover image in the carousel and turns a tap into a chained lookup that opens
 * StrategyDetailActivity. A tap passes a double-click guard and a login check, then resolves a
 * product id. queryAuthority fetches the product info, builds the intent from it, and then fetches
 * the purchase info. The launch happens from the second callback's onAfter, so the intent carries
 * whatever that lookup set.
 */
package tv.aniu.dzlc.anzt.invest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.aniu.dzlc.anzt.strategy.StrategyDetailActivity;
import tv.aniu.dzlc.bean.Banner;
import tv.aniu.dzlc.bean.PurchaseInfoBean;
import tv.aniu.dzlc.bean.StrategyProductInfoBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.imageloader.ImageLoader;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.CollectionUtils;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginManager;

public class HomeInvestBannerAdapter extends BaseRecyclerAdapter<Banner> {

    public HomeInvestBannerAdapter(Context context, List<Banner> banners) {
        super(context, banners);
    }

    /**
     * The id comes from the banner title when it parses as an integer, normalized by the round
     * trip, so "007" becomes "7". A null or non-numeric title throws and falls back to the "id"
     * query parameter of the banner URL. If that parameter is absent, String.valueOf turns null
     * into the text "null".
     */
    private void handleBannerClick(Banner data, View view) {
        // Repeated taps in quick succession are dropped, so a double tap does not start two
        // lookups.
        if (AppUtils.isFastDoubleClick()) return;

        // A logged-out user gets the login prompt and no request is sent.
        if (!UserManager.getInstance().isLogined()) {
            LoginManager.getInstance().showLogin(mContext);
            return;
        }

        try {
            String productId = String.valueOf(Integer.parseInt(data.getTitle()));
            queryAuthority(productId);
        } catch (Exception e) {
            Uri uri = Uri.parse(data.getUrl());
            String productId = String.valueOf(uri.getQueryParameter("id"));
            queryAuthority(productId);
        }
    }

    /**
     * Two requests run in sequence. The second, keyed by uid, token and productId, is sent only
     * from inside the first one's onResponse, after the intent has been built from the product
     * info.
     */
    private void queryAuthority(final String productId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", productId);
        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .getProductInfo(params)
                .execute(new Callback4Data<StrategyProductInfoBean>() {
                    @Override
                    public void onResponse(StrategyProductInfoBean obj) {
                        super.onResponse(obj);

                        final Intent intent = new Intent(mContext, StrategyDetailActivity.class);
                        // "id" holds the product's tpfId, while "productId" keeps the id resolved
                        // from the banner, so the two extras can differ.
                        intent.putExtra("id", String.valueOf(obj.getTpfId()));
                        intent.putExtra("productId", productId);
                        intent.putExtra("data", obj);

                        Map<String, String> params = new HashMap<>();
                        params.put("aniuUid", UserManager.getInstance().getAniuUid());
                        params.put("token", UserManager.getInstance().getToken());
                        params.put("productId", productId);
                        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                                .getPurchaseInfo(params)
                                .execute(new Callback4Data<PurchaseInfoBean>() {
                                    @SuppressLint("SetTextI18n")
                                    @Override
                                    public void onResponse(PurchaseInfoBean obj) {
                                        super.onResponse(obj);
                                        // hasBuy is false only for a null response or isPurchased
                                        // equal to "0". A null isPurchased counts as bought,
                                        // because "0".equals(null) is false.
                                        intent.putExtra("hasBuy", obj != null && !"0".equals(obj.getIsPurchased()));
                                    }

                                    @Override
                                    public void onAfter() {
                                        super.onAfter();
                                        // The detail screen is launched here rather than in
                                        // onResponse or onError. It carries the hasBuy value that
                                        // either of those set on the shared intent before this
                                        // call.
                                        mContext.startActivity(intent);
                                    }

                                    @Override
                                    public void onError(BaseResponse errorResponse) {
                                        super.onError(errorResponse);
                                        // A failed purchase lookup marks the product as not
                                        // bought.
                                        intent.putExtra("hasBuy", false);
                                    }
                                });
                    }
                });
    }

    @Override
    public int getItemLayoutId(int position) {
        return tv.aniu.dzlc.R.layout.banner_image;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int viewType, final Banner data) {
        // Binds nothing while the adapter's list is empty.
        if (CollectionUtils.isEmpty(mData)) return;

        ImageView image = holder.getView(tv.aniu.dzlc.R.id.banner_image);
        ImageLoader.with(mContext).url(data.getCover()).into(image);
        // The listener captures this row's Banner, so a tap uses the item bound here even after
        // the list changes.
        image.setOnClickListener(v -> handleBannerClick(data, v));
    }
}
