/*
 * Binds a collected transcript item to its row. The row shows author name, title, plain-text
 * content, a shortened insert time and a round avatar. All fields come from the item's content
 * map. The content string goes through changeHtml, which strips a few literal tags and entities,
 * and then through Html.fromHtml so that only text is left. The avatar load uses one default icon
 * while loading, on error and for a null URL.
 */
package tv.aniu.dzlc.anzt.subscription;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.bean.NewCollectsBean;

public class SubscriptionTranscriptAdapter extends BaseRecyclerAdapter<NewCollectsBean.DataBean.ListBean> {

    public SubscriptionTranscriptAdapter(Context context, List<NewCollectsBean.DataBean.ListBean> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_subscription_transcripts;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int type, NewCollectsBean.DataBean.ListBean item) {
        // The background is set again on every bind, so a recycled row always ends up white.
        holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFFFFF_100));
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_time = holder.getView(R.id.tv_time);
        ImageView iv_header = holder.getView(R.id.iv_header);

        // The content map is assumed non-null; every field below is read from it.
        NewCollectsBean.DataBean.ListBean.DataContentMapBean dataContentMap = item.getDataContentMap();
        tv_name.setText(dataContentMap.getUname());
        tv_title.setText(dataContentMap.getTitle());
        // Paragraph, line-break and &nbsp; markup is stripped first. Html.fromHtml then drops the
        // remaining tags, and toString keeps plain text only. Null content would throw in
        // changeHtml.
        tv_content.setText(Html.fromHtml(changeHtml(dataContentMap.getContent())).toString());
        // Keeps the characters at indices 2 through 15 of the insert date; a string shorter than
        // 16 characters throws StringIndexOutOfBoundsException.
        tv_time.setText(dataContentMap.getInsertDate().substring(2, 16));
        // Glide fallback covers a null avatar URL, and error covers a failed load; both show the
        // same icon as the placeholder.
        Glide.with(mContext)
                .load(dataContentMap.getUface())
                .transform(new CircleCrop())
                .placeholder(R.drawable.ugc_icon_anzt)
                .error(R.drawable.ugc_icon_anzt)
                .fallback(R.drawable.ugc_icon_anzt)
                .into(iv_header);
    }

    /**
     * replaceAll takes regular expressions, but none of these patterns has special characters, so
     * each one removes its exact text wherever it appears.
     */
    private String changeHtml(String str) {
        return str.replaceAll("<p>", "")
                .replaceAll("<p/>", "")
                .replaceAll("<br/>", "")
                .replaceAll("&nbsp;", "");
    }
}
