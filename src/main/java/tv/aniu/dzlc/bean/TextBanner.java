package tv.aniu.dzlc.bean;

/**
 * One line of the main screen's text banner: its title and the link it opens.
 */
public class TextBanner {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
