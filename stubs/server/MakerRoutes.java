// Stand-in for the app's backend: the maker ("创客") levels of data.json with each user's progress
// towards them, the gift packs that give a level, their orders (paid only through WeChat/Alipay,
// which never pay here) and what happens to a paid order: shipping, tracking, the card link, receipt.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public final class MakerRoutes {
    /** Every user's gift-pack orders (OrderBean JSON plus "user_id"), newest first. */
    public static class State {
        public final List<JsonObject> orders = new ArrayList<>();

        /** The user's paid orders; an order no one paid is no maker order yet. */
        synchronized List<JsonObject> paid(User user) {
            List<JsonObject> paid = new ArrayList<>();
            for (JsonObject order : orders) {
                if (order.get("user_id").getAsInt() == user.id && order.has("pay_time")) paid.add(order);
            }
            return paid;
        }

        synchronized JsonObject find(User user, int id) {
            for (JsonObject order : paid(user)) {
                if (order.get("id").getAsInt() == id) return order;
            }
            throw new ApiError("订单不存在");
        }
    }

    static void register(ComcServer server) {
        Store store = server.store();
        State state = store.state(State.class);
        server.route("GET", "api/v1/taobaoke/members", request -> {
            User user = request.user();
            JsonArray members = new JsonArray();
            for (JsonElement element : store.data.getAsJsonArray("members")) {
                members.add(level(store, user, element.getAsJsonObject()));
            }
            JsonObject info = new JsonObject();
            info.add("members", members);
            info.add("equities", store.data("member_equities"));
            return info;
        });
        server.route("GET", "api/v1/taobaoke/members/rule", request -> store.data.getAsJsonObject("member_rules").get("rule").getAsString());
        server.route("GET", "api/v1/taobaoke/members/bonus/rule", request -> store.data.getAsJsonObject("member_rules").get("bonus").getAsString());
        server.route("GET", "api/v1/taobaoke/members/gifts/{id}", request -> {
            JsonObject gift = gift(store, request.path("id"));
            gift.add("memberBean", store.member(gift.get("member_id").getAsInt()));
            return gift;
        });
        // The levels above the first sold as they are (MemberBuyActivity).
        server.route("GET", "api/v1/taobaoke/members/goods", request -> {
            User user = request.user();
            JsonArray goods = new JsonArray();
            for (JsonElement element : store.data.getAsJsonArray("members")) {
                JsonObject member = element.getAsJsonObject();
                if (!member.has("price")) continue;
                JsonObject direct = new JsonObject();
                direct.addProperty("price", member.get("price").getAsString());
                direct.add("deduction", deduction(store, user, member));
                JsonObject condition = new JsonObject();
                condition.add("direct", direct);
                JsonObject item = store.member(member.get("id").getAsInt());
                item.add("condition", condition);
                goods.add(item);
            }
            return goods;
        });
        server.route("GET", "api/v1/taobaoke/members/deduction", request -> deduction(store, request.user(), gift(store, request.require("gift_id", "礼包不存在"))));
        // A gift pack (gift_id) or a level itself (member_id), paid by WeChat or Alipay, with part of the
        // price in EOC (pay_mode "mixed"). The order waits for the payment service; nothing is taken yet.
        server.route("POST", "api/v1/taobaoke/members", request -> {
            User user = request.user();
            String payType = request.cashPayType();
            JsonObject gift;
            if (request.param("gift_id") != null) {
                gift = gift(store, request.param("gift_id"));
            } else {
                gift = store.member(request.intParam("member_id", 0));
                if (gift == null || !gift.has("price")) throw new ApiError("会员等级不存在");
                gift.addProperty("type", 2);
                gift.addProperty("eduction_type", "EOC");
            }
            JsonObject order = new JsonObject();
            if (gift.get("type").getAsInt() == 1) {
                if (request.param("consignee_id") == null) throw new ApiError("请选择收货地址");
                JsonObject address = store.state(AddressRoutes.State.class).find(user, request.intParam("consignee_id", 0));
                order.add("consignee", address.deepCopy());
            }
            BigDecimal price = new BigDecimal(gift.get("price").getAsString());
            BigDecimal eoc = BigDecimal.ZERO;
            if ("mixed".equals(request.param("pay_mode"))) {
                JsonObject deduction = deduction(store, user, gift);
                String asked = request.param("eduction_num") != null ? request.param("eduction_num") : request.param("eoc_num");
                eoc = new BigDecimal(asked == null ? "0" : asked);
                if (eoc.signum() <= 0 || eoc.compareTo(deduction.get("num").getAsBigDecimal()) > 0) throw new ApiError("EOC抵扣有误");
                price = deduction.get("price").getAsBigDecimal();
            }
            Orders.stamp(store, user, order);
            order.addProperty("order_status", 1);
            order.addProperty("pay_type", payType);
            order.addProperty("pay_price", Store.money(price));
            order.addProperty("token_pay_price", eoc.toPlainString());
            JsonObject log = new JsonObject();
            log.add("gift", gift);
            order.add("tbk_member_log", log);
            synchronized (state) {
                state.orders.add(0, order);
            }
            return Orders.payRequest(order, "&subject=" + gift.get("name").getAsString());
        });
        // order_status "0" all, else 1 待发货, 2 待收货, 3 已完成.
        server.route("GET", "api/v1/taobaoke/members/orders", request -> {
            String status = request.param("order_status");
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : state.paid(request.user())) {
                if (status == null || status.equals("0") || status.equals(order.get("order_status").getAsString())) orders.add(order);
            }
            return request.page(orders);
        });
        server.route("GET", "api/v1/taobaoke/members/orders/{id}", request -> state.find(request.user(), request.pathInt("id")));
        server.route("DELETE", "api/v1/taobaoke/members/orders/{id}", request -> {
            JsonObject order = state.find(request.user(), request.pathInt("id"));
            if (order.get("order_status").getAsInt() != 3) throw new ApiError("订单未完成，不能删除");
            synchronized (state) {
                state.orders.remove(order);
            }
            return null;
        });
        server.route("PATCH", "api/v1/taobaoke/members/orders/{id}/delivery", request -> {
            JsonObject order = state.find(request.user(), request.pathInt("id"));
            if (order.get("order_status").getAsInt() != 2) throw new ApiError("订单未发货");
            order.addProperty("order_status", 3);
            return null;
        });
        // Courier tracking is an outside service: the records of data.json, by the order's waybill.
        server.route("GET", "api/v1/taobaoke/members/orders/{id}/logistics", request -> {
            return store.tracking(state.find(request.user(), request.pathInt("id")));
        });
        // A card gift's code and link, once the order is sent.
        server.route("GET", "api/v1/taobaoke/members/orders/{id}/link", request -> {
            JsonObject order = state.find(request.user(), request.pathInt("id"));
            JsonElement link = order.getAsJsonObject("tbk_member_log").getAsJsonObject("gift").get("link");
            if (link == null || order.get("order_status").getAsInt() < 2) throw new ApiError("礼包尚未发放");
            return link.deepCopy();
        });
    }

    private static JsonObject gift(Store store, String id) {
        for (JsonElement gift : store.data.getAsJsonArray("member_gifts")) {
            if (gift.getAsJsonObject().get("id").getAsString().equals(id)) return gift.getAsJsonObject().deepCopy();
        }
        throw new ApiError("礼包不存在");
    }

    /** The EOC the user has, up to the most the item takes, what it is worth and the price left. */
    private static JsonObject deduction(Store store, User user, JsonObject item) {
        BigDecimal most = new BigDecimal(item.get("eduction_num").getAsString());
        BigDecimal num = most.signum() == 0 ? BigDecimal.ZERO : store.balance(user, "eoc").min(most);
        BigDecimal amount = most.signum() == 0 ? BigDecimal.ZERO
                : new BigDecimal(item.get("eduction_amount").getAsString()).multiply(num).divide(most, 2, RoundingMode.DOWN);
        JsonObject deduction = new JsonObject();
        deduction.addProperty("num", num.toPlainString());
        deduction.addProperty("amount", Store.money(amount));
        deduction.addProperty("price", Store.money(new BigDecimal(item.get("price").getAsString()).subtract(amount)));
        return deduction;
    }

    /** A level as VipEquityBean reads it, with the user's progress on its conditions. */
    private static JsonObject level(Store store, User user, JsonObject member) {
        JsonObject level = store.member(member.get("id").getAsInt());
        JsonArray equities = new JsonArray();
        for (JsonElement equity : store.data.getAsJsonArray("member_equities")) {
            for (JsonElement key : member.getAsJsonArray("equities")) {
                if (equity.getAsJsonObject().get("key").equals(key)) equities.add(equity.deepCopy());
            }
        }
        level.add("equities", equities);
        JsonArray gifts = new JsonArray();
        for (JsonElement gift : store.data.getAsJsonArray("member_gifts")) {
            if (gift.getAsJsonObject().get("member_id").equals(member.get("id"))) gifts.add(gift.deepCopy());
        }
        level.add("gifts", gifts);
        JsonObject rules = member.getAsJsonObject("condition");
        if (rules == null) {
            level.remove("condition");
            return level;
        }
        JsonObject condition = new JsonObject();
        boolean bonus = true;
        for (String kind : new String[]{"indirect", "bonus"}) {
            if (!rules.has(kind)) continue;
            JsonArray items = new JsonArray();
            for (JsonElement rule : rules.getAsJsonArray(kind)) {
                JsonObject item = rule.getAsJsonObject().deepCopy();
                int done = progress(store, user, item.get("key").getAsString());
                item.addProperty("result_num", done);
                item.addProperty("result", done >= item.get("value").getAsInt());
                if (kind.equals("bonus")) bonus &= item.get("result").getAsBoolean();
                items.add(item);
            }
            condition.add(kind, items);
        }
        condition.addProperty("bonuStatus", bonus);
        level.add("condition", condition);
        return level;
    }

    /** invite:user all direct fans; bronze, gold (":bonus" too) the direct fans at that level or above; first:order the valid Taobao orders. */
    private static int progress(Store store, User user, String key) {
        int count = 0;
        if (key.equals("first:order")) {
            for (JsonObject order : store.taobaokeOrders(user)) {
                if (order.get("tk_status").getAsInt() != 13) count++;
            }
            return count;
        }
        int least = 0;
        for (JsonElement member : store.data.getAsJsonArray("members")) {
            if (key.startsWith(member.getAsJsonObject().get("level").getAsString())) least = member.getAsJsonObject().get("id").getAsInt();
        }
        for (User fan : store.fans(user)) {
            if (fan.memberId >= least) count++;
        }
        return count;
    }
}
