/*
 * Wraps a single list of TimesEntity rows, and the getter returns null until that list is set.
 */
package tv.aniu.dzlc.wintrader.bean;

import java.util.List;

/**
 * A stock's intraday minutes.
 */
public class MinuteData {
    private List<TimesEntity> timesEntities;

    public List<TimesEntity> getTimesEntities() {
        return timesEntities;
    }
}
