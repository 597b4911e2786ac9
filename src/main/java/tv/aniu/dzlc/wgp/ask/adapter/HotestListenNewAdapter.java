package tv.aniu.dzlc.wgp.ask.adapter;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.List;

import tv.aniu.dzlc.bean.NewAnswerBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.wgp.R;

/**
 * Answered questions: the question, the advisor and his follow state, and the listen count, which
 * plays the answer's audio.
 * payState is the pay-to-listen state the list starts in; a pay flow in progress holds off reloads.
 */
public class HotestListenNewAdapter extends BaseRecyclerAdapter<NewAnswerBean> {

    private final int payState;
    private MediaPlayer player;

    public HotestListenNewAdapter(Context context, List<NewAnswerBean> data, int payState) {
        super(context, data);
        this.payState = payState;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_find_ask_answer;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int viewType, NewAnswerBean item) {
        holder.setText(R.id.tv_question, item.getContent());
        holder.setText(R.id.tv_advisor, item.getAdvisorName());
        holder.setText(R.id.tv_follow, item.getSubscribe() == 1 ? "已关注" : "关注");
        holder.setText(R.id.tv_listen_count, item.getListenCount() + "人听过");
        holder.getView(R.id.tv_listen_count).setOnClickListener(v -> play(item.getAudioUrl()));
    }

    /** Plays the answer's audio, in place of any answer playing. */
    private void play(String url) {
        stopPlayer();
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
        } catch (java.io.IOException e) {
            stopPlayer();
            return;
        }
        player.setOnPreparedListener(MediaPlayer::start);
        player.prepareAsync();
    }

    public boolean isStartToPay() {
        return payState == 1;
    }

    public void stopPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Sets the follow state of the advisor's rows. */
    public void upDateList(String guestId, int subscribe) {
        for (NewAnswerBean bean : mData) {
            if (bean.getAdvisorAniuUid().equals(guestId)) {
                bean.setSubscribe(subscribe);
            }
        }
        notifyDataSetChanged();
    }
}
