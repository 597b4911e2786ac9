/*
 * Shows one strategy's detail screen: a header with the advisor's avatar, name, code and remark,
 * and a pager of strategy tabs. For an unbought product ("hasBuy" false) it adds a buy bar,
 * collect and contact buttons, and an optional product intro page. initView reads the intent
 * extras and then calls getData. The detail response fills the header and builds the pager, first
 * loading product info when only a "productId" extra is given. onClick switches between the intro
 * page and the tabs and opens dialogs. It also flips the collect flag, so it depends on vp,
 * adapter and bean being set by the network callbacks.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.StrategyDetailBean;
import tv.aniu.dzlc.bean.StrategyProductInfoBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.widget.CircleImageView;
import tv.aniu.dzlc.main.adapter.ViewPagerAdapter;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginManager;

/**
 * 策略详情
 */
public class StrategyDXBYDetailActivity extends BaseActivity {

	private static final String TAG = StrategyDetailActivity.class.getSimpleName();
	/**
	 * Title shown once the app bar has scrolled far enough; it starts as the default text and is
	 * replaced by the strategy's getTpfName when the detail arrives.
	 */
	private String name = "策略详情";
	private String strategyId = "";
	private ViewPagerAdapter adapter;
	private TabLayout tabLayout;
	private ViewPager vp;
	private TextView productInfoTv;
	private TextView productTv;
	private String dataType = "1,6";
	private int valuation = 6;
	private TextView collectTv;
	/**
	 * Tab index saved before jumping to the intro page, so "current product" can return to the
	 * same tab.
	 */
	private int chosePos = 0;
	private StrategyProductOperationDialog mOperationDialog;
	private ImageView rightOperation;
	/**
	 * Overwritten from the "hasBuy" extra in initView before getData runs, and then decides
	 * whether product info is used at all.
	 */
	boolean hasBuy = true;
	/**
	 * Product info from the "data" extra or from getProductInfo. While it is null, collecting does
	 * nothing and the operation dialog is opened as not collected.
	 */
	StrategyProductInfoBean bean = null;

	/**
	 * Runs on every app bar offset change: when |offset| is 130 or more the strategy name is
	 * shown, otherwise the default title. For example, -200 shows the name and -50 shows the
	 * default.
	 */
	private void updateTitleOnOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		if (Math.abs(verticalOffset) >= 130) {
			setTitleText(name);
		} else {
			setTitleText("策略详情");
		}
	}

	/**
	 * Fetches the detail for strategyId, adding aniuUid only for a logged-in user so the request
	 * also works anonymously.
	 */
	private void getData() {
		HashMap<String, String> params = new HashMap<>();
		params.put("id", strategyId);
		if (UserManager.getInstance().isLogined()) {
			params.put("aniuUid", UserManager.getInstance().getAniuUid());
		}
		RetrofitHelper
				.getInstance()
				.getNewApi(AnztApi.class)
				.getStrategyDetail(params)
				.execute(new Callback4Data<StrategyDetailBean>() {
					@Override
					public void onResponse(final StrategyDetailBean strategyDetailBean) {
						super.onResponse(strategyDetailBean);
						name = strategyDetailBean.getTpfName();
						initDataView(strategyDetailBean);
						// A bought strategy needs no product info, so the pager is built without
						// the intro page.
						if (hasBuy) {
							initViewPager(strategyDetailBean);
						} else {
							// Unbought: product info comes from the serializable extra first, then
							// from a second request by "productId"; with neither, the pager is
							// built plain.
							bean = (StrategyProductInfoBean) getIntent().getSerializableExtra("data");
							if (bean != null) {
								// hasBuy is false in this branch, so the bean itself is passed.
								judgeProductInfo(strategyDetailBean, hasBuy ? null : bean);
								setCollectBtnStatus(bean.getAttentionFlag());
							} else if (TextUtils.isEmpty(getIntent().getStringExtra("productId"))) {
								// With no product id the header operation button is hidden and
								// bean stays null, so judgeProductInfo builds the plain pager.
								rightOperation.setVisibility(View.GONE);
								judgeProductInfo(strategyDetailBean, hasBuy ? null : bean);
							} else {
								HashMap<String, String> params1 = new HashMap<>();
								params1.put("id", getIntent().getStringExtra("productId"));
								params1.put("token", UserManager.getInstance().getToken());
								params1.put("aniuUid", UserManager.getInstance().getAniuUid());
								RetrofitHelper.getInstance().getNewApi(AnztApi.class).getProductInfo(params1)
										.execute(new Callback4Data<StrategyProductInfoBean>() {
											@Override
											public void onResponse(StrategyProductInfoBean strategyProductInfoBean) {
												// Stored so the collect button and the operation
												// dialog see the fetched flag and id.
												bean = strategyProductInfoBean;
												setCollectBtnStatus(bean.getAttentionFlag());
												judgeProductInfo(strategyDetailBean, hasBuy ? null : bean);
											}

											@Override
											public void onError(BaseResponse response) {
												Log.e(TAG, response.getMsg());
												// On failure the pager is still built, only without
												// the intro page, so the tabs appear either way.
												initViewPager(strategyDetailBean);
											}
										});
							}
						}

					}
				});
	}

	@SuppressLint("SetTextI18n")
	private void initDataView(StrategyDetailBean bean) {
		CircleImageView headView = findViewById(R.id.dxby_master_head);
		Glide.with(activity).load(bean.getAvatar()).error(R.drawable.default_user).into(headView);
		((TextView) findViewById(R.id.dxby_master_name)).setText(bean.getTpfName());
		((TextView) findViewById(R.id.dxby_master_code)).setText("投顾编号  " + bean.getCertificateCode());
		((TextView) findViewById(R.id.dxby_master_msg)).setText(bean.getRemark());
	}

	private void initViewPager(final StrategyDetailBean bean) {
		initViewPager(bean, null);
	}

	/**
	 * Adds the intro page only when product info exists and onsalepicUrl is neither empty nor the
	 * literal "[]". For example, "[]" gives the plain pager and the product switch stays hidden.
	 */
	private void judgeProductInfo(StrategyDetailBean bean, StrategyProductInfoBean bean1) {
		if (bean1 == null) {
			initViewPager(bean);
		} else {
			if (!TextUtils.isEmpty(bean1.getOnsalepicUrl()) && !bean1.getOnsalepicUrl().equals("[]")) {
				findViewById(R.id.strategy_detail_product_layout).setVisibility(View.VISIBLE);
				initViewPager(bean, bean1);
			} else {
				initViewPager(bean);
			}
		}
	}

	/**
	 * Flag 0 shows the uncollected icon and label, and any other value shows the collected state.
	 * setBounds is required because setCompoundDrawables draws with the bounds already set on the
	 * drawable.
	 */
	private void setCollectBtnStatus(int flag) {
		Drawable drawable = ContextCompat.getDrawable(this, flag == 0 ? R.drawable.collect : R.drawable.collected);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		collectTv.setCompoundDrawables(drawable, null, null, null);
		collectTv.setText(flag == 0 ? "收藏" : "取消收藏");
	}

	@Override
	protected void beforeViews() {
		super.beforeViews();
		needInitWindow = true;
	}

	@Override
	protected int getContentViewResourceId() {
		return R.layout.activity_strategy_dxby_detail;
	}

	@SuppressLint("SetTextI18n")
	@Override
	protected void initView() {
		setTitleText("策略详情");
		final AppBarLayout appBarLayout = findViewById(R.id.strategy_detail_appbar);
		appBarLayout.addOnOffsetChangedListener(this::updateTitleOnOffsetChanged);
		// 允许拖动AppBarLayout
		appBarLayout.post(new Runnable() {
			@Override
			public void run() {
				AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout
						.getLayoutParams()).getBehavior();
				// Returning true lets a drag that starts on the app bar itself move it.
				behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
					@Override
					public boolean canDrag(AppBarLayout appBarLayout) {
						return true;
					}
				});
			}
		});

		// 是否展开顶部栏
		appBarLayout.setExpanded(getIntent().getBooleanExtra("expanded", true));

		rightOperation = findViewById(R.id.activity_header_operation);
		rightOperation.setOnClickListener(this);

		strategyId = getIntent().getStringExtra("id");
		productInfoTv = findViewById(R.id.strategy_detail_product_intro);
		productInfoTv.setOnClickListener(this);
		productTv = findViewById(R.id.strategy_detail_product);
		productTv.setOnClickListener(this);
		collectTv = findViewById(R.id.strategy_detail_collect);
		// Must be read before getData, because the response callback branches on it.
		hasBuy = getIntent().getBooleanExtra("hasBuy", true);
		if (hasBuy) {
			findViewById(R.id.strategy_detail_buy_layout).setVisibility(View.GONE);
			findViewById(R.id.strategy_detail_buy_line).setVisibility(View.GONE);
		} else {
			findViewById(R.id.strategy_detail_buy_layout).setVisibility(View.VISIBLE);
			findViewById(R.id.strategy_detail_buy_line).setVisibility(View.VISIBLE);
			// These buttons only respond in unbought mode, where the buy bar is visible.
			findViewById(R.id.strategy_product_communicate).setOnClickListener(this);
			findViewById(R.id.strategy_detail_collect).setOnClickListener(this);
		}
		// Called last so that strategyId, collectTv and rightOperation are set before any response
		// arrives.
		getData();
	}

	@Override
	protected void initWindowStyle() {
		ImmersionBar whiteStatusBar = ImmersionBar.with(this);
		whiteStatusBar.keyboardEnable(false);
		whiteStatusBar.init();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Repeated taps within the debounce window are ignored for every button handled below.
		if (AppUtils.isFastDoubleClick()) {
			return;
		}
		if (v.getId() == R.id.strategy_detail_product_intro) {// 产品介绍
			// Relies on vp and adapter created by initViewPager. It jumps to the last page the
			// adapter reports after setShowInfo(true), where the intro fragment sits, and hides
			// the tabs and the valuation bar.
			chosePos = vp.getCurrentItem();
			adapter.setShowInfo(true);
			vp.setCurrentItem(adapter.getCount() - 1);
			findViewById(R.id.strategy_detail_valuation_layout).setVisibility(View.GONE);
			tabLayout.setVisibility(View.GONE);
			productInfoTv.setTextColor(getResources().getColor(R.color.color_FFFFFF_100));
			productInfoTv.setBackgroundColor(getResources().getColor(R.color.color_B10000_100));
			productTv.setTextColor(getResources().getColor(R.color.color_666666_100));
			productTv.setBackgroundColor(getResources().getColor(R.color.color_FFFFFF_100));
		} else if (v.getId() == R.id.strategy_detail_product) {// 当前产品
			adapter.setShowInfo(false);
			// Restores the tab that was current before the intro page was opened.
			vp.setCurrentItem(chosePos);
			findViewById(R.id.strategy_detail_valuation_layout).setVisibility(View.VISIBLE);
			tabLayout.setVisibility(View.VISIBLE);
			productTv.setTextColor(getResources().getColor(R.color.color_FFFFFF_100));
			productTv.setBackgroundColor(getResources().getColor(R.color.color_B10000_100));
			productInfoTv.setTextColor(getResources().getColor(R.color.color_666666_100));
			productInfoTv.setBackgroundColor(getResources().getColor(R.color.color_FFFFFF_100));
		} else if (v.getId() == R.id.strategy_product_communicate) {
			new StrategyGuestDialog(this);
		} else if (v.getId() == R.id.activity_header_operation) {
			if (mOperationDialog == null) {
				// Created once and then reused. Its collected state is true only when bean exists
				// and its attentionFlag is 1.
				mOperationDialog = new StrategyProductOperationDialog(this, hasBuy, bean == null ? false : bean.getAttentionFlag() == 1 ? true : false);
				mOperationDialog.setListener(new StrategyProductOperationDialog.OnOperationListener() {
					@Override
					public void onOperation(String action) {
						if ("COLLECT".equals(action)) {
							// The dialog's COLLECT action reuses the collect-button branch below.
							onClick(collectTv);
						}
					}
				});
			}
			mOperationDialog.show();
		} else if (v.getId() == R.id.strategy_detail_collect) {
			if (bean == null) {
				return;
			}
			// The flag is only changed for a logged-in user; otherwise the login screen is shown.
			if (!UserManager.getInstance().isLogined()) {
				LoginManager.getInstance().showLogin(this);
				return;
			}

			// The flag is flipped and shown locally before the request, and the request sends the
			// new value. For example, flag 1 becomes 0, the toast shows 取消收藏成功, and attentionFlag
			// "0" is posted.
			if (bean.getAttentionFlag() == 1) {
				toast("取消收藏成功");
				bean.setAttentionFlag(0);
			} else {
				toast("收藏成功");
				bean.setAttentionFlag(1);
			}
			setCollectBtnStatus(bean.getAttentionFlag());
			// 收藏产品
			HashMap<String, String> params = new HashMap<>();
			params.put("aniuUid", UserManager.getInstance().getAniuUid());
			params.put("token", UserManager.getInstance().getToken());
			params.put("productId", bean.getId());
			params.put("attentionFlag", String.valueOf(bean.getAttentionFlag()));
			RetrofitHelper.getInstance().getNewApi(AnztApi.class).addOrDelAttention(params).execute(new Callback4Data());

		}
	}

	/**
	 * Builds four fixed tabs, plus a chat tab when the "showNote" extra is true and seriesId is
	 * not "51". The intro fragment is appended last without a title. For example, with showNote
	 * set, seriesId "12" and product info present, there are 6 fragments and 5 titles.
	 */
	private void initViewPager(final StrategyDetailBean bean, StrategyProductInfoBean strategyProductInfoBean) {
		tabLayout = findViewById(R.id.fund_detail_tab_layout);
		vp = findViewById(R.id.fund_detail_pager);
		final List<String> pageTitles = new ArrayList<>();
		pageTitles.add("大数据");
		pageTitles.add("最新指令");
		pageTitles.add("最新持仓");
		pageTitles.add("调仓明细");
		ArrayList<BaseFragment> fragments = new ArrayList<>();
		StrategyDetailBigDataFragment bigDataFragment = StrategyDetailBigDataFragment.getInstance(strategyId, bean.getPaidType(), bean.getScore(), bean.getRadarMap().getYieldScore(), bean
				.getRadarMap().getYield1yearScore(), bean.getRadarMap().getMaxReleaseDaysScore(), bean.getRadarMap().getMaxWithdrawalScore(), bean.getRadarMap().getReturnScore(), hasBuy);
		fragments.add(bigDataFragment);
		StrategyNewOrderFragment newOrderFragment = StrategyNewOrderFragment.getInstance(strategyId, bean.getPaidType(), hasBuy);
		fragments.add(newOrderFragment);
		StrategyHoldShareFragment profitSwingFragment = StrategyHoldShareFragment.getInstance(strategyId, bean.getPaidType(), hasBuy);
		fragments.add(profitSwingFragment);
		StrategyAdjustDetailFragment adjustDetailFragment = StrategyAdjustDetailFragment.getInstance(strategyId, bean.getPaidType(), hasBuy);
		fragments.add(adjustDetailFragment);
		if (getIntent().getBooleanExtra("showNote", false) && !bean.getSeriesId().equals("51")) {
			pageTitles.add("产品互动");
			fragments.add(StrategyChatFragment.getInstance(strategyId, bean.getCreatorAniuUid()));
		}
		if (strategyProductInfoBean != null) {
			fragments.add(StrategyDetailProductIntroFragment.getInstance(strategyProductInfoBean));
		}
		adapter = new ViewPagerAdapter(getSupportFragmentManager(), pageTitles, fragments);
		vp.setAdapter(adapter);
		// Keeps every page alive, so moving to the intro page and back does not recreate the
		// fragments.
		vp.setOffscreenPageLimit(fragments.size());
		tabLayout.setupWithViewPager(vp);
		// The "index" extra picks the starting page; without it the pager opens on 最新指令.
		int initPos = getIntent().getIntExtra("index", 1);
		vp.setCurrentItem(initPos);
	}

}
