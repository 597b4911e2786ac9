package tv.aniu.dzlc.bean;

/**
 * A recommended strategy product; its price options are handed to the payment dialog as JSON.
 */
public class RecommendStrategyBean {

    /** One price option of a product: its id and the price in yuan (fastjson fills it through the setters). */
    public static class PriceList {
        private String priceId;
        private String productPrice;

        public String getPriceId() {
            return priceId;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setPriceId(String priceId) {
            this.priceId = priceId;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }
    }
}
