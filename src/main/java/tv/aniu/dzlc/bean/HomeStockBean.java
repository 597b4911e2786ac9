package tv.aniu.dzlc.bean;

/**
 * Answer of the stock API (StockApi); no field of it is read yet.
 */
public class HomeStockBean {
}
