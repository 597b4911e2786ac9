/*
 * Checks that the 精品课程 cell of the mine tab's product grid opens the special-course list. The list
 * must show only the signed-in user's courses, and tapping a course must start the web page for
 * its detail.
 */
package tv.aniu.dzlc.main.user.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.aniu.dzlc.anzt.MineTabScreens.addRow;
import static tv.aniu.dzlc.anzt.MineTabScreens.follow;
import static tv.aniu.dzlc.anzt.MineTabScreens.list;
import static tv.aniu.dzlc.anzt.MineTabScreens.mineView;
import static tv.aniu.dzlc.anzt.MineTabScreens.rows;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.anzt.MainActivity;
import tv.aniu.dzlc.anzt.MineTabScreens;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.RunApp;
import tv.aniu.dzlc.web.WebActivity;

/**
 * 精品课程 of the "mine" tab's product grid lists the user's special courses.
 */
@RunWith(RobolectricTestRunner.class)
public class AniuMySpecialCourseActivityTest extends MineTabScreens {


    @Test
    public void specialCoursesOfTheUserAndTheirDetail() {
        // Starts from an empty table so the list can only hold the two rows added here.
        Backend.table("my_special_courses").clear();
        addRow("my_special_courses", "aniuUid", "u1001", "classid", "905", "prgsubject", "量价关系精讲", "teachername", "李老师",
                "qualification", "2", "living", 1);
        // This row belongs to another user; the size of 1 asserted below shows that it is filtered
        // out.
        addRow("my_special_courses", "aniuUid", "u2002", "classid", "906", "prgsubject", "别人的课", "teachername", "赵老师");
        MineTabScreens.signIn();
        MainActivity main = MineTabScreens.openMine();
        View decor = main.getWindow().getDecorView();
        // The decor view is measured and laid out by hand so the product grid gets child views;
        // 4000 pixels of height keeps the grid inside the window.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        View course = ((RecyclerView) mineView(main, R.id.recycler_product)).getChildAt(2);
        assertEquals("精品课程", ((TextView) course).getText().toString());
        course.performClick();
        Activity screen = follow(main);
        assertEquals(AniuMySpecialCourseActivity.class, screen.getClass());

        RunApp.settle(() -> !rows(screen).isEmpty());
        assertEquals(1, rows(screen).size());
        // Each row reads subject|teacher|qualification|live state, so qualification "2" shows as
        // 分析师 and living 1 shows as 直播中.
        assertEquals("量价关系精讲|李老师|分析师|直播中", rows(screen).get(0));
        list(screen).getChildAt(0).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The detail URL carries the course's classid, 905, as its id.
        assertTrue(web.getStringExtra("url").endsWith("/anzt/CourseDetail.html?id=905#/"));
    }
}
