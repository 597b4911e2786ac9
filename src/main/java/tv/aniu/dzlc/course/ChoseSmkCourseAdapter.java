/*
 * Binds each session in the session-selection list to one row, showing the cover image, title,
 * guest name and a state set by comparing the current time with the session's start and end.
 * Before the start, the row shows a countdown panel that swaps itself for the status label when it
 * reaches zero. While the session runs, only the status label shows, and after the end neither
 * shows. The row's button opens SecretCourseActivity2 for that session's course.
 */
package tv.aniu.dzlc.course;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.SmkListBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.DateUtils;
import tv.aniu.dzlc.common.widget.CountDownView;

public class ChoseSmkCourseAdapter extends BaseRecyclerAdapter<SmkListBean> {


    public ChoseSmkCourseAdapter(Context context, List<SmkListBean> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_chose_smk;
    }

    @Override
    public void convert(RecyclerViewHolder helper, int position, int itemViewType, SmkListBean bean) {
        ImageView cover = helper.getView(R.id.item_chose_smk_cover);
        TextView name = helper.getView(R.id.item_chose_smk_name);
        TextView teacher = helper.getView(R.id.item_chose_smk_teacher);
        TextView status = helper.getView(R.id.item_chose_smk_status);
        LinearLayout download = helper.getView(R.id.item_chose_smk_dwon);
        CountDownView countDownView = helper.getView(R.id.countdownView);

        Glide.with(mContext).load(bean.getIcon()).error(R.mipmap.zhanweitu).into(cover);
        name.setText(bean.getTitle());
        teacher.setText("嘉宾：" + bean.getTeacherName());
        // Takes the first 10 characters of prgDate as the day and appends each clock time plus a
        // ":00" seconds field; substring throws if prgDate is shorter than 10 characters.
        final String startDate = bean.getPrgDate().substring(0, 10);
        final String startTime = startDate + " " + bean.getPrgStartTime() + ":00";
        final String endTime = startDate + " " + bean.getPrgEndTime() + ":00";
        // For an upcoming session, the countdown length is the remaining time in whole seconds: a
        // start 90 minutes away gives 5,400,000 ms / 1000 = 5400 seconds, and the int cast holds
        // for gaps under about 68 years.
        if (System.currentTimeMillis() < DateUtils.parseDate(DateUtils.FORMAT_DATE_TIME, startTime).getTimeInMillis()) {
            download.setVisibility(View.VISIBLE);
            status.setVisibility(View.GONE);
            countDownView
                    .setCountTime((int) ((DateUtils.parseDate(DateUtils.FORMAT_DATE_TIME, startTime).getTimeInMillis() - System.currentTimeMillis()) / 1000))
                    .setHourTvBackgroundRes(R.drawable.bg_red_2_ffffff)
                    .setHourTvTextColorHex("#FFFFFF")
                    .setHourTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                    .setHourTvTextSize(12)
                    .setHourColonTvBackgroundColorHex("#00FFFFFF")
                    .setHourColonTvSize(18, 0)
                    .setHourColonTvTextColorHex("#FF7198")
                    .setHourColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                    .setHourColonTvTextSize(21)
                    .setMinuteTvBackgroundRes(R.drawable.bg_red_2_ffffff)
                    .setMinuteTvTextColorHex("#FFFFFF")
                    .setMinuteTvTextSize(12)
                    .setMinuteColonTvSize(18, 0)
                    .setMinuteColonTvTextColorHex("#FF7198")
                    .setMinuteColonTvTextSize(21)
                    .setSecondTvBackgroundRes(R.drawable.bg_red_2_ffffff)
                    .setSecondTvTextColorHex("#FFFFFF")
                    .setSecondTvTextSize(12)
                    .setColonTvTextColorHex("#B10000")
                    .startCountDown()
                    .setCountDownEndListener(new CountDownView.CountDownEndListener() {
                        @Override
                        public void onCountDownEnd() {
                            // When the countdown reaches zero the session has begun, so the row
                            // switches to the same layout as the in-progress branch without
                            // waiting for a rebind.
                            download.setVisibility(View.GONE);
                            status.setVisibility(View.VISIBLE);
                        }
                    });
        } else {
            // Replaces any end listener left on this recycled view by an earlier binding, so a
            // countdown started for another session cannot flip this row's visibilities.
            countDownView.setCountDownEndListener(new CountDownView.CountDownEndListener() {
                @Override
                public void onCountDownEnd() {
                }
            });
            // A session that has started but not ended shows only the status label; after the end,
            // both the status label and the countdown panel are hidden.
            if (System.currentTimeMillis() < DateUtils.parseDate(DateUtils.FORMAT_DATE_TIME, endTime).getTimeInMillis()) {
                download.setVisibility(View.GONE);
                status.setVisibility(View.VISIBLE);
            } else {
                download.setVisibility(View.GONE);
                status.setVisibility(View.GONE);
            }
        }

        helper.getView(R.id.item_chose_smk_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeated taps so only one detail screen starts, passing the course
                // id and main course id as extras.
                if (AppUtils.isFastDoubleClick()) return;
                mContext.startActivity(new Intent(mContext, SecretCourseActivity2.class)
                        .putExtra("id", bean.getCourseId())
                        .putExtra("mainCourseId", bean.getMainCourseId())
                );
            }
        });
    }
}
