/*
 * Holds one page of pick groups with the page count; each group is a nested DxjxData of text
 * fields. Nothing here assigns a field, so every getter returns null (or 0 for pages) until the
 * object is filled from outside.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * One page of short-term pick groups and the number of pages.
 */
public class DxjxListBean {
    private List<DxjxData> list;
    /**
     * Stays 0, the int default, when no count was set, so 0 pages and a missing count look the
     * same.
     */
    private int pages;

    /**
     * Returns the stored list reference, so changing it changes this bean; null when no list was
     * set.
     */
    public List<DxjxData> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    /**
     * One pick group; the rates are texts without their "%".
     */
    public static class DxjxData {
        private String groupId;
        private String productName;
        private String publishDate;
        private String stockCount;
        private String advisor;
        private String sucessRatio5;
        /**
         * These values are kept as text, so any arithmetic first needs parsing, which throws on
         * null or non-numeric text.
         */
        private String zdf1d;
        private String zdf5d;
        private String zdf10d;

        public String getGroupId() {
            return groupId;
        }

        public String getProductName() {
            return productName;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public String getStockCount() {
            return stockCount;
        }

        public String getAdvisor() {
            return advisor;
        }

        public String getSucessRatio5() {
            return sucessRatio5;
        }

        public String getZdf1d() {
            return zdf1d;
        }

        public String getZdf5d() {
            return zdf5d;
        }

        public String getZdf10d() {
            return zdf10d;
        }
    }
}
