/*
 * DataDTO describes one step by its message, node type, op type and order detail number, plus a
 * product id and a list of price options, each with a price id and a price.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * Unfinished steps of the user's purchases.
 */
public class ProductFlowByType {

    public static class DataDTO {
        private String message;
        private String nodeType;
        private String opType;
        private String orderDetailNumber;
        /** The product and its prices, for the payment step. */
        private String productId;
        /**
         * Reuses RecommendStrategyBean.PriceList, so these options have the same shape as that
         * bean's; null when no prices were set.
         */
        private List<RecommendStrategyBean.PriceList> price;

        public String getProductId() {
            return productId;
        }

        public List<RecommendStrategyBean.PriceList> getPrice() {
            return price;
        }

        public String getMessage() {
            return message;
        }

        public String getNodeType() {
            return nodeType;
        }

        public String getOpType() {
            return opType;
        }

        public String getOrderDetailNumber() {
            return orderDetailNumber;
        }
    }
}
