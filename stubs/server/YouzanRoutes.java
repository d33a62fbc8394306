// Stand-in for the app's backend: the Youzan store calls (the user's Youzan login, the Youzan orders
// and their tracking as the data file holds them) and the coupons bought with ore.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class YouzanRoutes {
    static class State {
        /** user id → the Youzan login handed out */
        Map<Integer, JsonObject> tokens = new HashMap<>();
        /** user id → ids of the Youzan orders whose receipt the user confirmed */
        Map<Integer, Set<Integer>> received = new HashMap<>();
        /** user id → the coupons bought (CouponBean shape, newest first) */
        Map<Integer, List<JsonObject>> coupons = new HashMap<>();
    }

    static void register(ComcServer server) {
        Store store = server.store();
        State state = store.state(State.class);
        server.route("POST", "api/v1/yz/login", request -> state.tokens.computeIfAbsent(request.user().id, id -> {
            JsonObject token = new JsonObject();
            token.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
            token.addProperty("cookie_key", "yz_session");
            token.addProperty("cookie_value", UUID.randomUUID().toString().replace("-", ""));
            return token;
        }));
        // type -1 all, else the order type; "after" is the id of the last order the app holds.
        server.route("GET", "api/v1/yz/order", request -> {
            Set<Integer> received = state.received.getOrDefault(request.user().id, new HashSet<>());
            String type = request.param("type");
            int after = request.intParam("after", 0);
            List<JsonObject> orders = new ArrayList<>();
            boolean started = after == 0;
            for (JsonElement element : store.data.getAsJsonArray("yz_orders")) {
                JsonObject order = element.getAsJsonObject().deepCopy();
                order.remove("express");
                if (received.contains(order.get("id").getAsInt())) order.addProperty("type", 3);
                if (started && (type == null || "-1".equals(type) || type.equals(order.get("type").getAsString()))) {
                    orders.add(order);
                }
                started = started || order.get("id").getAsInt() == after;
            }
            return orders.subList(0, Math.min(orders.size(), request.intParam("limit", 20)));
        });
        server.route("POST", "api/v1/yz/affirm/{order}/order", request -> {
            User user = request.user();
            JsonObject token = state.tokens.get(user.id);
            if (token == null || !token.get("access_token").getAsString().equals(request.param("token"))) {
                throw new ApiError("有赞登录已失效");
            }
            JsonObject order = yzOrder(store, request.pathInt("order"));
            Set<Integer> received = state.received.computeIfAbsent(user.id, id -> new HashSet<>());
            if (order.get("type").getAsInt() != 2 || received.contains(request.pathInt("order"))) {
                throw new ApiError("订单状态不可确认收货");
            }
            received.add(request.pathInt("order"));
            return null;
        });
        server.route("POST", "api/v1/yz/affirm/{order}/express", request -> {
            request.user();
            JsonArray express = yzOrder(store, request.pathInt("order")).getAsJsonArray("express");
            return express == null ? new JsonArray() : express;
        });

        // Coupons for sale: those for all goods (apply_type 0) and those naming the item.
        server.route("GET", "api/v1/discount", request -> {
            String item = request.param("item_id");
            JsonArray discounts = new JsonArray();
            for (JsonElement element : store.data.getAsJsonArray("discounts")) {
                JsonObject discount = element.getAsJsonObject();
                if (discount.get("apply_type").getAsInt() == 0 || discount.getAsJsonArray("items").toString().contains("\"" + item + "\"")) {
                    discounts.add(discount.deepCopy());
                }
            }
            return discounts;
        });
        server.route("GET", "api/v1/discount/details", request -> discount(store, request.intParam("discount_id", 0)));
        server.route("POST", "api/v1/discount/{discountId}", request -> {
            User user = request.user();
            JsonObject discount = discount(store, request.pathInt("discountId"));
            store.checkPayPassword(user, request.param("pay_password"));
            List<JsonObject> coupons = state.coupons.computeIfAbsent(user.id, id -> new ArrayList<>());
            int limit = discount.get("is_limit").getAsInt();
            int taken = 0;
            for (JsonObject coupon : coupons) {
                if (coupon.get("coupon_group_id").getAsInt() == discount.get("discountId").getAsInt()) taken++;
            }
            if (limit > 0 && taken >= limit) throw new ApiError("已达兑换次数上限");
            store.change(user, "ore", new BigDecimal(discount.get("price").getAsString()).negate(), "兑换优惠券");
            int value = discount.get("denominations").getAsInt();
            int random = discount.get("random_discount").getAsInt();
            JsonObject coupon = new JsonObject();
            coupon.addProperty("id", store.nextId());
            coupon.add("coupon_group_id", discount.get("discountId"));
            coupon.add("name", discount.get("name"));
            coupon.add("preferential_type", discount.get("discount_attr"));
            coupon.addProperty("value", random == 0 ? value : value + (int) (Math.random() * (random - value + 1)));
            coupon.add("discount", discount.get("discount"));
            coupon.add("condition", discount.get("condition"));
            coupon.add("apply_type", discount.get("apply_type"));
            coupon.add("max_discount", discount.get("max_discount"));
            coupon.addProperty("valid_start_at", Store.now());
            coupon.add("expire_at", discount.get("end_at"));
            coupon.addProperty("take_at", Store.now());
            coupon.addProperty("is_used", 0);
            coupons.add(0, coupon);
            return null;
        });
        // status 0 unused, 1 used, 2 expired.
        server.route("GET", "api/v1/discount/user", request -> {
            int status = request.intParam("status", 0);
            List<JsonObject> coupons = new ArrayList<>();
            for (JsonObject coupon : state.coupons.getOrDefault(request.user().id, new ArrayList<>())) {
                boolean expired = coupon.get("expire_at").getAsString().compareTo(Store.now()) < 0;
                int of = coupon.get("is_used").getAsInt() == 1 ? 1 : expired ? 2 : 0;
                if (of == status) coupons.add(coupon);
            }
            return coupons;
        });
    }

    private static JsonObject yzOrder(Store store, int id) {
        for (JsonElement order : store.data.getAsJsonArray("yz_orders")) {
            if (order.getAsJsonObject().get("id").getAsInt() == id) return order.getAsJsonObject();
        }
        throw new ApiError("订单不存在");
    }

    private static JsonObject discount(Store store, int id) {
        for (JsonElement discount : store.data.getAsJsonArray("discounts")) {
            if (discount.getAsJsonObject().get("discountId").getAsInt() == id) return discount.getAsJsonObject().deepCopy();
        }
        throw new ApiError("优惠券不存在");
    }
}
