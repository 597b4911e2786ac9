/*
 * Bottom-sheet style activity that lets the user pay for one price option by WeChat, Alipay or
 * coin and returns a success flag and message through setResult before finishing. A tap first
 * creates an order from the chosen price and the "productId" extra, then a second request pays
 * that order number with a payment-type code per method. Alipay results arrive as a Message on
 * mHandler, WeChat results as an "action_wxpay" broadcast matched by prepay id, and coin payment
 * finishes straight from the payment response.
 */
package tv.aniu.dzlc.anzt;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import tv.aniu.dzlc.bean.CreateOrderBean;
import tv.aniu.dzlc.bean.OrderInfoParam;
import tv.aniu.dzlc.bean.RecommendStrategyBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.bean.AliPayResult;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.ParseUtil;
import tv.aniu.dzlc.common.util.PayUtil;
import tv.aniu.dzlc.user.UserManager;

public class PayDialogActivity extends BaseActivity {
    private static final String KEY_DATA = "data";
    private static final String KEY_ORDER_TYPE = "orderType";
    private static final String KEY_CLEAR_CART = "clearCart";
    private static final String KEY_CART_TYPE = "CartType";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_ORDER_NUMBER = "aniuOrderNumber";
    private static final String KEY_PAYMENT_TYPE = "paymentType";
    private static final String KEY_COIN = "coin";
    private static final String KEY_CASH = "cash";

    private LinearLayout wxLayout, aliLayout, nbLayout;
    private RecommendStrategyBean.PriceList price;

    /**
     * handleAliPayResult returns false, so after it runs the Handler's own handleMessage is still
     * called.
     */
    private Handler mHandler = new Handler(msg -> handleAliPayResult(msg));
    /**
     * Prepay id of the pending WeChat payment; only broadcasts carrying the same id are acted on.
     */
    private String parPayId;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String name = intent.getStringExtra("name");
            String prepayId = intent.getStringExtra("prepayId");
            // Broadcasts for other payments are ignored and the receiver stays registered.
            if(!parPayId.equals(prepayId)){
                return;
            }
            // A result code of 0 means success and -2 cancellation; every other value, including
            // one that fails to parse, reports failure.
            int i = ParseUtil.parseInt(name);

            String msg;
            switch (i){
                case 0:
                    msg = "支付成功";
                    break;
                case -2:
                    msg = "支付取消";
                    break;
                default:
                    msg = "支付失败";
                    break;
            }
            // The receiver unregisters itself once it has handled its matching broadcast, so a
            // later WeChat attempt can register it again.
            context.unregisterReceiver(this);
            Intent intent1 = new Intent();
            intent1.putExtra("success", i == 0);
            intent1.putExtra("msg", msg);
            activity.setResult(Activity.RESULT_OK, intent1);
            finish();
        }
    };

    @Override
    protected int getContentViewResourceId() {
        return R.layout.dialog_payment_chose;
    }

    @Override
    protected void initView() {
        // The caller must pass the price list as a JSON array in "price" and the chosen position
        // in "index"; the selected entry drives both the shown amount and the order.
        price = JSON.parseArray(getIntent().getStringExtra("price"), RecommendStrategyBean.PriceList.class).get(getIntent().getIntExtra("index", -1));
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Full width, content height and bottom gravity make the window sit along the screen's
        // lower edge like a sheet.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;

        wxLayout = findViewById(R.id.dialog_payment_wx);
        aliLayout = findViewById(R.id.dialog_payment_ali);
        nbLayout = findViewById(R.id.dialog_payment_nb);

        TextView payPriceText = findViewById(R.id.dialog_payment_cash);
        payPriceText.setText(price.getProductPrice() + "元");

        wxLayout.setVisibility(View.VISIBLE);
        aliLayout.setVisibility(View.VISIBLE);
        nbLayout.setVisibility(View.VISIBLE);

        findViewById(R.id.dialog_payment_close).setOnClickListener(this);
        wxLayout.setOnClickListener(this);
        aliLayout.setOnClickListener(this);
        nbLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs before the double-click guard, so only the order creation below is
        // debounced.
        if (AppUtils.isFastDoubleClick()) return;
        int id = v.getId();
        if (id == R.id.dialog_payment_close) {
            finish();
        } else if (id == R.id.dialog_payment_wx) {
            createOrder("wx");
        } else if (id == R.id.dialog_payment_ali) {
            createOrder("ali");
        } else if (id == R.id.dialog_payment_nb) {
            createOrder("nb");
        }
    }

    private boolean handleAliPayResult(Message msg) {
        // msg.obj must be the Alipay result string; only status "9000" counts as success.
        AliPayResult payResult = new AliPayResult((String) msg.obj);
        String resultStatus = payResult.getResultStatus();
        boolean isSuccess;

        // 判断resultStatus 为9000则表示支付成功
        isSuccess = resultStatus.equals("9000");
        Intent intent = new Intent();
        intent.putExtra("success", isSuccess);
        intent.putExtra("msg", getAliPayResultStr(resultStatus));
        setResult(Activity.RESULT_OK, intent);
        finish();

        return false;
    }

    private void aliPayOrder(String number, String price) {
        // All three payment requests build their parameters in a TreeMap, so keys are sent in
        // sorted order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put(KEY_TOKEN, UserManager.getInstance().getToken());
        map.put(KEY_ORDER_NUMBER, number);
        // Alipay sends payment type "15" with the full price as cash and zero coin.
        map.put(KEY_PAYMENT_TYPE, "15");
        map.put(KEY_COIN, "0");
        map.put(KEY_CASH, price);

        RetrofitHelper.getInstance().getNewApi(AnztApi.class).toPayment(map).execute(new Callback4Data<Object>() {
            @Override
            public void onResponse(Object aBoolean) {
                // The response object is converted to JSON through Gson so its "payUrl" field can
                // be read without a typed bean.
                JSONObject json1 = JSON.parseObject(new Gson().toJson(aBoolean));
                PayUtil.aliPay(activity, mHandler, json1.getString("payUrl"));
            }
        });
    }

    private void createOrder(final String payType) {
        loadingDialog();
        final String product_id = getIntent().getStringExtra("productId");
        HashMap<String, String> map = new HashMap<>();
        // The order always carries one item of quantity 1 for the selected price id, serialized as
        // JSON under "data".
        map.put(KEY_ORDER_TYPE, "14");
        map.put(KEY_CLEAR_CART, "true");
        map.put(KEY_CART_TYPE, "1");
        map.put(KEY_TOKEN, UserManager.getInstance().getToken());

        OrderInfoParam.OrderInfo orderInfo = new OrderInfoParam.OrderInfo();
        orderInfo.setCourseType("3");
        orderInfo.setPriceId(price.getPriceId());
        orderInfo.setQuantity("1");
        orderInfo.setProductId(product_id);

        List<OrderInfoParam.OrderInfo> list = new ArrayList<>();
        list.add(orderInfo);

        OrderInfoParam.OrderInfoData item = new OrderInfoParam.OrderInfoData();
        item.setOrderInfo(list);

        map.put(KEY_DATA, new Gson().toJson(item));

        RetrofitHelper.getInstance().getNewApi(AnztApi.class).createQuestionOrder(map)
                .execute(new Callback4Data<CreateOrderBean>() {
                    @Override
                    public void onResponse(CreateOrderBean bean) {
                        switch (payType) {
                            case "wx":
                                wxPayOrder(bean.getOrderNumber(), price.getProductPrice());
                                break;
                            case "ali":
                                aliPayOrder(bean.getOrderNumber(), price.getProductPrice());
                                break;
                            // Any type other than "wx" or "ali" is paid with coin, which covers
                            // "nb".
                            default:
                                nbPayOrder(bean.getOrderNumber(), price.getProductPrice());
                                break;
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        closeLoadingDialog();

                    }
                });
    }

    private String getAliPayResultStr(String resultStatus) {
        String resultStr;
        // Maps Alipay status codes to the message returned to the caller; unknown codes fall back
        // to a generic failure text.
        switch (resultStatus) {
            case "9000":
                resultStr = "支付成功";
                break;
            case "4000":
                resultStr = "订单支付失败";
                break;
            case "6001":
                resultStr = "用户中途取消";
                break;
            case "6002":
                resultStr = "网络连接出错";
                break;
            case "6004":
                resultStr = "支付结果未知";
                break;
            case "8000":
                resultStr = "支付结果确认中";
                break;
            case "5000":
                resultStr = "重复请求";
                break;
            default:
                resultStr = "支付失败";
                break;
        }
        return resultStr;
    }

    private void nbPayOrder(String number, String coin) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put(KEY_TOKEN, UserManager.getInstance().getToken());
        map.put(KEY_ORDER_NUMBER, number);
        // Coin payment mirrors the cash methods: type "1", the price sent as coin and cash set to
        // "0".
        map.put(KEY_PAYMENT_TYPE, "1");
        map.put(KEY_COIN, coin);
        map.put(KEY_CASH, "0");

        RetrofitHelper.getInstance().getNewApi(AnztApi.class).toPayment(map).execute(new Callback4Data<Object>() {
            @Override
            public void onResponse(Object aBoolean) {
                // Coin payment needs no external client, so a response is treated as success and
                // the activity finishes at once.
                Intent intent = new Intent();
                intent.putExtra("success", true);
                intent.putExtra("msg", "支付成功");
                activity.setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void wxPayOrder(String number, String price) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put(KEY_TOKEN, UserManager.getInstance().getToken());
        map.put(KEY_ORDER_NUMBER, number);
        // WeChat sends payment type "16" with the full price as cash.
        map.put(KEY_PAYMENT_TYPE, "16");
        map.put(KEY_COIN, "0");
        map.put(KEY_CASH, price);

        RetrofitHelper.getInstance().getNewApi(AnztApi.class).toPayment(map).execute(new Callback4Data<Object>() {
            @Override
            public void onResponse(Object aBoolean) {
                IntentFilter intentToFilter = new IntentFilter();
                intentToFilter.addAction("action_wxpay");
                // From API 33 the flag value 4 (RECEIVER_NOT_EXPORTED) marks the receiver as not
                // exported, so broadcasts from other apps do not reach it.
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.registerReceiver(receiver, intentToFilter, 4 /*Context.RECEIVER_NOT_EXPORTED*/);
                } else {
                    activity.registerReceiver(receiver, intentToFilter);
                }

                JSONObject json1 = JSON.parseObject(new Gson().toJson(aBoolean));
                // The prepay id is stored before the WeChat client is launched, so the receiver
                // can match the result broadcast to this payment.
                parPayId = json1.getString("prepayid");
                PayUtil.wxPay(json1);

            }
        });

    }

}
