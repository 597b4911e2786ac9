package tv.aniu.dzlc.aniutranscripts;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.bean.TranscriptItemBean;

/**
 * Viewpoint rows: the title over a video cover whose tap the screen turns into playback.
 */
public class AniuTranscriptsMultipleItemQuickAdapter
        extends BaseMultiItemQuickAdapter<TranscriptItemBean, BaseViewHolder> implements LoadMoreModule {

    /** Where the list is shown, e.g. "说说标签页-说说". */
    private final String from;

    public AniuTranscriptsMultipleItemQuickAdapter(String from) {
        this.from = from;
        addItemType(0, R.layout.item_tag_transcript);
        addChildClickViewIds(R.id.prepare_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, TranscriptItemBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
