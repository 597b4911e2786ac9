/*
 * A guest profile screen that loads one guest's data and shows it as a header with four tabbed
 * content pages. initView reads the "guestId" extra and passes it to getExpertInfo, where it is
 * sent as the aniuUid parameter. The response is stored in bean and fills the header. Only after
 * that does initViewPager build the tabs. The subscribe button needs a logged-in user and a loaded
 * bean: it flips the attention flag locally, then sends the new state to the server through
 * doSubscribe.
 */
package tv.aniu.dzlc.anzt.find;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.aniutranscripts.AniuTranscriptsFragment;
import tv.aniu.dzlc.bean.NewGuestInfoBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.SpannableStringUtils;
import tv.aniu.dzlc.integral.IntegralUtils;
import tv.aniu.dzlc.jingubao.GuestJinGuBaoFragment;
import tv.aniu.dzlc.main.adapter.TitleViewPagerAdapter;
import tv.aniu.dzlc.specialcourse.AniuGuestSpecialCourseFragment;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginManager;
import tv.aniu.dzlc.common.widget.NoScrollViewPager;

public class GuestHomePageActivity extends BaseActivity {
    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private TextView titleSubscribe;
    private AppBarLayout appBarLayout;
    private TextView name;
    private ImageView guestImg;
    private TextView number;
    private TextView popularity;
    private TextView money;
    private TextView funs;
    private TextView intro;
    /**
     * Tab titles and fragments are kept in matching order, so title i labels fragment i.
     */
    private ArrayList<String> stringArrayList = new ArrayList<>();
    private ArrayList<BaseFragment> arrayLisFragment = new ArrayList<>();
    /**
     * Null until the guest-info request succeeds; the subscribe click handler reads it.
     */
    private NewGuestInfoBean bean;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_aniu_guest_home_page;
    }

    @Override
    protected void initView() {
        tabLayout = findViewById(R.id.guest_home_page_tab);
        viewPager = findViewById(R.id.guest_home_page_pager);
        titleSubscribe = findViewById(R.id.guest_home_page_title_subscribe);
        appBarLayout = findViewById(R.id.guest_home_page_appbar);

        name = findViewById(R.id.guest_home_page_name);
        guestImg = findViewById(R.id.guest_home_page_img);
        number = findViewById(R.id.guest_home_page_number);
        popularity = findViewById(R.id.guest_home_page_popularity);
        money = findViewById(R.id.guest_home_page_money);
        funs = findViewById(R.id.guest_home_page_funs);
        intro = findViewById(R.id.guest_home_page_intro);

        appBarLayout.addOnOffsetChangedListener((appBarLayout, i) -> onAppBarScrolled(appBarLayout, i));
        // When AppUtils.appName() returns 2, the subscribe button is hidden here and
        // onAppBarScrolled returns early, so it stays hidden.
        if (AppUtils.appName() == 2) {
            titleSubscribe.setVisibility(View.GONE);
        }
        titleSubscribe.setOnClickListener(subscribeClick);


        // The extra named "guestId" is used as the guest's aniuUid in the info request.
        getExpertInfo(getIntent().getStringExtra("guestId"));
    }

    private void onAppBarScrolled(AppBarLayout appBarLayout, int i) {
        if (AppUtils.appName() == 2) {
            return;
        }
        // AppBarLayout reports an offset of 0 when fully expanded and minus the total scroll range
        // when fully collapsed, so equal magnitudes mean collapsed.
        if (Math.abs(i) == appBarLayout.getTotalScrollRange()) {
            titleSubscribe.setVisibility(View.GONE);
        } else {
            titleSubscribe.setVisibility(View.GONE);
        }
    }

    private View.OnClickListener subscribeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Logged-out users get the login screen; the attention flag is not changed.
            if (!UserManager.getInstance().isLogined()) {
                LoginManager.getInstance().showLogin(activity);
                return;
            }
            // Toggles between 1 and 0; any value other than 1 becomes 1.
            if (bean.getAttention() == 1) {
                bean.setAttention(0);
            } else {
                bean.setAttention(1);
            }
            setSubscribeStatus();
            // Passes the state after the toggle, so increase is 1 when the user now follows the
            // guest and 0 when they do not.
            doSubscribe(bean.getAttention(), bean.getAniuUid(), bean.getId());
        }
    };

    private void setSubscribeStatus() {
    }

    private void doSubscribe(int increase, String guestAniuUid, String guestId) {
        Map<String, String> params = new HashMap<>();
        params.put("guestId", guestId);
        params.put("guestAniuUid", guestAniuUid);
        params.put("userId", UserManager.getInstance().getId() + "");
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        // An increase of 0 sends type "0", and a successful response calls
        // IntegralUtils.addIntegral with "FOLLOW". Any other value sends type "1" with a callback
        // that overrides nothing.
        if (increase == 0) {
            params.put("type", "0");
            RetrofitHelper.getInstance().getApi(AnztApi.class)
                    .editAttention(params)
                    .execute(new Callback4Data<Object>() {
                        @Override
                        public void onResponse(Object data) {
                            IntegralUtils.addIntegral("FOLLOW", null);
                        }
                    });
        } else {
            params.put("type", "1");
            RetrofitHelper.getInstance().getApi(AnztApi.class)
                    .editAttention(params)
                    .execute(new Callback4Data<Object>() {
                    });
        }
    }

    /**
     * Strings of four characters or fewer are returned unchanged. Longer ones are parsed as
     * decimals, divided by 10000, rounded half-up to two places and given the suffix 万. For
     * example, "123456" becomes 12.3456 and then "12.35万". A null string throws on length(), and a
     * non-numeric string longer than four characters throws when parsed.
     */
    private String formatNumber(String str) {
        if (str.length() <= 4) {
            return str;
        }
        // Dividing by 10000 always gives a finite decimal, so the divide with no scale cannot
        // throw.
        return new BigDecimal(str).divide(new BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "万";
    }

    private void getExpertInfo(final String aniuUid) {
        // The dialog is closed again in the callback's onAfter.
        loadingDialog();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("aniuUid", aniuUid);
        // Logged-out requests leave out userAniuUid.
        if (UserManager.getInstance().isLogined()) {
            params.put("userAniuUid", UserManager.getInstance().getAniuUid());
        }
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getGuestInfo(params)
                .execute(new Callback4Data<NewGuestInfoBean>() {
                    @Override
                    public void onResponse(NewGuestInfoBean bean) {
                        super.onResponse(bean);
                        // Stored on the activity so the subscribe click handler can read and
                        // toggle it.
                        GuestHomePageActivity.this.bean = bean;
                        Glide.with(activity).load(GuestHomePageActivity.this.bean.getAvatar()).into(guestImg);
                        name.setText(GuestHomePageActivity.this.bean.getUserName());
                        number.setText("证书编号：" + GuestHomePageActivity.this.bean.getCertificateCode());
                        intro.setText(buildBoldText(GuestHomePageActivity.this.bean.getDetails(), "投顾简介："));
                        popularity.setText(formatNumber(GuestHomePageActivity.this.bean.getReadCount()));
                        money.setText(formatNumber(GuestHomePageActivity.this.bean.getReward()));
                        funs.setText(formatNumber(GuestHomePageActivity.this.bean.getAttCount()));
                        // Tabs are built only after a successful load. initViewPager appends to
                        // the lists without clearing them, so it must run once per activity.
                        initViewPager(aniuUid, GuestHomePageActivity.this.bean.getUid(), GuestHomePageActivity.this.bean.getCertificateCode());
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        closeLoadingDialog();
                    }
                });
    }

    private void initViewPager(String aniuUid, String uid, String certificateCode) {
        stringArrayList.add("观点");
        stringArrayList.add("研究报告");
        stringArrayList.add("金股包");
        stringArrayList.add("课程");

        arrayLisFragment.add(AniuTranscriptsFragment.getInstance(aniuUid));
        arrayLisFragment.add(AnztReportFragment.getInstance(aniuUid));
        arrayLisFragment.add(GuestJinGuBaoFragment.getInstance(aniuUid));
        // The course tab is keyed by uid and certificate code, while the other three tabs use
        // aniuUid.
        arrayLisFragment.add(AniuGuestSpecialCourseFragment.getInstance(uid, certificateCode));

        viewPager.setAdapter(new TitleViewPagerAdapter(getSupportFragmentManager(), arrayLisFragment, stringArrayList));
        // Links the tabs to the pager, so selecting a tab switches the page.
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Returns the prefix in bold black with the text appended after it. Both spans cover 0 to the
     * prefix length; for "投顾简介：" that is 0 to 5. Because they are exclusive-exclusive, the
     * appended text does not inherit them.
     */
    public SpannableStringBuilder buildBoldText(String text, String boldSpanner) {
        SpannableStringBuilder stringBuilder = new SpannableStringUtils.Builder(boldSpanner).build();
        stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0,
                boldSpanner.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), 0,
                boldSpanner.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(text);
        return stringBuilder;
    }
}
