package tv.aniu.dzlc.bean;

/**
 * A created order: the number that the payment request names.
 */
public class CreateOrderBean {
    private String orderNumber;

    public String getOrderNumber() {
        return orderNumber;
    }
}
