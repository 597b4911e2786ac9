package tv.aniu.dzlc.bean;

/**
 * The home page's top data: its navigation entries.
 */
public class HomeTopDataBean {

    public static class DataBean {

        public static class NaviBean {
            private String navigationName;
            private String url;
            private String urlType;

            public String getNavigationName() {
                return navigationName;
            }

            public String getUrl() {
                return url;
            }

            public String getUrlType() {
                return urlType;
            }
        }
    }
}
