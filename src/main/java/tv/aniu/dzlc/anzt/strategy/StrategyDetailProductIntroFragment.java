/*
 * Shows a product's promotional image, scaled to the screen width. getInstance stores the product
 * bean as a Serializable argument. initView takes the first "url" from the onsalepicUrl JSON array
 * and falls back to a plain text search when parsing fails. loadLargeImage downloads the file
 * through Glide and sizes the ImageView before showing it. The contact button opens the contact
 * dialog.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import org.json.JSONArray;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.StrategyProductInfoBean;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.DisplayUtil;

/**
 * 策略产品介绍
 */
public class StrategyDetailProductIntroFragment extends BaseFragment {
	private TextView collectImg;
	private TextView communicateTv;
	private ImageView imgView;

	public static StrategyDetailProductIntroFragment getInstance(StrategyProductInfoBean bean) {
		Bundle bundle = new Bundle();
		// Passing the bean through arguments keeps it available when the fragment is recreated by
		// the system.
		bundle.putSerializable("data", bean);
		StrategyDetailProductIntroFragment fragment = new StrategyDetailProductIntroFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected int getContentViewResourceId() {
		return R.layout.fragment_strategy_product_intro;
	}

	@Override
	protected void initView(View parentView) {
		imgView = parentView.findViewById(R.id.strategy_product_img);
		collectImg = parentView.findViewById(R.id.strategy_product_collect);
		collectImg.setOnClickListener(this);
		communicateTv = parentView.findViewById(R.id.strategy_product_communicate);
		communicateTv.setOnClickListener(this);
		StrategyProductInfoBean productInfoBean = (StrategyProductInfoBean) getArguments().getSerializable("data");
		if (productInfoBean == null) {
			return;
		}
		String jsonStr = productInfoBean.getOnsalepicUrl();
		try {
			JSONArray jsonArray = new JSONArray(jsonStr);
			// Only the first element of the array is used; any further images are ignored.
			loadLargeImage(jsonArray.getJSONObject(0).getString("url"));
		} catch (Exception e) {
			// Fallback when the text isn't a valid JSON array: the text between url":" and the
			// first "}. For {"url":"abc"} start is 2, so the value begins at start + 6 = 8, end is
			// 11, and the result is "abc"; if "} comes too early, nothing loads.
			int start = jsonStr == null ? -1 : jsonStr.indexOf("url\":\"");
			int end = start < 0 ? -1 : jsonStr.indexOf("\"}");
			if (end >= start + 6) {
				loadLargeImage(jsonStr.substring(start + 6, end));
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (AppUtils.isFastDoubleClick()) {
			return;
		}
		if (v.getId() == R.id.strategy_product_collect) {// 收藏产品

		} else if (v.getId() == R.id.strategy_product_communicate) {// 联系客服
			new StrategyGuestDialog(mContext);
		}
	}

	@SuppressLint("CheckResult")
	private void loadLargeImage(String url) {
		Glide.with(mContext).load(url).downloadOnly(new SimpleTarget<File>() {
			@Override
			public void onResourceReady(File resource, Transition<? super File> transition) {
				int realImgWidth = BitmapFactory.decodeFile(resource.getAbsolutePath()).getWidth();
				int realImgHeight = BitmapFactory.decodeFile(resource.getAbsolutePath()).getHeight();
				// Height follows the screen-to-image width ratio. For example, a 1080 px screen
				// and a 540x2000 image give a ratio of 2.0 and a height of 4000.
				float ratio = 1.0f * DisplayUtil.getDisplayWidth() / realImgWidth;
				int h = (int) (realImgHeight * ratio);
				// The height is set before the URI, so the next layout pass uses the scaled size.
				imgView.getLayoutParams().height = h;
				imgView.setImageURI(Uri.fromFile(resource));
			}
		});
	}
}
