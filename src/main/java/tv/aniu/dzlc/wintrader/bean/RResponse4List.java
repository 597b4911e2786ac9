package tv.aniu.dzlc.wintrader.bean;

import java.util.List;

/**
 * List envelope of the stock quote API.
 */
public class RResponse4List<T> {
    private int runcode;
    private List<T> data;
}
