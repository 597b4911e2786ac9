/*
 * Submit handler for the comment dialog that builds the save request for one room and hands the
 * reply to CommentSaveCallback, which puts the comment into the list at the stored row position.
 */
package tv.aniu.dzlc.anzt.find;

import android.text.TextUtils;
import android.util.ArrayMap;

import tv.aniu.dzlc.bean.AnztDyLivingBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.weidgt.CommentDialog;

class CommentSubmitListener implements CommentDialog.OnSubmitClickListener {
    final ANZTFindLivingDetailActivity activity;
    final AnztDyLivingBean bean;
    final int position;

    CommentSubmitListener(ANZTFindLivingDetailActivity activity, AnztDyLivingBean bean, int position) {
        this.activity = activity;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onSubmit(String content, String nickName, String avatar) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("uid", "" + UserManager.getInstance().getId());
        params.put("aniuUid", "" + UserManager.getInstance().getAniuUid());
        params.put("msgType", "2");
        // Only users whose inner-user value is positive send a nickname and avatar, using the
        // dialog's values and falling back to their profile when a field is empty; other users
        // send neither.
        if (UserManager.getInstance().getUser().getInnerUser() > 0) {
            //内部人员
            if (TextUtils.isEmpty(nickName)) {
                params.put("nickName", UserManager.getInstance().getNickname());
            } else {
                params.put("nickName", nickName);
            }
            if (TextUtils.isEmpty(avatar)) {
                params.put("userAvatar", UserManager.getInstance().getAvatar());
            } else {
                params.put("userAvatar", avatar);
            }
        }

        params.put("content", content);
        params.put("targetId", String.valueOf(bean.getId()));
        params.put("bizId", "133");
        // Platform tag depends on the app variant; values other than 1, 2 or 3 send no platForm
        // field.
        if (AppUtils.appName() == 3) {
            params.put("platForm", "app_wg_anzt");
        } else if (AppUtils.appName() == 1) {
            params.put("platForm", "app_dz_dzcj");
        } else if (AppUtils.appName() == 2) {
            params.put("platForm", "app_anzt_anzt");
        }
        params.put("msgSource", "1");

        RetrofitHelper.getInstance().getNewApi(AnztApi.class).save(params).execute(new CommentSaveCallback(this));
    }
}
