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

    /** Keeps a new order of the user: gives it its id, order_no, created_at and owner. */
    public synchronized JsonObject add(Store store, User user, JsonObject order) {
        int id = store.nextId();
        order.addProperty("id", id);
        order.addProperty("order_no", Store.now().replaceAll("\\D", "") + String.format("%04d", id));
        order.addProperty("created_at", Store.now());
        order.addProperty("user_id", user.id);
        all.add(0, order);
        return order;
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
