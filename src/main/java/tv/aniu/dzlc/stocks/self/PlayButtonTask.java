package tv.aniu.dzlc.stocks.self;

/**
 * The tap on a row's play icon that {@link SelectAndPlayRunnable} carries out.
 */
class PlayButtonTask {
    final PlayButtonClickListener playButtonClickListener;

    PlayButtonTask(PlayButtonClickListener playButtonClickListener) {
        this.playButtonClickListener = playButtonClickListener;
    }
}
