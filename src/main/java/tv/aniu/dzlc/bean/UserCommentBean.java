package tv.aniu.dzlc.bean;

/**
 * A community comment of the user: its text, the post it answers and its time.
 */
public class UserCommentBean {

    private String postContent;
    private String content;
    private String createTime;

    public String getPostContent() {
        return postContent;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
