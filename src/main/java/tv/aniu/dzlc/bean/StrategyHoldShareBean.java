/*
 * Holds portfolio-level string values plus two lists, one of StrategyIndustryBean entries and one
 * of HoldShare entries; the outer class has a getter and setter for each field and computes
 * nothing. Ratios, counts, flags and the update time are all text, so parsing them and checking
 * them against each other is left to callers. Each HoldShare is one row of the second list; it is
 * a non-static inner class, so every instance belongs to an enclosing StrategyHoldShareBean and is
 * created through it. Both lists are stored as given, so a list that was never set stays null and
 * callers must guard before iterating.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

public class StrategyHoldShareBean {

    /**
     * allPortfolioPositionRatio and cashPositionRatio are set independently; nothing in this class
     * derives one from the other or checks them together.
     */
    private String allPortfolioPositionRatio;


    private String cashPositionRatio;

    private String lastUpdateTime;

    private String paidType;

    private List<StrategyIndustryBean> portfolioIndustryThemeList;

    /**
     * showFlag and showPositionsFlag are only stored; nothing here hides or filters the lists
     * based on them.
     */
    private String showFlag;

    private String showPositionsFlag;

    /**
     * stockCount is a separate string, not taken from the size of stockPositionsDetailList, so the
     * two can differ if only one of them is updated.
     */
    private String stockCount;

    private List<HoldShare> stockPositionsDetailList;

    public String getAllPortfolioPositionRatio() {
        return allPortfolioPositionRatio;
    }

    public String getCashPositionRatio() {
        return cashPositionRatio;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getPaidType() {
        return paidType;
    }

    public List<StrategyIndustryBean> getPortfolioIndustryThemeList() {
        return portfolioIndustryThemeList;
    }

    public String getShowFlag() {
        return showFlag;
    }

    public String getShowPositionsFlag() {
        return showPositionsFlag;
    }

    public String getStockCount() {
        return stockCount;
    }

    public List<HoldShare> getStockPositionsDetailList() {
        return stockPositionsDetailList;
    }

    public void setAllPortfolioPositionRatio(String allPortfolioPositionRatio) {
        this.allPortfolioPositionRatio = allPortfolioPositionRatio;
    }

    public void setCashPositionRatio(String cashPositionRatio) {
        this.cashPositionRatio = cashPositionRatio;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setPaidType(String paidType) {
        this.paidType = paidType;
    }

    public void setPortfolioIndustryThemeList(List<StrategyIndustryBean> portfolioIndustryThemeList) {
        this.portfolioIndustryThemeList = portfolioIndustryThemeList;
    }

    public void setShowFlag(String showFlag) {
        this.showFlag = showFlag;
    }

    public void setShowPositionsFlag(String showPositionsFlag) {
        this.showPositionsFlag = showPositionsFlag;
    }

    public void setStockCount(String stockCount) {
        this.stockCount = stockCount;
    }

    /**
     * The setters keep the caller's list objects themselves, so adding to or clearing a list after
     * passing it in changes what the getters return.
     */
    public void setStockPositionsDetailList(List<HoldShare> stockPositionsDetailList) {
        this.stockPositionsDetailList = stockPositionsDetailList;
    }

    /**
     * One row of string fields; several values come in pairs, a raw form and a Str form, and each
     * member of a pair is filled separately.
     */
    public class HoldShare{

        private String curAvgPrice;

        private String earningPerShare;

        private String industryCode;

        private String industryNameRef;

        private String isSelect;

        /**
         * market is a plain string here, unlike StockSimpleInfoBean.getMarket, which returns an
         * int; any conversion between the two forms happens outside this class.
         */
        private String market;

        /**
         * 仓位百分比
         */
        private String positionRatio;

        /**
         * positionRatioStr is not computed from positionRatio; both are stored as set, so a caller
         * that changes one must change the other to keep them consistent.
         */
        private String positionRatioStr;

        /**
         * 涨跌幅比值
         */
        private String priceChangeRatio;

        /**
         * The same holds for priceChangeRatioStr and priceTradeStr, which sit beside
         * priceChangeRatio and priceTrade with no formatting logic between them.
         */
        private String priceChangeRatioStr;

        /**
         * 最新价
         */
        private String priceTrade;


        private String priceTradeStr;

        private String score;

        /**
         * 股票代码
         */
        private String stockID;


        private String stockName;

        /**
         * 停牌状态
         */
        private String suspensionFlag;



        /**
         * totalCapital, totalMarketValue and earningPerShare are kept as text, none is derived
         * from another here, and any figure built from them needs parsing first.
         */
        private String totalCapital;

        private String totalMarketValue;



        private String xgzsmc;

        public String getCurAvgPrice() {
            return curAvgPrice;
        }

        public String getEarningPerShare() {
            return earningPerShare;
        }

        public String getIndustryCode() {
            return industryCode;
        }

        public String getIndustryNameRef() {
            return industryNameRef;
        }

        public String getIsSelect() {
            return isSelect;
        }

        public String getMarket() {
            return market;
        }

        public String getPositionRatio() {
            return positionRatio;
        }

        public String getPositionRatioStr() {
            return positionRatioStr;
        }

        public String getPriceChangeRatio() {
            return priceChangeRatio;
        }

        public String getPriceChangeRatioStr() {
            return priceChangeRatioStr;
        }

        public String getPriceTrade() {
            return priceTrade;
        }

        public String getPriceTradeStr() {
            return priceTradeStr;
        }

        public String getScore() {
            return score;
        }

        public String getStockID() {
            return stockID;
        }

        public String getStockName() {
            return stockName;
        }

        public String getSuspensionFlag() {
            return suspensionFlag;
        }

        public String getTotalCapital() {
            return totalCapital;
        }

        public String getTotalMarketValue() {
            return totalMarketValue;
        }

        public String getXgzsmc() {
            return xgzsmc;
        }

        public void setCurAvgPrice(String curAvgPrice) {
            this.curAvgPrice = curAvgPrice;
        }

        public void setEarningPerShare(String earningPerShare) {
            this.earningPerShare = earningPerShare;
        }

        public void setIndustryCode(String industryCode) {
            this.industryCode = industryCode;
        }

        public void setIndustryNameRef(String industryNameRef) {
            this.industryNameRef = industryNameRef;
        }

        public void setIsSelect(String isSelect) {
            this.isSelect = isSelect;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setPositionRatio(String positionRatio) {
            this.positionRatio = positionRatio;
        }

        public void setPositionRatioStr(String positionRatioStr) {
            this.positionRatioStr = positionRatioStr;
        }

        public void setPriceChangeRatio(String priceChangeRatio) {
            this.priceChangeRatio = priceChangeRatio;
        }

        public void setPriceChangeRatioStr(String priceChangeRatioStr) {
            this.priceChangeRatioStr = priceChangeRatioStr;
        }

        public void setPriceTrade(String priceTrade) {
            this.priceTrade = priceTrade;
        }

        public void setPriceTradeStr(String priceTradeStr) {
            this.priceTradeStr = priceTradeStr;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setStockID(String stockID) {
            this.stockID = stockID;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public void setSuspensionFlag(String suspensionFlag) {
            this.suspensionFlag = suspensionFlag;
        }

        public void setTotalCapital(String totalCapital) {
            this.totalCapital = totalCapital;
        }

        public void setTotalMarketValue(String totalMarketValue) {
            this.totalMarketValue = totalMarketValue;
        }
    }

}
