// Stand-in for the app's backend: the token wallets. Balances and ledgers are the store's (currency =
// token symbol, mining power under "power"); the token chain is an outside service: each user gets a
// receiving address per token, sends and COMC withdrawals leave the balance with their fee and are
// confirmed one block per wallet sync. Also the saved withdrawal addresses.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class WalletRoutes {
    static class State {
        /** user id + "|" + currency → the user's wallet of that token {id, currency, address} */
        final Map<String, JsonObject> wallets = new HashMap<>();
        /** ledger entry id → what its row adds to the ledger entry: type and operateBean */
        final Map<Integer, JsonObject> rows = new HashMap<>();
        /** user id → chain operations (operateBean) not yet confirmed */
        final Map<Integer, List<JsonObject>> pending = new HashMap<>();
        /** user id → saved addresses {id, hash, tag} */
        final Map<Integer, List<JsonObject>> addresses = new HashMap<>();
    }

    static final int CONFIRMATIONS = 12;

    static void register(ComcServer server) {
        Store store = server.store();
        State state = store.state(State.class);
        server.route("GET", "api/v1/tokens", request -> {
            User user = request.user();
            JsonArray tokens = new JsonArray();
            for (JsonElement element : store.data.getAsJsonArray("tokens")) {
                JsonObject token = element.getAsJsonObject().deepCopy();
                String symbol = token.get("symbol").getAsString();
                token.addProperty("balance", store.balance(user, symbol).toPlainString());
                // Power mines ore; the other tokens have none.
                token.addProperty("power", "ore".equals(symbol) ? store.balance(user, "power").toPlainString() : "-1");
                token.addProperty("waited_total", "0");
                tokens.add(token);
            }
            return tokens;
        });
        server.route("GET", "api/v1/wallet/{currency}/info", request -> {
            User user = request.user();
            JsonObject wallet = wallet(store, state, user, request.path("currency")).deepCopy();
            wallet.addProperty("amount", store.balance(user, request.path("currency")).toPlainString());
            return wallet;
        });
        // action 0 all, 1 income, 2 expense; status filters when sent.
        server.route("GET", "api/v1/wallet/logs", request -> {
            User user = request.user();
            int action = request.intParam("action", 0);
            int status = request.intParam("status", -1);
            List<JsonObject> logs = new ArrayList<>();
            for (Store.LedgerEntry entry : user.ledger) {
                JsonObject log = state.rows.containsKey(entry.id) ? state.rows.get(entry.id).deepCopy() : new JsonObject();
                int entryAction = entry.amount.signum() < 0 ? 2 : 1;
                if (!log.has("status")) log.addProperty("status", 1);
                if (!entry.currency.equals(request.param("currency")) || action != 0 && action != entryAction
                        || status != -1 && log.get("status").getAsInt() != status) {
                    continue;
                }
                log.addProperty("title", entry.title);
                log.addProperty("action", entryAction);
                log.addProperty("currency", entry.currency);
                log.addProperty("amount", entry.amount.abs().toPlainString());
                log.addProperty("created_at", entry.createdAt);
                logs.add(log);
            }
            return request.page(logs);
        });
        // The power notes: the "power" ledger (all power mines ore, whatever project is asked).
        server.route("GET", "api/v1/user/power/notes", request -> {
            List<JsonObject> notes = new ArrayList<>();
            for (Store.LedgerEntry entry : request.user().ledger) {
                if (!entry.currency.equals("power")) continue;
                JsonObject note = new JsonObject();
                note.addProperty("title", entry.title);
                note.addProperty("count", entry.amount.abs().toPlainString());
                note.addProperty("action", entry.amount.signum() < 0 ? 2 : 1);
                note.addProperty("status", 1);
                note.addProperty("created_at", entry.createdAt);
                notes.add(note);
            }
            return request.page(notes);
        });
        // A send to an address on the chain: the amount and the transfer_ratio % fee leave the balance.
        server.route("POST", "api/v1/wallets/transfer", request -> {
            User user = request.user();
            JsonObject wallet = null;
            for (JsonObject mine : state.wallets.values()) {
                if (mine.get("id").getAsInt() == request.intParam("wallet_id", 0) && mine.get("user_id").getAsInt() == user.id) {
                    wallet = mine;
                }
            }
            if (wallet == null) throw new ApiError("钱包不存在");
            String address = request.require("address", "请输入收款地址");
            BigDecimal num = request.positiveDecimal("num", "请输入转账数量");
            store.checkPayPassword(user, request.param("pay_password"));
            BigDecimal ratio = store.data.getAsJsonObject("config").get("transfer_ratio").getAsBigDecimal();
            BigDecimal fee = num.multiply(ratio).movePointLeft(2).stripTrailingZeros();
            JsonObject operate = spend(store, state, user, wallet.get("currency").getAsString(), num, fee, 35, "转账", address);
            operate.addProperty("status", 4);
            JsonObject transfer = new JsonObject();
            transfer.addProperty("address", address);
            transfer.addProperty("amount", num.toPlainString());
            transfer.addProperty("fee", fee.toPlainString());
            transfer.addProperty("time", operate.get("created_at").getAsString());
            return transfer;
        });
        server.route("GET", "api/v1/cash/ratio", request -> ratio(store, request.param("currency")));
        // A withdrawal to an address: the amount and its fee leave the balance; the chain confirms it.
        server.route("POST", "api/v1/cash", request -> {
            User user = request.user();
            String currency = request.require("currency", "请选择币种");
            String ratio = ratio(store, currency).get("ratio");
            String address = request.require("address", "请输入钱包地址");
            BigDecimal amount = request.positiveDecimal("amount", "请输入提现数量");
            store.useCode(user.phone, "cash", request.param("code"));
            BigDecimal fee = amount.multiply(new BigDecimal(ratio)).stripTrailingZeros();
            JsonObject operate = spend(store, state, user, currency, amount, fee, 10, "提现", address);
            state.pending.computeIfAbsent(user.id, id -> new ArrayList<>()).add(operate);
            return null;
        });
        // One more block: each pending operation gets a confirmation; at 12 it has succeeded (status 4).
        server.route("GET", "api/v1/wallet/sync", request -> {
            List<JsonObject> pending = state.pending.getOrDefault(request.user().id, new ArrayList<>());
            for (JsonObject operate : pending) {
                operate.addProperty("confirm", operate.get("confirm").getAsInt() + 1);
                if (operate.get("confirm").getAsInt() == CONFIRMATIONS) operate.addProperty("status", 4);
            }
            pending.removeIf(operate -> operate.get("status").getAsInt() == 4);
            return null;
        });
        server.route("GET", "api/v1/wallet/addresses", request -> addresses(state, request.user()));
        server.route("POST", "api/v1/wallet/addresses", request -> {
            JsonObject address = new JsonObject();
            address.addProperty("id", store.nextId());
            address.addProperty("hash", request.require("hash", "请输入钱包地址"));
            address.addProperty("tag", request.param("tag"));
            addresses(state, request.user()).add(address);
            return address;
        });
        server.route("PUT", "api/v1/wallet/addresses/{address}", request -> {
            JsonObject address = address(state, request);
            address.addProperty("hash", request.require("hash", "请输入钱包地址"));
            address.addProperty("tag", request.param("tag"));
            return address;
        });
        server.route("DELETE", "api/v1/wallet/addresses/{address}", request -> {
            addresses(state, request.user()).remove(address(state, request));
            return null;
        });
    }

    /** The user's wallet of the token, made with a new chain address the first time. */
    private static synchronized JsonObject wallet(Store store, State state, User user, String currency) {
        return state.wallets.computeIfAbsent(user.id + "|" + currency, key -> {
            JsonObject wallet = new JsonObject();
            wallet.addProperty("id", store.nextId());
            wallet.addProperty("user_id", user.id);
            wallet.addProperty("currency", currency);
            wallet.addProperty("address", String.format("0x%040x", new BigInteger(160, new Random())));
            return wallet;
        });
    }

    /** Takes amount + fee from the balance (1004 if short) as two ledger rows of the type, and gives their operateBean. */
    private static JsonObject spend(Store store, State state, User user, String currency, BigDecimal amount,
                                    BigDecimal fee, int type, String title, String to) {
        synchronized (store) {
            if (store.balance(user, currency).compareTo(amount.add(fee)) < 0) {
                throw new ApiError(ApiError.BALANCE_SHORT, "余额不足");
            }
            JsonObject operate = new JsonObject();
            operate.addProperty("status", 0);
            operate.addProperty("confirm", 0);
            operate.addProperty("from", wallet(store, state, user, currency).get("address").getAsString());
            operate.addProperty("to", to);
            operate.addProperty("amount", amount.toPlainString());
            operate.addProperty("created_at", Store.now());
            JsonObject row = new JsonObject();
            row.addProperty("type", type);
            row.add("operateBean", operate);
            state.rows.put(store.change(user, currency, amount.negate(), title).id, row);
            if (fee.signum() > 0) state.rows.put(store.change(user, currency, fee.negate(), title + "手续费").id, row);
            return operate;
        }
    }

    private static Map<String, String> ratio(Store store, String currency) {
        JsonElement ratio = store.data.getAsJsonObject("wallet").getAsJsonObject("cash_ratio").get(currency);
        if (ratio == null) throw new ApiError("该币种不支持提现");
        Map<String, String> result = new HashMap<>();
        result.put("ratio", ratio.getAsString());
        return result;
    }

    private static List<JsonObject> addresses(State state, User user) {
        return state.addresses.computeIfAbsent(user.id, id -> new ArrayList<>());
    }

    private static JsonObject address(State state, Request request) {
        for (JsonObject address : addresses(state, request.user())) {
            if (address.get("id").getAsInt() == request.pathInt("address")) return address;
        }
        throw new ApiError("地址不存在");
    }
}
