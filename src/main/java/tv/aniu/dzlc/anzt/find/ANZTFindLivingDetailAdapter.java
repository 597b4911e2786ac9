/*
 * Binds each live program to a full item page that is either an ended panel or a live panel,
 * chosen by comparing the program's end time with the current clock. In the live panel, taps on
 * comment, close, like, share and the optional image button are sent to one shared
 * OnItemChildClickListener with the tapped view and the item position, so the receiver tells the
 * buttons apart by view. The like tap also plays a floating animation and raises the shown count
 * on the spot. Each live item holds a nested list driven by CommentAdapter, which merges batches
 * of chat messages in id order.
 */
package tv.aniu.dzlc.anzt.find;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.AnztDyLivingBean;
import tv.aniu.dzlc.bean.LiveChatBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.util.SpannableStringUtils;
import tv.aniu.dzlc.common.util.Tools;
import tv.aniu.dzlc.common.widget.CircleImageView;
import tv.aniu.dzlc.common.widget.FlowLikeView;
import tv.aniu.dzlc.common.widget.InterceptTouchRecyclerView;

public class ANZTFindLivingDetailAdapter extends BaseRecyclerAdapter<AnztDyLivingBean> {
    /**
     * Single receiver for every child tap; while it is null the taps still run their local effects
     * but nothing is forwarded.
     */
    private OnItemChildClickListener childClickListener;

    public void setChildClickListener(
            OnItemChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public ANZTFindLivingDetailAdapter(Context context, List<AnztDyLivingBean> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_find_living_detail;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int viewType, AnztDyLivingBean bean) {
        LinearLayout finishLayout = holder.getView(R.id.item_find_living_finish_layout);
        // An end time in the past shows the ended panel with only the program name, head image and
        // one button.
        if (bean.getEndTimeLong() < System.currentTimeMillis()) {
            finishLayout.setVisibility(View.VISIBLE);
            TextView name = holder.getView(R.id.item_find_living_name);
            CircleImageView head = holder.getView(R.id.item_find_living_head);
            name.setText(bean.getLiveProgramName());
            Glide.with(mContext).load(bean.getTeacherIcon()).error(R.drawable.img_default_head).into(head);
            holder.getView(R.id.item_find_living_go_home).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (childClickListener == null) {
                        return;
                    }
                    childClickListener.onItemChildClick(view, position);
                }
            });
            // Returning here skips all live-panel binding for ended programs.
            return;
        }
        finishLayout.setVisibility(View.GONE);
        FlowLikeView flowLikeView = holder.getView(R.id.find_living_detail_flowLikeView);
        TextView title = holder.getView(R.id.find_living_detail_title);
        title.setText(bean.getLiveProgramName());
        CircleImageView head = holder.getView(R.id.find_living_detail_head);
        Glide.with(mContext).load(bean.getTeacherIcon()).error(R.drawable.img_default_head).into(head);
        holder.getView(R.id.find_living_detail_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (childClickListener == null) {
                    return;
                }
                childClickListener.onItemChildClick(view, position);
            }
        });
        holder.getView(R.id.find_living_detail_close).setOnClickListener(view -> onCloseClick(position, view));
        holder.getView(R.id.find_living_detail_zan).setOnClickListener(view -> onLikeClick(flowLikeView, holder, position, view));
        holder.getView(R.id.find_living_detail_share).setOnClickListener(view -> onShareClick(position, view));
        ImageView fengche = holder.getView(R.id.find_living_detail_fengche);
        // The extra image button appears and gets a listener only when the program has a non-empty
        // link.
        if (TextUtils.isEmpty(bean.getXfcLink())) {
            fengche.setVisibility(View.GONE);
        } else {
            fengche.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.mipmap.ic_fengche).into(fengche);
            fengche.setOnClickListener(view -> onFengcheClick(position, view));
        }

        InterceptTouchRecyclerView recyclerGroup = holder.getView(R.id.find_living_detail_rec);
        // A new layout manager and an empty CommentAdapter are set on every bind, so a recycled
        // holder never shows the previous item's comments.
        recyclerGroup.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerGroup.setAdapter(new CommentAdapter(mContext));
    }

    private void onCloseClick(int position, View view) {
        if (childClickListener == null) {
            return;
        }
        childClickListener.onItemChildClick(view, position);
    }

    /**
     * Plays the like animation and updates the count before forwarding, so the feedback shows even
     * when no listener is set.
     */
    private void onLikeClick(FlowLikeView flowLikeView, RecyclerViewHolder holder, int position, View view) {
        flowLikeView.addLikeView();
        TextView zanNum = holder.getView(R.id.find_living_detail_zan_num);
        String numStr = zanNum.getText().toString();
        // A plain-number count shows the tap at once. Text with "万" cannot be parsed as an int and
        // is left as shown.
        if (!numStr.contains("万")) {
            // The two ints add before the string is joined: "12本场点赞" gives 12, then 13, then
            // "13本场点赞".
            zanNum.setText(getLikeNum(numStr) + 1 + "本场点赞");
        }
        if (childClickListener == null) {
            return;
        }
        childClickListener.onItemChildClick(view, position);
    }

    /**
     * Strips the label suffix and parses the rest; any text that fails to parse counts as 0, so
     * the next tap shows 1.
     */
    private int getLikeNum(String like) {
        try {
            like = like.replace("本场点赞", "");
            return Integer.parseInt(like);
        } catch (Exception e) {
        }
        return 0;
    }

    private void onShareClick(int position, View view) {
        if (childClickListener == null) {
            return;
        }
        childClickListener.onItemChildClick(view, position);
    }

    private void onFengcheClick(int position, View view) {
        if (childClickListener == null) {
            return;
        }
        childClickListener.onItemChildClick(view, position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }

    /**
     * Chat list kept sorted by id through Tools.compare; each row is a single TextView.
     */
    public static class CommentAdapter extends BaseRecyclerAdapter<LiveChatBean.DataBean> {
        public CommentAdapter(Context context) {
            super(context, null);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_find_living_comment;
        }

        /**
         * Once mData has items, datas must hold at least one entry, because its first id is read.
         * Example: old a,b,c,d,e and new c,d,f. c does not come after e, and c is found at index
         * 2. The tail c,d,e merges with c,d,f into c,d,f,e, which is sorted and then placed after
         * the kept a,b.
         */
        public void setNewData(List<LiveChatBean.DataBean> datas) {
            //现有数据为空，直接添加进去
            if (mData.isEmpty()) {
                mData.addAll(datas);
                notifyDataSetChanged();
                return;
            }
            //新数据的第一个id大于原有最后一个，说明新数据是较新的，应该加在现有数据后面
            LiveChatBean.DataBean firstData = datas.get(0);
            if (Tools.compare(firstData.getId(), mData.get(mData.size() - 1).getId()) > 0) {
                mData.addAll(datas);
                notifyDataSetChanged();
                return;
            }
            //否则，需要将新数据去重添加进去
            //在前 datas.size() * 2 条旧数据的id中查找新数据第一条的位置
            List<String> oldIds = new ArrayList<>();
            // Only the first twice-the-batch-size old items are searched for the batch's first id,
            // capped at the list size.
            int showFour = Math.min(datas.size() * 2, mData.size());
            for (int i = 0; i < showFour; i++) {
                oldIds.add(mData.get(i).getId());
            }
            // A miss gives -1, which becomes 0, so the whole old list is merged and re-sorted.
            int oldIndex = Math.max(0, oldIds.indexOf(firstData.getId()));
            //起始索引之前的数据是可以直接拿到，之后的需要加上去重后的新数据排序
            List<LiveChatBean.DataBean> oldNewData = mData.subList(oldIndex, mData.size());
            oldIds.clear();
            for (int i = 0; i < datas.size(); i++) {
                oldIds.add(datas.get(i).getId());
            }
            for (LiveChatBean.DataBean bean : oldNewData) {
                if (!oldIds.contains(bean.getId())) {
                    // The caller's list is changed here, so it must be mutable.
                    datas.add(bean);
                }
            }
            Collections.sort(datas, (o1, o2) -> Tools.compare(o1.getId(), o2.getId()));
            // The prefix is copied into a new list because the subList view can't be used after
            // mData.clear().
            List<LiveChatBean.DataBean> oldData = new ArrayList<>();
            if (oldIndex > 0) {
                oldData.addAll(mData.subList(0, oldIndex));
            }
            mData.clear();
            mData.addAll(datas);
            if (!oldData.isEmpty()) {
                mData.addAll(0, oldData);
            }
            notifyDataSetChanged();
        }

        /**
         * Appends one message at the end with no id check or sort.
         */
        public void addNewData(LiveChatBean.DataBean data) {
            mData.add(data);
            notifyDataSetChanged();
        }

        @Override
        public void convert(RecyclerViewHolder holder, int position, int viewType, LiveChatBean.DataBean bean) {
            // The row layout's root is cast to TextView.
            TextView tv = (TextView) holder.itemView;
            tv.setText(SpannableStringUtils.buildColorText("", bean.getNickName(), "：" + bean.getContent(), mContext.getResources().getColor(R.color.color_8CE7FE_100)));
        }
    }
}
