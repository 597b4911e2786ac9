package tv.aniu.dzlc.common.bean;

/**
 * A tag or keyword of the product search: id, name, its row type (dataType), a free tag
 * (itemTag: group name, history kind or price groups), whether it is selected, and the expanded
 * state of a group head (exState 1: open).
 */
public class Lable {

    private int id;
    private String name;
    private int dataType;
    private Object itemTag;
    private boolean selected;
    private int exState = 1;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public Object getItemTag() {
        return itemTag;
    }

    public void setItemTag(Object itemTag) {
        this.itemTag = itemTag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getExState() {
        return exState;
    }

    public void setExState(int exState) {
        this.exState = exState;
    }
}
