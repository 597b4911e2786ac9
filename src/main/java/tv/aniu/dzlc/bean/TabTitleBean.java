package tv.aniu.dzlc.bean;

/**
 * A sortable column title: its name, the column it sorts ("tag") and the sort (-1 down, 1 up, 0 none).
 */
public class TabTitleBean {
    public String name;
    public String tag;
    public int isDesc;
}
