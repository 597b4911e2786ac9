/*
 * Launches FollowInvestActivity signed out and with no extras, then picks a criteria tag and
 * checks the matching-products count. tag() lays out the window and searches the list's children
 * for a tv_item whose text equals the name. It returns null until that tag's row exists, which is
 * what the first wait polls for.
 */
package tv.aniu.dzlc.anzt.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.widget.ptrlib.widget.PtrRecyclerView;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.user.UserManager;

/** Picking products by criteria ("我要投资"); the activity has no opener. */
@RunWith(RobolectricTestRunner.class)
public class FollowInvestActivityTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        UserManager.getInstance().clearUser();
    }

    private TextView tag(String name) {
        RecyclerView list = ((PtrRecyclerView) activity.findViewById(R.id.ptrRecyclerView)).getRefreshableView();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // A 4000-pixel-tall layout lets the RecyclerView create more rows, so tags further down
        // can be found.
        root.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(R.id.tv_item);
            if (tv != null && name.equals(tv.getText().toString())) return tv;
        }
        return null;
    }

    @Test
    public void aChosenTagShowsHowManyProductsMatch() {
        activity = Robolectric.buildActivity(FollowInvestActivity.class).setup().get();
        RunApp.settle(() -> tag("短线") != null);
        tag("短线").performClick();
        TextView count = activity.findViewById(R.id.tv_count);
        // The count starts at zero matches, so the wait ends once the chosen tag's count has been
        // shown.
        RunApp.settle(() -> !count.getText().toString().equals("共匹配0个产品"));
        // One more idle runs any callbacks still posted before the final count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("共匹配2个产品", count.getText().toString());
    }
}
