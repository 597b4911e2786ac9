package tv.aniu.dzlc.bean;

/**
 * A discount the user holds for questions: type "wengu" makes a question free, any other type is a
 * coupon worth aniuWenguCoupon.amount coins.
 */
public class DiscountBean {
    private String type;
    private Coupon aniuWenguCoupon;

    public String getType() {
        return type;
    }

    public Coupon getAniuWenguCoupon() {
        return aniuWenguCoupon;
    }

    public static class Coupon {
        private String amount;

        public String getAmount() {
            return amount;
        }
    }
}
