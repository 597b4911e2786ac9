package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * Monthly returns: the months and their ratios, in step.
 */
public class HistoryMonthStatisticBean {
    private List<String> date;
    private List<String> mothRatio;

    public List<String> getDate() {
        return date;
    }

    public List<String> getMothRatio() {
        return mothRatio;
    }
}
