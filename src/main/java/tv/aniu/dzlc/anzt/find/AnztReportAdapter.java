/*
 * Binds report entries to item_aniu_report rows. The title, summary, trimmed publish time and
 * author name go in as text, the author's face loads with a default head on error, and the first
 * image from content is shown.
 */
package tv.aniu.dzlc.anzt.find;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.text.TextUtils;

import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.ReportBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;

/**
 * 安牛报告的adapter
 */
public class AnztReportAdapter extends BaseRecyclerAdapter<ReportBean.ReportData> {
    public AnztReportAdapter(Context context, List<ReportBean.ReportData> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_aniu_report;
    }

    @SuppressLint("CheckResult")
    @Override
    public void convert(RecyclerViewHolder holder, int position, int itemViewType, ReportBean.ReportData data) {
        TextView title = holder.getView(R.id.item_report_title);
        TextView guestName = holder.getView(R.id.item_report_guest_name);
        TextView time = holder.getView(R.id.item_report_time);
        TextView content = holder.getView(R.id.item_report_content);
        ImageView guestHead = holder.getView(R.id.item_report_guest_head);
        ImageView imgView = holder.getView(R.id.item_report_img);

        title.setText(data.getTitle());
        content.setText(data.getSummary());
        // Keeps the first 16 characters of publishTime; a null value or one shorter than 16
        // characters throws here.
        time.setText(data.getPublishTime().substring(0, 16));

        guestName.setText(data.getUname());

        // When the load fails, guestHead shows img_default_head.
        RequestBuilder<Drawable> load = Glide.with(mContext)
                .load(data.getUface())
                .error(R.drawable.img_default_head);
        load.into(guestHead);

        // content is a comma-separated list of image URLs, and only the first is loaded. With
        // empty content the image view is cleared.
        if (!TextUtils.isEmpty(data.getContent())) {
            String s2 = data.getContent().split(",")[0];
            Glide.with(mContext).load(s2).error(R.mipmap.zhanweitu).into(imgView);
        } else {
            // Clearing cancels any request left from an earlier bind of this recycled holder, so
            // an old image cannot land in the row after it is bound again.
            Glide.with(mContext).clear(imgView);
            imgView.setImageDrawable(null);
        }
    }
}
