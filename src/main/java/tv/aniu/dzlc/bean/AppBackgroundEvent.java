package tv.aniu.dzlc.bean;

/**
 * Posted when the last started activity stops, i.e. the app went to the background.
 */
public class AppBackgroundEvent {
}
