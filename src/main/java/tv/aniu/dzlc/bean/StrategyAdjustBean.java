/*
 * Models one page of a strategy's position adjustments as StrategyAdjust rows, each naming one
 * instrument, the trade direction and status, several time texts, the price and the position ratio
 * before and after.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * One page of position adjustments.
 */
public class StrategyAdjustBean {
    private List<StrategyAdjust> list;

    public List<StrategyAdjust> getList() {
        return list;
    }

    /** One adjustment of one stock. */
    public static class StrategyAdjust {
        private String instrumentCode;
        private String instrumentName;
        private String directionStr;
        /**
         * tradeDate, createDateTime and orderInsertTime are three separate time texts, and this
         * class fixes no format for any of them.
         */
        private String tradeDate;
        private String tradeStatus;
        private String createDateTime;
        private String orderInsertTime;
        /**
         * Price, zdf and both ratios stay Strings, so a reader parses them and must cope with null
         * or empty values.
         */
        private String price;
        private String zdf;
        /**
         * Pre and After pair up as the ratio before the adjustment and the one after it.
         */
        private String adjustPostionRatioPre;
        private String adjustPostionRatioAfter;

        public String getInstrumentCode() {
            return instrumentCode;
        }

        public String getInstrumentName() {
            return instrumentName;
        }

        public String getDirectionStr() {
            return directionStr;
        }

        public String getTradeDate() {
            return tradeDate;
        }

        public String getTradeStatus() {
            return tradeStatus;
        }

        public String getCreateDateTime() {
            return createDateTime;
        }

        public String getOrderInsertTime() {
            return orderInsertTime;
        }

        public String getPrice() {
            return price;
        }

        public String getZdf() {
            return zdf;
        }

        public String getAdjustPostionRatioPre() {
            return adjustPostionRatioPre;
        }

        public String getAdjustPostionRatioAfter() {
            return adjustPostionRatioAfter;
        }
    }
}
