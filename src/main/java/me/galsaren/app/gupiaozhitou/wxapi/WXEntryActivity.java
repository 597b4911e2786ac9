/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent hand the intent to IWXAPI.handleIntent,
 * which calls onReq or onResp. onReq reads JSON from a request's extInfo and opens either an
 * article screen or a web page. onResp branches on the static BaseConstant.WX_RESPONSE_TYPE, set
 * outside this class: 4 broadcasts a result string, 1 broadcasts a login code, and 2 shows share
 * toasts. Each path of both callbacks finishes the activity.
 */
package me.galsaren.app.gupiaozhitou.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import tv.aniu.dzlc.AppConstant;
import tv.aniu.dzlc.aniutranscripts.TranscriptDetailActivity;
import tv.aniu.dzlc.bean.H5OpenAppBean;
import tv.aniu.dzlc.common.BaseApp;
import tv.aniu.dzlc.common.BaseConstant;
import tv.aniu.dzlc.common.util.GsonUtils;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.common.util.LogUtils;
import tv.aniu.dzlc.common.util.ToastUtil;

/**
 * 微信授权与分享回调，授权成功之后在该回调方法中拿到code
 */

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false third argument turns off the SDK's signature check; WXPayEntryActivity uses
        // the two-argument form.
        wxApi = WXAPIFactory.createWXAPI(this, BaseApp.Config.WX_APP_ID, false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the latest one when this instance is
        // reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // The request is serialized with Gson and parsed back as H5OpenAppBean, so the bean's
        // fields mirror the request's field names, such as message.mediaObject.extInfo.
        H5OpenAppBean bean = GsonUtils.getObject(new Gson().toJson(req), H5OpenAppBean.class);
        if (bean == null || bean.getMessage() == null || bean.getMessage().getMediaObject() == null
                || TextUtils.isEmpty(bean.getMessage().getMediaObject().getExtInfo())) {
            // Any missing link in that chain, or an empty extInfo, closes the screen without
            // opening anything.
            finish();
            return;
        }
        // extInfo holds its own JSON, parsed into the same bean type, from which type, id and url
        // are read.
        H5OpenAppBean bean1 = GsonUtils.getObject(bean.getMessage().getMediaObject().getExtInfo(), H5OpenAppBean.class);
        if (bean1 == null) {
            finish();
            return;
        }
        // Matching is exact and case-sensitive: {"type":"article","id":...} opens
        // TranscriptDetailActivity with extra "id", while "Article" falls through to the URL
        // branch.
        if (!TextUtils.isEmpty(bean1.getType()) && bean1.getType().equals("article")) {
            startActivity(new Intent(this, TranscriptDetailActivity.class).putExtra("id", bean1.getId()));
            finish();
            return;
        }
        // Every other type, including an empty one, opens AN_HOST + "/anzt/" + url; for url "x/y"
        // that gives AN_HOST/anzt/x/y.
        IntentUtil.openActivity(this, AppConstant.AN_HOST + "/anzt/" + bean1.getUrl());
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.d("resp.errCode===" + resp.errCode);
        LogUtils.d("resp.errCode===" + resp.getType());
        // Checked before the errCode switch, so type 4 skips all toasts and only reports the
        // mapped errCode.
        if (BaseConstant.WX_RESPONSE_TYPE == 4) {
            Intent mIntent = new Intent("action_ysfpay");
            mIntent.setPackage(getPackageName());
            //发送 广播
            mIntent.putExtra("data", toResultString(resp.errCode));
            sendBroadcast(mIntent);
            finish();
            return;
        }

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // A code is broadcast only for a SendAuth.Resp with a non-empty code; setPackage
                // limits the wx_login broadcast to this app.
                if (BaseConstant.WX_RESPONSE_TYPE == 1 && resp instanceof SendAuth.Resp) {//登录
                    String code2 = ((SendAuth.Resp) resp).code;
                    if (!TextUtils.isEmpty(code2)) {
                        Intent intent = new Intent();
                        intent.setAction("wx_login");
                        intent.setPackage(getPackageName());
                        intent.putExtra("wxCode", code2);
                        sendBroadcast(intent);
                    }
                } else if (BaseConstant.WX_RESPONSE_TYPE == 2) {//分享
                    ToastUtil.showShortText("分享成功");
                    // The close_screenshot broadcast is sent only when the screenshotShare flag is
                    // set.
                    if (BaseConstant.screenshotShare) {
                        Intent intent = new Intent("close_screenshot");
                        sendBroadcast(intent);
                    }
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (BaseConstant.WX_RESPONSE_TYPE == 2) {//分享
                    ToastUtil.showShortText("取消分享");
                } else {
                    // Types other than 2, such as login, get the generic cancel text.
                    ToastUtil.showShortText("用户取消");
                }

                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if (BaseConstant.WX_RESPONSE_TYPE == 2) {//分享
                    ToastUtil.showShortText("分享失败");
                } else {
                    ToastUtil.showShortText("用户拒绝授权");
                }
                break;
            default:
                ToastUtil.showShortText("未知错误");
                break;
        }
        // Every errCode branch reaches this line, so the activity never stays on screen after a
        // response.
        finish();
    }
    /*
     * 传给 云闪付  自定义的值
     * */
    private String toResultString(int errCode) {
        switch (errCode) {
            case 0:
                return "success";
            case -2:
                return "cancel";
            default:
                return "fail";
        }
    }
}
