package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * One page of research reports.
 */
public class ReportBean {

    private List<ReportData> content;

    public List<ReportData> getContent() {
        return content;
    }

    /**
     * A report: title, summary, publish time ("yyyy-MM-dd HH:mm:ss"), the author's name and face,
     * and content, its comma-separated image URLs.
     */
    public static class ReportData {
        private String id;
        private String title;
        private String summary;
        private String publishTime;
        private String uname;
        private String uface;
        private String content;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getUname() {
            return uname;
        }

        public String getUface() {
            return uface;
        }

        public String getContent() {
            return content;
        }
    }
}
