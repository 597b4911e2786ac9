package tv.aniu.dzlc.bean;

import java.util.List;

import tv.aniu.dzlc.common.bean.Lable;

/**
 * A price filter group (type) with its price tags.
 */
public class PriceGroup {

    private int type;
    private String name;
    private List<Lable> items;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<Lable> getItems() {
        return items;
    }
}
