package tv.aniu.dzlc.bean;

/**
 * Answer of checkMyStock: data 1 when the stock is in the user's self-select list.
 */
public class CheckMyStockBean {
    private int code;
    private int data;

    public boolean isSuccess() {
        return code == 0;
    }

    public int getData() {
        return data;
    }
}
