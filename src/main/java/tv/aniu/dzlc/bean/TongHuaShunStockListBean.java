package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * A page of stock quotes of the market list.
 */
public class TongHuaShunStockListBean {

    public static class DataBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
        }
    }
}
