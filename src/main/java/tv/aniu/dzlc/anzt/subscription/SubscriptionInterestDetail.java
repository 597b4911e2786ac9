/*
 * Opens the interest detail pager for saved interests. The first load is seeded from the list the
 * caller passed in, and later pages are fetched from the saved-interest endpoint. The first call
 * copies the caller's list, page, starting index and paging flag from the intent extras and
 * scrolls to that index. Each later call fetches a page of 10 only while canLoadMore holds, then
 * appends each record's content map to mList.
 */
package tv.aniu.dzlc.anzt.subscription;

import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.bean.InterestSubscriptionListBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.interest.InterestDetailActivity;
import tv.aniu.dzlc.user.UserManager;

public class SubscriptionInterestDetail extends InterestDetailActivity {
    @Override
    protected void getData() {
        // An empty mList marks the first call, so the intent data is used only once.
        if (mList.isEmpty()) {
            List maps = (List) getIntent().getSerializableExtra("data");
            mList.addAll(maps);
            page = getIntent().getIntExtra("page", 1);
            cPosition = getIntent().getIntExtra("index", 0);
            mAdapter.notifyDataSetChanged();
            // The caller's paging flag is carried over so this screen stops where the list screen
            // stopped; it defaults to true.
            canLoadMore = getIntent().getBooleanExtra("canLoadMore", true);
            mManager.scrollToPosition(cPosition);
        } else {
            // Once paging has ended, later calls return without a request.
            if (!canLoadMore) {
                return;
            }
            loadingDialog();
            HashMap<String, String> map = new HashMap<>();
            map.put("pageno", String.valueOf(page));
            map.put("aniuUid", UserManager.getInstance().getAniuUid());
            map.put("pagesize", String.valueOf(10));
            RetrofitHelper.getInstance().getNewApi(AnztApi.class).getCollectInterestList(map).execute(new Callback4Data<InterestSubscriptionListBean>() {
                @Override
                public void onResponse(InterestSubscriptionListBean data) {
                    super.onResponse(data);
                    List<InterestSubscriptionListBean.SubInterestBean> bean = data.getRecord();
                    // An empty page stops paging and leaves mList unchanged.
                    if (bean == null || bean.isEmpty()) {
                        canLoadMore = false;
                        return;
                    }
                    if (page == 1) {
                        mList.clear();
                    }
                    for (InterestSubscriptionListBean.SubInterestBean bean1 : bean) {
                        mList.add(bean1.getDataContentMap());
                    }
                    // Paging continues while fewer items are held than the server total. For
                    // example, with a total of 25 and 20 items held, it stays true; at 25 it turns
                    // false.
                    canLoadMore = mList.size() < data.getTotal();
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    closeLoadingDialog();
                }
            });
        }
    }
}
