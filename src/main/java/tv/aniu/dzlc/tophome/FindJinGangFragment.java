/*
 * Shows a grid of navigation entries passed in as a serialized list and routes a tap on each one.
 * getInstance stores the list in the arguments under "data". initView reads the list back, lays it
 * out in SPAN_COUNT columns with a spacing decoration, and binds it to WgpTopAdapter. On a tap, an
 * entry whose url type isn't "yuansheng" goes to IntentUtil.openActivity. Any other entry is
 * routed by its url prefix to a dialog built by reflection, to an activity started by class name,
 * or to TopHomeActivity hosting a named fragment.
 */
package tv.aniu.dzlc.tophome;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.HomeTopDataBean;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginManager;

public class FindJinGangFragment extends BaseFragment {

    /**
     * 每一行显示的列数
     */
    private static final int SPAN_COUNT = (AppUtils.appName() == 2) ? 5 : 4;

    /**
     * The cast requires the given List implementation to be Serializable; a list that isn't throws
     * ClassCastException here.
     */
    public static FindJinGangFragment getInstance(List<HomeTopDataBean.DataBean.NaviBean> data) {
        FindJinGangFragment instance = new FindJinGangFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) data);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Loads the class called name and calls its constructor that takes a single Context, passing
     * mContext. Every lookup or construction failure is only printed, so a bad name does nothing
     * visible.
     */
    private void showDialogByName(String name){
        try {
            Class clazz = Class.forName(name);
            clazz.getConstructor(Context.class).newInstance(mContext);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | java.lang.InstantiationException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves name to a class and starts it as an activity, with naviName in the "name" extra.
     * The class needs an accessible no-argument constructor, because newInstance runs first and a
     * failure there skips the start.
     */
    private void startActivityByClassName(String name,String naviName) {
        try {
            Class clazz = Class.forName(name);
            clazz.newInstance();
            mContext.startActivity(new Intent(mContext,clazz).putExtra("name",naviName));
        } catch (ClassNotFoundException | IllegalAccessException | java.lang.InstantiationException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_jingang;
    }

    @Override
    protected void initView(View rootView) {
        // Without arguments the grid stays empty and no adapter is set.
        if (getArguments() == null) return;

        // Bottom gap under the first row: 5dp in pixels when appName() is 2, otherwise 0.
        int offset = (AppUtils.appName() == 2) ? DisplayUtil.dip2px(5) : 0;
        List<HomeTopDataBean.DataBean.NaviBean> data = (List<HomeTopDataBean.DataBean.NaviBean>) getArguments().getSerializable("data");

        // The layout's root view must itself be the RecyclerView, or this cast throws.
        RecyclerView recyclerView = (RecyclerView) rootView;
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, SPAN_COUNT);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // The row is the layout position divided by SPAN_COUNT. With 4 columns, positions 0–3
            // are row 0 and get no top gap, and position 4 is row 1 and gets 5dp on top. Only
            // first-row items set a bottom gap.
            public void getItemOffsets(Rect outRect, View v, RecyclerView parent, RecyclerView.State state) {
                //第一排顶边没有间隔
                if (parent.getChildLayoutPosition(v) / SPAN_COUNT == 0) {
                    outRect.top = 0;
                    outRect.bottom = offset;
                } else {
                    outRect.top = DisplayUtil.dip2px(5f);
                }
            }
        });

        WgpTopAdapter adapter = new WgpTopAdapter(data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Quick repeated taps are dropped, so a double tap opens only one screen.
                if (AppUtils.isMyFastDoubleClick()) return;

                HomeTopDataBean.DataBean.NaviBean navi = data.get(position);

                // A null url type also takes this branch, because equals is called on the literal.
                if(!"yuansheng".equals(navi.getUrlType())) {
                    IntentUtil.openActivity(mContext, navi.getUrl());
                    return;
                }

                String url = navi.getUrl();
                Log.e("AAAAAAAAAA","VVVVVVVV-->"+url);
                if(url.startsWith("dialog://")){//打开弹窗
                    String dialogClassName = url.replace("dialog://","");
                    showDialogByName(dialogClassName);
                }
                else if(url.startsWith("activity://")){//打开Activity
                    // When the url names either of these two activities and no one is logged in,
                    // the login prompt is shown instead of navigating.
                    if ((url.contains("IntegralCenterActivity") || url.contains("SecretCourseActivity")) && !UserManager.getInstance().isLogined()) {//需要登录进入
                        LoginManager.getInstance().showLogin(activity);
                        return;
                    }
                    String className = url.replace("activity://","");
                    startActivityByClassName(className,navi.getNavigationName());
                }else{//打开Fragment
                    String fragmentClassName = url.replace("fragment://","");
                    mContext.startActivity(new Intent(mContext, TopHomeActivity.class).putExtra("tag", false).putExtra("name",fragmentClassName).putExtra("title",navi.getNavigationName()));
                }
            }
        });
    }
}
