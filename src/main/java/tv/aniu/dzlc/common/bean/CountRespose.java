package tv.aniu.dzlc.common.bean;

/**
 * A count, e.g. of the products in the cart.
 */
public class CountRespose {

    private int count;

    public int getCount() {
        return count;
    }
}
