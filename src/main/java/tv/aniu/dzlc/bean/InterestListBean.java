/*
 * The outer class is only a container; its Serializable nested InterestBean holds one video's
 * fields, and InterestSubscriptionListBean reuses that type for each collected item.
 */
package tv.aniu.dzlc.bean;

import java.io.Serializable;

/**
 * Short "interest" videos: cover, video, teacher, likes and the top badge.
 */
public class InterestListBean {

    public static class InterestBean implements Serializable {
        /**
         * An int flag, 0 when absent, while the other fields are strings that read null.
         */
        private int recommend;
        /**
         * The like count is text with no setter, so a changed count cannot be written back here.
         */
        private String thumbUp;
        private String teacherName;
        private String insertTime;
        private String avatar;
        private String description;
        private String icon;
        private String videoUrl;

        public int getRecommend() {
            return recommend;
        }

        public String getThumbUp() {
            return thumbUp;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
