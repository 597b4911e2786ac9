package tv.aniu.dzlc.wintrader;

/**
 * One page of a search by type: items and the page count.
 */
public class SearchDataByType<T> {

    private T items;
    private int totalPages;

    public T getItems() {
        return items;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
