package tv.aniu.dzlc.bean;

import java.util.List;

import tv.aniu.dzlc.common.bean.Lable;

/**
 * A label group of the product filter with its labels.
 */
public class ItemGroup {

    private int id;
    private String name;
    private List<Lable> items;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Lable> getItems() {
        return items;
    }
}
