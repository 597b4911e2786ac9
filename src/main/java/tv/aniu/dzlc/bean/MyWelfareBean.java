/*
 * Wraps a response carrying a code, a message, a success flag and a list of welfare entries. Each
 * entry describes one product grant: product id, name and type, course type, order and free-code
 * strings, a validity window and its receive state. Every accessor reads or writes its field
 * directly, except getActiveFlag, which overrides the stored flag for one product type. The outer
 * class keeps the list by reference, so changes made through the list returned by getData show in
 * the bean.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

public class MyWelfareBean {
    private String code;
    /**
     * data is null until set, and setData stores the given list itself.
     */
    private List<DataBean> data;
    private String msg;
    private boolean success;

    /**
     * DataBean is a static nested class, so entries can be built without an enclosing
     * MyWelfareBean.
     */
    public static class DataBean {
        private int activeFlag;
        private String aniuUid;
        private int courseType;
        private String createTime;
        private int delFlag;
        private String endTime;
        private String freecode;
        private int id;
        private String introduction;
        private String orderNum;
        private String platform;
        private int productId;
        private String productName;
        private int productType;
        /**
         * receiveFlag and activeFlag are separate ints that default to 0. No method here links
         * either one to receiveTime.
         */
        private int receiveFlag;
        /**
         * receiveTime is typed Object, so it holds whatever value was assigned with no conversion.
         * Callers must check its runtime type before using it.
         */
        private Object receiveTime;
        /**
         * startTime and endTime are kept as strings with no parsing. No method here compares them
         * with the current time.
         */
        private String startTime;
        private String thumbnailUrl;
        private String updateTime;

        // Product type 23 always reports as active.
        public int getActiveFlag() {
            int productType = this.productType;
            // Worked examples: productType 23 with activeFlag 0 returns 1, while productType 5
            // with activeFlag 0 returns 0. The stored activeFlag is left unchanged either way.
            return productType == 23 ? 1 : this.activeFlag;
        }

        public String getAniuUid() {
            return this.aniuUid;
        }

        public int getCourseType() {
            return this.courseType;
        }

        public String getCreateTime() {
            return this.createTime;
        }

        public int getDelFlag() {
            return this.delFlag;
        }

        public String getEndTime() {
            return this.endTime;
        }

        public String getFreecode() {
            return this.freecode;
        }

        public int getId() {
            return this.id;
        }

        public String getIntroduction() {
            return this.introduction;
        }

        public String getOrderNum() {
            return this.orderNum;
        }

        public String getPlatform() {
            return this.platform;
        }

        public int getProductId() {
            return this.productId;
        }

        public String getProductName() {
            return this.productName;
        }

        public int getProductType() {
            return this.productType;
        }

        public int getReceiveFlag() {
            return this.receiveFlag;
        }

        public Object getReceiveTime() {
            return this.receiveTime;
        }

        public String getStartTime() {
            return this.startTime;
        }

        public String getThumbnailUrl() {
            return this.thumbnailUrl;
        }

        public String getUpdateTime() {
            return this.updateTime;
        }

        /**
         * getActiveFlag returns the value set here for every product type other than 23. For type
         * 23 the value is stored but hidden by the override.
         */
        public void setActiveFlag(int activeFlag) {
            this.activeFlag = activeFlag;
        }

        public void setAniuUid(String aniuUid) {
            this.aniuUid = aniuUid;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFreecode(String freecode) {
            this.freecode = freecode;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setReceiveFlag(int receiveFlag) {
            this.receiveFlag = receiveFlag;
        }

        public void setReceiveTime(Object receiveTime) {
            this.receiveTime = receiveTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    public String getCode() {
        return this.code;
    }

    public List<DataBean> getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataBean> list) {
        this.data = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
