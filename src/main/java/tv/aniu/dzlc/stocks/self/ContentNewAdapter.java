/*
 * Shows the data rows of a stock table, one cell per entry in heads, with an empty footer row
 * after the last stock, and reads a stock's commentary aloud. The play path runs getContent, then
 * tts, then getPlayContent, then getTokenAndPlay and startSpeech. Each finished chunk advances
 * index and fetches the next one until playContent is used up, and then endPlayback resets the
 * row. The fields playContent, index, synthesizerHelper and playPos are shared along this chain.
 * stopVoice and tts set playContent to null, and callbacks that are still pending check for that
 * null.
 */
package tv.aniu.dzlc.stocks.self;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fengxu.modulevoice.SynthesizerHelper;

import support.collection.ParamMap;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.AliyunVoiceTokenBean;
import tv.aniu.dzlc.bean.ZnzgData;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseEventBusBean;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.http.retrofit.callback.RetrofitCallBack;
import tv.aniu.dzlc.common.util.ListCacheUtil;
import tv.aniu.dzlc.common.util.ToastUtil;

public class ContentNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private OnitemLongClick onitemLongClick;
	private int             columnCount;
	SynthesizerHelper synthesizerHelper;
	/**
	 * Row whose "check" flag endPlayback clears.
	 */
	int         playPos;
	private int normalType = 0;
	private int footType   = 1;
	OnPlayClickClickListener onPlayClickClickListener;
	/**
	 * Text chunks being spoken, of at most 299 characters each; null means playback was stopped or
	 * never started.
	 */
	private ArrayList<String> playContent;
	private OnItemClickClickListener onItemClickClickListener;
	private boolean                  hasMore         = true;
	private boolean                  fadeTips        = false;
	private Handler                  mHandler        = new Handler(Looper.getMainLooper());
	/**
	 * Each row map must hold "check" as Boolean, "ntype" as Double and "zgzg" as String, because
	 * onBindViewHolder casts all three.
	 */
	List<Map<String, Object>> list            = new ArrayList<>();
	private List<String>             heads           = new ArrayList<>();
	int                              lhdsqx          = 0;//ntype为3时的语音播放权限
	int                              zqxsqx          = 0;//其他类型的语音播放权限
	String tag;

	public ContentNewAdapter(Context context, String tag) {
		this.tag = tag;
		this.context = context;
	}

	/**
	 * Position in playContent of the chunk now being spoken.
	 */
	int  index;
	Context context;

	// 获取文本转语音内容
	final void getContent(String scode,int type) {
		ParamMap map = new ParamMap();
		map.put("sCode", scode);
		map.put("type", type + "");
		RetrofitHelper.getInstance()
				.getNewApi(AnztApi.class)
				.chart(map)
				.execute(new RetrofitCallBack<ZnzgData>() {
					@Override
					public void onResponse(ZnzgData data) {
						// A null response ends here, and data.getData() is assumed non-null.
						if (data==null)return;
						String string = data.getData().getZhsm();
						// Converts the commentary from HTML to plain text, so tags are not spoken.
						String s = Html.fromHtml(string).toString();

						tts(s);
					}

					@Override
					public void onError(@NotNull BaseResponse data) {
						// The error is only shown as a toast; playback state and row checks are
						// left untouched.
						ToastUtil.showLongText(data.getMsg());
					}

					@Override
					public void onAfter() {
					}
				});
	}

	/**
	 * Splits the text at newlines, drops blank lines and slices long lines into 299-character
	 * pieces. Empty text returns null while the field holds an empty list, and tts then stores
	 * that null.
	 */
	private ArrayList<String> getPlayContent(String content) {
		//统一处理语音重要内容 替换<br>
		content = content.replace("<br />", "");
		playContent = new ArrayList();
		if (TextUtils.isEmpty(content)) return null;
		String[] split = content.split("\n");
		for (String s : split) {
			if (!TextUtils.isEmpty(s)) {
				if (s.length() > 299) {
					// Ceiling division: a 650-character line gives 650/299 = 2, remainder 52, so 3
					// pieces: [0,299), [299,598) and [598,650).
					int numPage = s.length() / 299;
					if (s.length() % 299 > 0) numPage++;
					for (int i = 0; i < numPage; i++) {
						int nextPage = (i + 1) * 299;
						if (nextPage > s.length()) nextPage = s.length();
						playContent.add(s.substring(i * 299, nextPage));
					}
				} else {
					playContent.add(s);
				}
			}
		}
		return playContent;
	}

	/**
	 * Fetches a new token for every chunk, caches it under "SPEECHTOKEN", then speaks
	 * playContent[index] unless playback was stopped meanwhile. It expects index to be in range.
	 * On an error the row is unchecked and the listener is told that playback ended.
	 */
	private void getTokenAndPlay() {
		RetrofitHelper.getInstance()
				.getNewApi(AnztApi.class)
				.aliyunVoiceToken()
				.execute(new Callback4Data<AliyunVoiceTokenBean>() {
					@Override
					public void onResponse(AliyunVoiceTokenBean aliyunVoiceTokenBean) {
						//保存Token
						if (aliyunVoiceTokenBean == null || playContent == null) return;
						ListCacheUtil.saveValueToJsonFile("SPEECHTOKEN", JSON.toJSONString(aliyunVoiceTokenBean), null);
						// index stays in range because onFinishPlay only calls back here after
						// checking size() > index.
						startSpeech(aliyunVoiceTokenBean.getToken(), playContent.get(index));
					}


					@Override
					public void onError(@NotNull BaseResponse data) {
						if (playContent == null) return;
						endPlayback();
					}

				});


	}

	/**
	 * Every branch first resets visibility, because recycled cells keep the state of earlier rows.
	 * Signed values turn green when negative, red when positive and dark when zero.
	 */
	private void setItemStyle(TextView tabView, ImageView iv, String key, String value, boolean check, double ntype, String zgzg) {
		tabView.setVisibility(View.VISIBLE);
		iv.setVisibility(View.GONE);
		switch (key) {
			case "zysrzz":
			case "jlrzz":
			case "mllzz":
				tabView.setGravity(Gravity.END);
				try {
					if ("-".equals(value)) {
						tabView.setTextColor(0xFF2D2E38);
					} else {
						// Example: "0.04" formats to "0.0", which isZeroPercent counts as zero, so
						// it is dark; "-0.04" formats to "-0.0", which contains "-", so it is
						// green.
						String toZeroPoint1 = String.format("%.1f", Double.parseDouble(value));
						tabView.setText(toZeroPoint1 + "%");
						if (toZeroPoint1.contains("-")) {
							tabView.setTextColor(0xFF33AA11);
						} else if (toZeroPoint1.contains("/")) {
							tabView.setTextColor(0xFF2D2E38);
						} else if (isZeroPercent(toZeroPoint1)) {
							tabView.setTextColor(0xFF2D2E38);
						} else {
							tabView.setTextColor(0xFFC64F47);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case "zdf12m":    //12月涨跌幅 保留两位小数
				tabView.setGravity(Gravity.END);
				try {
					if ("-".equals(value)) {
						tabView.setTextColor(0xFF2D2E38);
					} else {
						// The value is a fraction, so 0.1234 becomes "12.34%".
						String yieldRate = String.format("%.2f", Double.parseDouble(value) * 100);
						tabView.setText(yieldRate + "%");
						if (yieldRate.contains("-")) {
							tabView.setTextColor(0xFF33AA11);
						} else if (yieldRate.contains("/")) {
							tabView.setTextColor(0xFF2D2E38);
						} else if (isZeroPercent(yieldRate)) {
							tabView.setTextColor(0xFF2D2E38);
						} else {
							tabView.setTextColor(0xFFC64F47);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case "score":
				tabView.setTextColor(0xFF2D2E38);
				break;
			case "hsl":
				// The "-" placeholder and negative rates are left without a percent sign.
				if (!value.contains("-")) {
					tabView.setText(value + "%");
				}
				break;
			case "syl":
				//负值显示为亏损
				if (value.contains("-")) {
					tabView.setText("亏损");
				}
				break;
			case "yybf":
				//语音播放
				if ("1".equals(zgzg)) {
					tabView.setVisibility(View.GONE);
					if (check) {
						iv.setImageResource(R.mipmap.bofang);
					} else {
						iv.setImageResource(R.mipmap.erji);
					}
					if (ntype == 3) {
						if (lhdsqx == 1) {
							iv.setVisibility(View.VISIBLE);
						} else {
							iv.setVisibility(View.GONE);
						}
					} else {
						if (zqxsqx == 1) {
							iv.setVisibility(View.VISIBLE);
						} else {
							iv.setVisibility(View.GONE);
						}
					}

				} else {
					iv.setVisibility(View.GONE);
					tabView.setVisibility(View.GONE);
				}

				break;
			case "increase":
				tabView.setTextColor(Color.WHITE);
				tabView.setGravity(Gravity.CENTER);
				// The value "-100.0" shows as "--" on grey; any other value is coloured by its
				// sign on the background, not the text.
				if ("-100.0".equals(value)) {
					tabView.setText("--");
					tabView.setBackgroundColor(0xFF8A8A8A);
				} else {
					tabView.setText(value + "%");
					if (value.contains("-")) {
						tabView.setBackgroundColor(0xFF33AA11);
					} else if (isZeroPercent(value)) {
						tabView.setBackgroundColor(0xFFB8B9BF);
					} else {
						tabView.setBackgroundColor(0xFFDD2200);
					}
				}
				break;
			default:
				tabView.setGravity(Gravity.END);
				tabView.setTextColor(0xFF2D2E38);
				break;
		}
	}

	/**
	 * Strips "%" and compares by numeric value, so "0.00" and "0" both count as zero. Null or
	 * empty returns true, and non-numeric text makes BigDecimal throw NumberFormatException to the
	 * caller.
	 */
	private boolean isZeroPercent(String string) {
		boolean result = true;
		if (null != string && !string.isEmpty()) {
			String s1 = string.replace("%", "");
			BigDecimal bigDecimal1 = new BigDecimal(s1);
			BigDecimal bigDecimal3 = new BigDecimal("0");
			result = bigDecimal3.compareTo(bigDecimal1) == 0 ? true : false;
		}
		return result;
	}

	// 用token合成并播放文本
	private void startSpeech(String token, String text) {

		if (TextUtils.isEmpty(text)) return;
		// The previous session is released before the new one replaces it.
		if (synthesizerHelper != null) {
			synthesizerHelper.release();
		}
		// 自定义回调监听函数
		SynthesizerHelper.Callback callback = new SynthesizerHelper.Callback() {
			@Override
			public void onBinaryReceived(byte[] data, int soundSize) {
				super.onBinaryReceived(data, soundSize);
				//音频数据回调
				if (context == null) {
					synthesizerHelper.release();
				}
			}

			@Override
			public void onTaskFailed(String taskId, int errorCode) {
				super.onTaskFailed(taskId, errorCode);
				//出现错误回调
			}

			//播放完成度回调
			@Override
			public void onFinishPlay() {
				//播放结束回调，停止播放按钮图标
				if (playContent == null) {
					endPlayback();
				} else {
					//多句播放叠加
					index++;
					if (playContent.size() > index) {
						//获取token后播放下一段
						getTokenAndPlay();
					} else {
						endPlayback();//播放完毕释放资源
					}
				}


			}
		};


		synthesizerHelper = new SynthesizerHelper(text, callback, token);
	}

	@Override
	public int getItemCount() {
		// One extra position holds the footer, and a null list shows nothing at all.
		return list == null ? 0 : list.size() + 1;

	}

	@Override
	public int getItemViewType(int position) {
		// With 5 rows the count is 6, so position 5 is the footer.
		return position == getItemCount() - 1 ? footType : normalType;
	}

	public boolean isFadeTips() {
		return fadeTips;
	}

	@SuppressLint("RecyclerView")
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
		if (holder2 instanceof FootHolder) {
			return;
		}
		holder2.itemView.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				// The listeners capture the bound position, and notifyDataSetChanged rebinds them.
				// Returning false marks the long press as not consumed.
				onitemLongClick.lonitemclick(position, holder2.itemView);

				return false;
			}
		});

		ContentViewHolder holder = (ContentViewHolder) holder2;
		holder.itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onItemClickClickListener.OnItemClick(position);

			}
		});

		// Cells beyond the number of heads are hidden, because the layout can hold more cells than
		// there are columns.
		for (int i = 0; i < holder.contentLayout.getChildCount(); i++) {
			View childAt = holder.contentLayout.getChildAt(i);

			if (i >= heads.size()) {
				childAt.setVisibility(View.GONE);
			} else {
				TextView tabView = childAt.findViewById(R.id.tabView);
				ImageView iv = childAt.findViewById(R.id.iv);
				String key = heads.get(i);
				String value = "-";
				// A missing key or a null value throws here, which leaves the "-" placeholder.
				try {
					value = list.get(position).get(key).toString();
				} catch (Exception e) {
				}
				if ("yybf".equals(key)) {
					value = "语音播放";
				}
				tabView.setText(value);

				// A row that lacks "check" or "ntype" fails on unboxing, since neither is
				// null-checked.
				setItemStyle(tabView, iv, key, value, (boolean) list.get(position).get("check"), (double) list.get(position).get("ntype"), (String) list.get(position).get("zgzg"));
				iv.setOnClickListener(new PlayButtonClickListener(ContentNewAdapter.this, position, iv));
			}
		}

	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		if (viewType == normalType) {
			View inflate = LayoutInflater.from(context)
					.inflate(R.layout.layout_item_self_stock_content, parent, false);
			holder = new ContentViewHolder(inflate);
		} else {
			View inflate = LayoutInflater.from(context)
					.inflate(R.layout.item_self_foot_recyclerview, parent, false);
			holder = new FootHolder(inflate);
		}
		return holder;
	}

	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	/**
	 * Stores the given list references. l and z become the voice permissions for ntype 3 and for
	 * other types, and every row is redrawn.
	 */
	public void setDatas(List<Map<String, Object>> list, List<String> heads, int l, int z) {
		this.list = list;
		this.heads = heads;
		lhdsqx = l;
		zqxsqx = z;
		notifyDataSetChanged();
	}

	public void setOnItemClickClickListener(OnItemClickClickListener onItemClickClickListener) {
		this.onItemClickClickListener = onItemClickClickListener;
	}

	public void setOnPlayClickClickListener(OnPlayClickClickListener onPlayClickClickListener) {
		this.onPlayClickClickListener = onPlayClickClickListener;
	}

	public void setOnitemLongClick(OnitemLongClick onitemLongClick) {
		this.onitemLongClick = onitemLongClick;
	}

	/**
	 * Ends playback: posts a "clear" event, unchecks the row at playPos, sends the listener an
	 * empty string, redraws, releases the session and resets index.
	 */
	private void endPlayback() {
		BaseEventBusBean bean = new BaseEventBusBean();
		bean.tag = "clear";
		EventBus.getDefault().post(bean);
		// playPos must be a valid row index and the play listener must be set.
		list.get(playPos).put("check", false);
		onPlayClickClickListener.OnPlayClick("");
		notifyDataSetChanged();
		if (synthesizerHelper != null) synthesizerHelper.release();
		index = 0;
	}

	/**
	 * Acts only when a session exists; clearing playContent makes a pending token response return
	 * early and makes onFinishPlay go to endPlayback.
	 */
	public void stopVoice() {
		if (synthesizerHelper != null) {
			synthesizerHelper.release();
			playContent = null;
			index = 0;
		}


	}

	public void tts(String text) {
		// Resets the chunk position, releases any running session, adds a fixed greeting in front
		// of the text and starts the token and play chain from chunk 0.
		index = 0;
		if (synthesizerHelper != null) {
			synthesizerHelper.release();
			playContent = null;
			index = 0;
		}
		// Nulling the helper keeps startSpeech from releasing the same session twice.
		synthesizerHelper = null;
		text = "大家好，我是林哥。" + text;
		playContent = getPlayContent(text);
		getTokenAndPlay();
	}

	class ContentViewHolder extends RecyclerView.ViewHolder {
		LinearLayout contentLayout;

		public ContentViewHolder(View v) {
			super(v);

			contentLayout = v.findViewById(R.id.content_item_layout);
			v.findViewById(R.id.layout1).setVisibility(View.GONE);
		}
	}

	/**
	 * Clears all children so the footer is an empty row; the inflated root must be a LinearLayout
	 * or the cast fails.
	 */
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

	public interface OnPlayClickClickListener {

		void OnPlayClick(String result);
	}

	public interface OnItemClickClickListener {

		void OnItemClick(int pos);
	}

}
