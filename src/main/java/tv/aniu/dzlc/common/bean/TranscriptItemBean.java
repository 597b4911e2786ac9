package tv.aniu.dzlc.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One viewpoint (说说) of a transcript list: its title and the video it plays.
 */
public class TranscriptItemBean implements MultiItemEntity {
    private String title;
    private String kpcover;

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
