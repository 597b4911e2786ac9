/*
 * Holds the answer of smk/coupon: a String period for the whole set and a list of coupons, each
 * with its own long start and end.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * The coupons offered in private courses between startTime and endTime.
 */
public class SecretCourseCouponBean {

    private String startTime;
    private String endTime;
    private List<CouponDetailBean> detailList;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<CouponDetailBean> getDetailList() {
        return detailList;
    }

    /**
     * Its times are longs, unlike the outer Strings, and have setters but no getters, so a caller
     * can only write them.
     */
    public static class CouponDetailBean {
        private long startTime;
        private long endTime;

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
