/*
 * Holds the current user as one process-wide UserInfo that is loaded from storage when the
 * singleton is first requested and is then served by the getters. The record is stored as JSON
 * under "user_info" in EncryptedSharedPreferences. readUserInfo copies an older plain-preference
 * value across on first read, and writeUserInfo removes the plain key after each write. saveUser
 * and the setters update both memory and storage, saveRamUser updates memory only, and clearUser
 * and postUpdateUser announce changes over EventBus. The remaining methods call the login API to
 * refresh the user, upload profile changes or log out.
 */
package tv.aniu.dzlc.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import tv.aniu.dzlc.common.BaseApp;
import tv.aniu.dzlc.common.base.BaseEventBusBean;
import tv.aniu.dzlc.common.bean.UserAddress;
import tv.aniu.dzlc.common.helper.PreferenceHelp;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.listener.OnDataChangedListener;
import tv.aniu.dzlc.common.util.DateUtils;
import tv.aniu.dzlc.common.util.SharedPreferencesUtil;
import tv.aniu.dzlc.common.util.ToastUtil;
import tv.aniu.dzlc.user.bean.UserInfo;
import tv.aniu.dzlc.user.login.LoginApi;
import tv.aniu.dzlc.user.login.LoginManager;

public class UserManager {

    private static final String TAG = "UserManager";
    private static final String SECURE_PREFS_NAME = "secure_user_prefs";
    private volatile static UserManager instance;
    /**
     * Shared in-memory user. It is non-null once getInstance has run, because a null parse result
     * falls back to an empty UserInfo, and clearUser also assigns a fresh one.
     */
    private volatile static UserInfo user;
    /**
     * Created on first use by getSecurePreferences and reused afterwards.
     */
    private volatile static SharedPreferences securePreferences;

    private UserManager() {
    }

    /**
     * Double-checked locking. user is assigned before instance is published, so any caller that
     * sees a non-null instance also sees a loaded user. A null parse result gives an empty,
     * logged-out UserInfo.
     */
    public static UserManager getInstance() {
        if (null == instance) {
            synchronized (UserManager.class) {
                if (null == instance) {
                    user = JSON.parseObject(readUserInfo(), UserInfo.class);
                    if (null == user) {
                        user = new UserInfo();
                    }
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the store with a master key from MasterKeys (AES256-GCM), encrypting preference keys
     * with AES256-SIV and values with AES256-GCM. A failure is logged and rethrown as
     * IllegalStateException, so getInstance and every write fail rather than fall back to plain
     * storage.
     */
    private static SharedPreferences getSecurePreferences() {
        if (securePreferences == null) {
            synchronized (UserManager.class) {
                if (securePreferences == null) {
                    try {
                        Context context = BaseApp.getInstance().getApplicationContext();
                        securePreferences = EncryptedSharedPreferences.create(
                                SECURE_PREFS_NAME,
                                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                                context,
                                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                    } catch (GeneralSecurityException | IOException exception) {
                        Log.e(TAG, "Unable to initialize encrypted user storage", exception);
                        throw new IllegalStateException("Unable to initialize encrypted user storage", exception);
                    }
                }
            }
        }
        return securePreferences;
    }

    /**
     * Reads the encrypted copy first. Only when that key is absent (null, not empty) does it fall
     * back to the PreferenceHelp value.
     */
    private static String readUserInfo() {
        SharedPreferences securePreferences = getSecurePreferences();
        String userInfo = securePreferences.getString("user_info", null);
        if (userInfo != null) {
            return userInfo;
        }

        userInfo = PreferenceHelp.getString("user_info");
        // A non-empty plain value is committed into the encrypted store. "user_info" is removed
        // from the APPLABEL preferences only if that commit succeeded. The plain value is returned
        // either way.
        if (!TextUtils.isEmpty(userInfo) && !"".equals(userInfo)) {
            boolean migrated = securePreferences.edit().putString("user_info", userInfo).commit();
            if (migrated) {
                BaseApp.getInstance().getSharedPreferences(BaseApp.Config.APPLABEL, Context.MODE_PRIVATE)
                        .edit()
                        .remove("user_info")
                        .apply();
            }
        }
        return userInfo;
    }

    /**
     * commit writes synchronously, so a failed save throws before the plain key is removed.
     */
    private static void writeUserInfo(String userInfo) {
        boolean saved = getSecurePreferences()
                .edit()
                .putString("user_info", userInfo)
                .commit();
        if (!saved) {
            throw new IllegalStateException("Unable to persist encrypted user storage");
        }
        BaseApp.getInstance().getSharedPreferences(BaseApp.Config.APPLABEL, Context.MODE_PRIVATE)
                .edit()
                .remove("user_info")
                .apply();
    }

    /**
     * Stores an empty string rather than removing the key. readUserInfo then returns "" from the
     * encrypted store, and no migration runs.
     */
    public void clearUser() {
        user = new UserInfo();
        writeUserInfo("");
        postUpdateUser();
    }

    public String getAniuUid() {
        return user.getAniuUid();
    }

    /**
     * getAuth, getStatus and getZqxs return -1 while logged out, whatever the stored record holds.
     */
    public int getAuth() {
        if (isLogined()) {
            return user.getAuth();
        }
        return -1;
    }

    /**
     * When logged in with a null or empty avatar, a fixed default image address is returned. When
     * logged out, the stored value is returned as is, possibly null.
     */
    public String getAvatar() {
        if (isLogined()) {
            return user.getAvatar() != null && !user.getAvatar().isEmpty() ? user.getAvatar() : "https://cdn.example/default_avatar.jpg";
        } else {
            return user.getAvatar();
        }
    }

    /**
     * A null coin value reads as "0".
     */
    public String getCoin() {
        return user.getCoin() == null ? "0" : user.getCoin();
    }

    public int getCoupon() {
        return user.getCoupon();
    }

    public int getId() {
        return user.getId();
    }

    public String getMobile() {
        return user.getMobile();
    }

    public String getNickname() {
        return user.getNickname();
    }

    public int getStatus() {
        if (isLogined()) {
            return user.getStatus();
        }
        return -1;
    }

    public String getToken() {
        return user.getToken();
    }

    public UserInfo getUser() {
        return user;
    }


    public int getVip() {
        return user.getVip();
    }

    public String getVipEndDate() {
        return user.getVipEndDate();
    }


    public int getZqxs() {
        if (isLogined()) {
            return user.getZqxs();
        }
        return -1;
    }

    public String getZqxsEndDate() {
        return user.getZqxsEndDate();
    }

    /**
     * 是否内部账号
     */
    public boolean isInnerUser() {
        return user.getInnerUser() == 1;
    }

    /**
     * 是否登录
     */
    public boolean isLogined() {
        // Login state rests only on a non-empty getAniuUid(); the token is not checked.
        return !TextUtils.isEmpty(user.getAniuUid());
    }

    /**
     * 是否vip
     */
    public boolean isVip() {
        // VIP requires both the flag to equal 1 and an end date that DateUtils.afterCurrent
        // accepts.
        return user.getVip() == 1 && DateUtils.afterCurrent(user.getVipEndDate());
    }

    /**
     * Any value of 1 or more counts here, while isZqxsPlus accepts only 2.
     */
    public boolean isZqxs() {
        return user.getZqxs() >= 1;
    }

    public boolean isZqxsPlus() {
        return user.getZqxs() == 2;
    }

    public void logout() {
        // The server logout reads the uid before clearUser wipes it, so these two lines must stay
        // in this order. After that, the post alias values are blanked, and EventBus gets a
        // "refresh" event and then an "out" event.
        RetrofitHelper.getInstance().getNewApi(LoginApi.class).logout(getInstance().getAniuUid()).execute(new Callback4Data<>());
        getInstance().clearUser();
        SharedPreferencesUtil.putData("postsAlias", "");
        SharedPreferencesUtil.putData("postsAliasAvatar", "");
        BaseEventBusBean baseEventBusBean = new BaseEventBusBean();
        baseEventBusBean.tag = "refresh";
        EventBus.getDefault().post(baseEventBusBean);
        BaseEventBusBean baseEventBusBean2 = new BaseEventBusBean();
        baseEventBusBean2.tag = "out";
        EventBus.getDefault().post(baseEventBusBean2);
        ToastUtil.showShortText( "账户已登出");
    }

    /**
     * Subscribers receive a Bundle whose action is "userUpdated", not a BaseEventBusBean.
     */
    public void postUpdateUser() {
        Bundle bundle = new Bundle();
        bundle.putString("action", "userUpdated");
        EventBus.getDefault().post(bundle);
    }

    /**
     * Replaces the in-memory user without persisting it. An incoming user with an empty token
     * keeps the previous token.
     */
    public void saveRamUser(UserInfo userInfo) {
        if (null == userInfo) return;

        String token = user.getToken();
        user = userInfo;
        if (TextUtils.isEmpty(user.getToken())) {
            user.setToken(token);
        }
    }

    /**
     * Copies the isFinishedCicInfo, isConfirmed, getManager and getAdvisor values from the current
     * user into the incoming one. It keeps the old token when the new one is empty and then
     * persists the result as JSON. When the setters pass the current user itself, this simply
     * rewrites the stored record.
     */
    public void saveUser(UserInfo userInfo) {
        if (null == userInfo) return;

        String token = user.getToken();
        userInfo.setFinishedCicInfo(user.isFinishedCicInfo()); //保持原状
        userInfo.setConfirmed(user.isConfirmed());
        userInfo.setManager(user.getManager());
        userInfo.setAdvisor(user.getAdvisor());

        user = userInfo;
        if (TextUtils.isEmpty(user.getToken())) {
            user.setToken(token);
        }
        writeUserInfo(JSON.toJSONString(userInfo));
    }

    /**
     * Changes the field in memory, persists the whole user through saveUser, then posts the update
     * event.
     */
    public void setAvatar(String avatar) {
        user.setAvatar(avatar);
        saveUser(user);
        postUpdateUser();
    }

    public void setBirthday(String birthday) {
        saveUser(user);
        postUpdateUser();
    }

    public void setEmail(String email) {
        saveUser(user);
        postUpdateUser();
    }

    public void setNickname(String nickname) {
        user.setNickname(nickname);
        saveUser(user);
        postUpdateUser();
    }

    public void setSex(int sex) {
        saveUser(user);
        postUpdateUser();
    }

    public void setUserAddress(UserAddress userAdderss) {
        saveUser(user);
        postUpdateUser();
    }

    public boolean showSalePoint() {
        return user.getTradePointFlag() == 1;
    }

    /**
     * Refreshes the user with the stored token; LoginManager.getUser delivers the result to the
     * listener.
     */
    public void updateUser(OnDataChangedListener<UserInfo> l) {
        LoginManager.getInstance().getUser(getInstance().getToken(), l);
    }

    public void updateUser(String token, OnDataChangedListener<UserInfo> l) {
        LoginManager.getInstance().getUser(token, l);
    }

    /**
     * Posts the token, the user id and one key/value pair. A key equal to "token" or "userId"
     * overwrites that entry, because the map keeps one value per key. The response goes only to
     * the callback and leaves the stored user unchanged, and an error shows the server message as
     * a toast.
     */
    public void updateUser(String key, String value, OnDataChangedListener<UserInfo> callback) {
        androidx.collection.ArrayMap<String, String> params = new androidx.collection.ArrayMap<>();
        params.put("token", getInstance().getToken());
        params.put("userId", String.valueOf(getInstance().getId()));
        params.put(key, value);
        RetrofitHelper.getInstance().getNewApi(LoginApi.class).postPersonalInfo(params).execute(new Callback4Data<UserInfo>() {
            @Override
            public void onResponse(UserInfo userInfo) {
                if (null != callback) {
                    callback.onDataChanged(userInfo);
                }
            }

            @Override
            public void onError(@NotNull BaseResponse baseResponse) {
                ToastUtil.showShortText(baseResponse.getMsg());
            }
        });
    }
}
