/*
 * Shows one advisor's viewpoints as a paged list. The advisor id travels in the arguments that
 * getInstance sets. initView builds the list and asks for page 1, and each load-more event raises
 * pageNumber and calls getData again. getData sends the id and page number, then replaces the list
 * on page 1 or appends to it otherwise; a failed load moves pageNumber back so the next attempt
 * asks for the same page. Tapping a row's cover opens TranscriptDetailActivity with that row's id.
 */
package tv.aniu.dzlc.aniutranscripts;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.TranscriptBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;

/**
 * 观点 tab of an advisor's home page: his viewpoints, page by page, as the tag page shows them.
 */
public class AniuTranscriptsFragment extends BaseFragment {

    private AniuTranscriptsMultipleItemQuickAdapter mAdapter;
    /** Page requested next; 1 replaces the list. */
    private int pageNumber = 1;

    /**
     * Create the fragment through this method: getData reads "aniuUid" from the arguments, and
     * getArguments() is null when none were set.
     */
    public static AniuTranscriptsFragment getInstance(String aniuUid) {
        AniuTranscriptsFragment fragment = new AniuTranscriptsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("aniuUid", aniuUid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_guest_transcripts;
    }

    @Override
    protected void initView(View root) {
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AniuTranscriptsMultipleItemQuickAdapter("投顾主页-观点");
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // The page number is raised before the request; if that page fails, onError lowers it
        // again, so pages are never skipped.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNumber++;
            getData();
        });
        recyclerView.setAdapter(mAdapter);
        // The bean's id is turned into a string because TranscriptDetailActivity reads the extra
        // with getStringExtra.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> startActivity(new Intent(mContext, TranscriptDetailActivity.class)
                .putExtra("id", String.valueOf(mAdapter.getData().get(position).getId()))));
        getData();
    }

    private void getData() {
        Map<String, String> params = new ArrayMap<>();
        params.put("aniuUid", getArguments().getString("aniuUid"));
        params.put("pNo", String.valueOf(pageNumber));
        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .getGuestTranscripts(params)
                .execute(new Callback4Data<TranscriptBean.DataBean.TransBean>() {
                    @Override
                    public void onResponse(TranscriptBean.DataBean.TransBean response) {
                        super.onResponse(response);
                        // Trace: page 1 with 10 rows calls setList and loadMoreComplete; page 2
                        // with 3 rows calls addData and then loadMoreEnd, which stops further
                        // loading.
                        if (pageNumber == 1) {
                            mAdapter.setList(response.getContent());
                        } else {
                            mAdapter.addData(response.getContent());
                        }
                        // A page of fewer than 4 is the last one.
                        if (response.getContent().size() < 4) {
                            mAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            mAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(BaseResponse error) {
                        super.onError(error);
                        // Page 1 is never lowered, so pageNumber stays at 1 or more. For example,
                        // a failed page 3 goes back to 2, and the retry raises it to 3 again.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                        mAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }
}
