/*
 * Groups three filter lists: series as plain Lable items, and price and label as groups that each
 * hold their own Lable items.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

import tv.aniu.dzlc.common.bean.Lable;

/**
 * The product filters: series, price groups and label groups.
 */
public class FollowInvest {

    private List<Lable> series;
    private List<PriceGroup> price;
    private List<ItemGroup> label;

    public List<Lable> getSeries() {
        return series;
    }

    public List<PriceGroup> getPrice() {
        return price;
    }

    public List<ItemGroup> getLabel() {
        return label;
    }
}
