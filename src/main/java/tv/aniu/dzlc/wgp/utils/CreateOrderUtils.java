package tv.aniu.dzlc.wgp.utils;

import android.app.Activity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.bean.CreateOrderBean;
import tv.aniu.dzlc.bean.DiscountBean;
import tv.aniu.dzlc.bean.OrderInfoParam;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.user.UserManager;

/**
 * Creates the order of a saved question (product and price are both the question id). The order
 * is left unpaid; the listener gets its number, or the server's message on failure.
 */
public class CreateOrderUtils {

    public interface OnResultListener {
        void onResult(boolean success, String orderId, String msg, String money);
    }

    public static void createOrder(Activity activity, String questionId, String orderType, String quantity,
                                   DiscountBean discount, OnResultListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderType", orderType);
        map.put("token", UserManager.getInstance().getToken());
        OrderInfoParam.OrderInfo orderInfo = new OrderInfoParam.OrderInfo();
        orderInfo.setProductId(questionId);
        orderInfo.setPriceId(questionId);
        orderInfo.setQuantity(quantity);
        List<OrderInfoParam.OrderInfo> list = new ArrayList<>();
        list.add(orderInfo);
        OrderInfoParam.OrderInfoData data = new OrderInfoParam.OrderInfoData();
        data.setOrderInfo(list);
        map.put("data", new Gson().toJson(data));
        // money: "0" when a "wengu" discount frees the question, else null (the order's amount is the server's).
        String money = discount != null && "wengu".equals(discount.getType()) ? "0" : null;
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).createQuestionOrder(map).execute(new Callback4Data<CreateOrderBean>() {
            @Override
            public void onResponse(CreateOrderBean bean) {
                listener.onResult(true, bean.getOrderNumber(), "提问成功，订单待支付", money);
            }

            @Override
            public void onError(BaseResponse response) {
                listener.onResult(false, null, response.getMsg(), money);
            }
        });
    }
}
