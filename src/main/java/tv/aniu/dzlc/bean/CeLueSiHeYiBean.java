/*
 * A page of the user's strategies, as parsed from the server. Each ListDTO holds a strategy's id,
 * name, position, curve date, directive flag, read flag, remaining days, current yield and type
 * icon. The read flag is kept as the server's string and is exposed as a boolean.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * A page of the user's strategies.
 */
public class CeLueSiHeYiBean {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String tpfId;
        private String tpfName;
        private String position;
        private String curveDate;
        private int hasDirective;
        private String isRead;
        private int surplusDays;
        /**
         * currentYield and xslx are public and have no getters, so callers read these fields
         * directly.
         */
        public String currentYield;
        /** Type icon after the name: 1 to 4, -1 for none. */
        public int xslx;

        public String getTpfId() {
            return tpfId;
        }

        public String getTpfName() {
            return tpfName;
        }

        public String getPosition() {
            return position;
        }

        public String getCurveDate() {
            return curveDate;
        }

        public int getHasDirective() {
            return hasDirective;
        }

        /** "1" is read. */
        public boolean getIsRead() {
            // Any value other than "1", including null, reads as unread.
            return "1".equals(isRead);
        }

        /**
         * Takes the string form, so marking a row read means passing "1".
         */
        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public int getSurplusDays() {
            return surplusDays;
        }
    }
}
