/*
 * Models the strategy/detail answer of AnztApi, and each row of UserStrategyListBean reuses it, so
 * a list row and a detail share one shape in which any field may be missing. Top-level fields
 * describe the strategy and its creator, while nested classes group the net-worth line, yields,
 * indicators, radar scores and the followed strategy. Every value, numeric or not, is kept as a
 * String, so readers parse numbers themselves and must handle null or empty text.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * A strategy (portfolio) with its advisor, net worth, yields, indicators and radar scores.
 */
public class StrategyDetailBean {
    /**
     * Same key name as the "tpfId" parameter of strategy/explain and product/notes in AnztApi, and
     * as the field of StrategyProductInfoBean.
     */
    private String tpfId;
    private String tpfName;
    /**
     * Same name as the "seriesId" filter of portfolio/search and of
     * productFlow/getFlowsByProductType.
     */
    private String seriesId;
    /**
     * paidType is text, not a number or enum, so compare it as a String.
     */
    private String paidType;
    private String score;
    private String avatar;
    /**
     * Same name as the "certificateCode" that guest/courseList takes together with "uid".
     */
    private String certificateCode;
    /**
     * Named like the "aniuUid" keys that AnztApi passes for users.
     */
    private String creatorAniuUid;
    private String remark;
    private String investmentType;
    private String investmentTypeText;
    /**
     * A three-year figure kept among the general fields rather than in PortfolioIndicator.
     */
    private String monthWinRatioThreeYear;
    /**
     * netWorthLatest is a single value with its own date, held apart from the points of
     * netWorthList.
     */
    private String netWorthLatest;
    private String netWorthLatestDate;
    /**
     * portfolioCreateTime and netWorthLatestDate are date texts whose format this class does not
     * fix.
     */
    private String portfolioCreateTime;
    private String winFundStr;
    private List<NetWorthList> netWorthList;
    /**
     * The nested objects have no initial value, so each stays null until filled, and a detail
     * without yields gives null from getYields.
     */
    private Yields yields;
    private PortfolioIndicator portfolioIndicator;
    private RadarMap radarMap;
    private StrategyPortfolio strategyPortfolio;

    /**
     * Getters return the stored references directly, so if a returned list is mutable, a caller's
     * change to it is seen here too.
     */
    public String getTpfId() {
        return tpfId;
    }

    public String getTpfName() {
        return tpfName;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getPaidType() {
        return paidType;
    }

    public String getScore() {
        return score;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public String getCreatorAniuUid() {
        return creatorAniuUid;
    }

    public String getRemark() {
        return remark;
    }

    public String getInvestmentType() {
        return investmentType;
    }

    public String getInvestmentTypeText() {
        return investmentTypeText;
    }

    public String getMonthWinRatioThreeYear() {
        return monthWinRatioThreeYear;
    }

    public String getNetWorthLatest() {
        return netWorthLatest;
    }

    public String getNetWorthLatestDate() {
        return netWorthLatestDate;
    }

    public String getPortfolioCreateTime() {
        return portfolioCreateTime;
    }

    public String getWinFundStr() {
        return winFundStr;
    }

    public List<NetWorthList> getNetWorthList() {
        return netWorthList;
    }

    public Yields getYields() {
        return yields;
    }

    public PortfolioIndicator getPortfolioIndicator() {
        return portfolioIndicator;
    }

    public RadarMap getRadarMap() {
        return radarMap;
    }

    public StrategyPortfolio getStrategyPortfolio() {
        return strategyPortfolio;
    }

    /** One point of the net-worth line. */
    public static class NetWorthList {
        /**
         * Each point holds only netWorth and no date, so its position in the list is all that
         * orders it.
         */
        private String netWorth;

        public String getNetWorth() {
            return netWorth;
        }
    }

    /** Yields over each period, as numbers and as percent texts. */
    public static class Yields {
        /**
         * Most periods come as a pair of a raw value and its Str text; three-year and total have
         * only the Str form, while publish-total has both.
         */
        private String yieldDay;
        private String yieldDayStr;
        private String yieldWeek;
        private String yieldWeekStr;
        private String yieldOneMonth;
        private String yieldOneMonthStr;
        private String yieldThreeMonth;
        private String yieldThreeMonthStr;
        private String yieldSixMonth;
        private String yieldSixMonthStr;
        private String yieldThisYear;
        private String yieldThisYearStr;
        private String yieldOneYear;
        private String yieldOneYearStr;
        private String yieldTwoYear;
        private String yieldTwoYearStr;
        private String yieldThreeYearStr;
        private String yieldTotalStr;
        private String yieldPublishTotal;
        private String yieldPublishTotalStr;

        public String getYieldDay() {
            return yieldDay;
        }

        public String getYieldDayStr() {
            return yieldDayStr;
        }

        public String getYieldWeek() {
            return yieldWeek;
        }

        public String getYieldWeekStr() {
            return yieldWeekStr;
        }

        public String getYieldOneMonth() {
            return yieldOneMonth;
        }

        public String getYieldOneMonthStr() {
            return yieldOneMonthStr;
        }

        public String getYieldThreeMonth() {
            return yieldThreeMonth;
        }

        public String getYieldThreeMonthStr() {
            return yieldThreeMonthStr;
        }

        public String getYieldSixMonth() {
            return yieldSixMonth;
        }

        public String getYieldSixMonthStr() {
            return yieldSixMonthStr;
        }

        public String getYieldThisYear() {
            return yieldThisYear;
        }

        public String getYieldThisYearStr() {
            return yieldThisYearStr;
        }

        public String getYieldOneYear() {
            return yieldOneYear;
        }

        public String getYieldOneYearStr() {
            return yieldOneYearStr;
        }

        public String getYieldTwoYear() {
            return yieldTwoYear;
        }

        public String getYieldTwoYearStr() {
            return yieldTwoYearStr;
        }

        public String getYieldThreeYearStr() {
            return yieldThreeYearStr;
        }

        public String getYieldTotalStr() {
            return yieldTotalStr;
        }

        public String getYieldPublishTotal() {
            return yieldPublishTotal;
        }

        public String getYieldPublishTotalStr() {
            return yieldPublishTotalStr;
        }
    }

    /** Three-year indicators. */
    public static class PortfolioIndicator {
        /**
         * Only these first three carry the 3year suffix; changeRatio, maxStockCount and capacity
         * state no period.
         */
        private String annualizedYield3year;
        private String rateOfReturn3year;
        private String maxWithdrawalRatio3year;
        private String changeRatio;
        private String maxStockCount;
        private String capacity;

        public String getAnnualizedYield3year() {
            return annualizedYield3year;
        }

        public String getRateOfReturn3year() {
            return rateOfReturn3year;
        }

        public String getMaxWithdrawalRatio3year() {
            return maxWithdrawalRatio3year;
        }

        public String getChangeRatio() {
            return changeRatio;
        }

        public String getMaxStockCount() {
            return maxStockCount;
        }

        public String getCapacity() {
            return capacity;
        }
    }

    /** The five-dimension scores. */
    public static class RadarMap {
        /**
         * All five scores are text, so a chart drawing them must parse each one and decide what to
         * do with null.
         */
        private String yieldScore;
        private String yield1yearScore;
        private String maxReleaseDaysScore;
        private String maxWithdrawalScore;
        private String returnScore;

        public String getYieldScore() {
            return yieldScore;
        }

        public String getYield1yearScore() {
            return yield1yearScore;
        }

        public String getMaxReleaseDaysScore() {
            return maxReleaseDaysScore;
        }

        public String getMaxWithdrawalScore() {
            return maxWithdrawalScore;
        }

        public String getReturnScore() {
            return returnScore;
        }
    }

    /** The strategy a product follows. */
    public static class StrategyPortfolio {
        /**
         * Only the name of the followed strategy is modelled.
         */
        private String pfName;

        public String getPfName() {
            return pfName;
        }
    }
}
