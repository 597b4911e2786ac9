package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * The trend series of a strategy and of the index it is compared with.
 */
public class StrategyTrendBean {
    private List<DataEntity> nkmFullGraphDataEntityList;

    public List<DataEntity> getNkmFullGraphDataEntityList() {
        return nkmFullGraphDataEntityList;
    }

    /** One series: dates and values. */
    public static class DataEntity {
        private List<String> statisticsDate;
        private List<String> rawData;

        public List<String> getStatisticsDate() {
            return statisticsDate;
        }

        public List<String> getRawData() {
            return rawData;
        }
    }
}
