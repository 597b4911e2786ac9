/*
 * Screen for one strategy series, chosen by the "type" extra, with one to three tabs depending on
 * the user's roles. initView maps the type to a title and seriesId, then builds one
 * NewStrategyListFragment per visible tab with a subtype for each. It then calls getProductFlow,
 * which uses that seriesId to fetch product flows. When any flow comes back, it shows a closable
 * banner for the first one. T_G_D_Z_TYPE uses its own subtype values for the second and third
 * tabs.
 */
package tv.aniu.dzlc.anzt.newstrategy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.ProductFlowByType;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.common.util.NetworkUtil;
import tv.aniu.dzlc.main.adapter.TitleViewPagerAdapter;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.common.widget.NoScrollViewPager;

public class NewStrategyListActivity extends BaseActivity {

    /**
     * Values of the "type" extra. They are compared by string equality and passed on to each tab's
     * fragment.
     */
    public final static String D_X_B_Y_TYPE = "1";
    public final static String Z_N_G_T_TYPE = "2";
    //投顾定制
    public final static String T_G_D_Z_TYPE = "3";

    /**
     * Subtype values that each tab's fragment sends as its list filter. My_SUBTYPE and
     * T_G_D_Z_ALL_SUBTYPE hold the same value, "2".
     */
    public final static String D_G_SUBTYPE = "1";
    //我的
    public final static String My_SUBTYPE = "2";
    //全部
    public final static String ALL_SUBTYPE = "3";
    //投顾定制
    public final static String T_G_D_Z_ALL_SUBTYPE = "2";
    public final static String T_G_D_Z_My_SUBTYPE = "0";
    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    /**
     * Set by the switch in initView before getProductFlow reads it.
     */
    private String seriesId;
    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_new_strategy_list_child;
    }

    @Override
    protected void initView() {

        if (getIntent() == null) {
            finish();
            return;
        }

        String type = getIntent().getStringExtra("type");
        // Maps type to a tab index: "2" gives 0, "3" gives 1 and "1" gives 3. Any other value
        // keeps -1 and, through the default branch below, gets the same title and seriesId as "1".
        int tabIndex = -1;
        switch (type) {
            case    Z_N_G_T_TYPE:
                tabIndex = 0;
                break;

            case T_G_D_Z_TYPE:
                tabIndex = 1;
                break;
            case D_X_B_Y_TYPE:
                tabIndex = 3;
                break;
            default:
                break;
        }
        switch (tabIndex) {
            case 0:
                setTitleText("智能跟投");
                seriesId="56";
                break;
            case 1:
                setTitleText("投顾定制");
                seriesId="55";
                break;
            case 3:
            default:
                setTitleText("短线博弈");
                seriesId="57";
        }

        tabLayout=findViewById(R.id.tab_layout);
        viewPager=findViewById(R.id.view_pager);



        ArrayList<String> titles = new ArrayList<>();
        ArrayList<BaseFragment> fragments = new ArrayList<>();


        // The first tab is always present. The second appears when getAdvisor() is above 0 and the
        // third when getManager() is above 0, so a user with both roles gets three tabs.
        titles.add("订阅");
        fragments.add( NewStrategyListFragment.getInstance(type, D_G_SUBTYPE));
        if (UserManager.getInstance().getUser().getAdvisor() > 0) {
            titles.add("我的");
            // For T_G_D_Z_TYPE this tab sends "0" instead of "2".
            fragments.add( NewStrategyListFragment.getInstance(type, type.equals(T_G_D_Z_TYPE) ? T_G_D_Z_My_SUBTYPE : My_SUBTYPE));
        }
        if (UserManager.getInstance().getUser().getManager() > 0) {
            titles.add("全部");
            fragments.add( NewStrategyListFragment.getInstance(type, type.equals(T_G_D_Z_TYPE) ? T_G_D_Z_ALL_SUBTYPE : ALL_SUBTYPE));

        }

        viewPager.setAdapter(new TitleViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
        // With a single tab the tab strip is hidden and only that list shows.
        if (titles.size() == 1) {
            tabLayout.setVisibility(View.GONE);
        }


        // Runs after seriesId is set above, because the request sends it.
        getProductFlow();
    }



    public void getProductFlow(){
        // Skips the request when isNetworkAvailable(true) reports no network, so the banner stays
        // as the layout defines it.
        if (!NetworkUtil.isNetworkAvailable(true)) {
            return;
        }
        androidx.collection.ArrayMap<String, String> map = new androidx.collection.ArrayMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("courseType","3");
        map.put("productType","7");
        map.put("seriesId", seriesId);
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getFlowsByProductType(map)
                .execute(new Callback4List<ProductFlowByType.DataDTO>() {
                    @Override
                    public void onResponse(List<ProductFlowByType.DataDTO> list) {
                        // Only the first flow fills the banner text and the extras for the next
                        // screen. The close icon hides the banner only on this screen instance.
                        if (list!=null&&list.size()>0){
                           findViewById(R.id.ll1).setVisibility(View.VISIBLE);
                           TextView tvContent=findViewById(R.id.tvContent);
                           TextView tvGo=findViewById(R.id.tv_go);
                            ImageView iv=findViewById(R.id.iv);
                            iv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    findViewById(R.id.ll1).setVisibility(View.GONE);
                                }
                            });
                            tvGo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    // step is the text of nodeType followed by opType, e.g. "2"
                                    // and "1" give "21".
                                    bundle.putString("step", list.get(0).getNodeType() + list.get(0).getOpType());
                                    bundle.putString("orderDetailNumber", list.get(0).getOrderDetailNumber());
                                    IntentUtil.openProductFlowActivity(activity, bundle);
                                }
                            });
                            tvContent.setText(list.get(0).getMessage());

                        }
                    }
                });
    }
}
