package tv.aniu.dzlc.host;

import static tv.aniu.dzlc.host.Backend.ROUTES;
import static tv.aniu.dzlc.host.Backend.table;
import static tv.aniu.dzlc.host.Backend.text;
import static tv.aniu.dzlc.host.Backend.where;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in handlers of the order and payment servers. An order is created from the
 * request's items, priced from table prices (priceId, productId, productPrice), and stored in
 * table orders as unpaid. A WeChat (16) or Alipay (15) payment only hands out what the app passes
 * to that SDK; nothing here ever marks such an order paid. A coin (1) payment is taken from the
 * user's coin balance (table users) when it covers the order: then the order is paid, a row of
 * table purchases records the product, and the user's unfinished payment step for the product
 * (table product_flows, node type 4) is ended. The order list answers the user's orders, newest first,
 * named by their prices. Requests name the user by the token of a signed-in user.
 */
final class PayRoutes {

    private static final Gson GSON = new Gson();
    private static int orderCount;

    private PayRoutes() {
    }

    static void register() {
        ROUTES.put("order/createOrder", r -> {
            List<Map<String, Object>> users = where("users", "token", r.get("token"));
            if (users.isEmpty()) return new Backend.Failure(401, "请先登录");
            Map<String, List<Map<String, String>>> data = GSON.fromJson(r.get("data"),
                    new TypeToken<Map<String, List<Map<String, String>>>>() { }.getType());
            BigDecimal amount = BigDecimal.ZERO;
            for (Map<String, String> item : data.get("orderInfo")) {
                Map<String, Object> price = price(item.get("priceId"), item.get("productId"));
                if (price == null) return new Backend.Failure(404, "没有这个价格");
                amount = amount.add(new BigDecimal(text(price.get("productPrice"))).multiply(new BigDecimal(item.get("quantity"))));
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("orderNumber", "AN" + (100000 + ++orderCount));
            order.put("aniuUid", users.get(0).get("aniuUid"));
            order.put("orderType", r.get("orderType"));
            order.put("items", data.get("orderInfo"));
            order.put("amount", amount.toPlainString());
            order.put("status", "unpaid");
            table("orders").add(order);
            return Map.of("orderNumber", order.get("orderNumber"));
        });
        ROUTES.put("order/list", r -> {
            List<Map<String, Object>> users = where("users", "token", r.get("token"));
            if (users.isEmpty()) return new Backend.Failure(401, "请先登录");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : where("orders", "aniuUid", text(users.get(0).get("aniuUid")))) {
                // What the order buys: the names of its items' prices.
                List<String> names = new ArrayList<>();
                for (Object item : (List<?>) o.get("items")) {
                    Map<?, ?> i = (Map<?, ?>) item;
                    Map<String, Object> price = price(text(i.get("priceId")), text(i.get("productId")));
                    names.add(price == null ? text(i.get("productId")) : text(price.get("name")));
                }
                Map<String, Object> row = new LinkedHashMap<>(o);
                row.put("name", String.join("、", names));
                out.add(0, row);
            }
            return out;
        });
        ROUTES.put("order/toPayment", r -> {
            List<Map<String, Object>> users = where("users", "token", r.get("token"));
            if (users.isEmpty()) return new Backend.Failure(401, "请先登录");
            Map<String, Object> order = null;
            for (Map<String, Object> o : where("orders", "orderNumber", r.get("aniuOrderNumber"))) {
                if (o.get("aniuUid").equals(users.get(0).get("aniuUid"))) order = o;
            }
            if (order == null) return new Backend.Failure(404, "订单不存在");
            if ("paid".equals(order.get("status"))) return new Backend.Failure(409, "订单已支付");
            String number = text(order.get("orderNumber"));
            switch (r.get("paymentType")) {
                case "16":
                    order.put("prepayId", "wx" + number);
                    return Map.of("prepayid", "wx" + number, "partnerid", "stand-in", "package", "Sign=WXPay",
                            "noncestr", number, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stand-in");
                case "15":
                    return Map.of("payUrl", "out_trade_no=\"" + number + "\"&total_fee=\"" + order.get("amount") + "\"");
                case "1":
                    Map<String, Object> user = users.get(0);
                    BigDecimal coin = new BigDecimal(text(user.get("coin")));
                    BigDecimal amount = new BigDecimal(text(order.get("amount")));
                    if (coin.compareTo(amount) < 0) return new Backend.Failure(402, "牛币余额不足");
                    user.put("coin", coin.subtract(amount).toPlainString());
                    order.put("status", "paid");
                    for (Object item : (List<?>) order.get("items")) {
                        Object product = ((Map<?, ?>) item).get("productId");
                        table("purchases").add(new LinkedHashMap<>(Map.of("aniuUid", user.get("aniuUid"), "productId", product)));
                        // the user's unfinished payment step for the product ends with the payment
                        table("product_flows").removeIf(f -> f.get("aniuUid").equals(user.get("aniuUid"))
                                && "4".equals(text(f.get("nodeType"))) && text(product).equals(text(f.get("productId"))));
                    }
                    return true;
                default:
                    return new Backend.Failure(400, "不支持的支付方式");
            }
        });
    }

    private static Map<String, Object> price(String priceId, String productId) {
        for (Map<String, Object> p : where("prices", "priceId", priceId)) {
            if (text(p.get("productId")).equals(productId)) return p;
        }
        return null;
    }
}
