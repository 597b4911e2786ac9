package tv.aniu.dzlc.bean;

/**
 * One reply in a chat. parentId is the message or reply it answers; replyNickName, the author of
 * that one, is filled in by the app.
 */
public class DZCJReplyBean {
    private int id;
    private int parentId;
    private String targetId;
    private String aniuUid;
    private String nickName;
    private String userAvatar;
    private String content;
    private String createTime;
    private String replyNickName;

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public String getTargetId() {
        return targetId;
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
