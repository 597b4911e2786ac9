/*
 * Shares web pages and mini-program cards to WeChat. Both public methods create an IWXAPI for the
 * configured app id and stop when AppUtils.checkWeChatEnv returns true. They then wrap the content
 * object in a WXMediaMessage with a title and description and attach the app icon as PNG bytes
 * from bmpToByteArray. Finally they tag the request with a timestamped transaction from
 * buildTransaction and send it.
 */
package tv.aniu.dzlc.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import tv.aniu.dzlc.common.BaseApp;

/**
 * 微信分享工具类。
 * 提供分享到微信（网页/小程序）的方法。
 */
public class ShareUtil {

    /**
     * Bitmap 压缩为 ByteArray
     *
     * @param bmp         待压缩的图片
     * @param needRecycle 是否需要回收
     * @return PNG 格式的字节数组
     */
    private static byte[] bmpToByteArray(final Bitmap bmp,
                                         final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect; the compressed bytes are
        // already in output before the bitmap is recycled below.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream releases nothing; the catch only satisfies the
            // checked signature.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 构建分享 transaction 标识。
     * 保证分享 transaction 的唯一性。
     *
     * @param type 分享类型（可为 null）
     * @return transaction 字符串
     */
    private static String buildTransaction(final String type) {
        // Appends the current millisecond time to the type: "webpage" at time 1234 gives
        // "webpage1234", and a null type gives just "1234".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

    /**
     * 分享小程序到微信。
     *
     * @param context           上下文
     * @param webpageUrl        网页链接（小程序不支持时降级）
     * @param userName 小程序原始 ID
     * @param path             不带参数则写分享页路径，带参数示例：/path?foo=bar
     * @param title       小程序标题/卡片标题
     * @param description 备注描述
     */
    public static void shareMiniProgram(Context context, String webpageUrl, String userName, String path, String title, String description) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, BaseApp.Config.WX_APP_ID);
        // When checkWeChatEnv returns true, the share is dropped without telling the caller.
        if (AppUtils.checkWeChatEnv(api, BaseApp.Config.WX_APP_ID))
            return;

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webpageUrl; // 兼容低版本的网页链接
        // 正式版:0 开发板:1 预览版:2
        miniProgramObj.miniprogramType = 0;
        miniProgramObj.userName = userName;
        miniProgramObj.path = path;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = description;

        // The icon is decoded afresh on each call and recycled inside bmpToByteArray, since only
        // its bytes are sent.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), BaseApp.Config.APPICON);
        msg.thumbData = bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        // Mini-program cards always go to a chat session, unlike shareToWx, whose scene comes from
        // the caller.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 分享网页到微信。
     *
     * @param context    上下文
     * @param title      分享标题
     * @param decription 分享描述
     * @param webPageUrl 链接地址
     * @param scene      分享场景（0=会话, 1=朋友圈, 2=收藏）
     */
    public static void shareToWx(Context context, String title, String decription, String webPageUrl, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, BaseApp.Config.WX_APP_ID);
        if (AppUtils.checkWeChatEnv(api, BaseApp.Config.WX_APP_ID))
            return;

        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = webPageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = decription;

        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), BaseApp.Config.APPICON);
        msg.thumbData = bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The prefix lets a response handler tell web-page shares from mini-program ones, because
        // the SDK echoes transaction back in its response.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // The caller's value is passed on unchecked, so it must be one of SendMessageToWX.Req's
        // scene constants.
        req.scene = scene;
        api.sendReq(req);
    }

}
