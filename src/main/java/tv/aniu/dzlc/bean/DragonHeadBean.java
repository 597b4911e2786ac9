/*
 * Plain data of a strategy's bellwether statistics: the code, overall averages in avgData,
 * one-year entries in avgDataOneYear, per-period rows in data, and the index line as strings.
 * Dates are longs, while rates, days and counts are strings.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * Bellwether-stock statistics of a strategy: the periods, their averages and the index line.
 */
public class DragonHeadBean {
    /**
     * The raw code; unlike CheckMyStockBean, this class has no isSuccess.
     */
    private int code;
    private AvgData avgData;
    /**
     * One entry per start date, each with its bellwether rise.
     */
    private List<AvgDataOneYear> avgDataOneYear;
    private List<DragonData> data;
    private List<String> marketIndexLineList;

    public int getCode() {
        return code;
    }

    public AvgData getAvgData() {
        return avgData;
    }

    public List<AvgDataOneYear> getAvgDataOneYear() {
        return avgDataOneYear;
    }

    public List<DragonData> getData() {
        return data;
    }

    public List<String> getMarketIndexLineList() {
        return marketIndexLineList;
    }

    public static class AvgData {
        private String avgShareholdDays;
        private String avgWinPercent;
        private String avgBellwetherStockRise;
        private String limitUpRatio;

        public String getAvgShareholdDays() {
            return avgShareholdDays;
        }

        public String getAvgWinPercent() {
            return avgWinPercent;
        }

        public String getAvgBellwetherStockRise() {
            return avgBellwetherStockRise;
        }

        public String getLimitUpRatio() {
            return limitUpRatio;
        }
    }

    public static class AvgDataOneYear {
        private long startDate;
        private String bellwetherStockRise;

        public long getStartDate() {
            return startDate;
        }

        public String getBellwetherStockRise() {
            return bellwetherStockRise;
        }
    }

    /**
     * One period: start and end dates, serial number, holding days, stock count, win percent and
     * rise. tpfId names the strategy the row belongs to.
     */
    public static class DragonData {
        private long startDate;
        private long endDate;
        private String serialNum;
        private String shareholdDays;
        private String stockCount;
        private String tpfId;
        private String winPercent;
        private String bellwetherStockRise;

        public long getStartDate() {
            return startDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public String getShareholdDays() {
            return shareholdDays;
        }

        public String getStockCount() {
            return stockCount;
        }

        public String getTpfId() {
            return tpfId;
        }

        public String getWinPercent() {
            return winPercent;
        }

        public String getBellwetherStockRise() {
            return bellwetherStockRise;
        }
    }
}
