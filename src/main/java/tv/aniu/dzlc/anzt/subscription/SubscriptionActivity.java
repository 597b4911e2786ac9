/*
 * Shows the signed-in user's saved investment products as a paged list, with an edit mode for
 * cancelling several of them at once. getData loads a page into the inherited mData list and
 * redraws the adapter. The header button toggles edit mode through changeEditUi, which shows the
 * select bar and puts the InvestAdapter into selection mode. In that mode, item taps, select-all
 * and the ids from getSelectIds feed a confirm dialog. After confirmation cancelSubscription
 * deletes the chosen ids, then reloads from page 1 and leaves edit mode.
 */
package tv.aniu.dzlc.anzt.subscription;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.aniu.dzlc.Constant;
import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.anzt.invest.InvestAdapter;
import tv.aniu.dzlc.bean.InvestBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerActivity;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.http.retrofit.callback.RetrofitCallBack;
import tv.aniu.dzlc.common.util.CollectionUtils;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.common.util.NetworkUtil;
import tv.aniu.dzlc.common.widget.pop.NoticeDialog;
import tv.aniu.dzlc.user.UserManager;

public class SubscriptionActivity extends BaseRecyclerActivity<InvestBean> {
    private LinearLayout lySelect;
    /**
     * Tracks whether edit mode is on; changeEditUi flips it and onItemClick reads it to decide
     * between selecting a row and opening its detail page.
     */
    private boolean edit = false;
    /**
     * Target state for the next select-all pass; onClick flips it before each pass, and selectAll
     * may flip it again.
     */
    private boolean selectAll = false;
    private int colorBlack;
    private int colorBlue;
    private TextView rightTv;

    @Override
    protected void initView() {
        super.initView();
        setTitleText("我的收藏");
        rightTv = findViewById(R.id.tv_right);
        rightTv.setText(R.string.edit);
        rightTv.setOnClickListener(this);
        lySelect = findViewById(R.id.ly_select);
        findViewById(R.id.tv_all_select).setOnClickListener(this);
        findViewById(R.id.tv_cancel_subscription).setOnClickListener(this);
        // Both colours are resolved once here so changeEditUi can recolour the header button on
        // every toggle without looking them up again.
        colorBlack = ContextCompat.getColor(this, R.color.color_000000_100);
        colorBlue = ContextCompat.getColor(this, R.color.color_4180FF_100);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_right) {
            changeEditUi();
        } else if (i == R.id.tv_all_select) {
            // The flag is flipped before selectAll runs, so each tap aims at the opposite of the
            // previous target.
            selectAll = !selectAll;
            selectAll();
            mAdapter.notifyDataSetChanged();
        } else if (i == R.id.tv_cancel_subscription) {
            // The ids are taken when the cancel button is tapped, so the dialog confirms exactly
            // that set even if the selection changes while it is open.
            String selectIds = getSelectIds();
            if (TextUtils.isEmpty(selectIds)) {
                // With nothing selected, a toast is shown and no dialog opens.
                toast(getResources().getString(R.string.select_cancel_subscription));
            } else {
                NoticeDialog dialog = new NoticeDialog(this);
                dialog.setCancelable(false);
                dialog.setNegativeText(R.string.think_again);
                dialog.setTitleText(R.string.notice_cancel_subscription);
                dialog.setPositiveListener(v1 -> onConfirmCancel(selectIds, v1));
                dialog.show();
            }
        } else {
            super.onClick(v);
        }
    }

    /**
     * The clicked view is not used; confirming only starts the delete request.
     */
    private void onConfirmCancel(String ids, View v) {
        cancelSubscription(ids);
    }

    private void cancelSubscription(String ids) {
        // Sends the user id and the comma-joined ids in a single delete request.
        RetrofitHelper.getInstance()
                .getNewApi(AnztApi.class)
                .deleteSubscription(UserManager.getInstance().getAniuUid(), ids)
                .execute(new RetrofitCallBack<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse baseResponse) {
                        // A null body or a finishing activity leaves the list and edit mode
                        // untouched.
                        if (isFinishing() || baseResponse == null) return;
                        // The list is cleared and paging is reset to page 1 so the reload rebuilds
                        // the whole list without the deleted items.
                        mData.clear();
                        page = 1;
                        getData();
                        // Flips the edit state again, which hides the select bar and clears
                        // selection mode on the adapter.
                        changeEditUi();
                    }

                    @Override
                    public void onAfter() {
                        if (isFinishing()) return;
                        closeLoadingDialog();
                    }

                    @Override
                    public void onError(@NotNull BaseResponse e) {
                        if (isFinishing()) return;
                        toast(e.getMsg());
                    }
                });
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_subscription;
    }

    /**
     * 切换编辑状态
     */
    private void changeEditUi() {
        edit = !edit;
        if (edit) {
            rightTv.setText(R.string.ss_colse);
            rightTv.setTextColor(colorBlue);
            // The bar slides up from its own height to its resting place over 100 ms; the closing
            // branch reverses this.
            TranslateAnimation animation = new TranslateAnimation(0, 0, lySelect.getHeight(), 0);
            animation.setDuration(100);
            lySelect.setAnimation(animation);
            lySelect.setVisibility(View.VISIBLE);
            // Pull-to-refresh is turned off while editing so a refresh cannot reload the rows
            // under the user's selection.
            mPtrRecyclerView.canRefresh = false;
        } else {
            rightTv.setText(R.string.edit);
            rightTv.setTextColor(colorBlack);
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, lySelect.getHeight());
            animation.setDuration(100);
            lySelect.setAnimation(animation);
            lySelect.setVisibility(View.GONE);
            mPtrRecyclerView.canRefresh = true;
        }
        ((InvestAdapter) mAdapter).setEdit(edit);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取收藏数据
     */
    @Override
    protected void getData() {
        loadingDialog();
        // Without a network the request is skipped and the error state is shown at once.
        if (!NetworkUtil.isNetworkAvailable(true)) {
            handleOnRequestError();
            return;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("psize", String.valueOf(pageSize));
        params.put("pno", String.valueOf(page));
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).mySubscription(params).execute(new Callback4List<InvestBean>() {
            @Override
            public void onResponse(List<InvestBean> data) {
                if (isFinishing()) return;
                // An empty page past the first only marks the footer as finished; an empty first
                // page also clears any old rows.
                if (CollectionUtils.isEmpty(data)) {
                    if (page > 1) {
                        mPtrRecyclerView.setFooterViewStatus(true);
                    } else {
                        mData.clear();
                        mPtrRecyclerView.removeFooterView();
                    }
                    canLoadMore = false;
                } else {
                    if (page == 1) {
                        mData.clear();
                    }
                    mData.addAll(data);
                    // Only a full page suggests more data. For example, with pageSize 10, 10 rows
                    // add the loading footer, while 4 rows stop paging and either finish the
                    // footer (page > 1) or remove it (page 1).
                    if (data.size() == pageSize) {
                        mPtrRecyclerView.addFooterView();
                    } else {
                        canLoadMore = false;
                        if (page > 1) {
                            mPtrRecyclerView.setFooterViewStatus(true);
                        } else {
                            mPtrRecyclerView.removeFooterView();
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                // The empty state is chosen from the whole list, not from this page, so an empty
                // later page still shows the rows already loaded.
                setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
            }

            @Override
            public void onAfter() {
                if (isFinishing()) return;
                closeLoadingDialog();
                // Runs after both success and error, so the loading dialog and the refresh spinner
                // are always ended.
                mPtrRecyclerView.onRefreshComplete();
            }

            @Override
            public void onError(@NotNull BaseResponse e) {
                if (isFinishing()) return;
                handleOnRequestError();
            }
        });
    }

    @Override
    protected BaseRecyclerAdapter<InvestBean> initAdapter() {
        InvestAdapter investAdapter = new InvestAdapter(this, mData);
        investAdapter.setSplitLine(true);
        return investAdapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        InvestBean investBean = mData.get(position);
        // In edit mode a tap only flips that row's selection and redraws that one row.
        if (edit) {
            investBean.setSelected(!investBean.isSelected());
            mAdapter.notifyItemChanged(position);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("productId", investBean.getId());
            bundle.putInt("screenshot", 1);
            // The product id is passed both in the route string and in the bundle.
            IntentUtil.openActivity(this, Constant.PRODUCT_DETAIL + "?id=" + investBean.getId(), bundle);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again each time the screen returns to the front.
        this.reload();
    }

    /**
     * 全选
     */
    public void selectAll() {
        // An empty or null list is left alone, so the recursion below cannot start.
        if (null != mData && mData.size() > 0) {
            boolean isChange = false;
            for (InvestBean selectBean : mData) {
                if (selectBean.isSelected() != selectAll) {
                    selectBean.setSelected(selectAll);
                    isChange = true;
                }
            }
            // If no row changed, every row already had the target state, so the target is flipped
            // and the pass is rerun. Example: all three rows selected by hand while the flag is
            // false; a tap sets it true, nothing changes, it flips back to false, and the rerun
            // deselects all three. The rerun always changes every row, so the recursion stops
            // after one level.
            if (!isChange) {
                selectAll = !selectAll;
                selectAll();// 递归调用
            }
        }
    }

    public String getSelectIds() {
        // Joins the ids of the selected rows with commas and no trailing comma. For example,
        // selected ids 3 and 7 give "3,7", and no selection gives an empty string.
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (InvestBean sourceBean : mData) {
            if (sourceBean.isSelected()) {
                if (first) {
                    first = false;
                } else {
                    sb.append(",");
                }
                sb.append(sourceBean.getId());
            }
        }
        return sb.toString();
    }
}
