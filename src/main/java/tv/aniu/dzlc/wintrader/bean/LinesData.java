package tv.aniu.dzlc.wintrader.bean;

/**
 * Answer of the stock API's time data.
 */
public class LinesData {
}
