/*
 * Main screen that fills the base tab host with a discovery page, a market page and a user page,
 * relabels the bottom tabs and shows a one-line rotating message banner. The banner is inflated
 * lazily from a ViewStub the first time mData holds entries, then rebuilt from mData after each
 * click, which consumes the clicked entry. Tab switches hide the banner on the live tab, and an
 * EventBus "userUpdated" bundle triggers getData again.
 */
package tv.aniu.dzlc.anzt;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.aniu.dzlc.AppConstant;
import tv.aniu.dzlc.anzt.find.ANZTFindFragment;
import tv.aniu.dzlc.bean.TextBanner;
import tv.aniu.dzlc.common.BaseApp;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.util.CollectionUtils;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.common.widget.MsgTextSwitcher;
import tv.aniu.dzlc.main.BaseMainActivity;
import tv.aniu.dzlc.stocks.market.SuperStocksFragment;

public class MainActivity extends BaseMainActivity {
    /**
     * Holds the instance handed to the base class in initUserFragment.
     */
    ANZTUserFragment anztUserFragment;
    private MsgTextSwitcher msgTextSwitcher;
    private RecyclerViewHolder textBanner;

    /**
     * Banner entries whose titles feed the switcher; a click removes the entry at the switcher's
     * current index, so the list shrinks as the user follows banners.
     */
    private List<TextBanner> mData = new ArrayList<>();

    @Override
    protected BaseFragment initUserFragment() {
        anztUserFragment = new ANZTUserFragment();
        return anztUserFragment;
    }

    @Override
    protected Fragment initHomeFragment() {
        return new ANZTFindFragment();
    }

    @Override
    protected BaseFragment initSubFragment() {
        return new SuperStocksFragment();
    }

    @Override
    protected void initView() {
        // The base class must run first so the tab views looked up below exist.
        super.initView();

        TextView textMe = findViewById(R.id.tab_me);
        textMe.setText("我的");
        TextView textPro = findViewById(R.id.tab_pro);
        textPro.setText("行情");

        Drawable drawableAn = ContextCompat.getDrawable(this, R.drawable.selector_gupiaozhitou);
        if (drawableAn != null) {
            // setCompoundDrawables draws nothing unless bounds are set, so each icon is sized to
            // its intrinsic minimum before being placed above the text.
            drawableAn.setBounds(0, 0, drawableAn.getMinimumWidth(), drawableAn.getMinimumHeight());
            textMe.setCompoundDrawables(null, drawableAn, null, null);
        }
        Drawable drawableDzlc = ContextCompat.getDrawable(this, R.drawable.selector_stock);
        if (drawableDzlc != null) {
            drawableDzlc.setBounds(0, 0, drawableDzlc.getMinimumWidth(), drawableDzlc.getMinimumHeight());
            textPro.setCompoundDrawables(null, drawableDzlc, null, null);
        }
        TextView textLive = findViewById(R.id.tab_live);
        textLive.setText("直播");
        Drawable drawableLive = ContextCompat.getDrawable(this, R.drawable.selector_live);
        if (drawableLive != null) {
            drawableLive.setBounds(0, 0, drawableLive.getMinimumWidth(), drawableLive.getMinimumHeight());
            textLive.setCompoundDrawables(null, drawableLive, null, null);
        }
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps a second register call from throwing if onCreate runs again
        // on the same instance; onDestroy balances it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onTabchanged() {
        super.onTabchanged();
        // The banner is shown on every tab except the live tab; checkId is the tab id tracked by
        // the base class.
        setBannerShowOrHid(R.id.tab_live != checkId);
    }

    public void setBannerShowOrHid(boolean isShow) {
        if (textBanner == null) {
            return;
        }
        // With no entries the visibility is left alone, so an empty banner is never made visible
        // by a tab switch.
        if (mData != null && !mData.isEmpty()) {
            if (isShow) {
                textBanner.getView(R.id.text_banner).setVisibility(View.VISIBLE);
            } else {
                textBanner.getView(R.id.text_banner).setVisibility(View.GONE);
            }
        }
    }

    private void getData() {
    }

    private void notifyTextSwitcherChanged() {
        // Three entries, for example, give the switcher a list of three titles in mData order.
        if(!CollectionUtils.isEmpty(mData)) {
            List<CharSequence> texts = new ArrayList<>();
            for (TextBanner data : mData) {
                texts.add(data.getTitle());
            }
            // A ViewStub can be inflated only once, so the holder is created on first use and
            // reused afterwards.
            if(textBanner == null) {
                ViewStub stub = findViewById(R.id.vb_msg);
                stub.setLayoutResource(R.layout.home_text_banner);
                View view = stub.inflate();
                textBanner = new RecyclerViewHolder(view);
                msgTextSwitcher = textBanner.getView(R.id.tv_switcher);
                msgTextSwitcher.setOnClickListener(this);
                msgTextSwitcher.setTextColor(ContextCompat.getColor(this,R.color.color_931111_100));
            }else{
                msgTextSwitcher = textBanner.getView(R.id.tv_switcher);
            }
            textBanner.getView(R.id.text_banner).setVisibility(View.VISIBLE);
            msgTextSwitcher.setTexts(texts);
        }else if(textBanner != null) {
            textBanner.getView(R.id.text_banner).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_switcher) {
            int index = msgTextSwitcher.getIndex();
            // An index outside mData returns before notifyTextSwitcherChanged, leaving the banner
            // as it was.
            if (CollectionUtils.isItemInCollection(index, mData)) {
                TextBanner textBanner = mData.remove(index);
                // Targets containing "html" are opened as pages on AN_HOST; anything else launches
                // the portfolio screen through an implicit intent whose action is the application
                // id.
                if (textBanner.getUrl().contains("html")) {
                    IntentUtil.openActivity(activity, AppConstant.AN_HOST + textBanner.getUrl());
                } else {
                    Intent intent = new Intent(BaseApp.Config.APPLICATION_ID);
                    intent.setData(Uri.parse("anzt://myportfolio"));
                    startActivity(intent);
                }
            } else {
                return;
            }
            notifyTextSwitcherChanged();
        } else {
            super.onClick(v);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Bundle v) {
        // Runs on the main thread, so getData may touch views directly.
        if ("userUpdated".equals(v.getString("action"))) {
            getData();
        }
    }

}
