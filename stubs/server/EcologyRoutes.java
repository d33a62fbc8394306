// Stand-in for the app's backend: the ecology apps (iFuture-I, iFuture-II, 链乎 iMeet, iWallet) are outside
// services whose accounts the data file holds. Linking one takes the account's password and the SMS code
// sent to its phone; moving ore (or, to iWallet, a token with a contract) there takes the pay password and
// leaves the store's balance (its ledger tells of the move); each link is kept.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class EcologyRoutes {
    static class State {
        /** user id → app ("iFuture", …) → the linked account (its data file record) */
        final Map<Integer, Map<String, JsonObject>> links = new HashMap<>();
        /** app + "|" + mobile → the session id handed out with the last code */
        final Map<String, String> sessions = new HashMap<>();
    }

    static void register(ComcServer server) {
        Store store = server.store();
        State state = store.state(State.class);
        server.route("GET", "api/v1/bind", request -> {
            Map<String, JsonObject> links = links(state, request.user());
            JsonArray list = new JsonArray();
            for (JsonElement element : store.data.getAsJsonObject("ecology").getAsJsonArray("apps")) {
                String from = element.getAsJsonObject().get("from").getAsString();
                JsonObject account = links.get(from);
                JsonObject item = new JsonObject();
                item.addProperty("from", from);
                item.addProperty("name", account == null ? element.getAsJsonObject().get("name").getAsString() : account.get("username").getAsString());
                item.addProperty("phone", account == null ? "" : account.get("mobile").getAsString());
                item.addProperty("bind", account == null ? 0 : 1);
                list.add(item);
            }
            return list;
        });
        server.route("GET", "api/v1/ifuture/send-sms", request -> sendCode(store, state, request, "iFuture"));
        server.route("POST", "api/v1/ifuture2/sms", request -> sendCode(store, state, request, "iFuture2"));
        server.route("POST", "api/v1/imeet/sms", request -> sendCode(store, state, request, "iMeet"));
        server.route("POST", "api/v1/iwallet/send-sms", request -> sendCode(store, state, request, "iWallet"));
        server.route("POST", "api/v1/ifuture/bind", request -> bind(store, state, request, "iFuture", "captcha"));
        server.route("POST", "api/v1/ifuture2/bind", request -> bind(store, state, request, "iFuture2", "captcha"));
        server.route("POST", "api/v1/imeet/bind", request -> bind(store, state, request, "iMeet", "captcha"));
        server.route("POST", "api/v1/iwallet/bind", request -> bind(store, state, request, "iWallet", "code"));
        server.route("GET", "api/v1/ifuture/user", request -> account(store, state, request.user(), "iFuture"));
        server.route("GET", "api/v1/ifuture2/user", request -> account(store, state, request.user(), "iFuture2"));
        server.route("GET", "api/v1/imeet/user", request -> account(store, state, request.user(), "iMeet"));
        // iWallet takes the tokens with a contract: each with the user's balance here.
        server.route("POST", "api/v1/iwallet/user", request -> {
            User user = request.user();
            link(state, user, "iWallet");
            JsonArray tokens = new JsonArray();
            for (JsonElement element : store.data.getAsJsonArray("tokens")) {
                JsonObject token = element.getAsJsonObject();
                if (!token.has("contract") || token.get("contract").getAsString().isEmpty()) continue;
                JsonObject item = new JsonObject();
                item.add("currency", token.get("symbol"));
                item.add("contract", token.get("contract"));
                item.addProperty("amount", store.balance(user, token.get("symbol").getAsString()).stripTrailingZeros().toPlainString());
                tokens.add(item);
            }
            return tokens;
        });
        server.route("POST", "api/v1/ifuture/tanrs", request -> move(store, state, request, "iFuture", "ore"));
        server.route("POST", "api/v1/ifuture2/trans", request -> move(store, state, request, "iFuture2", "ore"));
        server.route("POST", "api/v1/imeet/trans", request -> move(store, state, request, "iMeet", "ore"));
        server.route("POST", "api/v1/iwallet/trans", request -> {
            String currency = request.require("currency", "请选择币种");
            for (JsonElement token : store.data.getAsJsonArray("tokens")) {
                if (token.getAsJsonObject().get("symbol").getAsString().equals(currency) && token.getAsJsonObject().has("contract")
                        && token.getAsJsonObject().get("contract").getAsString().equals(request.param("contract"))) {
                    return move(store, state, request, "iWallet", currency);
                }
            }
            throw new ApiError("合约地址错误");
        });
        server.route("POST", "api/v1/ifuture/cancel/bind", request -> unlink(state, request.user(), "iFuture"));
        server.route("POST", "api/v1/ifuture2/unbind", request -> unlink(state, request.user(), "iFuture2"));
        server.route("POST", "api/v1/imeet/unbind", request -> unlink(state, request.user(), "iMeet"));
        server.route("POST", "api/v1/iwallet/cancel/bind", request -> unlink(state, request.user(), "iWallet"));
    }

    /** The app's account of the phone, or null. */
    private static JsonObject appAccount(Store store, String from, String mobile) {
        for (JsonElement account : store.data.getAsJsonObject("ecology").getAsJsonObject("accounts").getAsJsonArray(from)) {
            if (account.getAsJsonObject().get("mobile").getAsString().equals(mobile)) return account.getAsJsonObject();
        }
        return null;
    }

    /** The app sends its code to one of its accounts; the iFuture apps hand back a session id for the bind. */
    private static Map<String, String> sendCode(Store store, State state, Request request, String from) {
        request.user();
        String mobile = request.require("mobile", "请输入手机号");
        if (appAccount(store, from, mobile) == null) throw new ApiError("该账号不存在");
        store.sendCode(mobile, from);
        String session = UUID.randomUUID().toString().replace("-", "");
        state.sessions.put(from + "|" + mobile, session);
        return Collections.singletonMap("session_id", session);
    }

    private static Object bind(Store store, State state, Request request, String from, String codeName) {
        User user = request.user();
        String mobile = request.require("mobile", "请输入手机号");
        JsonObject account = appAccount(store, from, mobile);
        if (account == null || !account.get("password").getAsString().equals(request.param("password"))) {
            throw new ApiError("账号或密码错误");
        }
        if (from.startsWith("iFuture") && !state.sessions.getOrDefault(from + "|" + mobile, "").equals(request.param("session_id"))) {
            throw new ApiError("验证码错误");
        }
        store.useCode(mobile, from, request.param(codeName));
        if (links(state, user).containsKey(from)) throw new ApiError("已绑定账号，请先解绑");
        links(state, user).put(from, account.deepCopy());
        return null;
    }

    private static Map<String, JsonObject> links(State state, User user) {
        return state.links.computeIfAbsent(user.id, id -> new HashMap<>());
    }

    /** Whether the user has linked an account of the app (the task centre's bind tasks). */
    static boolean linked(Store store, User user, String from) {
        return links(store.state(State.class), user).containsKey(from);
    }

    private static JsonObject link(State state, User user, String from) {
        JsonObject account = links(state, user).get(from);
        if (account == null) throw new ApiError("未绑定账号");
        return account;
    }

    /** The linked account, with the ore the user can move there. */
    private static JsonObject account(Store store, State state, User user, String from) {
        JsonObject account = link(state, user, from).deepCopy();
        account.remove("password");
        account.addProperty("balance", store.balance(user, "ore").stripTrailingZeros().toPlainString());
        return account;
    }

    private static Object move(Store store, State state, Request request, String from, String currency) {
        User user = request.user();
        link(state, user, from);
        BigDecimal amount = request.positiveDecimal("num", "请输入转入数量");
        store.checkPayPassword(user, request.param("pay_pass"));
        store.change(user, currency, amount.negate(), "转入" + from);
        return null;
    }

    private static Object unlink(State state, User user, String from) {
        link(state, user, from);
        links(state, user).remove(from);
        return null;
    }
}
