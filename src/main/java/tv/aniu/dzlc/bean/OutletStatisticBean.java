/*
 * The outer class holds no fields; DataBean pairs a GphqtjBean carrying only sj with a ZshqfkBean
 * carrying ltgdm, ltgmc, ltgzdf and fkms. Inside DataBean the simple name GphqtjBean means this
 * nested class, not the top-level one of the same package.
 */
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
            private String sj;

            public String getSj() {
                return sj;
            }
        }

        public static class ZshqfkBean {
            private String ltgdm;
            private String ltgmc;
            /**
             * A double, unlike the string fields, so it reads 0.0 when absent.
             */
            private double ltgzdf;
            private String fkms;

            public String getLtgdm() {
                return ltgdm;
            }

            public String getLtgmc() {
                return ltgmc;
            }

            public double getLtgzdf() {
                return ltgzdf;
            }

            public String getFkms() {
                return fkms;
            }
        }
    }
}
