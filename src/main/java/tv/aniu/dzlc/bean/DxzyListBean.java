/*
 * Holds one page of stock entries as a list, with page and total counts. Each entry keeps only
 * summary fields that also appear on DxzyDetailBean, and every accessor passes its value straight
 * through.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

public class DxzyListBean {
    /**
     * list is null until set. The setter stores the given reference without copying, so the getter
     * returns that same list and changes made through either reference show on both.
     */
    private List<DxzyListItem> list;
    /**
     * pages and total are stored as given. Neither is computed from the other or from the list
     * size, so both stay whatever the source supplied.
     */
    private int pages;
    private int total;

    /**
     * DxzyListItem is a non-static inner class, so each instance is tied to an enclosing
     * DxzyListBean and must be created through one, as in outer.new DxzyListItem().
     */
    public class DxzyListItem {
        private String createDateTime;
        private String h1Yield;
        private String id;
        private String inputDate;
        private String stockCode;
        private String stockName;
        private String zgzf;

        public String getCreateDateTime() {
            return this.createDateTime;
        }

        public String getH1Yield() {
            return this.h1Yield;
        }

        public String getId() {
            return this.id;
        }

        public String getInputDate() {
            return this.inputDate;
        }

        public String getStockCode() {
            return this.stockCode;
        }

        public String getStockName() {
            return this.stockName;
        }

        public String getZgzf() {
            return this.zgzf;
        }

        public void setCreateDateTime(String createDateTime) {
            this.createDateTime = createDateTime;
        }

        public void setH1Yield(String h1Yield) {
            this.h1Yield = h1Yield;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInputDate(String inputDate) {
            this.inputDate = inputDate;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public void setZgzf(String zgzf) {
            this.zgzf = zgzf;
        }
    }

    public List<DxzyListItem> getList() {
        return this.list;
    }

    public int getPages() {
        return this.pages;
    }

    public int getTotal() {
        return this.total;
    }

    public void setList(List<DxzyListItem> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
