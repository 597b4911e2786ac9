package tv.aniu.dzlc.bean;

/**
 * Whether the user bought a product: isPurchased "0" is not bought.
 */
public class PurchaseInfoBean {

    private String isPurchased;

    public String getIsPurchased() {
        return isPurchased;
    }
}
