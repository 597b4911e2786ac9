/*
 * Plain data of one page of collected courses, as parsed from the server. content holds the rows,
 * and each row carries the course id, cover, subject, teacher, type and price fields.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * A page of the user's collected courses.
 */
public class AnztSubCourseBean {
    /**
     * getContent returns this list itself, not a copy.
     */
    private List<SubCourseBean> content;

    public List<SubCourseBean> getContent() {
        return content;
    }

    /**
     * One collected course. Price, buy limit and hasBuy stay strings as received, while stype is
     * an int.
     */
    public static class SubCourseBean {
        private String classid;
        private String iconaddress;
        private String prgsubject;
        private String teachername;
        private int stype;
        private String buylimit;
        private String price;
        private String hasBuy;

        public String getClassid() {
            return classid;
        }

        public String getIconaddress() {
            return iconaddress;
        }

        public String getPrgsubject() {
            return prgsubject;
        }

        public String getTeachername() {
            return teachername;
        }

        public int getStype() {
            return stype;
        }

        public String getBuylimit() {
            return buylimit;
        }

        public String getPrice() {
            return price;
        }

        public String getHasBuy() {
            return hasBuy;
        }
    }
}
