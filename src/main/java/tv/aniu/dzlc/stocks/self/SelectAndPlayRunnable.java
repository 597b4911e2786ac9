/*
 * Runs the selection step of the play button. It unchecks every row except the chosen position,
 * requests speech text for that row's symbol and ntype, shows the playing icon, reports the row's
 * cname to the play listener and redraws all rows. The chosen row's own "check" value is not
 * changed here.
 */
package tv.aniu.dzlc.stocks.self;

import tv.aniu.dzlc.R;

class SelectAndPlayRunnable implements Runnable {
    final PlayButtonTask playButtonTask;

    SelectAndPlayRunnable(PlayButtonTask playButtonTask) {
        this.playButtonTask = playButtonTask;
    }

    @Override
    public void run() {
        for (int i = 0; i < playButtonTask.playButtonClickListener.adapter.list.size(); i++) {
            if (playButtonTask.playButtonClickListener.position != i) {
                playButtonTask.playButtonClickListener.adapter.list.get(i).put("check", false);
            }
        }
        // ntype arrives as a Double and is cut to an int; a missing or null symbol throws.
        playButtonTask.playButtonClickListener.adapter.getContent(playButtonTask.playButtonClickListener.adapter.list.get(playButtonTask.playButtonClickListener.position).get("symbol").toString(),new Double((Double) playButtonTask.playButtonClickListener.adapter.list.get(playButtonTask.playButtonClickListener.position).get("ntype")).intValue());
        playButtonTask.playButtonClickListener.playIcon.setImageResource(R.mipmap.bofang);
        playButtonTask.playButtonClickListener.adapter.onPlayClickClickListener.OnPlayClick(playButtonTask.playButtonClickListener.adapter.list.get(playButtonTask.playButtonClickListener.position).get("cname").toString());
        playButtonTask.playButtonClickListener.adapter.notifyDataSetChanged();
    }
}
