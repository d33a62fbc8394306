// Stand-in for the app's backend: mining. Ores grow for a user from the user's power, one an hour
// (power x data.json mining.rate each, at most mining.cap waiting), until collected into "ore".
package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class MiningRoutes {
    static final long HOUR = 3600 * 1000L;

    static class State {
        /** user id → the ores waiting, oldest first (JSON in WukuangBean's shape) */
        final Map<Integer, List<JsonObject>> ores = new HashMap<>();
        /** user id → the time up to which the user's ores have grown */
        final Map<Integer, Long> grownUntil = new HashMap<>();
        /** user id → how many ores the user has grown */
        final Map<Integer, Integer> grown = new HashMap<>();
    }

    static void register(ComcServer server) {
        Store store = server.store();
        State state = store.state(State.class);
        JsonObject mining = store.data.getAsJsonObject("mining");
        server.route("POST", "api/v1/ores", request -> {
            grow(store, state, mining, request.user());
            return null;
        });
        server.route("GET", "api/v1/ores", request -> waiting(state, request.user()));
        server.route("PUT", "api/v1/ores", request -> {
            User user = request.user();
            List<JsonObject> taken = new ArrayList<>();
            for (JsonObject ore : waiting(state, user)) {
                if (request.forms("ores[]").contains(ore.get("id").getAsString())) taken.add(ore);
            }
            if (taken.isEmpty()) throw new ApiError("没有可收取的矿石");
            collect(store, state, user, taken, "收取矿石");
            return null;
        });
        server.route("POST", "api/v1/ores/all", request -> {
            User user = request.user();
            if (CollectionRoutes.days(store, user) == 0) throw new ApiError(ApiError.COLLECT_EXPIRED, "一键收取服务到期了");
            List<JsonObject> taken = new ArrayList<>(waiting(state, user));
            if (taken.isEmpty()) throw new ApiError("没有可收取的矿石");
            return Collections.singletonMap("sum", collect(store, state, user, taken, "一键收取矿石").toPlainString());
        });
        server.route("GET", "api/v1/user/balance", request -> {
            User user = request.user();
            BigDecimal waited = BigDecimal.ZERO;
            for (JsonObject ore : waiting(state, user)) waited = waited.add(ore.get("num8").getAsBigDecimal());
            JsonObject wallet = new JsonObject();
            wallet.add("power", amount(store.balance(user, "power"), BigDecimal.ZERO));
            wallet.add("ore", amount(store.balance(user, "ore"), waited));
            wallet.add("comc", amount(store.balance(user, "comc"), BigDecimal.ZERO));
            return wallet;
        });
        // The user's own place first, then everyone by power (the dialog styles row 0 as "mine").
        server.route("GET", "api/v1/rank", request -> {
            User user = request.user();
            List<User> users = new ArrayList<>(store.users.values());
            users.sort((a, b) -> store.balance(b, "power").compareTo(store.balance(a, "power")));
            List<Map<String, Object>> rank = new ArrayList<>();
            rank.add(rankRow(store, users, user));
            for (User other : users) rank.add(rankRow(store, users, other));
            return rank;
        });
    }

    private static Map<String, Object> rankRow(Store store, List<User> users, User user) {
        Map<String, Object> row = new HashMap<>();
        row.put("rank", users.indexOf(user) + 1);
        row.put("name", user.name);
        row.put("avatar", user.avatar);
        row.put("power", store.balance(user, "power").intValue());
        return row;
    }

    private static JsonObject amount(BigDecimal amount, BigDecimal waited) {
        JsonObject json = new JsonObject();
        json.addProperty("amount", amount.toPlainString());
        json.addProperty("waited_total", waited.toPlainString());
        return json;
    }

    private static synchronized List<JsonObject> waiting(State state, User user) {
        return state.ores.computeIfAbsent(user.id, id -> new ArrayList<>());
    }

    /** One ore per whole hour since the user's ores last grew (from sign-up), while under the cap; every ad_every-th carries the ad. */
    private static synchronized void grow(Store store, State state, JsonObject mining, User user) {
        long now = System.currentTimeMillis();
        long from = state.grownUntil.computeIfAbsent(user.id, id -> createdAt(user));
        long hours = (now - from) / HOUR;
        state.grownUntil.put(user.id, from + hours * HOUR);
        BigDecimal num = store.balance(user, "power").multiply(mining.get("rate").getAsBigDecimal()).setScale(8, BigDecimal.ROUND_DOWN);
        List<JsonObject> ores = waiting(state, user);
        for (long i = 0; i < hours && num.signum() > 0 && ores.size() < mining.get("cap").getAsInt(); i++) {
            int count = state.grown.merge(user.id, 1, Integer::sum);
            JsonObject ore = new JsonObject();
            ore.addProperty("id", store.nextId());
            ore.addProperty("num8", num.toPlainString());
            ore.addProperty("symbol", "CT");
            if (count % mining.get("ad_every").getAsInt() == 0) ore.add("ad", mining.get("ad").deepCopy());
            ores.add(ore);
        }
    }

    private static long createdAt(User user) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(user.createdAt).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized BigDecimal collect(Store store, State state, User user, List<JsonObject> taken, String title) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject ore : taken) sum = sum.add(ore.get("num8").getAsBigDecimal());
        waiting(state, user).removeAll(taken);
        store.change(user, "ore", sum, title);
        return sum.stripTrailingZeros();
    }
}
