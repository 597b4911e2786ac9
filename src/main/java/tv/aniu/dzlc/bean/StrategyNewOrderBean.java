/*
 * Holds one strategy rebalancing message as a three-level tree of plain mutable fields. The outer
 * object carries the strategy identifiers, the advisor and the dates. Its detail list groups
 * instructions into DetailDTO batches, and each batch's instructOpened list holds
 * InstructOpenedDTO rows for single instruments. Every method reads or writes one field, except
 * getPriceChangeRatio, which turns null into an empty string. Nothing is validated or defaulted,
 * so a new instance has null references and zero ints until the setters run, and any level of the
 * tree may be absent.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

public class StrategyNewOrderBean {

    private String advisor;                  //投顾名称
    private String certificateCode;
    /**
     * createDate, directiveDate and fbrq are free text, so ordering or comparing them as strings
     * only holds while the producer uses one fixed-width layout.
     */
    private String createDate;
    /**
     * Outer link of the tree; it stays null until setDetail runs, so callers must check it before
     * iterating.
     */
    private List<DetailDTO> detail;
    private String directiveDate;
    private String fbrq;                     //调仓信息发布日期
    /**
     * Kept as text even though its note describes a count; compare it only after parsing, since in
     * string order "10" sorts before "9".
     */
    private String itemNum;                  //当日第多少条指令
    /**
     * Declared as Object, so callers must check its runtime type before using it; it is null until
     * set.
     */
    private Object msgflag;
    /**
     * Both ids are ints that default to 0 when never set, so 0 cannot be told apart from a missing
     * id.
     */
    private int productId;                  //策略id
    /**
     * Each InstructOpenedDTO has a tpfId of its own; nothing here keeps the two values equal.
     */
    private int tpfId;
    private String tpfName;                  //策略名称

    public String getAdvisor() {
        return advisor;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public List<DetailDTO> getDetail() {
        return detail;
    }

    public String getDirectiveDate() {
        return directiveDate;
    }

    public String getFbrq() {
        return fbrq;
    }

    public String getItemNum() {
        return itemNum;
    }

    public Object getMsgflag() {
        return msgflag;
    }

    public int getProductId() {
        return productId;
    }

    public int getTpfId() {
        return tpfId;
    }

    public String getTpfName() {
        return tpfName;
    }

    public void setAdvisor(String advisor) {
        this.advisor = advisor;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Stores the caller's list reference as is, and getDetail returns that same object, so edits
     * through either side show up in this bean.
     */
    public void setDetail(List<DetailDTO> detail) {
        this.detail = detail;
    }

    public void setDirectiveDate(String directiveDate) {
        this.directiveDate = directiveDate;
    }

    public void setFbrq(String fbrq) {
        this.fbrq = fbrq;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public void setMsgflag(Object msgflag) {
        this.msgflag = msgflag;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setTpfId(int tpfId) {
        this.tpfId = tpfId;
    }

    public void setTpfName(String tpfName) {
        this.tpfName = tpfName;
    }

    /**
     * One batch of instructions under the order, with its own itemNum and timeFlag; it is static,
     * so it can be built without an outer StrategyNewOrderBean.
     */
    public static class DetailDTO {
        private String driectiveDateTime;              //上午\下午1\下午2
        /**
         * Inner link of the tree; null when unset, like detail above.
         */
        private List<InstructOpenedDTO> instructOpened;
        private String itemNum;
        /**
         * An int that defaults to 0 when unset, which is neither of the two values its note lists,
         * so 0 means "not given".
         */
        private int timeFlag;                          //标记位\1代表上午调仓\2 代表下午调仓

        public String getDriectiveDateTime() {
            return driectiveDateTime;
        }

        public List<InstructOpenedDTO> getInstructOpened() {
            return instructOpened;
        }

        public String getItemNum() {
            return itemNum;
        }

        public int getTimeFlag() {
            return timeFlag;
        }

        public void setDriectiveDateTime(String driectiveDateTime) {
            this.driectiveDateTime = driectiveDateTime;
        }

        public void setInstructOpened(List<InstructOpenedDTO> instructOpened) {
            this.instructOpened = instructOpened;
        }

        public void setItemNum(String itemNum) {
            this.itemNum = itemNum;
        }

        public void setTimeFlag(int timeFlag) {
            this.timeFlag = timeFlag;
        }

        /**
         * One instruction for a single instrument, static and buildable on its own. Prices and
         * ratios are stored as String, while only id, market, num, stockAmount, tpfId and
         * tpfStatusNum are ints and default to 0.
         */
        public static class InstructOpenedDTO {
            /**
             * The ratios before and after are separate strings; any change between them has to be
             * computed by the caller after parsing both.
             */
            private String adjustPositionRatioAfter;     //仓位后
            private String adjustPositionRatioPre;     //仓位前
            private String cczq;
            private String cllj;
            private String createDate;
            /**
             * curPrice and suggestPrice are independent texts; parse them before doing any
             * arithmetic, and expect null when they are unset.
             */
            private String curPrice;                     //委托价格
            private String cyqj;
            private String direction;                     //交易方向：买入\卖出\加仓\减仓
            private String driectiveDate;
            private String hotspot;
            private String hydm;                         //行业代码
            private String hymc;                         //行业名称
            private int id;
            private String instrumentCode;
            private String instrumentName;
            private int market;
            /**
             * An Object like msgId below; check its runtime type before casting.
             */
            private Object maxPositionRatio;
            private String mbw;
            private Object msgId;
            private int num;
            private String priceChangeRatio;
            private String reason;                       //建议
            private int stockAmount;
            private String suggestPrice;
            private int tpfId;
            /**
             * tpfStatus and tpfStatusNum are set separately; setting one never updates the other.
             */
            private String tpfStatus;
            private int tpfStatusNum;
            private String xgzsmc;
            private String zsj;
            private String zsw;
            private String zyj;

            public String getAdjustPositionRatioAfter() {
                return adjustPositionRatioAfter;
            }

            public String getAdjustPositionRatioPre() {
                return adjustPositionRatioPre;
            }

            public String getCczq() {
                return cczq;
            }

            public String getCllj() {
                return cllj;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getCurPrice() {
                return curPrice;
            }

            public String getCyqj() {
                return cyqj;
            }

            public String getDirection() {
                return direction;
            }

            public String getDriectiveDate() {
                return driectiveDate;
            }

            public String getHotspot() {
                return hotspot;
            }

            public String getHydm() {
                return hydm;
            }

            public String getHymc() {
                return hymc;
            }

            public int getId() {
                return id;
            }

            public String getInstrumentCode() {
                return instrumentCode;
            }

            public String getInstrumentName() {
                return instrumentName;
            }

            public int getMarket() {
                return market;
            }

            public Object getMaxPositionRatio() {
                return maxPositionRatio;
            }

            public String getMbw() {
                return mbw;
            }

            public Object getMsgId() {
                return msgId;
            }

            public int getNum() {
                return num;
            }

            /**
             * The only getter that substitutes a value: a null field comes back as "". Callers can
             * display or concatenate it without a null check, but they cannot tell an unset value
             * from an empty one.
             */
            public String getPriceChangeRatio() {
                return priceChangeRatio == null ? "" : priceChangeRatio;
            }

            public String getReason() {
                return reason;
            }

            public int getStockAmount() {
                return stockAmount;
            }

            public String getSuggestPrice() {
                return suggestPrice;
            }

            public int getTpfId() {
                return tpfId;
            }

            public String getTpfStatus() {
                return tpfStatus;
            }

            public int getTpfStatusNum() {
                return tpfStatusNum;
            }

            public String getXgzsmc() {
                return xgzsmc;
            }

            public String getZsj() {                        //止损价
                return zsj;
            }

            public String getZsw() {
                return zsw;
            }

            public String getZyj() {                        //止盈价
                return zyj;
            }

            public void setAdjustPositionRatioAfter(String adjustPositionRatioAfter) {
                this.adjustPositionRatioAfter = adjustPositionRatioAfter;
            }

            public void setAdjustPositionRatioPre(String adjustPositionRatioPre) {
                this.adjustPositionRatioPre = adjustPositionRatioPre;
            }

            public void setCczq(String cczq) {
                this.cczq = cczq;
            }

            public void setCllj(String cllj) {
                this.cllj = cllj;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCurPrice(String curPrice) {
                this.curPrice = curPrice;
            }

            public void setCyqj(String cyqj) {
                this.cyqj = cyqj;
            }

            public void setDirection(String direction) {
                this.direction = direction;
            }

            public void setDriectiveDate(String driectiveDate) {
                this.driectiveDate = driectiveDate;
            }

            public void setHotspot(String hotspot) {
                this.hotspot = hotspot;
            }

            public void setHydm(String hydm) {
                this.hydm = hydm;
            }

            public void setHymc(String hymc) {
                this.hymc = hymc;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInstrumentCode(String instrumentCode) {
                this.instrumentCode = instrumentCode;
            }

            public void setInstrumentName(String instrumentName) {
                this.instrumentName = instrumentName;
            }

            public void setMarket(int market) {
                this.market = market;
            }

            public void setMaxPositionRatio(Object maxPositionRatio) {
                this.maxPositionRatio = maxPositionRatio;
            }

            public void setMbw(String mbw) {
                this.mbw = mbw;
            }

            public void setMsgId(Object msgId) {
                this.msgId = msgId;
            }

            public void setNum(int num) {
                this.num = num;
            }

            /**
             * Storing null is allowed; the getter above hides it as an empty string.
             */
            public void setPriceChangeRatio(String priceChangeRatio) {
                this.priceChangeRatio = priceChangeRatio;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public void setStockAmount(int stockAmount) {
                this.stockAmount = stockAmount;
            }

            public void setSuggestPrice(String suggestPrice) {
                this.suggestPrice = suggestPrice;
            }

            public void setTpfId(int tpfId) {
                this.tpfId = tpfId;
            }

            public void setTpfStatus(String tpfStatus) {
                this.tpfStatus = tpfStatus;
            }

            public void setTpfStatusNum(int tpfStatusNum) {
                this.tpfStatusNum = tpfStatusNum;
            }

            public void setZsj(String zsj) {
                this.zsj = zsj;
            }

            public void setZsw(String zsw) {
                this.zsw = zsw;
            }

            public void setZyj(String zyj) {
                this.zyj = zyj;
            }
        }
    }
}
