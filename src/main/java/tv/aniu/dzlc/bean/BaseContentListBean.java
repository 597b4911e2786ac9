package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * One page of a list and the number of pages.
 */
public class BaseContentListBean<T> {
    private List<T> list;
    private int pages;

    public List<T> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }
}
