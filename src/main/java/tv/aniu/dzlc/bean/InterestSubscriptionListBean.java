package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * A page of the user's collected interest videos and the total count.
 */
public class InterestSubscriptionListBean {
    private List<SubInterestBean> record;
    private int total;

    public List<SubInterestBean> getRecord() {
        return record;
    }

    public int getTotal() {
        return total;
    }

    public static class SubInterestBean {
        private InterestListBean.InterestBean dataContentMap;

        public InterestListBean.InterestBean getDataContentMap() {
            return dataContentMap;
        }
    }
}
