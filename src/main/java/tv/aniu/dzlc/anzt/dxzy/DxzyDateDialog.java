/*
 * Shows a bottom-anchored list dialog of entries that the user can page through or filter to one
 * date, and hands the tapped entry to an OnDateChoseListener before closing. show() opens it and
 * loads page 1 through getData. Scrolling to the last row while canLoadMore holds loads the next
 * 20 entries into mList, which the adapter draws directly. The history button picks a date through
 * DxzyChoseDateDialog and replaces the list with getDateByDate's results, which turns paging off,
 * and the cancel button then reloads page 1. Both loaders share one progress dialog and switch
 * between the empty view and the list when a request ends.
 */
package tv.aniu.dzlc.anzt.dxzy;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.DxzyListBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.common.widget.RefreshDialog;
import tv.aniu.dzlc.user.UserManager;

public class DxzyDateDialog {

    private Dialog mDialog;
    private BaseActivity activity;
    /**
     * Shared by reference with mAdapter, so every clear or addAll here is what the adapter shows
     * after notifyDataSetChanged.
     */
    private List<DxzyListBean.DxzyListItem> mList = new ArrayList<>();
    private DxzyDateAdapter mAdapter;
    private RecyclerView recyclerView;
    private LinearLayout empty;
    private TextView cancel;
    /**
     * Next page number that getData sends; a value of 1 makes either loader clear mList first.
     */
    private int page = 1;
    RefreshDialog progressDialog;
    /**
     * Set false once the server total is reached, a page comes back empty, or a single date is
     * loaded; the scroll listener then stops requesting pages.
     */
    private boolean canLoadMore = true;

    public DxzyDateDialog(BaseActivity activity, String choseId, OnDateChoseListener listener) {
        this.activity = activity;
        mDialog = new Dialog(activity, R.style.dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_dxzy_date, null);
        mDialog.setContentView(view);
        // The window is made full display width and 500dp high and is anchored to the bottom, by
        // writing into its attribute object.
        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        layoutParams.height = DisplayUtil.dip2px(500);
        layoutParams.width = DisplayUtil.getDisplayWidth();
        layoutParams.gravity = Gravity.BOTTOM;
        view.findViewById(R.id.dialog_dxzy_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        empty = view.findViewById(R.id.dialog_dxzy_empty);
        recyclerView = view.findViewById(R.id.dialog_dxzy_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new DxzyDateAdapter(activity, mList, choseId);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int i) {
                // Hides cancel and marks the tapped id as chosen so the adapter bolds that row. It
                // then passes the entry on and closes the dialog.
                cancel.setVisibility(View.GONE);
                String id = mList.get(i).getId();
                mAdapter.setChoseId(id);
                listener.onDateChose(mList.get(i));
                mDialog.dismiss();
            }
        });
        recyclerView.setAdapter(mAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://静止了
                        if (!canLoadMore)
                            return;
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        //判断是否滑动到了最后一个item
                        if (mAdapter.getItemCount() > 0 && lastVisibleItem == (mAdapter.getItemCount() - 1)) {
                            page++;
                            getData();
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int i, int i1) {
                super.onScrolled(recyclerView, i, i1);
            }
        });
        cancel = view.findViewById(R.id.dialog_dxzy_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves date filtering: page 1 makes getData clear the date results and rebuild
                // the paged list.
                page = 1;
                getData();
                cancel.setVisibility(View.GONE);
            }
        });
        view.findViewById(R.id.dialog_dxzy_his).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DxzyChoseDateDialog(activity, new DxzyChoseDateDialog.OnDateChoseListener() {
                    @Override
                    public void onChose(String time) {
                        // Page 1 makes getDateByDate clear the current list before it adds that
                        // date's entries.
                        page = 1;
                        getDateByDate(time);
                        cancel.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * Dismisses the shared progress dialog only if it is showing; each request's onAfter calls it.
     */
    public void closeLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Loads one page of 20 for the fixed product and list ids and appends it to mList; page 1
     * starts over from an empty list.
     */
    public void getData() {
        if (page == 1) {
            mList.clear();
        }
        loadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("pNo", String.valueOf(page));
        params.put("pSize", "20");
        params.put("productId", "3060");
        params.put("jgwId", "2");
        // Snapshot of the page this request asks for. onAfter compares it with page because the
        // field may have moved on, for example reset to 1, before the reply arrives.
        final int requestedPage = page;
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getJgwList(params).execute(new Callback4Data<DxzyListBean>() {
            // Set only in onResponse, so onAfter can tell whether a page arrived.
            private boolean received;

            @Override
            public void onResponse(DxzyListBean response) {
                super.onResponse(response);
                received = true;
                if (response.getList() != null && !response.getList().isEmpty()) {
                    mList.addAll(response.getList());
                    mAdapter.notifyDataSetChanged();
                    // Example: with a total of 45, mList holds 40 after pages 1 and 2, and 40 < 45
                    // keeps paging on; after page 3 it holds 45 and paging stops.
                    canLoadMore = mList.size() < response.getTotal();
                } else {
                    canLoadMore = false;
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                closeLoadingDialog();
                // A page that did not arrive is requested again on the next scroll.
                if (!received && page == requestedPage && page > 1) {
                    page--;
                }
                // Shows the empty view in place of the list whenever mList ended up empty, and the
                // list otherwise.
                if (mList.isEmpty()) {
                    empty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    empty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Loads every entry for one date in a single request with no paging; callers set page to 1 so
     * the old list is cleared first.
     */
    public void getDateByDate(String date) {
        if (page == 1) {
            mList.clear();
        }
        loadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("createDate", date);
        params.put("productId", "3060");
        params.put("jgwId", "2");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getJgwDetailByDate(params).execute(new Callback4List<DxzyListBean.DxzyListItem>() {

            @Override
            public void onResponse(List<DxzyListBean.DxzyListItem> response) {
                super.onResponse(response);
                if (response != null && !response.isEmpty()) {
                    mList.addAll(response);
                    // Paging stays off in both branches, so scrolling to the end cannot append
                    // paged results to a date's entries.
                    canLoadMore = false;
                    mAdapter.notifyDataSetChanged();
                } else {
                    canLoadMore = false;
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                closeLoadingDialog();
                if (mList.isEmpty()) {
                    empty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    empty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Creates the progress dialog once and reuses it; the isShowing check keeps overlapping
     * requests from showing it twice.
     */
    public void loadingDialog() {
        if (progressDialog == null) {
            progressDialog = new RefreshDialog(activity);
        }
        if (progressDialog.isShowing()) {
            return;
        }
        progressDialog.show();
    }

    /**
     * Each opening resets to page 1, so the list is reloaded from scratch rather than kept from
     * the last time.
     */
    public void show() {
        mDialog.show();
        page = 1;
        getData();
    }

    /**
     * Receives the entry the user tapped, just before the dialog closes.
     */
    public interface OnDateChoseListener {
        void onDateChose(DxzyListBean.DxzyListItem item);
    }
}
