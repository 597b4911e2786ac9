/*
 * Lists the current day's sessions in a pull-to-refresh list, using ChoseSmkCourseAdapter for the
 * rows and a header that states how many were kept. Each load fetches a single page for the fixed
 * product id, replaces the list and turns off loading more.
 */
package tv.aniu.dzlc.course;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.SmkListBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerActivity;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.util.DateUtils;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.common.widget.SpaceItemDecoration;
import tv.aniu.dzlc.user.UserManager;

public class SecretCourseActivity extends BaseRecyclerActivity<SmkListBean> {

    private TextView head;

    @Override
    protected void initView() {
        super.initView();
        setTitleText("选择场次");
        // The header is a plain text view 30dp tall with its text aligned to the bottom, placed
        // above the rows; getData rewrites its text after each load.
        head = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_chose_smk_head, null);
        head.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(30)));
        head.setGravity(Gravity.BOTTOM);
        mPtrRecyclerView.addHeaderView(head);
        mPtrRecyclerView.setPrtBgColor(R.color.color_F5F5F5_100);
        mPtrRecyclerView.getRefreshableView().addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(15)));
    }

    @Override
    protected void getData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("aniuUid", UserManager.getInstance().getAniuUid());
        param.put("productId", "016");

        // Start and end are today's bounds as returned by DateUtils.getDayStart and getDayEnd,
        // both formatted with FORMAT_DATE_TIME.
        param.put("start", DateUtils.getDayStart(new Date(), DateUtils.FORMAT_DATE_TIME));
        param.put("end", DateUtils.getDayEnd(new Date(), DateUtils.FORMAT_DATE_TIME));
        param.put("pageno", String.valueOf(page));

        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .getSmkCourseList(param)
                .execute(new Callback4List<SmkListBean>() {
                    @Override
                    public void onAfter() {
                        super.onAfter();
                        closeLoadingDialog();
                        mPtrRecyclerView.onRefreshComplete();
                        // Chooses the empty or normal state from whatever mData holds when this
                        // runs.
                        setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
                    }

                    @Override
                    public void onResponse(List<SmkListBean> response) {
                        super.onResponse(response);
                        // Each response replaces the list rather than appending to it.
                        mData.clear();
                        for (SmkListBean bean : response) {
                            String startDate = bean.getPrgDate().substring(0, 10);
                            String startTime = startDate + " " + bean.getPrgStartTime() + ":00";
                            long input = DateUtils.parseDate(DateUtils.FORMAT_DATE_TIME, startTime).getTimeInMillis();
                            long a = System.currentTimeMillis() - input;
                            //开播超过两天没得回看
                            if (a > 1000 * 60 * 60 * 24 * 2) {
                                // Stops at the first session that started more than two days
                                // (172,800,000 ms) ago, so that session and every later one in the
                                // response are dropped; a start 49 hours ago gives 176,400,000 ms
                                // and ends the loop.
                                break;
                            }
                            mData.add(bean);
                        }
                        mAdapter.notifyDataSetChanged();
                        // Only one page is ever loaded.
                        canLoadMore = false;
                        head.setText("当前有" + mData.size() + "场私秘课，请选择观看场次：");
                    }
                });
    }

    /**
     * Row taps do nothing here; the adapter's own button opens the session.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected BaseRecyclerAdapter<SmkListBean> initAdapter() {
        return new ChoseSmkCourseAdapter(activity, mData);
    }
}
