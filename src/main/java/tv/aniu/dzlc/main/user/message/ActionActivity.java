/*
 * Loads up to 100 messages once, filtered by user id and an app code chosen from
 * AppUtils.appName(). It fills them into the shared mData that the anonymous adapter draws. A row
 * tap goes to read, which asks the server to mark an unread message. When the server answers, read
 * flips the bean's flag and redraws the list, so the row's state changes to "已读" in gray.
 */
package tv.aniu.dzlc.main.user.message;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.MessageBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.user.UserManager;

/**
 * 消息中心 screen; opened by the message icon of the "mine" tab. Lists the user's messages of this
 * app, the ones behind the tab's unread count; tapping an unread one reads it, which lowers that
 * count.
 */
public class ActionActivity extends BaseActivity {

    /**
     * The list is owned here and shared with the adapter. getData clears and refills it, and read
     * changes its beans in place.
     */
    private final List<MessageBean> mData = new ArrayList<>();
    private BaseRecyclerAdapter<MessageBean> mAdapter;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_user_records;
    }

    @Override
    protected void initView() {
        setTitleText("消息中心");
        RecyclerView list = findViewById(R.id.rv_user_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseRecyclerAdapter<MessageBean>(this, mData) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_user_record;
            }

            @Override
            public void convert(RecyclerViewHolder holder, int position, int viewType, MessageBean item) {
                holder.setText(R.id.tv_row_title, item.getTitle());
                // A null content leaves the detail blank, time included. Otherwise the content and
                // the creation time are joined with two spaces.
                holder.setText(R.id.tv_row_detail, item.getContent() == null ? "" : item.getContent() + "  " + item.getCreateTime());
                holder.setText(R.id.tv_row_state, item.isRead() ? "已读" : "未读");
                // The state text and its color follow the same flag: red for unread, gray for
                // read.
                holder.<android.widget.TextView>getView(R.id.tv_row_state).setTextColor(item.isRead() ? Color.GRAY : Color.RED);
            }
        };
        // The position indexes mData, which is the list the adapter draws, so the tapped row and
        // the bean always match.
        mAdapter.setOnItemClickListener((view, position) -> read(mData.get(position)));
        list.setAdapter(mAdapter);
        getData();
    }

    /** The same app code as the unread count of the "mine" tab. */
    private static String appCode() {
        // appName() 1 gives "DZCJ" and 2 gives "ANZT"; any other value gives "WGP".
        if (1 == AppUtils.appName()) {
            return "DZCJ";
        } else if (2 == AppUtils.appName()) {
            return "ANZT";
        }
        return "WGP";
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("appCode", appCode());
        // Only the first page of up to 100 messages is fetched. Messages beyond that are not
        // listed.
        params.put("pageNo", "1");
        params.put("pageSize", "100");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getMessageList(params).execute(new Callback4Data<List<MessageBean>>() {
            @Override
            public void onResponse(List<MessageBean> messages) {
                // Old rows are cleared first, so a repeated load does not duplicate them. A null
                // answer leaves the list empty and shows the empty view.
                mData.clear();
                if (messages != null) {
                    mData.addAll(messages);
                }
                mAdapter.notifyDataSetChanged();
                findViewById(R.id.tv_list_empty).setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** Reading an unread message marks it read on the server; a read one has nothing to change. */
    private void read(MessageBean message) {
        // Returning early avoids a request for a message that is already read.
        if (message.isRead()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("id", String.valueOf(message.getId()));
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).readMessage(params).execute(new Callback4Data<Object>() {
            @Override
            public void onResponse(Object response) {
                // The bean is marked read only after the server answers, so a failed request
                // leaves the row unread.
                message.setRead(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
