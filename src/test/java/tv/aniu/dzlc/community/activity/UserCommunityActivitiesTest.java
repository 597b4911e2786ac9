/*
 * Drives the three personal lists reached from the mine tab. Each test seeds rows into the backend
 * tables, opens a list, and checks that list's rows as joined strings through the inherited
 * helpers. A tap on a row is checked by the intent it starts.
 */
package tv.aniu.dzlc.community.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tv.aniu.dzlc.anzt.MineTabScreens.addRow;
import static tv.aniu.dzlc.anzt.MineTabScreens.follow;
import static tv.aniu.dzlc.anzt.MineTabScreens.list;
import static tv.aniu.dzlc.anzt.MineTabScreens.mineView;
import static tv.aniu.dzlc.anzt.MineTabScreens.rows;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.anzt.MainActivity;
import tv.aniu.dzlc.anzt.MineTabScreens;
import tv.aniu.dzlc.host.RunApp;

/**
 * The signed-in user's posts, comments and topics, opened from the "mine" tab.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCommunityActivitiesTest extends MineTabScreens {


    /**
     * Signs in first, then clicks the entry view on the mine tab and returns the activity that
     * click starts, as given by follow.
     */
    private static Activity openFromMine(int entry) {
        MineTabScreens.signIn();
        MainActivity main = MineTabScreens.openMine();
        mineView(main, entry).performClick();
        return follow(main);
    }

    @Test
    public void myPostsListTheUsersPostsAndOpenTheirTopic() {
        addRow("community_posts", "id", "p100", "aniuUid", "u1001", "topicId", "t4", "topicTitle", "白酒龙头对比",
                "content", "五粮液估值更低。", "createTime", "2026-12-16 08:00:00");
        // This row has the same topic but another uid, so it belongs to someone else.
        addRow("community_posts", "id", "p101", "aniuUid", "u2002", "topicId", "t4", "topicTitle", "白酒龙头对比",
                "content", "别人的帖子", "createTime", "2026-12-16 09:00:00");
        Activity screen = openFromMine(R.id.tv_publish_posts);
        // The list fills asynchronously, so rows are read only after settle sees at least one.
        RunApp.settle(() -> !rows(screen).isEmpty());
        List<String> rows = rows(screen);
        assertEquals("#白酒龙头对比#|五粮液估值更低。|2026-12-16 08:00:00", rows.get(0));
        assertEquals(3, rows.size());

        // Tapping a post opens its topic: the extra named id carries the post's topicId, not the
        // post id.
        list(screen).getChildAt(0).performClick();
        Intent topic = shadowOf(screen).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("t4", topic.getStringExtra("id"));
    }

    @Test
    public void myCommentsListTheUsersComments() {
        addRow("community_comments", "id", "c100", "aniuUid", "u1001", "postId", "p7", "postContent", "券商板块怎么看？",
                "content", "等待放量。", "createTime", "2026-12-16 08:00:00");
        Activity screen = openFromMine(R.id.tv_posts_comment);
        RunApp.settle(() -> !rows(screen).isEmpty());
        assertEquals("原帖：券商板块怎么看？|等待放量。|2026-12-16 08:00:00", rows(screen).get(0));
    }

    @Test
    public void myTopicsListTheTopicsTheUserHosts() {
        addRow("topics", "id", "t100", "title", "券商并购潮", "aniuUid", "u1001");
        Activity screen = openFromMine(R.id.tv_topic_master);
        // The first expected title is not seeded here, so the list also holds a topic already in
        // the backend's data, and waiting for two rows covers both.
        RunApp.settle(() -> rows(screen).size() == 2);
        assertEquals(List.of("#银行股分红季#", "#券商并购潮#"), rows(screen));
        list(screen).getChildAt(1).performClick();
        assertEquals("t100", shadowOf(screen).getNextStartedActivity().getStringExtra("id"));
    }
}
