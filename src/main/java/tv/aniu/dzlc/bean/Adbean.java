package tv.aniu.dzlc.bean;

/**
 * One advertisement: image url, link and how the link opens.
 */
public class Adbean {
    private String url;
    private String hrefUrl;
    private int hrefUrlType;
    private int type;

    public String getUrl() {
        return url;
    }

    public String getHrefUrl() {
        return hrefUrl;
    }

    public int getHrefUrlType() {
        return hrefUrlType;
    }

    public int getType() {
        return type;
    }
}
