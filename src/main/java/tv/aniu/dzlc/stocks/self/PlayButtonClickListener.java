package tv.aniu.dzlc.stocks.self;

import android.view.View;
import android.widget.ImageView;

import java.util.Map;

/**
 * Play icon of a row: a tap on the playing row stops the speech, a tap on another row plays its
 * comment.
 */
class PlayButtonClickListener implements View.OnClickListener {
    final ContentNewAdapter adapter;
    final int position;
    final ImageView playIcon;

    PlayButtonClickListener(ContentNewAdapter adapter, int position, ImageView playIcon) {
        this.adapter = adapter;
        this.position = position;
        this.playIcon = playIcon;
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> row = adapter.list.get(position);
        if ((boolean) row.get("check")) {
            adapter.stopVoice();
            row.put("check", false);
            adapter.onPlayClickClickListener.OnPlayClick("");
            adapter.notifyDataSetChanged();
            return;
        }
        row.put("check", true);
        adapter.playPos = position;
        new SelectAndPlayRunnable(new PlayButtonTask(this)).run();
    }
}
