/*
 * Shows the programs that are live now in one of two layouts, picked by the isSingle flag that
 * getInstance stores in the arguments together with a copy of the program list. The flag decides
 * both the content layout and which init method fills it. The two-slot view fills the left slot
 * from the first program and the right slot from the second, or hides the right slot when there is
 * only one program. The single view fills one slot from the first program. Each slot's head
 * background runs the same pulsing animation, which is built once and cached in a field.
 */
package tv.aniu.dzlc.anzt.find;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.AnztDyLivingBean;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.common.widget.CircleImageView;

/**
 * Describe:正在直播
 */

public class ANZTFindLivingFragment extends BaseFragment {

    /**
     * Built on first call and then reused, so every head background shares one AnimationSet. For
     * each one-second cycle the view fades from opaque to clear while growing to 1.2x, then
     * restarts without end. The scale pivot sits at half of 41dp from the view's top-left, which
     * is the centre of a 41dp square.
     */
    private AnimationSet getAnimation() {
        if (animationSet != null) return animationSet;
        animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1, 1.2f,
                1f, 1.2f,
                Animation.ABSOLUTE, DisplayUtil.dip2px(41) / 2,
                Animation.ABSOLUTE, DisplayUtil.dip2px(41) / 2);

        alphaAnimation.setDuration(1000);
        alphaAnimation.setRepeatCount(Animation.INFINITE);                //动画重复次数
        alphaAnimation.setRepeatMode(Animation.RESTART);                  //动画重复模式
        alphaAnimation.setFillAfter(false);

        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatCount(Animation.INFINITE);                //动画重复次数
        scaleAnimation.setRepeatMode(Animation.RESTART);                  //动画重复模式
        scaleAnimation.setFillAfter(false);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        return animationSet;
    }

    /**
     * The list is copied into an ArrayList because Bundle.putSerializable needs a Serializable
     * list; data must not be null and, for the init methods, not empty.
     */
    public static ANZTFindLivingFragment getInstance(boolean isSingle, List<AnztDyLivingBean> data) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSingle", isSingle);
        bundle.putSerializable("data", new ArrayList<>(data));
        ANZTFindLivingFragment fragment = new ANZTFindLivingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewResourceId() {
        // Missing arguments or a false flag both choose the two-slot layout.
        if (getArguments() != null && getArguments().getBoolean("isSingle")) {
            return R.layout.fragment_find_living_single;
        }
        return R.layout.fragment_find_living;
    }

    @Override
    protected void initView(View rootView) {
        // The two-slot path runs only when arguments exist and the flag is false; every other case
        // goes to the single path.
        if (getArguments() != null && !getArguments().getBoolean("isSingle")) {
            initLivingView(rootView);
            return;
        }
        initSingleLivingView(rootView);
    }

    private void initLivingView(View rootView) {
        List<AnztDyLivingBean> data = (List<AnztDyLivingBean>) getArguments().getSerializable("data");
        rootView.findViewById(R.id.find_living_left_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The first program always fills the left slot.
        AnztDyLivingBean left = data.get(0);
        TextView leftRoom = rootView.findViewById(R.id.find_living_left_room);
        TextView leftGuest = rootView.findViewById(R.id.find_living_left_guest);
        TextView leftTime = rootView.findViewById(R.id.find_living_left_time);
        CircleImageView leftHead = rootView.findViewById(R.id.find_living_left_head);
        rootView.findViewById(R.id.find_living_left_head_bg).startAnimation(getAnimation());
        leftRoom.setText(left.getLiveProgramName());
        Glide.with(mContext).load(left.getTeacherIcon()).error(R.drawable.img_default_head).into(leftHead);
        leftGuest.setText(left.getTeacherName());
        leftTime.setText(left.getStartAndEndTime());
        // INVISIBLE keeps the right slot's space, so the left slot does not move when there is
        // only one program.
        if (data.size() == 1) {
            rootView.findViewById(R.id.find_living_right_layout).setVisibility(View.INVISIBLE);
            return;
        }
        AnztDyLivingBean right = data.get(1);
        TextView rightRoom = rootView.findViewById(R.id.find_living_right_room);
        TextView rightGuest = rootView.findViewById(R.id.find_living_right_guest);
        TextView rightTime = rootView.findViewById(R.id.find_living_right_time);
        CircleImageView rightHead = rootView.findViewById(R.id.find_living_right_head);
        // Starts the same cached AnimationSet used by the left slot.
        rootView.findViewById(R.id.find_living_right_head_bg).startAnimation(getAnimation());

        rootView.findViewById(R.id.find_living_right_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        rightRoom.setText(right.getLiveProgramName());
        Glide.with(mContext).load(right.getTeacherIcon()).error(R.drawable.img_default_head).into(rightHead);
        rightGuest.setText(right.getTeacherName());
        rightTime.setText(right.getStartAndEndTime());
    }

    private void initSingleLivingView(View rootView) {
        rootView.findViewById(R.id.find_living_single_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        List<AnztDyLivingBean> data = (List<AnztDyLivingBean>) getArguments().getSerializable("data");
        // Only the first program is shown; any further items are ignored.
        AnztDyLivingBean left = data.get(0);
        TextView singleRoom = rootView.findViewById(R.id.find_living_single_name);
        TextView singleTime = rootView.findViewById(R.id.find_living_single_time);
        CircleImageView head = rootView.findViewById(R.id.find_living_single_head);
        rootView.findViewById(R.id.find_living_single_head_bg).startAnimation(getAnimation());
        singleRoom.setText(left.getLiveProgramName());
        Glide.with(mContext).load(left.getTeacherIcon()).error(R.drawable.img_default_head).into(head);
        singleTime.setText(left.getStartAndEndTime());
    }

    /**
     * Cache filled lazily by getAnimation.
     */
    private AnimationSet animationSet;
}
