/*
 * One tab of NewStrategyListActivity, showing a paged strategy list for a type and subtype with an
 * optional search header. getInstance stores both values in the arguments. initView reads them
 * and, for subtype "3" or "2", fetches guest names and adds a header with a keyword box and a
 * guest picker. Each filter change sets a field, resets page to 1 and calls getData, which builds
 * the query from those fields and sends it to one of two endpoints, depending on type. Both
 * endpoints report to contentCallBack, which replaces the rows on page 1 and appends them after
 * that.
 */
package tv.aniu.dzlc.anzt.newstrategy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.anzt.strategy.StrategyDXBYDetailActivity;
import tv.aniu.dzlc.anzt.strategy.StrategyDetailActivity;
import tv.aniu.dzlc.bean.AllGuestSimpleInfoBean;
import tv.aniu.dzlc.bean.BaseContentListBean;
import tv.aniu.dzlc.bean.NewStrategyBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.BaseRecyclerFragment;
import tv.aniu.dzlc.common.http.AniuApi;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.widget.MyEditText;
import tv.aniu.dzlc.common.widget.MyTextView;
import tv.aniu.dzlc.user.UserManager;

public class NewStrategyListFragment extends BaseRecyclerFragment<NewStrategyBean> {

    private String type;
    private String subType;

    private String advisorName;
    private String keyword;

    /**
     * Stays null until getAllGuest gets its response. A dialog built before then receives null.
     */
    private List<String> guestNameList;
    private StrategyChoseGuestDialog choseGuestDialog;

    public static NewStrategyListFragment getInstance(String type, String subType) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("subType", subType);
        NewStrategyListFragment fragment = new NewStrategyListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shared by both endpoints. A null list stops paging and leaves the rows untouched. Otherwise
     * paging continues while page is below the server's page count: page 2 of 3 keeps loading,
     * page 3 of 3 stops.
     */
    Callback4Data<BaseContentListBean<NewStrategyBean>> contentCallBack = new Callback4Data<BaseContentListBean<NewStrategyBean>>() {
        @Override
        public void onResponse(BaseContentListBean<NewStrategyBean> listBaseContentListBean) {
            List<NewStrategyBean> datas = listBaseContentListBean.getList();
            if (datas == null) {
                canLoadMore = false;
                return;
            }

            canLoadMore = page < listBaseContentListBean.getPages();
            // Clearing on page 1 lets a changed filter replace the old results instead of adding
            // to them.
            if (page == 1) {
                mData.clear();
            }
            mData.addAll(datas);
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onAfter() {
            super.onAfter();
            // Ends the refresh animation and shows the empty state when mData holds no rows after
            // the update.
            mPtrRecyclerView.onRefreshComplete();
            setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
        }
    };

    /**
     * Each text change sets keyword and reloads from page 1. getData leaves an empty keyword out
     * of the query.
     */
    private void searchByKeyword(CharSequence charSequence) {
        keyword = charSequence.toString();
        Log.e("NewStrategyList", "NewStrategyListFragment --输入文字->" + keyword);

        page = 1;
        getData();
    }

    /**
     * The dialog is built on first open and reused afterwards, and is rebuilt once the guest list
     * arrives. It receives guestNameList as the field stands at that moment.
     */
    private void showGuestDialog(MyTextView strategySearchGuest, TextView anchorView) {
        if (choseGuestDialog == null) {
            choseGuestDialog = new StrategyChoseGuestDialog(mContext, strategySearchGuest, guestNameList);
        }
        choseGuestDialog.show();
    }

    /**
     * Builds the name list from each guest's userName in response order. Setting choseGuestDialog
     * to null makes showGuestDialog build a new dialog on its next call.
     */
    private void getAllGuest() {
        RetrofitHelper.getInstance().getNKMApi(
                AniuApi.class).getAllGuest().execute(
                new Callback4List<AllGuestSimpleInfoBean>() {
                    @Override
                    public void onResponse(List<AllGuestSimpleInfoBean> beans) {
                        super.onResponse(beans);
                        guestNameList = new ArrayList<>();
                        for (AllGuestSimpleInfoBean bean : beans) {
                            guestNameList.add(bean.getUserName());
                        }
                        choseGuestDialog = null;
                    }
                }
        );
    }

    @Override
    protected void getData() {
        // Sorting is fixed to the yieldDay column with direction "1". keyword and advisorName go
        // into the query only when they are non-empty, so clearing either filter removes it.
        HashMap<String, String> map = new HashMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("sortColumn", "yields.yieldDay");
        map.put("sortDirection", "1");
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(advisorName)) {
            map.put("advisorName", advisorName);
        }
        // For T_G_D_Z the subtype value itself goes under "type" and no "subType" is sent. Every
        // other type sends both fields to a different endpoint.
        if (type.equals(NewStrategyListActivity.T_G_D_Z_TYPE)) {
            map.put("type", subType);
            RetrofitHelper.getInstance().getNewApi(AnztApi.class).queryTGDZNewStrategy(map).execute(contentCallBack);
        } else {
            map.put("type", type);
            map.put("subType", subType);
            RetrofitHelper.getInstance().getNewApi(AnztApi.class).queryNewStrategy(map).execute(contentCallBack);
        }
    }

    @Override
    protected BaseRecyclerAdapter<NewStrategyBean> initAdapter() {
        // Reads the type from the arguments, not from the type field, so it does not depend on
        // initView having set that field.
        if (NewStrategyListActivity.D_X_B_Y_TYPE.equals(getArguments().getString("type"))) {
            return new DXBYListAdapter(mContext, mData);
        }
        return new StrategyListAdapter(mContext, mData);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView(View view) {
        super.initView(view);
        mPtrRecyclerView.setPrtBgColor(R.color.color_F4F4F4_100);
        type = getArguments().getString("type");
        subType = getArguments().getString("subType");
        // Subtype "3" or "2" gets the search header. Because "2" is also T_G_D_Z_ALL_SUBTYPE, the
        // T_G_D_Z all tab gets it too. Its "0" tab and every "1" tab do not.
        if (subType.equals(NewStrategyListActivity.ALL_SUBTYPE) || subType.equals(NewStrategyListActivity.My_SUBTYPE)) {
            getAllGuest();
            // Inflated without a parent, so explicit layout params make the header full width with
            // wrapped height.
            View headView = LayoutInflater.from(activity).inflate(R.layout.layout_all_strategy_head, null);
            headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            MyEditText strategySearchName = headView.findViewById(R.id.strategy_search_name);
            strategySearchName.setLeftDrawable(ResourcesCompat.getDrawable(
                    mContext.getResources(), R.drawable.wintrader_search5, null));
            strategySearchName.setRightDrawable(ResourcesCompat.getDrawable(
                    mContext.getResources(), R.mipmap.ic_strategy_search_close, null));
            // Every change in the text box goes through searchByKeyword and therefore reloads the
            // list.
            strategySearchName.setOnTextChangedListener(charSequence -> searchByKeyword(charSequence));

            MyTextView strategySearchGuest = headView.findViewById(R.id.strategy_search_guest);
            strategySearchGuest.setRightNonDrawable(ResourcesCompat.getDrawable(
                    mContext.getResources(), R.drawable.arrow_down, null));
            strategySearchGuest.setRightDrawable(ResourcesCompat.getDrawable(
                    mContext.getResources(), R.mipmap.ic_strategy_search_close, null));
            // Starts empty, which matches advisorName being unset.
            strategySearchGuest.setText("");
            strategySearchGuest.setOnTextViewClickListener(anchorView -> showGuestDialog(strategySearchGuest, anchorView));
            strategySearchGuest.setOnTextChangedListener(charSequence -> filterByAdvisor(charSequence));

            mPtrRecyclerView.addHeaderView(headView);
        }
    }

    /**
     * The same reload pattern as searchByKeyword, applied to the advisor filter.
     */
    private void filterByAdvisor(CharSequence charSequence) {
        advisorName = charSequence.toString();
        Log.e("NewStrategyList", "NewStrategyListFragment --选择投顾->" + advisorName);
        page = 1;
        getData();
    }

    @Override
    public void onItemClick(View view, int position) {
        NewStrategyBean bean = mData.get(position);
        // Only the "1" tab of the D_X_B_Y type opens StrategyDXBYDetailActivity. Every other tab
        // opens StrategyDetailActivity. "show" is true for subtypes "3" and "2".
        if (NewStrategyListActivity.D_X_B_Y_TYPE.equals(getArguments().getString("type")) && subType.equals(NewStrategyListActivity.D_G_SUBTYPE)) {
            startActivity(new Intent(activity, StrategyDXBYDetailActivity.class)
                    .putExtra("id", bean.getTpfId())
                    .putExtra("showNote", true)
                    .putExtra("show", subType.equals(NewStrategyListActivity.ALL_SUBTYPE) || subType.equals(NewStrategyListActivity.My_SUBTYPE)));
        } else {
            startActivity(new Intent(activity, StrategyDetailActivity.class)
                    .putExtra("id", bean.getTpfId())
                    .putExtra("showNote", true)
                    .putExtra("show", subType.equals(NewStrategyListActivity.ALL_SUBTYPE) || subType.equals(NewStrategyListActivity.My_SUBTYPE)));
        }
    }

}
