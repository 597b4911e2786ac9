/*
 * Models strategy/explain in AnztApi, fetched by "tpfId": the advisor's name, avatar and
 * explanation text, all Strings with no setters.
 */
package tv.aniu.dzlc.bean;

/**
 * The advisor's explanation of a strategy.
 */
public class StrategyExplainBean {
    private String name;
    private String avatar;
    private String explain;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getExplain() {
        return explain;
    }
}
