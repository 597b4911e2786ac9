/*
 * Holds a page of quotes: DataBean wraps the items list, and each ItemsBean gives a stock's
 * symbol, cname and increase.
 */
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
            private String symbol;
            private String cname;
            /**
             * increase is text, so sorting or colouring by it needs parsing and a rule for null or
             * empty values.
             */
            private String increase;

            public String getSymbol() {
                return symbol;
            }

            public String getCname() {
                return cname;
            }

            public String getIncrease() {
                return increase;
            }
        }
    }
}
