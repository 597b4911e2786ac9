/*
 * Response model of collected viewpoints, with getters only: DataBean holds the list, and each
 * ListBean pairs the collected item's dataId with a DataContentMapBean carrying the author's name
 * and face, the title, the content and the insert date as strings.
 */
package tv.aniu.dzlc.common.bean;

import java.util.List;

/**
 * The user's collected viewpoints: a page of items, each with the collected content's fields.
 */
public class NewCollectsBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * A long, so ids beyond the int range are kept.
             */
            private long dataId;
            private DataContentMapBean dataContentMap;

            public long getDataId() {
                return dataId;
            }

            public DataContentMapBean getDataContentMap() {
                return dataContentMap;
            }

            public static class DataContentMapBean {
                private String uname;
                private String title;
                private String content;
                /**
                 * Kept as the text the server sends; no parsing into a date happens here.
                 */
                private String insertDate;
                private String uface;

                public String getUname() {
                    return uname;
                }

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }

                public String getInsertDate() {
                    return insertDate;
                }

                public String getUface() {
                    return uface;
                }
            }
        }
    }
}
