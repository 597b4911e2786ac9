package tv.aniu.dzlc.user.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.listener.OnDataChangedListener;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.bean.UserInfo;

/**
 * Entry to signing in: opens the sign-in screen and refreshes the stored user from the backend.
 */
public class LoginManager {

    private volatile static LoginManager instance;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * Fetches the user of the token, stores it (with that token when the answer has none),
     * announces the change and hands the user to l, which may be null. On an error nothing changes
     * and l is not called.
     */
    public void getUser(String token, OnDataChangedListener<UserInfo> l) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        RetrofitHelper.getInstance().getNewApi(LoginApi.class).getUserInfo(params).execute(new Callback4Data<UserInfo>() {
            @Override
            public void onResponse(UserInfo user) {
                if (user != null && TextUtils.isEmpty(user.getToken())) {
                    user.setToken(token);
                }
                UserManager.getInstance().saveUser(user);
                UserManager.getInstance().postUpdateUser();
                if (l != null) {
                    l.onDataChanged(user);
                }
            }
        });
    }

    public void showLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
