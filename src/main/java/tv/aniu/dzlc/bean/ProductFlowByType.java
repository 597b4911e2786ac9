package tv.aniu.dzlc.bean;

/**
 * Unfinished steps of the user's purchases.
 */
public class ProductFlowByType {

    public static class DataDTO {
        private String message;
        private String nodeType;
        private String opType;
        private String orderDetailNumber;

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
