package tv.aniu.dzlc.bean;

/**
 * WeChat's "open app" request read as JSON (message.mediaObject.extInfo), and the extInfo itself:
 * the type, id and url of the page to open.
 */
public class H5OpenAppBean {
    private Message message;
    private String type;
    private String id;
    private String url;

    public Message getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public static class Message {
        private MediaObject mediaObject;

        public MediaObject getMediaObject() {
            return mediaObject;
        }
    }

    public static class MediaObject {
        private String extInfo;

        public String getExtInfo() {
            return extInfo;
        }
    }
}
