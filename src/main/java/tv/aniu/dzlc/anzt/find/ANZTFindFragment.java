/*
 * Builds the home tab from two independent requests started in initView. The top-data answer fills
 * the banner and, when navigation entries exist, puts FindJinGangFragment into its slot. The same
 * request's onAfter then adds ANZTFindRiseFragment. The living answer puts ANZTFindLivingFragment
 * in place when at least one room is on air. Each callback first checks that the fragment is still
 * attached, because answers can come after it has left the screen.
 */
package tv.aniu.dzlc.anzt.find;

import android.view.View;

import com.youth.banner.Banner;

import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.AnztDyLivingBean;
import tv.aniu.dzlc.bean.HomeTopDataBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.tophome.FindJinGangFragment;

/**
 * The home tab: the banner, the icon grid, the live cards and the risers in one scrolling column.
 * The banner and grid come from the home's top data, the cards from the rooms on air.
 */
public class ANZTFindFragment extends BaseFragment {

    /**
     * Found in initView before either request starts, so the callbacks can use it.
     */
    private Banner<HomeTopDataBean.DataBean.BannerBean, ANZTHomeBannerAdapter> banner;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_anzt_find;
    }

    @Override
    protected void initView(View root) {
        banner = root.findViewById(R.id.find_home_banner);
        loadTopData();
        loadLiving();
    }

    private void loadTopData() {
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getHomeTopData()
                .execute(new Callback4Data<HomeTopDataBean.DataBean>() {
                    @Override
                    public void onResponse(HomeTopDataBean.DataBean data) {
                        if (isHostFinishOrSelfDetach()) return;
                        showBanner(data.getBanner());
                        if (data.getNavi() != null && !data.getNavi().isEmpty()) {
                            // commitNow attaches the child right away rather than at some later
                            // frame.
                            getChildFragmentManager().beginTransaction()
                                    .replace(R.id.find_home_jingang, FindJinGangFragment.getInstance(data.getNavi()))
                                    .commitNow();
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        if (isHostFinishOrSelfDetach()) return;
                        // The risers need no top data; they are added once the column is in place.
                        ANZTFindRiseFragment rise = ANZTFindRiseFragment.getInstance();
                        // commitNow puts the child in place before setDataType is called on it,
                        // keeping that order.
                        getChildFragmentManager().beginTransaction().replace(R.id.find_home_rise, rise).commitNow();
                        rise.setDataType("S", "1");
                    }
                });
    }

    private void showBanner(List<HomeTopDataBean.DataBean.BannerBean> banners) {
        // With a null or empty list, the banner gets no adapter and its visibility is left as it
        // was.
        if (banners == null || banners.isEmpty()) return;
        ANZTHomeBannerAdapter adapter = new ANZTHomeBannerAdapter(mContext, banners);
        // Each banner tap opens that banner's url through IntentUtil.
        adapter.setListener(data -> IntentUtil.openActivity(mContext, data.getUrl()));
        // The lifecycle observer ties the banner to this fragment's lifecycle.
        banner.setAdapter(adapter).addBannerLifecycleObserver(this);
        banner.setVisibility(View.VISIBLE);
    }

    private void loadLiving() {
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getAnztDYLivingData()
                .execute(new Callback4List<AnztDyLivingBean>() {
                    @Override
                    public void onResponse(List<AnztDyLivingBean> rooms) {
                        if (isHostFinishOrSelfDetach() || rooms == null || rooms.isEmpty()) return;
                        getChildFragmentManager().beginTransaction()
                                .replace(R.id.find_home_living, ANZTFindLivingFragment.getInstance(rooms.size() == 1, rooms))
                                .commitNow();
                    }
                });
    }
}
