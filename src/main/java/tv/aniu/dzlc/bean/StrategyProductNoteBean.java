/*
 * Models the product/notes answer, fetched by "tpfId", "pNo" and "pSize", as an int total next to
 * one page of ProductNote rows.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * One page of product notes.
 */
public class StrategyProductNoteBean {
    private int total;
    /**
     * Declared as the concrete ArrayList rather than List, so callers get ArrayList methods
     * directly.
     */
    private java.util.ArrayList<ProductNote> list;

    public int getTotal() {
        return total;
    }

    public java.util.ArrayList<ProductNote> getList() {
        return list;
    }

    /** One note of the advisor. */
    public static class ProductNote {
        private String avatar;
        private String advisor;
        private String content;
        /**
         * createDate is text whose format this class does not fix.
         */
        private String createDate;

        public String getAvatar() {
            return avatar;
        }

        public String getAdvisor() {
            return advisor;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
