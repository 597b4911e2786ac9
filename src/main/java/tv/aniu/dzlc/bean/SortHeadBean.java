package tv.aniu.dzlc.bean;

/**
 * Answer of the self-select writes (group edit, sort): code 0 is success.
 */
public class SortHeadBean {
    private int code;

    public boolean isSuccess() {
        return code == 0;
    }
}
