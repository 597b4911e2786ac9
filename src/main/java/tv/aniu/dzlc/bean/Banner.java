package tv.aniu.dzlc.bean;

/**
 * A banner of the investment home: picture, title (a product id when numeric) and link.
 */
public class Banner {

    private String cover;
    private String title;
    private String url;

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
