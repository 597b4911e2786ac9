/*
 * Wraps one page of points records as a list of DetailBean, each keeping its time, code, remark
 * and points as text.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * A page of points records, newest first.
 */
public class IntegralDetailBean {

    private List<DetailBean> list;

    public List<DetailBean> getList() {
        return list;
    }

    public static class DetailBean {

        private String createTime;
        private String integralCode;
        private String remark;
        /**
         * Kept as text, so any sum or comparison needs parsing first.
         */
        private String points;

        public String getCreateTime() {
            return createTime;
        }

        public String getIntegralCode() {
            return integralCode;
        }

        public String getRemark() {
            return remark;
        }

        public String getPoints() {
            return points;
        }
    }
}
