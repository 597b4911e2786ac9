/*
 * Holds one record of string fields, a string list and one nested HYXX object, and adds three
 * accessors that compute a value instead of returning stored text. getMarket turns jysjc into a
 * number, getSsztNumber turns sszt into a code string, and getYgrq reformats ygrq through
 * DateUtils on every call. All other getters return their field unchanged, so ygrq is the only
 * field whose setter value does not read back as it was stored.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

import tv.aniu.dzlc.common.util.DateUtils;

public class StockSimpleInfoBean {

    /**
     * setCym stores the caller's list itself, so later edits to that list show through getCym.
     */
    private List<String> cym;

    private String dqbg;

    private String gpmc;

    private String gswz;

    private HYXX hyxx;

    private String id;

    private String jysjc;

    private String jysqc;

    private String ldbkdm;

    private String ldbkmc;

    private String nr;

    private String pyjc;

    private String ssdq;

    private String ssrq;

    private String sszt;

    private String xgsm;

    private String xgx;

    private String yglx;

    private String ygrq;

    private String yy;

    public List<String> getCym() {
        return cym;
    }

    public String getDqbg() {
        return dqbg;
    }

    public String getGpmc() {
        return gpmc;
    }

    public String getGswz() {
        return gswz;
    }

    public HYXX getHyxx() {
        return hyxx;
    }

    public String getId() {
        return id;
    }

    public String getJysjc() {
        return jysjc;
    }

    public String getJysqc() {
        return jysqc;
    }

    public String getLdbkdm() {
        return ldbkdm;
    }

    public String getLdbkmc() {
        return ldbkmc;
    }

    /**
     * 按交易所简称取市场：上海0 深圳1 北京2，其它0
     * @return
     */
    public int getMarket(){
        // A String switch calls jysjc.hashCode(), so jysjc must be set before this is called; a
        // null value throws NullPointerException instead of reaching the fallback below.
        switch (jysjc) {
            case "上海":
                return 0;
            case "深圳":
                return 1;
            case "北京":
                return 2;
        }
        // Any unmatched text lands here and yields 0, the same as 上海, so the result alone cannot
        // tell them apart; for example "上海 " with a trailing space also gives 0.
        return 0;
    }

    public String getNr() {
        return nr;
    }

    public String getPyjc() {
        return pyjc;
    }

    public String getSsdq() {
        return ssdq;
    }

    public String getSsrq() {
        return ssrq;
    }

    public String getSszt() {
        return sszt;
    }


    /**
     * 上市状态 1在市 2未上市 3暂停上市 4退市
     * @return
     */
    public String getSsztNumber() {
        // This check has to come before the switch, because switching on a null String would
        // throw; null and empty both give "2".
        if (sszt==null || sszt.length()==0) {
            return "2";
        }

        switch (sszt) {
            case "在市":
                return "1";
            case "未上市":
                return "2";
            case "暂停上市":
                return "3";
            case "退市":
                return "4";
        }
        // Any other non-empty text falls through to "1", so unknown wording reads as 在市 while a
        // missing value reads as 未上市; for example "退市 " with a trailing space gives "1".
        return "1";
    }

    public String getXgsm() {
        return xgsm;
    }

    public String getXgx() {
        return xgx;
    }

    public String getYglx() {
        return yglx;
    }

    public String getYgrq() {
        // A null date passes through as null; any other value is converted by DateUtils.intToDate
        // and then formatted, so the returned text differs from what setYgrq stored and is rebuilt
        // on each call.
        if (ygrq==null) return null;
        return DateUtils.FORMAT_DAY_DATE_TIME.format(DateUtils.intToDate(ygrq));
    }

    public String getYy() {
        return yy;
    }

    public void setCym(List<String> cym) {
        this.cym = cym;
    }

    public void setDqbg(String dqbg) {
        this.dqbg = dqbg;
    }

    public void setGpmc(String gpmc) {
        this.gpmc = gpmc;
    }

    public void setGswz(String gswz) {
        this.gswz = gswz;
    }

    public void setHyxx(HYXX hyxx) {
        this.hyxx = hyxx;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJysjc(String jysjc) {
        this.jysjc = jysjc;
    }

    public void setJysqc(String jysqc) {
        this.jysqc = jysqc;
    }

    public void setLdbkdm(String ldbkdm) {
        this.ldbkdm = ldbkdm;
    }

    public void setLdbkmc(String ldbkmc) {
        this.ldbkmc = ldbkmc;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public void setPyjc(String pyjc) {
        this.pyjc = pyjc;
    }

    public void setSsdq(String ssdq) {
        this.ssdq = ssdq;
    }

    public void setSsrq(String ssrq) {
        this.ssrq = ssrq;
    }

    public void setSszt(String sszt) {
        this.sszt = sszt;
    }

    public void setXgsm(String xgsm) {
        this.xgsm = xgsm;
    }

    public void setXgx(String xgx) {
        this.xgx = xgx;
    }

    public void setYglx(String yglx) {
        this.yglx = yglx;
    }

    public void setYgrq(String ygrq) {
        this.ygrq = ygrq;
    }

    public void setYy(String yy) {
        this.yy = yy;
    }

    /**
     * Nested record of four strings reached through hyxx; as a non-static inner class, each
     * instance needs an enclosing StockSimpleInfoBean to be created.
     */
    public class HYXX {
        private String bkdm;

        private String gssl;

        private String hymc;

        private String id;

        public String getBkdm() {
            return bkdm;
        }

        public String getGssl() {
            return gssl;
        }

        public String getHymc() {
            return hymc;
        }

        public String getId() {
            return id;
        }

        public void setBkdm(String bkdm) {
            this.bkdm = bkdm;
        }

        public void setGssl(String gssl) {
            this.gssl = gssl;
        }

        public void setHymc(String hymc) {
            this.hymc = hymc;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
