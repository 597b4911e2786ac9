/*
 * Fills the account fields twice. It first uses the user data UserManager already holds, so the
 * screen is not blank. It fills them again from the same getters when updateUser answers, as long
 * as the activity is not finishing.
 */
package tv.aniu.dzlc.main.user.account;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;

/**
 * 账户信息 screen; opened by the avatar and name of the "mine" tab. Shows the signed-in user's
 * account fields as stored, then as the backend answers them.
 */
public class AccountActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initView() {
        setTitleText("账户信息");
        show();
        UserManager.getInstance().updateUser(userInfo -> {
            // The callback can arrive after the user has left, so views of a finishing activity
            // are left untouched.
            if (!isFinishing()) {
                show();
            }
        });
    }

    /**
     * Every field is read afresh from UserManager each time, so the second call shows the updated
     * values.
     */
    private void show() {
        UserManager manager = UserManager.getInstance();
        UserInfo user = manager.getUser();
        Glide.with(this).load(manager.getAvatar()).error(R.drawable.icon_default_aniu).into((ImageView) findViewById(R.id.iv_account_avatar));
        // An empty nickname shows the bare label "昵称：" rather than "null"; the mobile field works
        // the same way.
        text(R.id.tv_account_nickname, "昵称：" + (TextUtils.isEmpty(manager.getNickname()) ? "" : manager.getNickname()));
        text(R.id.tv_account_mobile, "手机号：" + (TextUtils.isEmpty(manager.getMobile()) ? "" : manager.getMobile()));
        text(R.id.tv_account_coin, "牛币：" + manager.getCoin());
        text(R.id.tv_account_coupon, "牛券：" + manager.getCoupon());
        // Only a VIP gets the end date, and it is read from the UserInfo object rather than the
        // manager.
        text(R.id.tv_account_vip, manager.isVip() ? "VIP会员，到期日 " + user.getVipEndDate() : "非VIP会员");
    }

    private void text(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
