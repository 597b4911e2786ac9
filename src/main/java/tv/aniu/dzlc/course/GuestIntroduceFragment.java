/*
 * Parses the session JSON from the "data" argument with GsonUtils. It then writes one text block
 * into the root view, which the layout must provide as a TextView for the cast to work.
 */
package tv.aniu.dzlc.course;

import android.view.View;
import android.widget.TextView;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.DzcjVipLivingDetailBean;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.util.GsonUtils;

/**
 * The "简介" tab of a private course: its subject and guests (argument "data", the session as JSON).
 */
public class GuestIntroduceFragment extends BaseFragment {

    @Override
    protected int getContentViewResourceId() {
        return R.layout.item_courses_text;
    }

    @Override
    protected void initView(View root) {
        DzcjVipLivingDetailBean bean = GsonUtils.getObject(getArguments().getString("data"), DzcjVipLivingDetailBean.class);
        // The subject comes first, then one "嘉宾：" line per guest; e.g. subject A with guests B and
        // C gives "A\n嘉宾：B\n嘉宾：C".
        StringBuilder text = new StringBuilder(bean.getPrgSubject());
        for (DzcjVipLivingDetailBean.AniuGuestInfoListBean guest : bean.getAniuGuestInfoList()) {
            text.append("\n嘉宾：").append(guest.getUserNickName());
        }
        ((TextView) root).setText(text);
    }
}
