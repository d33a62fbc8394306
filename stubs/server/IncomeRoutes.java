// Stand-in for the app's backend: the affiliate income account (balance "taobaoke" in the store,
// income logs by kind, the rebate orders the Taobao report holds for the user's relation id) and
// its withdrawal to Alipay.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class IncomeRoutes {
    static class State {
        /** user id → income logs (TaobaoLogsBean shape plus "type"), newest first */
        Map<Integer, List<JsonObject>> logs = new HashMap<>();
        /** user id → rebate order ids the user deleted */
        Map<Integer, Set<Integer>> deleted = new HashMap<>();
        /** user id → withdrawal requests, newest first */
        Map<Integer, List<JsonObject>> withdrawals = new HashMap<>();
    }

    /**
     * A settled affiliate income of a kind (fans, train, member, order, bonus) earned through another
     * user, as the commission run books it: logged and added to the balance.
     */
    public static void income(Store store, User user, String type, String targetType, User from, BigDecimal amount) {
        JsonObject target = new JsonObject();
        target.addProperty("name", from.name);
        target.addProperty("avatar", from.avatar);
        JsonObject log = new JsonObject();
        log.addProperty("type", type);
        log.addProperty("title", store.change(user, "taobaoke", amount, "推广收益").title);
        log.addProperty("amount", Store.money(amount));
        log.addProperty("created_at", Store.now());
        log.addProperty("status", 1);
        log.addProperty("target_type", targetType);
        log.add("target_user", target);
        store.state(State.class).logs.computeIfAbsent(user.id, id -> new ArrayList<>()).add(0, log);
    }

    static void register(ComcServer server) {
        Store store = server.store();
        State state = store.state(State.class);
        server.route("GET", "api/v1/taobaoke/wallet", request -> {
            User user = request.user();
            Map<String, BigDecimal> incomes = new HashMap<>();
            BigDecimal income = BigDecimal.ZERO;
            BigDecimal wait = BigDecimal.ZERO;
            for (JsonObject log : state.logs.getOrDefault(user.id, new ArrayList<>())) {
                BigDecimal amount = log.get("amount").getAsBigDecimal();
                if (log.get("status").getAsInt() == 0) wait = wait.add(amount);
                if (log.get("status").getAsInt() != 1) continue;
                income = income.add(amount);
                incomes.merge(log.get("type").getAsString(), amount, BigDecimal::add);
            }
            BigDecimal expend = BigDecimal.ZERO;
            for (JsonObject withdrawal : state.withdrawals.getOrDefault(user.id, new ArrayList<>())) {
                expend = expend.add(withdrawal.get("amount").getAsBigDecimal());
            }
            JsonObject kinds = new JsonObject();
            for (String kind : new String[]{"fans", "train", "member", "order", "bonus"}) {
                kinds.addProperty(kind, Store.money(incomes.getOrDefault(kind, BigDecimal.ZERO)));
            }
            JsonObject wallet = new JsonObject();
            wallet.addProperty("balance", Store.money(store.balance(user, "taobaoke")));
            wallet.addProperty("wait_amount", Store.money(wait));
            wallet.addProperty("income_amount", Store.money(income));
            wallet.addProperty("expend_amount", Store.money(expend));
            wallet.add("incomes", kinds);
            return wallet;
        });
        server.route("GET", "api/v1/taobaoke/wallet/logs", request -> {
            List<JsonObject> logs = new ArrayList<>();
            for (JsonObject log : state.logs.getOrDefault(request.user().id, new ArrayList<>())) {
                if (log.get("type").getAsString().equals(request.param("type"))) logs.add(log);
            }
            return request.page(logs);
        });
        // status "" all, wait (12 paid, 14 succeeded), arrive (3 settled), invalid (13).
        server.route("GET", "api/v1/taobaoke/orders", request -> {
            User user = request.user();
            String status = request.param("status");
            Set<Integer> deleted = state.deleted.getOrDefault(user.id, new HashSet<>());
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : store.taobaokeOrders(user)) {
                int tkStatus = order.get("tk_status").getAsInt();
                boolean shown = status == null || status.isEmpty()
                        || "wait".equals(status) && (tkStatus == 12 || tkStatus == 14)
                        || "arrive".equals(status) && tkStatus == 3
                        || "invalid".equals(status) && tkStatus == 13;
                if (shown && !deleted.contains(order.get("id").getAsInt())) {
                    orders.add(order.deepCopy());
                }
            }
            return request.page(orders);
        });
        server.route("DELETE", "api/v1/taobaoke/orders/{id}", request -> {
            User user = request.user();
            for (JsonObject order : store.taobaokeOrders(user)) {
                if (order.get("id").getAsInt() == request.pathInt("id")) {
                    state.deleted.computeIfAbsent(user.id, id -> new HashSet<>()).add(request.pathInt("id"));
                    return null;
                }
            }
            throw new ApiError("订单不存在");
        });
        server.route("GET", "api/v1/taobaoke/rule", request -> store.data("taobaoke_rule"));
        server.route("GET", "api/v1/taobaoke/withdrawal/config", request -> store.data("taobaoke_withdrawal"));
        // The part of the service charge the user's EOC can pay, and the EOC that takes.
        server.route("GET", "api/v1/taobaoke/withdrawal/eoc", request -> {
            User user = request.user();
            BigDecimal price = store.data.getAsJsonObject("taobaoke_withdrawal").get("eoc_price").getAsBigDecimal();
            BigDecimal deductible = store.balance(user, "eoc").multiply(price)
                    .min(serviceCharge(store, new BigDecimal(request.require("amount", "请输入提现金额"))))
                    .setScale(2, RoundingMode.DOWN);
            JsonObject eoc = new JsonObject();
            eoc.addProperty("eocNum", deductible.divide(price, 8, RoundingMode.UP).toPlainString());
            eoc.addProperty("allowableDeductions", deductible.toPlainString());
            return eoc;
        });
        server.route("POST", "api/v1/taobaoke/withdrawal", request -> {
            User user = request.user();
            JsonObject config = store.data.getAsJsonObject("taobaoke_withdrawal");
            JsonElement account = request.json().get("account_info");
            if (account == null || !account.getAsJsonObject().has("number")
                    || account.getAsJsonObject().get("number").getAsString().isEmpty()) {
                throw new ApiError("请填写收款账号");
            }
            BigDecimal amount = new BigDecimal(request.require("amount", "请输入提现金额"));
            if (amount.compareTo(store.balance(user, "taobaoke")) > 0) throw new ApiError("超过可提现余额");
            if (amount.compareTo(config.get("max").getAsBigDecimal()) > 0) {
                throw new ApiError("最大提现额为" + config.get("max").getAsString() + "元");
            }
            if (amount.compareTo(config.get("min").getAsBigDecimal()) < 0) {
                throw new ApiError("最小提现额为" + config.get("min").getAsString() + "元");
            }
            store.checkPayPassword(user, request.param("pay_pass"));
            BigDecimal charge = serviceCharge(store, amount);
            if (request.param("eoc_num") != null) {
                BigDecimal deduction = new BigDecimal(request.param("allowable_deductions"));
                BigDecimal eoc = new BigDecimal(request.param("eoc_num"));
                if (deduction.compareTo(charge) > 0
                        || eoc.multiply(config.get("eoc_price").getAsBigDecimal()).compareTo(deduction) < 0) {
                    throw new ApiError("EOC抵扣有误");
                }
                store.change(user, "eoc", eoc.negate(), "抵扣提现服务费");
                charge = charge.subtract(deduction);
            }
            store.change(user, "taobaoke", amount.negate(), "提现");
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("amount", Store.money(amount));
            withdrawal.addProperty("service_charge", Store.money(charge));
            withdrawal.addProperty("created_at", Store.now());
            withdrawal.addProperty("status", 0);
            withdrawal.add("account_info", account);
            state.withdrawals.computeIfAbsent(user.id, id -> new ArrayList<>()).add(0, withdrawal);
            return withdrawal;
        });
        server.route("GET", "api/v1/taobaoke/withdrawal", request -> request.page(state.withdrawals.getOrDefault(request.user().id, new ArrayList<>())));
    }

    /** The config's rate of the amount, cut to cents as the app shows it. */
    private static BigDecimal serviceCharge(Store store, BigDecimal amount) {
        BigDecimal rate = store.data.getAsJsonObject("taobaoke_withdrawal").get("service_charge").getAsBigDecimal();
        return amount.multiply(rate).setScale(2, RoundingMode.DOWN);
    }
}
