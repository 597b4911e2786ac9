/*
 * Binds banner entries to full-size image pages for a banner widget. Each bind loads the entry's
 * cover through Glide with one shared set of RequestOptions. It also hides the title view and
 * routes item clicks to an optional OnBannerClickListener.
 */
package tv.aniu.dzlc.anzt.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.HomeTopDataBean;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.util.GlideRoundTransform;

/**
 * 首页Bannar适配器
 */
public class ANZTHomeBannerAdapter extends BannerAdapter<HomeTopDataBean.DataBean.BannerBean, ANZTHomeBannerAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Built once and reused for every bind: centre crop, a placeholder and error image, high
     * priority, no disk cache and a rounded transform with argument 8.
     */
    private RequestOptions options;

    public ANZTHomeBannerAdapter(Context context, List<HomeTopDataBean.DataBean.BannerBean> datas) {
        super(datas);
        mContext = context;
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.zhanweitu)
                .error(R.mipmap.zhanweitu)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideRoundTransform(8));
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // With a null parent the XML root's layout params are not applied, so match-parent params
        // are set by hand to make the page fill the banner.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_info_banner, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(view);
    }

    /**
     * Optional; while it is null, banner taps are ignored.
     */
    private OnBannerClickListener listener;

    public void setListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    private void onBannerItemClick(HomeTopDataBean.DataBean.BannerBean bannerBean, View view) {
        if (listener != null) {
            listener.onClick(bannerBean);
        }
    }

    @Override
    public void onBindView(ViewHolder holder, HomeTopDataBean.DataBean.BannerBean data, int position, int size) {
        Glide.with(mContext)
                .asBitmap()
                .load(data.getCover())
                .apply(options)
                .into(holder.bg);
        holder.title.setVisibility(View.GONE);
        // The lambda captures this bind's data, so a holder that is bound again reports its
        // current entry.
        holder.itemView.setOnClickListener(v -> {
            onBannerItemClick(data, v);
        });
    }

    public class ViewHolder extends RecyclerViewHolder {
        ImageView bg;
        TextView title;
        TextView content;

        public ViewHolder(View view) {
            super(view);
            bg = view.findViewById(R.id.item_banner_bg);
            title = view.findViewById(R.id.item_banner_title);
            content = view.findViewById(R.id.item_banner_content);
        }
    }

    public interface OnBannerClickListener {
        void onClick(HomeTopDataBean.DataBean.BannerBean data);
    }
}
