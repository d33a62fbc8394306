// Stand-in for the app's backend: "my orders" (list, detail, pay, cancel, delete, confirm receipt),
// refunds with the return parcel, and the courier data (companies, tracking) of data.json.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class OrderListRoutes {
    /** Days the merchant has for a refund application before it is refunded by itself. */
    private static final long REFUND_SECONDS = 7 * 24 * 3600;

    static void register(ComcServer server) {
        Store store = server.store();
        Orders orders = store.state(Orders.class);
        // status_type: -1 all, 0-3 an order status, 8 those with a refund application.
        server.route("GET", "api/v1/orders", request -> {
            int type = request.intParam("status_type", -1);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : orders.of(request.user())) {
                if (type == -1 || type == 8 && refund(order) > 0 || status(order) == type) found.add(view(order));
            }
            return request.page(found);
        });
        server.route("GET", "api/v1/orders/{id}", request -> view(orders.find(request.user(), request.pathInt("id"))));
        server.route("GET", "api/v1/order/count", request -> {
            Map<String, Integer> count = new HashMap<>();
            for (JsonObject order : orders.of(request.user())) {
                count.merge(String.valueOf(status(order)), 1, Integer::sum);
            }
            return count;
        });
        server.route("POST", "api/v1/project/items/{id}/cancel/order", request -> {
            JsonObject order = orders.find(request.user(), request.pathInt("id"));
            if (status(order) != 0) throw new ApiError("只有待付款的订单可以取消");
            order.addProperty("order_status", 4);
            order.addProperty("reason", "用户取消订单");
            return null;
        });
        // 立即付款: the pay request for the pay type chosen when the order was placed.
        server.route("POST", "api/v1/orders/{id}/pay", request -> {
            JsonObject order = orders.find(request.user(), request.pathInt("id"));
            if (status(order) != 0) throw new ApiError("只有待付款的订单可以付款");
            return Orders.payRequest(order, "");
        });
        server.route("DELETE", "api/v1/orders/{id}", request -> {
            JsonObject order = orders.find(request.user(), request.pathInt("id"));
            if (status(order) < 3) throw new ApiError("只有已完成或已关闭的订单可以删除");
            orders.remove(order);
            return null;
        });
        server.route("PATCH", "api/v1/orders/{id}/delivery", request -> {
            JsonObject order = orders.find(request.user(), request.pathInt("id"));
            if (status(order) != 2) throw new ApiError("只有待收货的订单可以确认收货");
            order.addProperty("order_status", 3);
            return null;
        });
        // Courier tracking is an outside service: the records of data.json, by the order's waybill.
        server.route("GET", "api/v1/orders/{id}/logistics", request -> {
            return store.tracking(orders.find(request.user(), request.pathInt("id")));
        });
        server.route("GET", "api/v1/express", request -> store.data("express_companies"));
        server.route("GET", "api/v1/refund/order/reason", request -> store.data("refund_reasons"));
        server.route("GET", "api/v1/refund/order/address", request -> {
            for (JsonElement address : store.data.getAsJsonArray("refund_addresses")) {
                if (address.getAsJsonObject().get("merchant_id").getAsString().equals(request.param("merchant_id"))) {
                    return address.deepCopy();
                }
            }
            throw new ApiError("商家退货地址不存在");
        });
        // A new application (also after a rejected or cancelled one) and the revision of an open one.
        server.route("POST", "api/v1/refund/order/{id}", request -> {
            JsonObject order = orders.find(request.user(), request.pathInt("id"));
            if (status(order) == 2) throw new ApiError("请先确认收货，再申请退款");
            if (!refundAllowed(order)) throw new ApiError("该订单不可申请退款");
            return apply(order, request);
        });
        server.route("PUT", "api/v1/refund/order/{id}", request -> {
            JsonObject order = orders.find(request.user(), request.pathInt("id"));
            if (refund(order) < 1 || refund(order) > 3) throw new ApiError("没有可修改的退款申请");
            return apply(order, request);
        });
    }

    private static int status(JsonObject order) {
        return order.get("order_status").getAsInt();
    }

    /** The refund application's status, 0 without one. */
    private static int refund(JsonObject order) {
        return order.has("apply_refund_status") ? order.get("apply_refund_status").getAsInt() : 0;
    }

    /** Paid and not closed, with no application pending or refunded. */
    private static boolean refundAllowed(JsonObject order) {
        int refund = refund(order);
        return status(order) >= 1 && status(order) <= 3 && refund != 1 && refund != 4;
    }

    /** A reason always; a shipped parcel (goods_type 2 after delivery) goes back by courier with its waybill. */
    private static Object apply(JsonObject order, Request request) {
        JsonObject form = request.json();
        request.require("reason", "请选择退款原因");
        if (order.getAsJsonObject("item_order").get("goods_type").getAsInt() == 2 && status(order) > 1) {
            request.require("express_name", "请选择物流公司");
            request.require("express_no", "请选填写运单编号");
        }
        order.addProperty("apply_refund_status", 1);
        order.addProperty("apply_refund_time", Store.now());
        order.addProperty("refund_due", System.currentTimeMillis() + REFUND_SECONDS * 1000);
        order.add("apply_refund_reason", form.deepCopy());
        return null;
    }

    /** The order as the app reads it: what may be done now, and the seconds left for the merchant. */
    private static JsonObject view(JsonObject order) {
        JsonObject view = order.deepCopy();
        view.remove("user_id");
        view.remove("refund_due");
        view.addProperty("allow_refund", refundAllowed(order) ? 1 : 0);
        if (order.has("refund_due")) {
            long left = (order.get("refund_due").getAsLong() - System.currentTimeMillis()) / 1000;
            view.addProperty("auto_refund_date", Math.max(0, left));
        }
        return view;
    }
}
