/*
 * Receives WeChat payment results: the launch or new intent goes to IWXAPI.handleIntent, which
 * calls onResp. onResp treats the response as a PayResp and broadcasts action_wxpay, restricted to
 * this app's package, with the error code and prepayId, then finishes. onReq does nothing.
 */
package me.galsaren.app.gupiaozhitou.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import tv.aniu.dzlc.common.BaseApp;

/**
 * 类描述：微信支付回调
 */

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, BaseApp.Config.WX_APP_ID);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("AAAAAAAAA","VVVVVVVVVV--支付完成回调---->"+resp.errCode);
        PayResp payResp = (PayResp) resp;
        Intent intent = new Intent("action_wxpay");
        intent.setPackage(getPackageName());
        // The code travels as a string under the key "name": 0 becomes "0" and -2 becomes "-2".
        intent.putExtra("name", String.valueOf(resp.errCode));
        intent.putExtra("prepayId", payResp.prepayId);
        sendBroadcast(intent);
        finish();
    }
}
