/*
 * Holds the lists of a combined search answer, one list per kind of result, exposed through
 * getters only, together with the nested row types. The stock and sector rows carry a zxg flag
 * with a setter, so a self-select state can be changed on the loaded row itself. NewsBean and
 * FundBean are declared here, but none of the lists holds them.
 */
package tv.aniu.dzlc.wintrader;

import java.util.List;

/**
 * Combined search answer: stocks, sectors (板块), advisors, courses, transcripts and comments.
 */
public class SearchData {

    /**
     * Each list stays null until it is set, so every getter below can return null; check before
     * iterating.
     */
    private List<AniuGpjbxxesBean> aniuGpjbxxes;
    private List<IndexBasePeriodsBean> indexBasePeriods;
    private List<ProductUsersBean> productUsers;
    private List<PrgSchedulesBean> prgSchedules;
    private List<TranscriptsBean> transcripts;
    private List<DianPing> dianPings;

    public List<AniuGpjbxxesBean> getAniuGpjbxxes() {
        return aniuGpjbxxes;
    }

    public List<IndexBasePeriodsBean> getIndexBasePeriods() {
        return indexBasePeriods;
    }

    public List<ProductUsersBean> getProductUsers() {
        return productUsers;
    }

    public List<PrgSchedulesBean> getPrgSchedules() {
        return prgSchedules;
    }

    public List<TranscriptsBean> getTranscripts() {
        return transcripts;
    }

    public List<DianPing> getDianPings() {
        return dianPings;
    }

    /** A stock: gpdm code, gpmc name, zxg 1 when in self-select. */
    public static class AniuGpjbxxesBean {
        private String gpdm;
        private String gpmc;
        /**
         * Changeable through setZxg, so a row's self-select flag can be updated after loading
         * without rebuilding the list.
         */
        private int zxg;

        public String getGpdm() {
            return gpdm;
        }

        public String getGpmc() {
            return gpmc;
        }

        public int getZxg() {
            return zxg;
        }

        public void setZxg(int zxg) {
            this.zxg = zxg;
        }
    }

    /** A sector index: indexcode, indexname, zxg 1 when in self-select. */
    public static class IndexBasePeriodsBean {
        private String indexcode;
        private String indexname;
        /**
         * Same self-select flag as on the stock row, with a setter for in-place updates.
         */
        private int zxg;

        public String getIndexcode() {
            return indexcode;
        }

        public String getIndexname() {
            return indexname;
        }

        public int getZxg() {
            return zxg;
        }

        public void setZxg(int zxg) {
            this.zxg = zxg;
        }
    }

    /**
     * An advisor row carries only a numeric id and the aniuUid string.
     */
    public static class ProductUsersBean {
        private int id;
        private String aniuUid;

        public int getId() {
            return id;
        }

        public String getAniuUid() {
            return aniuUid;
        }
    }

    /**
     * A course row holds its classId and stype, both strings.
     */
    public static class PrgSchedulesBean {
        private String classId;
        private String stype;

        public String getClassId() {
            return classId;
        }

        public String getStype() {
            return stype;
        }
    }

    public static class TranscriptsBean {
        private int id;

        public int getId() {
            return id;
        }
    }

    /**
     * No list in SearchData holds this type; SearchBean keeps one as its news row.
     */
    public static class NewsBean {
        private String id;

        public String getId() {
            return id;
        }
    }

    public static class DianPing {
        private int id;

        public int getId() {
            return id;
        }
    }

    /** A fund: jjdm code, jjmc name. */
    public static class FundBean {
        /**
         * Unlike the other row types, both fields here have setters.
         */
        private String jjdm;
        private String jjmc;

        public String getJjdm() {
            return jjdm;
        }

        public void setJjdm(String jjdm) {
            this.jjdm = jjdm;
        }

        public String getJjmc() {
            return jjmc;
        }

        public void setJjmc(String jjmc) {
            this.jjmc = jjmc;
        }
    }
}
