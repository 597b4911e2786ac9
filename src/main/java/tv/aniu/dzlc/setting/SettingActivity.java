package tv.aniu.dzlc.setting;

import android.view.View;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.user.UserManager;

/**
 * 设置 screen; opened by the settings icon of the "mine" tab. A signed-in user signs out here.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        setTitleText("设置");
        View logout = findViewById(R.id.tv_setting_logout);
        // Settings opens without login; only a signed-in user has something to sign out of.
        logout.setVisibility(UserManager.getInstance().isLogined() ? View.VISIBLE : View.GONE);
        logout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_setting_logout) {
            UserManager.getInstance().logout();
            finish();
        }
    }
}
