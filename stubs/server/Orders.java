// Stand-in for the app's backend: the users' shop orders, each kept as the JSON that OrderBean reads
// (plus "user_id"). Every order route (placing, paying, listing, refunds) reads and changes them here.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The order screens read, besides the status fields, always: "currency", "goods_order" (with an "extend"
 * object, {} for goods), "item_order" {"goods_type", "merchant_id"} and, for goods sent by courier
 * (goods_type 2), "consignee" {name, phone, area, detail}.
 */
public class Orders {
    /** Newest first. */
    private final List<JsonObject> all = new ArrayList<>();

    /** Keeps a new order of the user, stamped. */
    public synchronized JsonObject add(Store store, User user, JsonObject order) {
        stamp(store, user, order);
        all.add(0, order);
        return order;
    }

    /** Gives a new order of the user its id, order_no, created_at and owner. */
    static void stamp(Store store, User user, JsonObject order) {
        int id = store.nextId();
        order.addProperty("id", id);
        order.addProperty("order_no", Store.now().replaceAll("\\D", "") + String.format("%04d", id));
        order.addProperty("created_at", Store.now());
        order.addProperty("user_id", user.id);
    }

    /**
     * The order's id and number, and what the app hands to WeChat or Alipay for its pay_price (the payment
     * stand-ins never pay).
     */
    static JsonObject payRequest(JsonObject order, String subject) {
        String number = order.get("order_no").getAsString();
        JsonObject pay = new JsonObject();
        pay.addProperty("order_id", order.get("id").getAsString());
        pay.addProperty("order_no", number);
        pay.addProperty("partnerid", "stand-in");
        pay.addProperty("prepayid", "prepay" + number);
        pay.addProperty("noncestr", Long.toHexString(System.nanoTime()));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("sign", "unsigned");
        pay.addProperty("order_info", "out_trade_no=" + number + "&total_amount=" + order.get("pay_price").getAsString() + subject);
        return pay;
    }

    /** The user's orders, newest first. */
    public synchronized List<JsonObject> of(User user) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : all) {
            if (order.get("user_id").getAsInt() == user.id) orders.add(order);
        }
        return orders;
    }

    /** The user's order with this id; refused with "订单不存在". */
    public synchronized JsonObject find(User user, int id) {
        for (JsonObject order : of(user)) {
            if (order.get("id").getAsInt() == id) return order;
        }
        throw new ApiError("订单不存在");
    }

    public synchronized void remove(JsonObject order) {
        all.remove(order);
    }
}
