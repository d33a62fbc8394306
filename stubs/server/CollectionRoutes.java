// Stand-in for the app's backend: one-key-collect days, only bought: a month of a data.json plan adds
// 30 days when paid with COMC + pay password. Cash orders stay unpaid: no payment service calls back.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CollectionRoutes {
    static final long DAY = 24 * MiningRoutes.HOUR;

    public static class State {
        /** user id → the time the user's bought days run out */
        public final Map<Integer, Long> paidUntil = new HashMap<>();
        /** order_no → cash order (status 0: unpaid) */
        final Map<String, JsonObject> cashOrders = new HashMap<>();
        /** user id → purchases, newest first (BuyRecordsBean's shape) */
        final Map<Integer, List<JsonObject>> records = new HashMap<>();
    }

    static void register(ComcServer server) {
        Store store = server.store();
        State state = store.state(State.class);
        server.route("GET", "api/v1/collection/days", request -> Collections.singletonMap("day", days(store, request.user())));
        server.route("GET", "api/v1/collection/price", request -> store.data("collection"));
        server.route("POST", "api/v1/collection", request -> {
            User user = request.user();
            JsonObject plan = plan(store, "comc", request.intParam("month", 0));
            store.checkPayPassword(user, request.param("pay_pass"));
            BigDecimal price = plan.get("price").getAsBigDecimal();
            store.change(user, "comc", price.negate(), "购买一键收取");
            addDays(state, user, plan.get("month").getAsInt());
            JsonObject record = new JsonObject();
            record.addProperty("target_type", "comc:buy:collection");
            record.addProperty("currency", "comc");
            record.addProperty("amount", price.toPlainString());
            record.addProperty("created_at", Store.now());
            JsonObject extend = new JsonObject();
            extend.addProperty("month", plan.get("month").getAsInt());
            record.add("extend", extend);
            synchronized (state) {
                state.records.computeIfAbsent(user.id, id -> new ArrayList<>()).add(0, record);
            }
            return null;
        });
        server.route("POST", "api/v1/cash-collection", request -> {
            User user = request.user();
            String payType = request.cashPayType();
            JsonObject plan = plan(store, "cash", request.intParam("month", 0));
            JsonObject order = new JsonObject();
            String orderNo = "C" + System.currentTimeMillis() + store.nextId();
            order.addProperty("order_id", store.nextId());
            order.addProperty("order_no", orderNo);
            order.addProperty("prepayid", "wx" + orderNo);
            order.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            order.addProperty("order_info", "out_trade_no=" + orderNo + "&total_amount=" + plan.get("price").getAsString()
                    + "&subject=一键收取" + plan.get("month").getAsInt() + "个月");
            order.addProperty("user_id", user.id);
            order.addProperty("status", 0);
            synchronized (state) {
                state.cashOrders.put(orderNo, order);
            }
            return order;
        });
        server.route("GET", "api/v1/collection-orders/{orderNo}/status", request -> {
            JsonObject order = state.cashOrders.get(request.path("orderNo"));
            if (order == null || order.get("user_id").getAsInt() != request.user().id) throw new ApiError("订单不存在");
            return Collections.singletonMap("status", order.get("status").getAsInt());
        });
        server.route("GET", "api/v1/collection/buy-records", request ->
                request.page(state.records.getOrDefault(request.user().id, Collections.<JsonObject>emptyList())));
    }

    /** Whole days left of the bought service (a part-day counts), 0 when none. */
    static int days(Store store, User user) {
        Long until = store.state(State.class).paidUntil.get(user.id);
        long left = until == null ? 0 : until - System.currentTimeMillis();
        return left <= 0 ? 0 : (int) ((left + DAY - 1) / DAY);
    }

    private static synchronized void addDays(State state, User user, int months) {
        long from = Math.max(System.currentTimeMillis(), state.paidUntil.getOrDefault(user.id, 0L));
        state.paidUntil.put(user.id, from + months * 30 * DAY);
    }

    /** The plan of data.json collection.items.{kind} for the month count. */
    private static JsonObject plan(Store store, String kind, int month) {
        for (JsonElement plan : store.data.getAsJsonObject("collection").getAsJsonObject("items").getAsJsonArray(kind)) {
            if (plan.getAsJsonObject().get("month").getAsInt() == month) return plan.getAsJsonObject();
        }
        throw new ApiError("请选择套餐");
    }
}
