package tv.aniu.dzlc.bean;

/**
 * Answer of the self-select group writes.
 */
public class SortHeadBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
