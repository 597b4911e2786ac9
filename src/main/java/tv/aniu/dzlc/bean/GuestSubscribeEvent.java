package tv.aniu.dzlc.bean;

/**
 * EventBus event: the user followed (subscribe 1) or unfollowed (0) the advisor guestId.
 */
public class GuestSubscribeEvent {
    private String guestId;
    private int subscribe;

    public String getGuestId() {
        return guestId;
    }

    public int getSubscribe() {
        return subscribe;
    }
}
