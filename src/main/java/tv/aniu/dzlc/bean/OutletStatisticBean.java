package tv.aniu.dzlc.bean;

/**
 * Dragon-tiger list statistics of the market.
 */
public class OutletStatisticBean {

    public static class DataBean {
        private GphqtjBean gphqtj;
        private ZshqfkBean zshqfk;

        public GphqtjBean getGphqtj() {
            return gphqtj;
        }

        public ZshqfkBean getZshqfk() {
            return zshqfk;
        }

        public static class GphqtjBean {
        }

        public static class ZshqfkBean {
        }
    }
}
