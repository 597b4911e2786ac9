package tv.aniu.dzlc.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One viewpoint (说说) of a transcript list: its id, title and the video it plays.
 */
public class TranscriptItemBean implements MultiItemEntity {
    private long id;
    private String title;
    private String kpcover;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getKpcover() {
        return kpcover;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
