package tv.aniu.dzlc.bean;

/**
 * A community post of the user: its topic, text and time.
 */
public class UserPostBean {

    private String topicId;
    private String topicTitle;
    private String content;
    private String createTime;

    public String getTopicId() {
        return topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
