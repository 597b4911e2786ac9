package tv.aniu.dzlc.interest;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.InterestListBean;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;

/**
 * Interest videos one under the other, from position cPosition; reaching the end of the list
 * asks {@link #getData()} for page {@link #page}, then points page at the one after.
 */
public class InterestDetailActivity extends BaseActivity {
    protected int page = 1;
    protected int cPosition;
    protected boolean canLoadMore;
    protected List<InterestListBean.InterestBean> mList = new ArrayList<>();
    protected BaseRecyclerAdapter<InterestListBean.InterestBean> mAdapter;
    protected LinearLayoutManager mManager;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_interest_detail;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        mManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mManager);
        mAdapter = new BaseRecyclerAdapter<InterestListBean.InterestBean>(this, mList) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_interest_detail;
            }

            @Override
            public void convert(RecyclerViewHolder holder, int position, int viewType, InterestListBean.InterestBean item) {
                ((TextView) holder.getView(R.id.tv_name)).setText(item.getTeacherName());
                ((TextView) holder.getView(R.id.tv_content)).setText(item.getDescription());
                Glide.with(mContext).load(item.getIcon()).into((ImageView) holder.getView(R.id.iv_cover));
            }
        };
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int state) {
                if (state == RecyclerView.SCROLL_STATE_IDLE && mManager.findLastVisibleItemPosition() == mList.size() - 1) {
                    getData();
                    page++;
                }
            }
        });
        getData();
    }

    /** Loads page {@link #page} into {@link #mList}. */
    protected void getData() {
    }
}
