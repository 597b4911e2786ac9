/*
 * Lists stocks with FindUpAdapter and limits what is shown according to the user's state. getData
 * requests 30 per page. A user who has not finished the risk questionnaire sees only the first
 * stock. A finished user for whom isZqxs is false sees up to three, plus a footer with a purchase
 * button; everyone else sees every row, with paging. Two flags record whether the user left for
 * the assessment or the purchase page, and onResume uses them to recheck the user and reload.
 */
package tv.aniu.dzlc.wgp.find;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import tv.aniu.dzlc.AppConstant;
import tv.aniu.dzlc.bean.UpStockBean;
import tv.aniu.dzlc.common.BaseApp;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerActivity;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.bean.UserEvaluationLevelBean;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.common.util.ToastUtil;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;
import tv.aniu.dzlc.wgp.R;

public class FindUpListActivity extends BaseRecyclerActivity<UpStockBean.UpStock> {

    /**
     * Set when the assessment screen is launched; onResume checks the questionnaire result once
     * and clears it.
     */
    private boolean isStartToCicInfo = false;

    /**
     * Set by the footer purchase button; onResume refreshes the user info once and clears it.
     */
    private boolean isStartToBuy = false;

    /**
     * Row taps are handled by the click listener that FindUpAdapter sets on each item view.
     */
    @Override public void onItemClick(View view, int position) {

    }

    private void openRiskAssessment() {
        Intent intent = new Intent(BaseApp.Config.APPLICATION_ID);
        intent.setData(Uri.parse("app://assessment"));
        if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                != null) {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (getBaseContext() instanceof Application) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            isStartToCicInfo = true;
            startActivity(intent);
        } else {
            ToastUtil.showLongText(getString(tv.aniu.dzlc.common.R.string.app_not_install));
        }
    }

    /**
     * Runs after updateUser when the user returns from the purchase page; if isZqxs is now true,
     * refresh is enabled and the list reloads through the full branch of getData.
     */
    private void onUserInfoUpdated(UserInfo info) {
        if (isZqxs()) {
            mPtrRecyclerView.canRefresh = isZqxs();
            getData();
        }
    }

    /**
     * Tips footer used by the one-item and full lists, with 16dp margins on every side.
     */
    private View getNormalFoot() {
        TextView textView = new TextView(activity);
        textView.setText(R.string.find_up_tips);
        textView.setTextSize(13);
        textView.setTextColor(getResources().getColor(R.color.color_5E5E5E_100));
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        int margin = DisplayUtil.dip2px(16);
        layoutParams.setMargins(margin, margin, margin, margin);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Footer for finished users for whom isZqxs is false; its button sets isStartToBuy before
     * opening the purchase page, so onResume can pick up a change.
     */
    private View getZqxsFoot() {
        View conentView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_find_up_foot, null);

        conentView.findViewById(R.id.up_foot_buy_zqxs)
                .setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        isStartToBuy = true;
                        IntentUtil.openActivity(activity,
                                AppConstant.WGP_HOST + "/wgp_vue/TimingSelection.html?index=1");
                    }
                });

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        int margin = DisplayUtil.dip2px(16);
        layoutParams.setMargins(margin, margin, margin, margin);
        conentView.setLayoutParams(layoutParams);

        return conentView;
    }

    /**
     * Asks the server whether the questionnaire is done; on a positive answer it marks the cached
     * user as finished and reloads, so getData leaves the one-item branch, and an unfinished
     * result changes nothing.
     */
    private void isFinishRiskAssessment() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());

        RetrofitHelper
                .getInstance()
                .getNewApi(AnztApi.class)
                .getStatusOfCustomerInfo(map)
                .execute(new Callback4Data<UserEvaluationLevelBean.DataBean>() {
                    @Override
                    public void onResponse(UserEvaluationLevelBean.DataBean response) {
                        if (response.isFinishedWjdc()) {
                            UserManager.getInstance().getUser().setFinishedCicInfo(true);
                            getData();
                        }
                    }
                });
    }

    private boolean isZqxs() {
        return UserManager.getInstance().isZqxs();
    }

    @Override protected void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pNo", String.valueOf(page));
        // The page size is fixed at 30 here rather than taken from a shared field.
        map.put("pSize", "30");

        RetrofitHelper
                .getInstance()
                .getNewApi(AnztApi.class)
                .getUpStock(map)
                .execute(new Callback4Data<UpStockBean>() {
                    @Override
                    public void onAfter() {
                        super.onAfter();
                        closeLoadingDialog();
                        mPtrRecyclerView.onRefreshComplete();
                        mPtrRecyclerView.setFooterViewStatus(!canLoadMore);
                    }

                    @Override
                    public void onResponse(UpStockBean response) {
                        // Page 1 replaces the list; later pages append.
                        if (page == 1) {
                            mData.clear();
                        }



                        // Unfinished users get at most the first stock plus the tips footer, and
                        // paging stops; removing the old footer first keeps only one footer
                        // attached.
                        if (!UserManager.getInstance().getUser().isFinishedCicInfo()) {
                            if (!response.getList().isEmpty()) {
                                mData.add(response.getList().get(0));
                            }
                            mAdapter.removeFooterView();
                            mAdapter.addFooterView(getNormalFoot());
                            mAdapter.notifyDataSetChanged();
                            canLoadMore = false;
                            return;
                        }

                        if (!isZqxs()) {
                            // subList(0, 3) caps the list: 5 returned rows give 3, and 2 give 2.
                            if (response.getList().size() >= 3) {
                                mData.addAll(response.getList().subList(0, 3));
                            } else {
                                mData.addAll(response.getList());
                            }

                            mAdapter.removeFooterView();
                            mAdapter.addFooterView(getZqxsFoot());
                            mAdapter.notifyDataSetChanged();
                            canLoadMore = false;
                            return;
                        }

                        mData.addAll(response.getList());
                        mAdapter.removeFooterView();
                        mAdapter.addFooterView(getNormalFoot());
                        // Paging continues while fewer rows are held than the server's count: with
                        // a count of 70, 60 rows after page 2 allow page 3, and 70 after page 3
                        // stop it.
                        canLoadMore = mData.size() >= response.getCount() ? false : true;
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override protected BaseRecyclerAdapter<UpStockBean.UpStock> initAdapter() {
        FindUpAdapter findUpAdapter = new FindUpAdapter(this, mData, true);
        // The adapter's assessment button calls openRiskAssessment.
        findUpAdapter.setListener(this::openRiskAssessment);
        return findUpAdapter;
    }

    @Override protected void initView() {
        super.initView();
        setTitleText("今日热搜");

        mPtrRecyclerView.setPrtBgColor(R.color.color_FFFFFF_100);
        // Refresh is on only for isZqxs users; onUserInfoUpdated turns it on later if that
        // changes.
        mPtrRecyclerView.canRefresh = isZqxs();
    }

    @Override protected void onResume() {
        super.onResume();
        // At most one flag is handled per resume and each is cleared, so a later resume without
        // another visit to those pages triggers no recheck.
        if (isStartToBuy) {
            isStartToBuy = false;
            UserManager
                    .getInstance()
                    .updateUser(this::onUserInfoUpdated);
        } else if (isStartToCicInfo) {
            isFinishRiskAssessment();
            isStartToCicInfo = false;
        }
    }
}
