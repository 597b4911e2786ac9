/*
 * Holds one page of records: three paging flags plus a list of WenDongMi entries. Each entry is a
 * flat set of string fields for an issue text, a reply, the related stock and display data for
 * both sides. Nothing here fetches, merges or checks pages; the flags are stored exactly as set.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

public class WenDongMiBean {

    /**
     * hasNextPage : false
     * isFirstPage : true
     * isLastPage : true
     * list : [{"boFrom":"","createTime":"2019-12-12 17:23:37","id":"183219","issue":"走势图出来了可以作参考，当然配合技术更好","issueDate":"2019-12-12 17:22:30","issueMd5":"2ujjf7dhh5","replyContent":"看好长线走势","replyDate":"2019-12-12 15:08:02","stockCode":"600588","stockName":"用友网络","updateTime":"2019-12-12 17:23:37","wbxtId":"7672"}]
     */

    private boolean hasNextPage;
    /**
     * The accessors are named isFirstPage/setFirstPage, so bean-style tools see a property called
     * firstPage while the field is isFirstPage; the same applies to isLastPage.
     */
    private boolean isFirstPage;
    private boolean isLastPage;

    /**
     * hasNextPage and isLastPage are stored separately, and nothing keeps them consistent with
     * each other.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public boolean isFirstPage() {
        return isFirstPage;
    }

    public void setFirstPage(boolean isFirstPage) {
        this.isFirstPage = isFirstPage;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    /**
     * Returns the stored list itself, or null when setList was never called.
     */
    public List<WenDongMi> getList() {
        return list;
    }

    public void setList(List<WenDongMi> list) {
        this.list = list;
    }

    /**
     * boFrom :
     * createTime : 2019-12-12 17:23:37
     * id : 183219
     * issue : 走势图出来了可以作参考，当然配合技术更好
     * issueDate : 2019-12-12 17:22:30
     * issueMd5 : 2ujjf7dhh5
     * replyContent : 看好长线走势
     * replyDate : 2019-12-12 15:08:02
     * stockCode : 600588
     * stockName : 用友网络
     * updateTime : 2019-12-12 17:23:37
     * wbxtId : 7672
     */

    private List<WenDongMi> list;

    /**
     * A non-static inner class, so an instance can only be made through an enclosing bean
     * (outer.new WenDongMi()), and each one holds a hidden reference to that outer object.
     */
    public class WenDongMi{
        private String boFrom;
        private String createTime;
        /**
         * Numeric-looking ids such as "183219" stay text; sort them only after parsing, since "9"
         * sorts after "183219" as a string.
         */
        private String id;
        private String issue;
        /**
         * Times are held as text like the sample's, so comparing them as strings only works while
         * every value keeps the same fixed-width layout.
         */
        private String issueDate;
        private String issueMd5;
        /**
         * The reply-side fields parallel the issue-side boFrom, uface and uname; each stays null
         * when it is not set.
         */
        private String replyBoFrom;
        private String replyContent;
        private String replyDate;
        private String replyFace;
        private String replyName;
        /**
         * Kept as String, which preserves leading zeros: a code like "000001" would become 1 as an
         * int.
         */
        private String stockCode;
        private String stockName;
        private String type;
        private String uface;
        private String uname;
        private String updateTime;
        private String wbxtId;

        public String getBoFrom() {
            return boFrom;
        }

        public void setBoFrom(String boFrom) {
            this.boFrom = boFrom;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIssue() {
            return issue;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public String getIssueMd5() {
            return issueMd5;
        }

        public void setIssueMd5(String issueMd5) {
            this.issueMd5 = issueMd5;
        }

        public String getReplyBoFrom() {
            return replyBoFrom;
        }

        public void setReplyBoFrom(String replyBoFrom) {
            this.replyBoFrom = replyBoFrom;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public String getReplyDate() {
            return replyDate;
        }

        public void setReplyDate(String replyDate) {
            this.replyDate = replyDate;
        }

        public String getReplyFace() {
            return replyFace;
        }

        public void setReplyFace(String replyFace) {
            this.replyFace = replyFace;
        }

        public String getReplyName() {
            return replyName;
        }

        public void setReplyName(String replyName) {
            this.replyName = replyName;
        }

        public String getStockCode() {
            return stockCode;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUface() {
            return uface;
        }

        public void setUface(String uface) {
            this.uface = uface;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Like every getter in WenDongMi, this returns the field unchanged, null included.
         */
        public String getWbxtId() {
            return wbxtId;
        }

        public void setWbxtId(String wbxtId) {
            this.wbxtId = wbxtId;
        }
    }
}
