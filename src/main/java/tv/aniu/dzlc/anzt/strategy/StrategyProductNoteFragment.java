/*
 * Pages product notes for one tpfId into the pull-to-refresh list that BaseRecyclerFragment
 * supplies. getInstance stores the id and a purchase flag as arguments, and getData reads them
 * back on every load. When the flag is false, no request is made and the empty state is shown.
 * Otherwise page `page` of `pageSize` rows is requested for the current user. The response
 * replaces the rows on page 1 and appends them on later pages. onAfter then closes the loading
 * dialog, ends the refresh and picks the empty or normal state.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.StrategyProductNoteBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.BaseRecyclerFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.user.UserManager;

public class StrategyProductNoteFragment extends BaseRecyclerFragment<StrategyProductNoteBean.ProductNote> {

    public static StrategyProductNoteFragment getInstance(String tpfId, boolean hasBuy) {
        Bundle args = new Bundle();
        args.putString("tpfId", tpfId);
        args.putBoolean("hasBuy", hasBuy);
        StrategyProductNoteFragment fragment = new StrategyProductNoteFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void getData() {
        // A missing flag reads as false, so a fragment built without getInstance also goes
        // straight to the empty state with no network call.
        if (!getArguments().getBoolean("hasBuy", false)) {
            setCurrentState(mEmptyState);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("tpfId", getArguments().getString("tpfId"));
        params.put("pNo", String.valueOf(page));
        params.put("pSize", String.valueOf(pageSize));
        params.put("aniuUid", UserManager.getInstance().getAniuUid());

        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .getProductNoteInfo(params).execute(new Callback4Data<StrategyProductNoteBean>() {
            @Override
            public void onResponse(StrategyProductNoteBean noteBean) {
                super.onResponse(noteBean);

                ArrayList<StrategyProductNoteBean.ProductNote> list = noteBean == null ? null : noteBean.getList();
                // An absent or empty page stops further loading and leaves mData as it was. The
                // state shown is then decided in onAfter from whatever rows are already held.
                if (list == null || noteBean.getList().isEmpty()) {
                    canLoadMore = false;
                    return;
                }

                // Page 1 means a fresh load or a refresh, so the old rows are dropped before the
                // new ones are added.
                if (page == 1) mData.clear();

                mData.addAll(noteBean.getList());
                mAdapter.notifyDataSetChanged();
                // Paging goes on while fewer rows are held than the server total. For example,
                // with a total of 25, holding 20 after two pages of 10 keeps loading on, and
                // reaching 25 stops it.
                canLoadMore = mData.size() < noteBean.getTotal();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                closeLoadingDialog();
                mPtrRecyclerView.onRefreshComplete();
                // The state follows mData rather than this response, so a failed refresh still
                // shows any rows already held.
                setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
            }
        });
    }


    @Override
    protected BaseRecyclerAdapter<StrategyProductNoteBean.ProductNote> initAdapter() {
        return new StrategyProductNoteAdapter(activity, mData);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mPtrRecyclerView.setPrtBgColor(R.color.color_F5F5F5_100);
        // Turns on pull-to-refresh for this list.
        mPtrRecyclerView.canRefresh = true;
    }

    @Override
    public void onItemClick(View view, int position) {
    }
}
