// Stand-in for the app's backend: placing orders in the own shop (ShopRoutes' catalogue), the
// balances they are paid from, and the payment state the app polls.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static server.ShopRoutes.goods;
import static server.ShopRoutes.price;
import static server.ShopRoutes.string;

final class ShopOrderRoutes {
    static void register(ComcServer server) {
        Store store = server.store();
        server.route("GET", "api/v1/wallets", request -> {
            User user = request.user();
            JsonArray wallets = new JsonArray();
            List<String> currencies = request.param("currency") == null
                    ? new ArrayList<>(user.balances.keySet()) : Collections.singletonList(request.param("currency"));
            for (String currency : currencies) {
                JsonObject wallet = new JsonObject();
                wallet.addProperty("currency", currency);
                wallet.addProperty("amount", store.balance(user, currency.toLowerCase()).toPlainString());
                wallets.add(wallet);
            }
            return wallets;
        });
        // COMC and ore goods: paid at once from that balance with the pay password.
        server.route("POST", "api/v1/orders", request -> {
            User user = request.user();
            JsonObject goods = goodsOfSku(store, request);
            JsonObject sku = sku(goods, request);
            JsonObject order = order(store, request, user, goods, sku);
            String currency = string(goods, "currency");
            store.checkPayPassword(user, request.param("pay_pass"));
            store.requireRealName(user);
            store.change(user, currency, new BigDecimal(string(order, "pay_price")).negate(), "兑换" + string(goods, "name"));
            return Collections.singletonMap("order_id", paid(store, user, order, sku, currency).get("id").getAsInt());
        });
        // Cash (WeChat/Alipay, left unpaid until the payment service reports), mixed, EOC-deduction
        // and token goods (paid at once from the token balance with the pay password).
        server.route("POST", "api/v1/project/items/{id}/order", request -> {
            User user = request.user();
            JsonObject goods = goods(store, request.pathInt("id"));
            JsonObject sku = sku(goods, request);
            JsonObject order = order(store, request, user, goods, sku);
            String payType = request.require("pay_type", "请选择支付方式");
            String token = goods.has("token") && !goods.get("token").isJsonNull()
                    ? string(goods.getAsJsonObject("token"), "symbol") : null;
            BigDecimal tokenTotal = new BigDecimal(string(order.getAsJsonObject("goods_order"), "token_total_price"));
            if ("eoc:cny:deduction".equals(string(goods, "currency"))) {
                BigDecimal used = new BigDecimal(request.param("eduction_token_num") == null ? "0" : request.param("eduction_token_num"));
                if (used.compareTo(tokenTotal) > 0) throw new ApiError("本次最多可用" + tokenTotal.intValue() + "EOC");
                if (used.compareTo(store.balance(user, token)) > 0) throw new ApiError(ApiError.BALANCE_SHORT, "余额不足");
                BigDecimal deduction = used.multiply(new BigDecimal(string(goods, "eoc_price")));
                order.addProperty("token_pay_price", used.toPlainString());
                order.addProperty("pay_price", new BigDecimal(string(order, "pay_price")).subtract(deduction).toPlainString());
            } else if ("mix".equals(string(goods, "currency")) && tokenTotal.compareTo(store.balance(user, token)) > 0) {
                throw new ApiError(ApiError.BALANCE_SHORT, "余额不足");
            }
            order.addProperty("pay_type", payType);
            JsonObject pay = new JsonObject();
            if ("token".equals(payType)) {
                store.checkPayPassword(user, request.param("pay_pass"));
                store.change(user, token, tokenTotal.negate(), "兑换" + string(goods, "name"));
                order = paid(store, user, order, sku, payType);
            } else {
                order.addProperty("close_seconds", 1800);
                order = store.state(Orders.class).add(store, user, order);
                pay = Orders.payRequest(order, "");
            }
            pay.addProperty("order_id", String.valueOf(order.get("id").getAsInt()));
            pay.addProperty("order_no", string(order, "order_no"));
            return pay;
        });
        // 1 once paid; the payment stand-ins never pay, so a cash order stays 0.
        server.route("GET", "api/v1/orders/{orderNo}/status", request -> {
            User user = request.user();
            for (JsonObject order : store.state(Orders.class).of(user)) {
                if (string(order, "order_no").equals(request.path("orderNo"))) {
                    return Collections.singletonMap("status", order.get("pay_time").isJsonNull() ? 0 : 1);
                }
            }
            throw new ApiError("订单不存在");
        });
    }

    /** The goods' sku of "sku_id". */
    private static JsonObject sku(JsonObject goods, Request request) {
        if (request.intParam("sku_id", 0) == 0) throw new ApiError("请选择规格");
        for (JsonElement sku : goods.getAsJsonArray("skus")) {
            if (sku.getAsJsonObject().get("id").getAsInt() == request.intParam("sku_id", 0)) return sku.getAsJsonObject();
        }
        throw new ApiError("商品规格不存在");
    }

    private static JsonObject goodsOfSku(Store store, Request request) {
        for (JsonObject goods : goods(store)) {
            for (JsonElement sku : goods.getAsJsonArray("skus")) {
                if (sku.getAsJsonObject().get("id").getAsInt() == request.intParam("sku_id", 0)) return goods;
            }
        }
        throw new ApiError(request.intParam("sku_id", 0) == 0 ? "请选择规格" : "商品规格不存在");
    }

    /**
     * A new order (OrderBean's shape) after the checks every purchase passes: the number, the
     * stock, the goods' limit and, for goods sent by courier, the user's address. Prices are the
     * sku's own.
     */
    private static JsonObject order(Store store, Request request, User user, JsonObject goods, JsonObject sku) {
        int num = request.intParam("num", 0);
        if (num < 1) throw new ApiError("商品数量不能为0");
        if (num > sku.get("stockQuantity").getAsInt()) throw new ApiError("库存不足");
        int limit = goods.get("limit_num").getAsInt();
        if (limit > 0 && num > limit) throw new ApiError("该商品最大购买数量" + limit);
        int goodsType = goods.get("goods_type").getAsInt();
        JsonObject order = new JsonObject();
        if (goodsType != 3 && goodsType != 5) {
            if (request.intParam("consignee_id", 0) == 0) throw new ApiError("请选择收货地址");
            JsonObject address = store.state(AddressRoutes.State.class).find(user, request.intParam("consignee_id", 0));
            JsonObject consignee = new JsonObject();
            for (String key : new String[]{"name", "phone", "area", "detail"}) consignee.add(key, address.get(key));
            order.add("consignee", consignee);
        }
        BigDecimal count = new BigDecimal(num);
        BigDecimal total = price(sku).multiply(count);
        BigDecimal tokenTotal = new BigDecimal(string(sku, "token_price")).multiply(count);
        JsonObject goodsOrder = new JsonObject();
        goodsOrder.addProperty("item_id", goods.get("id").getAsInt());
        goodsOrder.addProperty("goods_name", string(goods, "name"));
        goodsOrder.addProperty("goods_image", string(sku, "mainImage").isEmpty() ? string(goods, "image") : string(sku, "mainImage"));
        goodsOrder.addProperty("goods_type", goodsType);
        goodsOrder.addProperty("goods_price", string(sku, "sellingPrice"));
        goodsOrder.addProperty("total_price", total.toPlainString());
        goodsOrder.addProperty("token_price", string(sku, "token_price"));
        goodsOrder.addProperty("token_total_price", tokenTotal.toPlainString());
        goodsOrder.addProperty("num", num);
        goodsOrder.add("token", goods.get("token"));
        JsonArray specs = new JsonArray();
        for (JsonElement attribute : sku.getAsJsonArray("attributes")) {
            JsonObject spec = new JsonObject();
            spec.add("s_name", attribute.getAsJsonObject().get("key"));
            spec.add("p_name", attribute.getAsJsonObject().get("value"));
            specs.add(spec);
        }
        goodsOrder.add("specs_properties", specs);
        goodsOrder.add("extend", new JsonObject());
        JsonObject itemOrder = new JsonObject();
        itemOrder.addProperty("goods_type", goodsType);
        itemOrder.add("merchant_id", goods.get("merchant_id"));
        order.addProperty("order_status", 0);
        order.addProperty("currency", string(goods, "currency"));
        order.addProperty("pay_price", "token".equals(string(goods, "currency")) ? "0" : total.toPlainString());
        order.addProperty("token_pay_price", tokenTotal.toPlainString());
        order.add("pay_time", null);
        order.addProperty("allow_refund", 1);
        order.addProperty("apply_refund_status", 0);
        order.addProperty("buy_status", true);
        order.add("goods_order", goodsOrder);
        order.add("item_order", itemOrder);
        return order;
    }

    /** Keeps a paid order (waiting to be sent) and takes its number from the sku's stock. */
    private static JsonObject paid(Store store, User user, JsonObject order, JsonObject sku, String payType) {
        int num = order.getAsJsonObject("goods_order").get("num").getAsInt();
        sku.addProperty("stockQuantity", sku.get("stockQuantity").getAsInt() - num);
        order.addProperty("order_status", 1);
        order.addProperty("pay_type", payType);
        order.addProperty("pay_time", Store.now());
        return store.state(Orders.class).add(store, user, order);
    }
}
