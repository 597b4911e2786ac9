package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * One line of the intraday rise/fall chart: its name, colour, whether it shows, and its points.
 */
public class GphqtjzdfBean {
    private String lxmc;
    private int color;
    private boolean show;
    private List<GpData> datas;

    public String getLxmc() {
        return lxmc;
    }

    public int getColor() {
        return color;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public List<GpData> getDatas() {
        return datas;
    }

    public void setDatas(List<GpData> datas) {
        this.datas = datas;
    }

    /** One point: time (HHmm as a number) and the rise in percent. */
    public static class GpData {
        private int sjInt;
        private String zdf;
        private float zdfFloat;

        public GpData(int sjInt, float zdfFloat) {
            this.sjInt = sjInt;
            this.zdfFloat = zdfFloat;
        }

        public int getSjInt() {
            return sjInt;
        }

        /** The time as HH:mm. */
        public String getFormatTime() {
            return String.format(java.util.Locale.CHINA, "%02d:%02d", sjInt / 100, sjInt % 100);
        }

        public String getZdf() {
            return zdf;
        }

        public float getZdfFloat() {
            return zdfFloat;
        }
    }
}
