/*
 * Builds the order payload: a caller fills each OrderInfo through its setters, gathers them in a
 * list and hands that list to an OrderInfoData. Neither class has getters; values only go in.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * The items of an order, sent as JSON in the "data" parameter of the order request.
 */
public class OrderInfoParam {

    public static class OrderInfo {
        private String courseType;
        private String priceId;
        /**
         * Quantity is text like the ids, so a numeric count must be turned into a string before it
         * is set.
         */
        private String quantity;
        private String productId;

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public void setPriceId(String priceId) {
            this.priceId = priceId;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }

    /**
     * Stores the list reference as given, so later changes to that list show up here.
     */
    public static class OrderInfoData {
        private List<OrderInfo> orderInfo;

        public void setOrderInfo(List<OrderInfo> orderInfo) {
            this.orderInfo = orderInfo;
        }
    }
}
