/*
 * Starts payments through the Alipay and WeChat SDKs. aliPay runs the blocking PayTask call as a
 * DzcjTask job and hands the result string back to the caller's Handler. wxPay builds a PayReq
 * from server-supplied JSON fields and sends it through an IWXAPI created for the configured app
 * id.
 */
package tv.aniu.dzlc.common.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import tv.aniu.dzlc.common.BaseApp;
import tv.aniu.dzlc.common.dzcjtask.DzcjTask;

/**
 * 支付工具类。
 * 支持支付宝和微信支付。
 */
public class PayUtil {

    /**
     * 支付宝支付。
     *
     * @param activity 调起支付的 Activity
     * @param mHandler 支付结果回调 Handler
     * @param orderStr 支付宝订单字符串
     */
    public static void aliPay(Activity activity, final Handler mHandler, String orderStr) {
        // PayTask.pay blocks until the payment flow finishes, so it runs inside the DzcjTask job
        // rather than on the caller's thread.
        DzcjTask.withoutContext().assign(() -> {
            PayTask alipay = new PayTask(activity);
            return alipay.pay(orderStr, false);
        }).whenDone(s -> {
            Message msg = new Message();
            // The receiving handler must check what == 34 and read the raw result string from obj.
            msg.what = 34;
            msg.obj = s;
            mHandler.sendMessage(msg);
        }).execute();
    }

    /**
     * 微信支付。
     *
     * @param mWxJson 微信支付参数 JSON
     */
    public static void wxPay(JSONObject mWxJson) {
        IWXAPI api = WXAPIFactory.createWXAPI(BaseApp.getInstance(), BaseApp.Config.WX_APP_ID);

        // When checkWeChatEnv returns true, no request is sent and the caller gets no signal.
        if (AppUtils.checkWeChatEnv(api, BaseApp.Config.WX_APP_ID)) {
            return;
        }

        PayReq request = new PayReq();
        request.appId = BaseApp.Config.WX_APP_ID;
        request.partnerId = mWxJson.getString("partnerid");
        request.prepayId = mWxJson.getString("prepayid");
        request.packageValue = mWxJson.getString("package");
        request.nonceStr = mWxJson.getString("noncestr");
        request.timeStamp = mWxJson.getString("timestamp");
        request.sign = mWxJson.getString("sign");
        api.sendReq(request);
    }

}
