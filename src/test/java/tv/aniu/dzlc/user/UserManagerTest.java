/*
 * Exercises UserManager's session through LoginActivity and the Backend "users" table. setUp
 * starts Backend, installs the key store and calls restart, which nulls UserManager's static
 * fields by reflection so each test begins as a new process would. Tests call restart again
 * partway through to show that state is read back from storage, not held in memory. signIn fills
 * the login form and clicks submit; because the result arrives later, callers settle until the
 * screen finishes or a toast appears.
 */
package tv.aniu.dzlc.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.user.bean.UserInfo;
import tv.aniu.dzlc.user.login.LoginActivity;

/**
 * The user session: sign-in through the stand-in, kept across a restart, refreshed, logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        restart();
    }

    /** Forgets the process state of UserManager, as a new process would. */
    private static void restart() throws Exception {
        // Works only because these three fields are static, so set(null, null) clears them; if one
        // is renamed, getDeclaredField throws and setUp fails.
        for (String name : new String[]{"instance", "user", "securePreferences"}) {
            Field field = UserManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    private static LoginActivity signIn(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_submit).performClick();
        return login;
    }

    @Test
    public void signedInUserStaysAfterRestartUntilLogout() throws Exception {
        LoginActivity login = signIn("13800000001", "123456");
        // LoginActivity finishing is the sign of a successful login.
        RunApp.settle(login::isFinishing);
        assertTrue(UserManager.getInstance().isLogined());

        // After the reset, isLogined and the nickname can only come from what was stored at
        // sign-in.
        restart();
        assertTrue(UserManager.getInstance().isLogined());
        assertEquals("Investor One", UserManager.getInstance().getNickname());
        assertEquals("u1001", UserManager.getInstance().getAniuUid());

        UserManager.getInstance().logout();
        // Local state changes as soon as logout returns, so this is checked before any settling.
        assertFalse(UserManager.getInstance().isLogined());
        // The token is removed from the Backend row later, so the test settles until that key is
        // gone before asserting it.
        RunApp.settle(() -> !Backend.where("users", "aniuUid", "u1001").get(0).containsKey("token"));
        assertFalse(Backend.where("users", "aniuUid", "u1001").get(0).containsKey("token"));
        restart();
        assertFalse(UserManager.getInstance().isLogined());
    }

    @Test
    public void wrongPasswordSignsNobodyIn() {
        LoginActivity login = signIn("13800000001", "wrong");
        RunApp.settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // A failed login shows the toast and keeps the form open.
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().isLogined());
    }

    @Test
    public void updateUserRefreshesTheStoredUserFromTheBackend() throws Exception {
        LoginActivity login = signIn("13800000001", "123456");
        RunApp.settle(login::isFinishing);
        Map<String, Object> row = Backend.where("users", "aniuUid", "u1001").get(0);
        // Changes the Backend row directly, so only a fetch by updateUser can bring the new values
        // into the stored user.
        row.put("nickname", "Renamed");
        row.put("vip", 1);
        row.put("vipEndDate", "2999-01-01 00:00:00");
        // A one-element array lets the callback, which must capture an effectively final variable,
        // hand back the user it receives.
        UserInfo[] got = new UserInfo[1];
        UserManager.getInstance().updateUser(u -> got[0] = u);
        RunApp.settle(() -> got[0] != null);
        assertEquals("Renamed", got[0].getNickname());
        // After the reset, the nickname and VIP state come from storage, which shows updateUser
        // also saved them; the far end date keeps isVip true.
        restart();
        assertEquals("Renamed", UserManager.getInstance().getNickname());
        assertTrue(UserManager.getInstance().isVip());
    }
}
