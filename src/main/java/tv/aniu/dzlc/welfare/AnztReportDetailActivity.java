/*
 * Shows one research report. It reads the id extra from the launching intent and asks AnztApi for
 * that report's detail while a loading dialog is up. It then fills the title, author, publish time
 * and summary views from the answer. The content field holds comma-separated image addresses, and
 * only the first is loaded into the image view with Glide.
 */
package tv.aniu.dzlc.welfare;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.ReportBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;

/**
 * The research report whose id the caller passes as extra "id": its title, author, time, summary
 * and first image.
 */
public class AnztReportDetailActivity extends BaseActivity {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_report_detail;
    }

    @Override
    protected void initView() {
        setTitleText("研究报告");
        // Shown before the request starts and closed in onAfter below, not in onResponse.
        loadingDialog();
        RetrofitHelper.getInstance().getApi(AnztApi.class)
                .getReportDetail(getIntent().getStringExtra("id"))
                .execute(new Callback4Data<ReportBean.ReportData>() {
                    @Override
                    public void onResponse(ReportBean.ReportData report) {
                        super.onResponse(report);
                        ((TextView) findViewById(R.id.report_detail_title)).setText(report.getTitle());
                        ((TextView) findViewById(R.id.report_detail_author)).setText(report.getUname());
                        ((TextView) findViewById(R.id.report_detail_time)).setText(report.getPublishTime());
                        ((TextView) findViewById(R.id.report_detail_summary)).setText(report.getSummary());
                        // A null or empty content skips the image entirely. For example, content
                        // "a.jpg,b.jpg" splits into two parts and only a.jpg is loaded; content
                        // with no comma loads the whole string.
                        if (!TextUtils.isEmpty(report.getContent())) {
                            Glide.with(activity).load(report.getContent().split(",")[0])
                                    .into((ImageView) findViewById(R.id.report_detail_img));
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // Closing here ties the dialog to the callback's end step rather than to
                        // the arrival of a report.
                        closeLoadingDialog();
                    }
                });
    }
}
