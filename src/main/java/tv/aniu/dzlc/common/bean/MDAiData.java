package tv.aniu.dzlc.common.bean;

/**
 * Answer of the stock API (StockApi); no field of it is read yet.
 */
public class MDAiData {
}
