/*
 * Binds NewStrategyBean items to one card layout. The card shows a circular avatar loaded with
 * Glide, the name, the certificate code, the remaining validity days, the last update time cut to
 * 16 characters, and the introduction. Its go button opens the directive page for the item's tpfId
 * with type=1. The three-argument constructor can hide that button, while the two-argument one
 * leaves it shown.
 */
package tv.aniu.dzlc.anzt.newstrategy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.List;

import tv.aniu.dzlc.Constant;
import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.NewStrategyBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.util.IntentUtil;

public class DXBYListAdapter extends BaseRecyclerAdapter<NewStrategyBean> {


    /**
     * The field initializer below runs before this body, so the showGoBtn passed here overrides
     * the default of true.
     */
    public DXBYListAdapter(Context context, List<NewStrategyBean> data, boolean showGoBtn) {
        super(context, data);
        this.showGoBtn = showGoBtn;
    }

    public DXBYListAdapter(Context context, List<NewStrategyBean> data) {
        super(context, data);
    }

    private boolean showGoBtn = true;
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.dxby_content;
    }

    String type;

    @Override
    public void convert(RecyclerViewHolder holder, final int position, int viewType, final NewStrategyBean item) {
        ImageView ivHeader = holder.getView(R.id.iv_header);
        // The same drawable is used while loading, on a failed load, and when the avatar URL is
        // null.
        Glide.with(mContext)
                .load(item.getAvatar())
                .transform(new CircleCrop())
                .placeholder(R.drawable.ugc_icon_anzt)
                .error(R.drawable.ugc_icon_anzt)
                .fallback(R.drawable.ugc_icon_anzt)
                .into(ivHeader);
        holder.setText(R.id.tv_jg_name, item.getTpfName());
        holder.setText(R.id.tv_name_and_aniucode,"投顾编号 "+item.getCertificateCode());
        if (!TextUtils.isEmpty(item.getSurplusDays())) {
            holder.setText(R.id.tv_prescription, "有效期" + item.getSurplusDays() + "天");
        } else {
            holder.setText(R.id.tv_prescription, "");
        }
        // Only values longer than 16 characters are trimmed. For example, a 19-character value
        // keeps its first 16, and a 16-character value is shown as is.
        if (!TextUtils.isEmpty(item.getLatestTradeDate()) && item.getLatestTradeDate().length() > 16)
            holder.setText(R.id.tv_updata_time, "最近更新：" + item.getLatestTradeDate().substring(0, 16));
        else
            holder.setText(R.id.tv_updata_time, "最近更新：" + item.getLatestTradeDate());

        holder.setText(R.id.tv_content, item.getProductIntroduction() );

        // Both branches set visibility because rows are recycled.
        if (!showGoBtn){
            holder.getView(R.id.tv_go).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.tv_go).setVisibility(View.VISIBLE);
        }

        holder.getView(R.id.tv_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.openActivity(mContext, Constant.WARE_DIRECTIVE + "?tpfId=" + item.getTpfId() + "&type=1");
            }
        });
    }
}
