/*
 * The outer class is an empty container; DataBean is one message with its author, text, time, vote
 * count, an AuthList of rights and lists of replies and stocks. Only vipLevel and AuthList.zqxs
 * can be changed after filling; the other private fields are read through getters.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * Messages of a chat (product interaction, live room, training camp).
 */
public class LiveChatBean {

    /** One message with its replies. */
    public static class DataBean {
        /**
         * The only public field, with no getter, so it is read and written directly.
         */
        public String notice;
        private String id;
        private String targetId;
        private String aniuUid;
        private String nickName;
        private String userAvatar;
        private String content;
        private String createTime;
        /**
         * Reads 0 when unset; setVipLevel overwrites it.
         */
        private int vipLevel;
        private int upCount;
        private AuthList authList;
        /**
         * Replies use the separate DZCJReplyBean type; null when none were set.
         */
        private List<DZCJReplyBean> childs;
        private List<StocksBean> stocks;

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

        public int getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public int getUpCount() {
            return upCount;
        }

        public AuthList getAuthList() {
            return authList;
        }

        public List<DZCJReplyBean> getChilds() {
            return childs;
        }

        public List<StocksBean> getStocks() {
            return stocks;
        }

        /** The rights of the writer. */
        public static class AuthList {
            private int zqxs;

            public void setZqxs(int zqxs) {
                this.zqxs = zqxs;
            }
        }

        /** A stock named in a message. */
        public static class StocksBean {
        }
    }
}
