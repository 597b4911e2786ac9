package tv.aniu.dzlc.bean;

/**
 * One of the user's orders: its number, what it buys, its amount and whether it is paid.
 */
public class OrderBean {

    private String orderNumber;
    private String name;
    private String amount;
    private String status;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public boolean isPaid() {
        return "paid".equals(status);
    }
}
