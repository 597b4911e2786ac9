package tv.aniu.dzlc.anzt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.robolectric.Robolectric;

import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginActivity;

/**
 * Test steps shared by the tests of the screens the "mine" tab opens, which extend it: a fresh
 * stand-in and signed-out user before each test, signing in through the sign-in screen, opening
 * the tab, following a tap to the screen it starts, and reading a list.
 */
public abstract class MineTabScreens {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        UserManager.getInstance().clearUser();
    }

    /** Signs in as the seeded user 13800000001 through the sign-in screen and the backend. */
    public static void signIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_mobile)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        login.findViewById(R.id.login_submit).performClick();
        RunApp.settle(login::isFinishing);
    }

    /** The main screen on its "mine" tab, past the fast-click window. */
    public static MainActivity openMine() {
        // No room on air, so no live card pulses under the mine tab and idling ends.
        Backend.table("live_rooms").clear();
        MainActivity main = MainActivityTest.open();
        main.findViewById(R.id.tab_me).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    /** The view of the "mine" tab with this id. */
    public static View mineView(MainActivity main, int id) {
        return main.anztUserFragment.getView().findViewById(id);
    }

    /** Starts, as the system would, the screen that the last tap on this activity asked for. */
    public static Activity follow(Activity from) {
        Intent opened = shadowOf(from).getNextStartedActivity();
        // A route names no class: the manifest's intent filters pick the screen.
        String name = opened.getComponent() != null ? opened.getComponent().getClassName()
                : from.getPackageManager().resolveActivity(opened, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name;
        try {
            Class<? extends Activity> screen = Class.forName(name).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, opened).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static Map<String, Object> addRow(String table, Object... keyValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) row.put((String) keyValues[i], keyValues[i + 1]);
        Backend.table(table).add(row);
        return row;
    }

    /** The first list of the screen, laid out on a phone-sized window. */
    public static RecyclerView list(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return find(decor);
    }

    /** The texts of the list's rows, each row's non-empty texts joined by "|". */
    public static List<String> rows(Activity screen) {
        RecyclerView list = list(screen);
        List<String> out = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            texts(list.getChildAt(i), texts);
            out.add(String.join("|", texts));
        }
        return out;
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
