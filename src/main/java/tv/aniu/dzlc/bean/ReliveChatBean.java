package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * A page of the comments made during a replayed broadcast.
 */
public class ReliveChatBean {

    private List<LiveChatBean.DataBean> list;
    private boolean hasNextPage;

    public List<LiveChatBean.DataBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
