package tv.aniu.dzlc.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import tv.aniu.dzlc.anzt.SplashActivity;

/**
 * The run command (README): starts the app under Robolectric with the stand-ins, from the launcher
 * or from the route given in -Droute, prints the texts of the screen it reaches and writes
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    /** Polls the main looper until the condition holds or about five seconds pass. */
    public static void settle(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Like {@link #settle}, for screens whose Choreographer is paused (see run()): each poll moves
     * the clock by one frame, so the frame that lifts a layout's sync barrier runs and the posted
     * answers behind it are handled, while an endless animation draws one frame per poll.
     */
    public static void settleFrames(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void run() throws Exception {
        System.out.println("backend stand-in: " + Backend.start());
        // Frames run only when the clock moves, so an endless animation (the home tab's live
        // cards) cannot keep the looper busy; the screen is laid out by hand below.
        ShadowChoreographer.setPaused(true);
        FakeAndroidKeyStore.install();
        String route = System.getProperty("route", "");
        Activity activity;
        if (route.isEmpty()) {
            activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            long end = System.currentTimeMillis() + 2500;
            settle(() -> System.currentTimeMillis() > end);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                System.out.println("splash opened: " + next);
                activity = open(next);
            }
        } else {
            activity = open(new Intent("me.galsaren.app.gupiaozhitou", Uri.parse(route)));
        }
        long end = System.currentTimeMillis() + 1500;
        settleFrames(() -> System.currentTimeMillis() > end);
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            root = dialog.getWindow().getDecorView();
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        System.out.println("screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
        if (root != activity.getWindow().getDecorView()) {
            System.out.println("dialog:");
            print(root);
        }
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/screen.png");
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        ResolveInfo info = androidx.test.core.app.ApplicationProvider.getApplicationContext()
                .getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new IllegalStateException("no screen is registered for " + intent);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
