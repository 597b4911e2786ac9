/*
 * One reply as parsed from the server. replyNickName is the only field with a setter, so it can be
 * filled in after parsing.
 */
package tv.aniu.dzlc.bean;

/**
 * A reply under a chat message.
 */
public class DZCJReplyBean {
    private String id;
    private String targetId;
    /**
     * parentId is an int, while id and targetId are strings.
     */
    private int parentId;
    private String aniuUid;
    private String nickName;
    private String userAvatar;
    private String content;
    private String createTime;
    private String replyNickName;

    public String getId() {
        return id;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getParentId() {
        return parentId;
    }

    public String getAniuUid() {
        return aniuUid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReplyNickName() {
        return replyNickName;
    }

    public void setReplyNickName(String replyNickName) {
        this.replyNickName = replyNickName;
    }
}
