// Stand-in for the app's backend: phone credit, data and memberships bought with COMC. The carriers and
// the membership vendors are outside services: their offers and the coin price come from the data file;
// an order takes the price ÷ coin price in COMC (rounded up, as the app shows it) and is kept.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Map;

final class ChargeRoutes {
    static void register(ComcServer server) {
        Store store = server.store();
        server.route("GET", "api/v1/currency/{type}/price",
                request -> Collections.singletonMap("price", coinPrice(store, request.path("type")).toPlainString()));
        server.route("GET", "api/v1/gather/telephone-rates", request -> telephone(store).get("rates"));
        server.route("GET", "api/v1/gather/telephone-traffics",
                request -> telephone(store).getAsJsonObject("carriers").getAsJsonObject(carrier(store, request.param("phone"))).get("traffics"));
        server.route("POST", "api/v1/gather/telephone-rates", request -> {
            String phone = request.param("phone");
            String carrier = carrier(store, phone);
            String amount = request.require("cardnum", "请选择充值金额");
            if (!telephone(store).getAsJsonArray("rates").contains(new JsonPrimitive(amount))) throw new ApiError("充值金额不存在");
            return order(store, request, "话费充值", carrier + "-rate", amount + "元话费", phone, new BigDecimal(amount));
        });
        server.route("POST", "api/v1/gather/telephone-traffics", request -> {
            String phone = request.param("phone");
            String carrier = carrier(store, phone);
            JsonObject offer = find(telephone(store).getAsJsonObject("carriers").getAsJsonObject(carrier).getAsJsonArray("traffics"),
                    "id", request.param("proid"), "流量套餐不存在");
            return order(store, request, "流量充值", carrier + "-traffic", offer.get("p").getAsString() + "流量", phone,
                    offer.get("inprice").getAsBigDecimal());
        });
        // With "type" the one vendor of that type, else every category with its vendors.
        server.route("GET", "api/v1/gather/account-businesses", request -> {
            String type = request.query("type");
            return type == null ? store.data("account_businesses") : vendor(store, type);
        });
        server.route("POST", "api/v1/gather/account-businesses", request -> {
            String account = request.require("account", "请输入账号");
            JsonObject vendor = vendor(store, request.param("type"));
            JsonObject plan = find(vendor.getAsJsonArray("items"), "proid", request.param("proid"), "会员套餐不存在");
            String name = vendor.get("name").getAsString() + plan.get("name").getAsString();
            return order(store, request, "会员充值", vendor.get("type").getAsString(), name, account, plan.get("perprice").getAsBigDecimal());
        });
    }

    private static JsonObject telephone(Store store) {
        return store.data("telephone").getAsJsonObject();
    }

    private static BigDecimal coinPrice(Store store, String currency) {
        JsonElement price = store.data("coin_prices").getAsJsonObject().get(currency);
        if (price == null) throw new ApiError("币种不存在");
        return price.getAsBigDecimal();
    }

    /** The carrier key of an 11-digit number by its first three digits; refused otherwise. */
    private static String carrier(Store store, String phone) {
        if (phone != null && phone.matches("\\d{11}")) {
            for (Map.Entry<String, JsonElement> carrier : telephone(store).getAsJsonObject("carriers").entrySet()) {
                if (carrier.getValue().getAsJsonObject().getAsJsonArray("prefixes").contains(new JsonPrimitive(phone.substring(0, 3)))) {
                    return carrier.getKey();
                }
            }
        }
        throw new ApiError("请输入正确的手机号");
    }

    private static JsonObject vendor(Store store, String type) {
        for (JsonElement category : store.data("account_businesses").getAsJsonArray()) {
            for (JsonElement vendor : category.getAsJsonObject().getAsJsonArray("items")) {
                if (vendor.getAsJsonObject().get("type").getAsString().equals(type)) return vendor.getAsJsonObject();
            }
        }
        throw new ApiError("会员业务不存在");
    }

    private static JsonObject find(JsonArray list, String key, String value, String missing) {
        for (JsonElement item : list) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) return item.getAsJsonObject();
        }
        throw new ApiError(missing);
    }

    /** Checks the pay password, takes the COMC (1004 when short) and keeps the paid order; gives its id. */
    private static Map<String, Integer> order(Store store, Request request, String title, String type, String cardName,
                                              String number, BigDecimal price) {
        User user = request.user();
        store.checkPayPassword(user, request.param("pay_pass"));
        BigDecimal comc = price.divide(coinPrice(store, "comc"), 0, RoundingMode.CEILING);
        store.change(user, "comc", comc.negate(), title);
        JsonObject extend = new JsonObject();
        extend.addProperty("type", type);
        extend.addProperty("cardname", cardName);
        extend.addProperty("number", number);
        extend.addProperty("game_state", 0);
        JsonObject goods = new JsonObject();
        goods.addProperty("goods_name", title);
        goods.addProperty("goods_type", 4);
        goods.addProperty("goods_price", comc);
        goods.addProperty("total_price", comc);
        goods.addProperty("num", 1);
        goods.add("extend", extend);
        JsonObject item = new JsonObject();
        item.addProperty("goods_type", 4);
        item.addProperty("merchant_id", 0);
        JsonObject order = new JsonObject();
        order.addProperty("order_status", 1);
        order.addProperty("currency", "comc");
        order.addProperty("pay_type", "comc");
        order.addProperty("pay_price", comc);
        order.addProperty("pay_time", Store.now());
        order.add("goods_order", goods);
        order.add("item_order", item);
        int id = store.state(Orders.class).add(store, user, order).get("id").getAsInt();
        return Collections.singletonMap("order_id", id);
    }
}
