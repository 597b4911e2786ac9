package tv.aniu.dzlc.bean;

/**
 * A message to the user in the message centre; read tells whether it lowers the unread count no
 * more.
 */
public class MessageBean {

    private int id;
    private String title;
    private String content;
    private String createTime;
    private boolean read;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
