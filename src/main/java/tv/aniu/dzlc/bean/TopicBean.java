/*
 * Shared by community/topic/list and community/topic/my, which give a TopicBean page, and by
 * interest/search and community/topic/detail, which give Topic rows.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * One page of community topics.
 */
public class TopicBean {

    private List<Topic> content;

    public List<Topic> getContent() {
        return content;
    }

    public static class Topic {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
