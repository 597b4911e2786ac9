package tv.aniu.dzlc.common.base;

/**
 * The app's generic EventBus event: a name and an optional payload.
 */
public class BaseEventBusBean {
    public String tag;
    public String content;
}
