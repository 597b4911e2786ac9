package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * Today's new stocks (xg) and new bonds (xz) open for subscription.
 */
public class NewBondStockBean {
    private int xgCount;
    private int xzCount;
    private List<ListBean> list;

    public int getXgCount() {
        return xgCount;
    }

    public int getXzCount() {
        return xzCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public String gpdm;
        public String gpmc;
        public String type;
    }
}
