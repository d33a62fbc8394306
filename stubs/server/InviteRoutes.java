// Stand-in for the app's backend: invites. The invite page's config of data.json, binding an inviter
// by code, the user's fans (direct invitees) with their performance, and the count of fans not yet seen.
package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class InviteRoutes {
    static class State {
        /** user id → the fans (of both levels) the user has seen in the fan list */
        Map<Integer, Set<Integer>> seen = new HashMap<>();
    }

    static void register(ComcServer server) {
        Store store = server.store();
        State state = store.state(State.class);
        server.route("GET", "api/v1/invite/config", request -> store.data("invite"));
        server.route("POST", "api/v1/invite/code", request -> {
            User user = request.user();
            User inviter = store.userByCode(request.require("code", "请填写邀请码"));
            if (user.inviterId != null) throw new ApiError("已绑定邀请人，无法修改");
            if (inviter == null) throw new ApiError("邀请码不存在");
            if (inviter == user) throw new ApiError("不能填写自己的邀请码");
            user.inviterId = inviter.id;
            user.invitedAt = Store.now();
            return user.toJson(store).get("inviter");
        });
        server.route("GET", "api/v1/invite/unread", request -> {
            User user = request.user();
            Set<Integer> seen = state.seen.getOrDefault(user.id, new HashSet<>());
            int one = 0;
            int two = 0;
            for (User fan : store.fans(user)) {
                if (!seen.contains(fan.id)) one++;
                for (User second : store.fans(fan)) {
                    if (!seen.contains(second.id)) two++;
                }
            }
            JsonObject unread = new JsonObject();
            unread.addProperty("one_level_unread", one);
            unread.addProperty("two_level_unread", two);
            unread.addProperty("total_unread", one + two);
            return unread;
        });
        server.route("PATCH", "api/v1/invite/unread", request -> {
            User user = request.user();
            Set<Integer> seen = state.seen.computeIfAbsent(user.id, id -> new HashSet<>());
            for (User fan : store.fans(user)) {
                seen.add(fan.id);
                for (User second : store.fans(fan)) seen.add(second.id);
            }
            return null;
        });
        // Performance: what a user spent in valid Taobao orders, in all and this month.
        server.route("GET", "api/v1/taobaoke/performances", request -> {
            User user = request.user();
            String month = Store.now().substring(0, 7);
            BigDecimal fansTotal = BigDecimal.ZERO;
            BigDecimal fansMonth = BigDecimal.ZERO;
            List<User> fans = store.fans(user);
            for (User fan : fans) {
                fansTotal = fansTotal.add(spent(store, fan, ""));
                fansMonth = fansMonth.add(spent(store, fan, month));
            }
            JsonObject total = new JsonObject();
            total.addProperty("total", spent(store, user, "").toPlainString());
            total.addProperty("month", spent(store, user, month).toPlainString());
            total.addProperty("fans_total", fansTotal.toPlainString());
            total.addProperty("fans_month", fansMonth.toPlainString());
            total.addProperty("fans_num", fans.size());
            return total;
        });
        // order_by "registr_time" newest first, "consume" the most spent first.
        server.route("GET", "api/v1/taobaoke/performance/list", request -> {
            List<JsonObject> list = new ArrayList<>();
            for (User fan : store.fans(request.user())) {
                JsonObject item = new JsonObject();
                item.add("user", fan.toJson(store));
                item.addProperty("count", spent(store, fan, "").intValue());
                list.add(item);
            }
            Comparator<JsonObject> order = "consume".equals(request.param("order_by"))
                    ? Comparator.comparing((JsonObject item) -> item.get("count").getAsInt())
                    : Comparator.comparing((JsonObject item) -> item.getAsJsonObject("user").get("id").getAsInt());
            list.sort(order.reversed());
            return request.page(list);
        });
    }

    /** The paid price of the user's valid Taobao orders (not 13 invalid) paid in the month ("" all). */
    private static BigDecimal spent(Store store, User user, String month) {
        BigDecimal spent = BigDecimal.ZERO;
        for (JsonObject order : store.taobaokeOrders(user)) {
            if (order.get("tk_status").getAsInt() != 13 && order.get("tb_paid_time").getAsString().startsWith(month)) {
                spent = spent.add(order.get("alipay_total_price").getAsBigDecimal());
            }
        }
        return spent;
    }
}
