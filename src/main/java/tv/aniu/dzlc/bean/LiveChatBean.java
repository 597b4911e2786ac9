package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * Messages of a chat (live room, course, strategy or chief circle).
 */
public class LiveChatBean {

    /**
     * One message: its author, HTML content, time ("yyyy-MM-dd HH:mm:ss"), likes, the stocks it
     * names and its replies (childs). notice is a text the server wants shown after a post.
     */
    public static class DataBean {
        public String notice;
        private String id;
        private String targetId;
        private String aniuUid;
        private String nickName;
        private String userAvatar;
        private String content;
        private String createTime;
        private int upCount;
        private int vipLevel;
        private AuthList authList;
        private List<StocksBean> stocks;
        private List<DZCJReplyBean> childs;

        public String getId() {
            return id;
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

        public int getUpCount() {
            return upCount;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public AuthList getAuthList() {
            return authList;
        }

        public List<StocksBean> getStocks() {
            return stocks;
        }

        public List<DZCJReplyBean> getChilds() {
            return childs;
        }

        /** The author's rights. */
        public static class AuthList {
            private int zqxs;

            public void setZqxs(int zqxs) {
                this.zqxs = zqxs;
            }
        }

        /** A stock named in the message. */
        public static class StocksBean {
        }
    }
}
