/*
 * Parsed strategy/userList page; each row reuses StrategyDetailBean, and hasMore tells the pager
 * whether another page exists.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * One page of the user's strategies.
 */
public class UserStrategyListBean {
    private List<StrategyDetailBean> list;
    private boolean hasMore;

    public List<StrategyDetailBean> getList() {
        return list;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
