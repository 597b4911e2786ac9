/*
 * Holds one product row: advisor, yields, rates, labels, promotions and several int flags, mostly
 * as text. Only dataType and selected have setters, so a caller can retag a row's kind and toggle
 * its selection; every other field is only read and stays null or 0 unless filled from outside.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * An investment product (portfolio) as the product lists show it; dataType tells result,
 * empty-result and recommendation rows apart.
 */
public class InvestBean {

    private String advisorAvatar;
    private String advisorName;
    private int buyState;
    /**
     * Row kind as an int; 0 when unset, and setDataType overwrites it.
     */
    private int dataType;
    private int hotNew;
    private int id;
    private String income;
    /**
     * Null, not empty, when absent, so callers check before looping.
     */
    private List<String> labels;
    private String lastYield;
    private String name;
    private String netWorth;
    private String oneYearYield;
    private List<String> promotions;
    private String reward;
    private String rollback;
    private int subscribed;
    private String tip;
    /**
     * Both ids are ints that read 0 when unset, so 0 cannot be told apart from a missing value.
     */
    private int tpfId;
    private int trial;
    private String wave;
    private String winFundStr;
    private String winRate;
    /**
     * The curve comes as one string, so drawing it needs parsing by the caller.
     */
    private String yieldCurveData;
    /**
     * Defaults to false, so a new bean starts unselected until setSelected is called.
     */
    private boolean selected;

    public String getAdvisorAvatar() {
        return advisorAvatar;
    }

    public String getAdvisorName() {
        return advisorName;
    }

    public int getBuyState() {
        return buyState;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getHotNew() {
        return hotNew;
    }

    public int getId() {
        return id;
    }

    public String getIncome() {
        return income;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getLastYield() {
        return lastYield;
    }

    public String getName() {
        return name;
    }

    public String getNetWorth() {
        return netWorth;
    }

    public String getOneYearYield() {
        return oneYearYield;
    }

    public List<String> getPromotions() {
        return promotions;
    }

    public String getReward() {
        return reward;
    }

    public String getRollback() {
        return rollback;
    }

    public int getSubscribed() {
        return subscribed;
    }

    public String getTip() {
        return tip;
    }

    public int getTpfId() {
        return tpfId;
    }

    public int getTrial() {
        return trial;
    }

    public String getWave() {
        return wave;
    }

    public String getWinFundStr() {
        return winFundStr;
    }

    public String getWinRate() {
        return winRate;
    }

    public String getYieldCurveData() {
        return yieldCurveData;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
