/*
 * Plain data of one portfolio as parsed from the server: ids, name, status flags and figures. It
 * has getters only, so nothing changes it after parsing. Most figures are strings kept as
 * received.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * One of the user's portfolios: worth, incomes, position, service end and its status (expire 2 is
 * expired).
 */
public class Combine {

    /**
     * A numeric id, separate from the string ids seriesId and tpfId.
     */
    private int id;
    private String name;
    private String seriesId;
    private String tpfId;
    private int expire;
    private int hotNew;
    private int subscribed;
    private int trial;
    private String income;
    /**
     * The two lists are returned as held, not copied.
     */
    private List<String> labels;
    private List<String> promotions;
    private String netWorth;
    private String position;
    private String reward;
    private String rollback;
    private String serviceEnd;
    private String tip;
    private String todayIncome;
    private String totalIncome;
    private String wave;
    private String winRate;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getTpfId() {
        return tpfId;
    }

    public int getExpire() {
        return expire;
    }

    public int getHotNew() {
        return hotNew;
    }

    public int getSubscribed() {
        return subscribed;
    }

    public int getTrial() {
        return trial;
    }

    public String getIncome() {
        return income;
    }

    public List<String> getLabels() {
        return labels;
    }

    public List<String> getPromotions() {
        return promotions;
    }

    public String getNetWorth() {
        return netWorth;
    }

    public String getPosition() {
        return position;
    }

    public String getReward() {
        return reward;
    }

    public String getRollback() {
        return rollback;
    }

    public String getServiceEnd() {
        return serviceEnd;
    }

    public String getTip() {
        return tip;
    }

    public String getTodayIncome() {
        return todayIncome;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public String getWave() {
        return wave;
    }

    public String getWinRate() {
        return winRate;
    }
}
