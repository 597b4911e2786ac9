/*
 * AnztApi uses its nested TransBean for transcripts/guestList and transcripts/searchByTag, each
 * returning a page of TranscriptItemBean in content.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

import tv.aniu.dzlc.common.bean.TranscriptItemBean;

/**
 * Transcript search result.
 */
public class TranscriptBean {

    public static class DataBean {

        /**
         * One page of viewpoints.
         */
        public static class TransBean {
            private List<TranscriptItemBean> content;

            public List<TranscriptItemBean> getContent() {
                return content;
            }
        }
    }
}
