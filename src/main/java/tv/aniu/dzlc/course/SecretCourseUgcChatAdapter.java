package tv.aniu.dzlc.course;

import android.content.Context;

import java.util.List;

import tv.aniu.dzlc.bean.LiveChatBean;
import tv.aniu.dzlc.main.live.NewUgcChatAdapter;

/**
 * Chat rows of a private-course room, drawn as those of a live room.
 */
public class SecretCourseUgcChatAdapter extends NewUgcChatAdapter {

    public SecretCourseUgcChatAdapter(Context context, List<LiveChatBean.DataBean> data) {
        super(context, data);
    }
}
