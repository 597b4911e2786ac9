package tv.aniu.dzlc.bean;

/**
 * Whether the user has bought a product: isPurchased "0" means not bought.
 */
public class PurchaseInfoBean {
    private String isPurchased;

    public String getIsPurchased() {
        return isPurchased;
    }
}
