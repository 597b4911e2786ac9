/*
 * Wraps a response about a stock group: a code, a message and a success flag, plus a DataBean
 * holding the group's id, name, paging counts and a list of per-stock rows. NewDataBean is a
 * second, flatter page shape with a list and a total, and it derives its own page count at 20
 * items per page. Its ItemsBean carries nearly the same string fields as DataBean's, adds an
 * integer ntype, and has no stock code, name or type. None of the classes parse the
 * numeric-looking strings, so callers must convert them.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

public class GroupStockBean {
    private String code;
    /**
     * data is typed as DataBean, so a GroupStockBean holds only that shape. No field of this outer
     * class refers to NewDataBean.
     */
    private DataBean data;
    private String msg;
    /**
     * success is false until set. Nothing here ties it to code or msg, so each of the three is
     * read on its own.
     */
    private boolean success;

    /**
     * DataBean is a static nested class, so it can be built without a GroupStockBean instance,
     * unlike DxzyListBean.DxzyListItem.
     */
    public static class DataBean {
        private int id;
        /**
         * items is stored and returned by reference with no copy, and it stays null until set.
         * Iterating it before setItems is called throws NullPointerException.
         */
        private List<ItemsBean> items;
        private String name;
        /**
         * totalCount and totalPage are both stored as given. Unlike NewDataBean.getTotalPage,
         * nothing here derives one from the other, so the two can disagree.
         */
        private int totalCount;
        private int totalPage;

        /**
         * Both nested ItemsBean classes share a simple name. Code outside must qualify them as
         * DataBean.ItemsBean or NewDataBean.ItemsBean, while inside each outer class the bare name
         * resolves to its own nested type.
         */
        public static class ItemsBean {
            /**
             * check starts false and is the only boolean on the row. It has a plain getter and
             * setter and is not tied to any other field.
             */
            private boolean check;
            private String cname;
            private String hsl;
            private String increase;
            private String jlrzz;
            /**
             * lastprice, increase and the other numeric-looking values stay strings, so their
             * formatting and any sort order depend on how the source wrote them.
             * MarketQuoteBeanNew, by contrast, keeps prices as doubles and formats them on read.
             */
            private String lastprice;
            private String mllzz;
            private String pinyin;
            private String sjl;
            /**
             * stockCode, stockName and symbol are separate fields with nothing derived between
             * them, so each must be set on its own.
             */
            private String stockCode;
            private String stockName;
            /**
             * stockType is an int that defaults to 0, so an unset type reads as 0.
             */
            private int stockType;
            private String syl;
            private String symbol;
            private String totalvolumetrade;
            private String wg = "wg";
            private String wgCount;
            private String zdf12m;
            private String zgzg;
            private String zsz;
            private String zysrzz;

            public String getCname() {
                return this.cname;
            }

            public String getHsl() {
                return this.hsl;
            }

            public String getIncrease() {
                return this.increase;
            }

            public String getJlrzz() {
                return this.jlrzz;
            }

            public String getLastprice() {
                return this.lastprice;
            }

            public String getMllzz() {
                return this.mllzz;
            }

            public String getPinyin() {
                return this.pinyin;
            }

            public String getSjl() {
                return this.sjl;
            }

            public String getStockCode() {
                return this.stockCode;
            }

            public String getStockName() {
                return this.stockName;
            }

            public int getStockType() {
                return this.stockType;
            }

            public String getSyl() {
                return this.syl;
            }

            public String getSymbol() {
                return this.symbol;
            }

            public String getTotalvolumetrade() {
                return this.totalvolumetrade;
            }

            public String getWgCount() {
                return this.wgCount;
            }

            public String getZdf12m() {
                return this.zdf12m;
            }

            public String getZgzg() {
                return this.zgzg;
            }

            public String getZsz() {
                return this.zsz;
            }

            public String getZysrzz() {
                return this.zysrzz;
            }

            public boolean isCheck() {
                return this.check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            public void setHsl(String hsl) {
                this.hsl = hsl;
            }

            public void setIncrease(String increase) {
                this.increase = increase;
            }

            public void setJlrzz(String jlrzz) {
                this.jlrzz = jlrzz;
            }

            public void setLastprice(String lastprice) {
                this.lastprice = lastprice;
            }

            public void setMllzz(String mllzz) {
                this.mllzz = mllzz;
            }

            public void setPinyin(String pinyin) {
                this.pinyin = pinyin;
            }

            public void setSjl(String sjl) {
                this.sjl = sjl;
            }

            public void setStockCode(String stockCode) {
                this.stockCode = stockCode;
            }

            public void setStockName(String stockName) {
                this.stockName = stockName;
            }

            public void setStockType(int stockType) {
                this.stockType = stockType;
            }

            public void setSyl(String syl) {
                this.syl = syl;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public void setTotalvolumetrade(String totalvolumetrade) {
                this.totalvolumetrade = totalvolumetrade;
            }

            public void setWgCount(String wgCount) {
                this.wgCount = wgCount;
            }

            public void setZdf12m(String zdf12m) {
                this.zdf12m = zdf12m;
            }

            public void setZgzg(String zgzg) {
                this.zgzg = zgzg;
            }

            public void setZsz(String zsz) {
                this.zsz = zsz;
            }

            public void setZysrzz(String zysrzz) {
                this.zysrzz = zysrzz;
            }
        }

        public int getId() {
            return this.id;
        }

        public List<ItemsBean> getItems() {
            return this.items;
        }

        public String getName() {
            return this.name;
        }

        public int getTotalCount() {
            return this.totalCount;
        }

        public int getTotalPage() {
            return this.totalPage;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }

    public static class NewDataBean {
        /**
         * list is held by reference and is null until set. total is independent of the list size,
         * so a page of 20 rows can carry a total of, say, 45.
         */
        private List<ItemsBean> list;
        private int total;

        /**
         * This ItemsBean matches DataBean.ItemsBean field for field, except that it has ntype in
         * place of stockCode, stockName and stockType. The two types are not interchangeable, so
         * converting a row means copying each field.
         */
        public static class ItemsBean {
            private boolean check;
            private String cname;
            private String hsl;
            private String increase;
            private String jlrzz;
            private String lastprice;
            private String mllzz;
            private int ntype;
            private String pinyin;
            private String sjl;
            private String syl;
            private String symbol;
            private String totalvolumetrade;
            private String wg = "wg";
            private String wgCount;
            private String zdf12m;
            private String zgzg;
            private String zsz;
            private String zysrzz;

            public String getCname() {
                return this.cname;
            }

            public String getHsl() {
                return this.hsl;
            }

            public String getIncrease() {
                return this.increase;
            }

            public String getJlrzz() {
                return this.jlrzz;
            }

            public String getLastprice() {
                return this.lastprice;
            }

            public String getMllzz() {
                return this.mllzz;
            }

            /**
             * ntype is read and written through getNType and setNType. An unset row reports 0.
             */
            public int getNType() {
                return this.ntype;
            }

            public String getPinyin() {
                return this.pinyin;
            }

            public String getSjl() {
                return this.sjl;
            }

            public String getSyl() {
                return this.syl;
            }

            public String getSymbol() {
                return this.symbol;
            }

            public String getTotalvolumetrade() {
                return this.totalvolumetrade;
            }

            public String getWgCount() {
                return this.wgCount;
            }

            public String getZdf12m() {
                return this.zdf12m;
            }

            public String getZgzg() {
                return this.zgzg;
            }

            public String getZsz() {
                return this.zsz;
            }

            public String getZysrzz() {
                return this.zysrzz;
            }

            public boolean isCheck() {
                return this.check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            public void setHsl(String hsl) {
                this.hsl = hsl;
            }

            public void setIncrease(String increase) {
                this.increase = increase;
            }

            public void setJlrzz(String jlrzz) {
                this.jlrzz = jlrzz;
            }

            public void setLastprice(String lastprice) {
                this.lastprice = lastprice;
            }

            public void setMllzz(String mllzz) {
                this.mllzz = mllzz;
            }

            public void setNType(int ntype) {
                this.ntype = ntype;
            }

            public void setPinyin(String pinyin) {
                this.pinyin = pinyin;
            }

            public void setSjl(String sjl) {
                this.sjl = sjl;
            }

            public void setSyl(String syl) {
                this.syl = syl;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public void setTotalvolumetrade(String totalvolumetrade) {
                this.totalvolumetrade = totalvolumetrade;
            }

            public void setWgCount(String wgCount) {
                this.wgCount = wgCount;
            }

            public void setZdf12m(String zdf12m) {
                this.zdf12m = zdf12m;
            }

            public void setZgzg(String zgzg) {
                this.zgzg = zgzg;
            }

            public void setZsz(String zsz) {
                this.zsz = zsz;
            }

            public void setZysrzz(String zysrzz) {
                this.zysrzz = zysrzz;
            }
        }

        public List<ItemsBean> getList() {
            return this.list;
        }

        public int getTotal() {
            return this.total;
        }

        // Pages of 20 items, rounded up.
        public int getTotalPage() {
            // Worked examples: a total of 45 gives 45 / 20 = 2 full pages, and 45 % 20 = 5 leaves
            // a remainder, so one extra page makes 3. A total of 40 gives 2 with no extra page,
            // and a total of 0 gives 0 pages.
            int total = this.total;
            int extraPage = 0;
            int fullPages = total / 20;
            // The remainder test adds a page only when the last page is partly filled. For
            // non-negative totals this yields the ceiling of total / 20 without floating-point
            // division.
            if (total % 20 != 0) {
                extraPage = 1;
            }
            return fullPages + extraPage;
        }

        public void setList(List<ItemsBean> list) {
            this.list = list;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    public String getCode() {
        return this.code;
    }

    public DataBean getData() {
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

    public void setData(DataBean dataBean) {
        this.data = dataBean;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
