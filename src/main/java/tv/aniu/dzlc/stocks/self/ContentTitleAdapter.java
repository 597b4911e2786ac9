/*
 * Shows the frozen left column of the same stock rows, with the name, the code and a sector icon
 * for ntype 3, and an empty footer as the last position. Each stock row gets its own view type
 * equal to its position, so rows are not recycled into each other. Clicks reuse the listener type
 * of ContentNewAdapter, so one handler can serve both columns.
 */
package tv.aniu.dzlc.stocks.self;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.common.widget.AutoFitTextView;

public class ContentTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private OnitemLongClick                               onitemLongClick;
	private int normalType = 0;
	/**
	 * -1 cannot collide with row positions, which serve as the other view types.
	 */
	private int footType   = -1;
	private ContentNewAdapter.OnItemClickClickListener    onItemClickClickListener;
	List<Map<String, Object>> list            = new ArrayList<>();
	private List<String>             heads           = new ArrayList<>();
	String tag;
	private Context   context;

	public ContentTitleAdapter(Context context, String tag) {
		this.tag = tag;
		this.context = context;
	}


	@Override
	public int getItemCount() {
		return list == null ? 0 : list.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// With 3 rows, positions 0 to 2 get types 0 to 2 and position 3 gets -1.
		return position == getItemCount() - 1 ? footType : position;
	}

	private void notifyItemClick(int position, View view) {
		onItemClickClickListener.OnItemClick(position);
	}

	@SuppressLint("RecyclerView")
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
		if (holder2 instanceof FootHolder) {
			return;
		}
		TitleViewHolder holder = (TitleViewHolder) holder2;

		holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				onitemLongClick.lonitemclick(position, holder.itemView);
				return false;
			}
		});

		// The name box is 14dp wide per character, with a cap of four; "ABCDEF" gives 4 times 14dp
		// and a 20dp height.
		int length = Math.min(list.get(position).get("cname")
				.toString()
				.length(), 4);
		LinearLayout.LayoutParams rl =
				(LinearLayout.LayoutParams) holder.stockName.getLayoutParams();
		rl.width = (DisplayUtil.dip2px(14F) * length);
		rl.height = DisplayUtil.dip2px(20F);
		holder.stockName.setTextSize(14F);
		holder.stockName.setText(list.get(position).get("cname")
				.toString());
		holder.stockCode.setText(list.get(position).get("symbol")
				.toString());
		// ntype is stored as a Double, so it is unboxed to double before the int cast.
		if ((int)(double) list.get(position).get("ntype") == 3) {
			holder.banKuaiIcon.setVisibility(View.VISIBLE);
		} else {
			holder.banKuaiIcon.setVisibility(View.GONE);
		}
		// Codes that contain letters are hidden; any other code is shown again, since the view may
		// be reused.
		if (AppUtils.isContainsLetter(list.get(position).get("symbol")
											  .toString())) {
			holder.stockCode.setVisibility(View.GONE);
		}else{
			holder.stockCode.setVisibility(View.VISIBLE);
		}

		holder2.itemView.setOnClickListener(view -> notifyItemClick(position,view));

	}


	@NotNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		// Every type other than -1 is a stock row.
		if (viewType != footType) {
			View inflate = LayoutInflater.from(context)
					.inflate(R.layout.layout_content_self_stock_title, parent, false);
			holder = new TitleViewHolder(inflate);
		} else {
			View inflate = LayoutInflater.from(context)
					.inflate(R.layout.item_self_foot_recyclerview, parent, false);
			holder = new FootHolder(inflate);
		}
		return holder;


	}

	/**
	 * Stores the given list references and redraws every row.
	 */
	public void setDatas(List<Map<String, Object>> list, List<String> heads) {
		this.list = list;
		this.heads = heads;
		notifyDataSetChanged();
	}

	public void setOnItemClickClickListener(ContentNewAdapter.OnItemClickClickListener onItemClickClickListener) {
		this.onItemClickClickListener = onItemClickClickListener;
	}

	public void setOnitemLongClick(OnitemLongClick onitemLongClick) {
		this.onitemLongClick = onitemLongClick;
	}

	class TitleViewHolder extends RecyclerView.ViewHolder {
		AutoFitTextView stockName;
		TextView        stockCode;
		ImageView       banKuaiIcon;

		public TitleViewHolder(View v) {
			super(v);
			stockName = v.findViewById(R.id.stockName);
			stockCode = v.findViewById(R.id.stock_code);
			banKuaiIcon = v.findViewById(R.id.iv_ban_kuai);
			RecyclerView rvItemRight = v.findViewById(R.id.rv_item_right);
		}
	}

	public class FootHolder extends RecyclerView.ViewHolder {

		public FootHolder(View view) {
			super(view);
			LinearLayout layout = (LinearLayout) view;
			layout.removeAllViews();
		}
	}

	public interface OnitemLongClick {

		void lonitemclick(int position, View view);
	}

}
