/*
 * The outer class holds no fields; its nested DataBean carries the banner and navigation lists.
 * DataBean, BannerBean and NaviBean all implement Serializable, which Java serialization of a
 * DataBean needs for the elements of its lists.
 */
package tv.aniu.dzlc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The home page's top data: its banners and navigation entries.
 */
public class HomeTopDataBean {

    /**
     * Static, so it can be created and serialized without an outer HomeTopDataBean instance.
     */
    public static class DataBean implements Serializable {
        private List<BannerBean> banner;
        private List<NaviBean> navi;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<NaviBean> getNavi() {
            return navi;
        }

        /** One banner: its cover image and the link a tap opens. */
        public static class BannerBean implements Serializable {
            private String cover;
            private String url;

            public String getCover() {
                return cover;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * One navigation entry: a label, an icon, a link and a link type, all strings that read
         * null when absent.
         */
        public static class NaviBean implements Serializable {
            private String navigationName;
            private String icon;
            private String url;
            private String urlType;

            public String getNavigationName() {
                return navigationName;
            }

            public String getIcon() {
                return icon;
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
