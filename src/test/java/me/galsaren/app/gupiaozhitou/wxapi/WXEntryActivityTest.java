/*
 * Runs the WeChat entry activity under Robolectric, feeds it SDK responses and requests directly,
 * and checks what it does with each. BaseConstant.WX_RESPONSE_TYPE is set before each response,
 * and the tests expect it to choose between the sign-in, share and payment-result handling.
 * Outcomes are read from the broadcasts the application has sent, the latest toast, and the
 * activity the shadow records as started next.
 */
package me.galsaren.app.gupiaozhitou.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tv.aniu.dzlc.aniutranscripts.TranscriptDetailActivity;
import tv.aniu.dzlc.common.BaseConstant;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
    }

    /** The entry activity as WeChat starts it; the test then hands it what WeChat's SDK would. */
    private static WXEntryActivity open() {
        return Robolectric.buildActivity(WXEntryActivity.class).setup().get();
    }

    /**
     * Broadcasts build up over a test, so the tests read the last entry for the one just sent.
     */
    private static List<Intent> broadcasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    @Test
    public void signInCodeIsBroadcast_andAShareIsConfirmed() {
        // WX_RESPONSE_TYPE is a static field that keeps its value between tests, so each test sets
        // it before calling onResp.
        BaseConstant.WX_RESPONSE_TYPE = 1;
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = BaseResp.ErrCode.ERR_OK;
        auth.code = "code-1";
        WXEntryActivity activity = open();
        activity.onResp(auth);
        // A successful sign-in must broadcast wx_login with the code in the wxCode extra and then
        // finish the activity.
        Intent login = broadcasts().get(broadcasts().size() - 1);
        assertEquals("wx_login", login.getAction());
        assertEquals("code-1", login.getStringExtra("wxCode"));
        assertTrue(activity.isFinishing());

        // A fresh activity is opened because the first one is finishing; a cancelled share must
        // raise the toast asserted below.
        BaseConstant.WX_RESPONSE_TYPE = 2;
        SendMessageToWX.Resp share = new SendMessageToWX.Resp();
        share.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        open().onResp(share);
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unionPayResultGoesBackAsText() {
        BaseConstant.WX_RESPONSE_TYPE = 4;
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // With type 4, an ERR_COMM response must come back as the text fail in the data extra of
        // action_ysfpay.
        resp.errCode = BaseResp.ErrCode.ERR_COMM;
        open().onResp(resp);
        Intent result = broadcasts().get(broadcasts().size() - 1);
        assertEquals("action_ysfpay", result.getAction());
        assertEquals("fail", result.getStringExtra("data"));
    }

    @Test
    public void openAppRequest_opensTheArticle_andAnEmptyOneNothing() {
        WXEntryActivity activity = open();
        // An empty extInfo must start nothing and still finish the activity.
        activity.onReq(launch(""));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        // A request with no message goes to a separate activity, and only has to return without
        // throwing.
        open().onReq(new ShowMessageFromWX.Req());
        // The same finishing activity then receives a JSON extInfo of type article, and must start
        // the transcript detail screen with id 88.
        activity.onReq(launch("{\"type\":\"article\",\"id\":\"88\"}"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranscriptDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("88", next.getStringExtra("id"));
    }

    /** WeChat's "open app" request from an H5 page, carrying extInfo. */
    private static ShowMessageFromWX.Req launch(String extInfo) {
        // extInfo travels inside a WXAppExtendObject wrapped in the message, which is how an
        // open-app request carries it.
        WXAppExtendObject object = new WXAppExtendObject();
        object.extInfo = extInfo;
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(object);
        return req;
    }
}
