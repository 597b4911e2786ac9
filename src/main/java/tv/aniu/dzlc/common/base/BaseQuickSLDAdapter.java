/*
 * Gives BaseQuickAdapter the load-more module, so a subclass only supplies the row layout and the
 * data list and binds its rows.
 */
package tv.aniu.dzlc.common.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * BaseQuickAdapter with the load-more module.
 */
public abstract class BaseQuickSLDAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> implements LoadMoreModule {

    public BaseQuickSLDAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
