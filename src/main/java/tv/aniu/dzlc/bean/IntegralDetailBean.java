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

        public String getCreateTime() {
            return createTime;
        }
    }
}
