// Sign-in stand-in: this machine lacks the real sign-in service (carrier one-tap, SMS, WeChat), so
// this plain screen signs in with mobile and password through the backend stand-in's LoginApi.login.
package tv.aniu.dzlc.user.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.util.HashMap;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;

/**
 * 登录: a successful sign-in stores the user, announces it and closes the screen.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Both fields are set in initView before any click can arrive, and they are read again on each
     * submit.
     */
    private EditText mobileEdit;
    private EditText passwordEdit;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.start_login_title));
        mobileEdit = findViewById(R.id.login_mobile);
        passwordEdit = findViewById(R.id.login_password);
        // The activity itself is the click listener: onClick sends this button to login and passes
        // every other view on to BaseActivity.
        findViewById(R.id.login_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_submit) {
            login();
        } else {
            super.onClick(v);
        }
    }

    /**
     * Checks the trimmed inputs in order, mobile first, and stops at the first empty one with a
     * toast, so no request is sent. Both values then go as form fields to LoginApi.login.
     */
    private void login() {
        String mobile = mobileEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            toast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            toast("请输入验证码或密码");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        // The loading dialog opens just before the request, and the onAfter override below closes
        // it.
        loadingDialog();
        RetrofitHelper.getInstance().getNewApi(LoginApi.class).login(params).execute(new Callback4Data<UserInfo>() {
            @Override
            public void onResponse(UserInfo user) {
                // The user is saved before postUpdateUser announces the change, so listeners
                // reading UserManager see the new user. The screen then closes.
                UserManager.getInstance().saveUser(user);
                UserManager.getInstance().postUpdateUser();
                finish();
            }

            @Override
            public void onError(BaseResponse response) {
                // On an error the screen stays open and shows the backend's message as a toast, so
                // the user can try again.
                toast(response.getMsg());
            }

            @Override
            public void onAfter() {
                closeLoadingDialog();
            }
        });
    }
}
