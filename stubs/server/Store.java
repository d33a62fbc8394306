// Stand-in for the app's backend: its in-memory state. The data file (config, ads, catalogue, …)
// plus the users and what they share: tokens, SMS codes, balances and ledgers. Tests may read and
// change it through ComcServer.store().
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Store {
    public static class LedgerEntry {
        public int id;
        public String currency;
        /** Signed: positive credits, negative debits. */
        public BigDecimal amount;
        public String title;
        public String createdAt;
    }

    /** The data file as read (handlers hand out copies through data(key)). */
    public final JsonObject data;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** token → user id */
    public final Map<String, Integer> tokens = new HashMap<>();
    /** phone + "|" + scene → the last code sent */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded files, served at img/{name}. */
    final Map<String, byte[]> files = new HashMap<>();
    /** This server's own address, e.g. http://127.0.0.1:18080/ */
    public String baseUrl;
    private final Map<Class<?>, Object> states = new HashMap<>();
    private final Random random = new Random();
    private int lastId;

    Store(JsonObject data) {
        this.data = data;
    }

    static Store load(String path) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    /** A copy of a top-level entry of the data file, or null. */
    public JsonElement data(String key) {
        JsonElement value = data.get(key);
        return value == null ? null : value.deepCopy();
    }

    /** A domain's own state, made once per store by the class's no-argument constructor. */
    public synchronized <T> T state(Class<T> type) {
        Object state = states.get(type);
        if (state == null) {
            try {
                state = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            states.put(type, state);
        }
        return type.cast(state);
    }

    public synchronized int nextId() {
        return ++lastId;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone.equals(phone)) return user;
        }
        return null;
    }

    public User userByCode(String code) {
        for (User user : users.values()) {
            if (user.code.equalsIgnoreCase(code)) return user;
        }
        return null;
    }

    public User userOfToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** A new user: the lowest member level, an own invite code, empty balances. */
    public synchronized User addUser(String phone, String password) {
        User user = new User();
        user.id = nextId();
        user.phone = phone;
        user.password = password;
        user.name = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        user.createdAt = now();
        user.memberId = ((JsonArray) data.get("members")).get(0).getAsJsonObject().get("id").getAsInt();
        do {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
            user.code = code.toString();
        } while (userByCode(user.code) != null);
        users.put(user.id, user);
        return user;
    }

    /** A new token for the user (earlier ones stay valid). */
    public synchronized String login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }

    /** The member level of the data file's "members" list. */
    public JsonObject member(int id) {
        for (JsonElement member : data.getAsJsonArray("members")) {
            if (member.getAsJsonObject().get("id").getAsInt() == id) return member.getAsJsonObject().deepCopy();
        }
        return null;
    }

    /** Makes a 6-digit code for the phone and scene and prints it: there is no SMS gateway. */
    public synchronized String sendCode(String phone, String scene) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "|" + scene, code);
        System.out.println("[server] SMS to " + phone + " (" + scene + "): " + code);
        return code;
    }

    /** The last code sent to the phone for the scene (for tests), or null. */
    public String lastCode(String phone, String scene) {
        return smsCodes.get(phone + "|" + scene);
    }

    public boolean checkCode(String phone, String scene, String code) {
        return code != null && code.equals(lastCode(phone, scene));
    }

    /** Checks the code and spends it; refused with "验证码错误". */
    public synchronized void useCode(String phone, String scene, String code) {
        if (!checkCode(phone, scene, code)) throw new ApiError("验证码错误");
        smsCodes.remove(phone + "|" + scene);
    }

    /** 1000 without a pay password, 1001 for a wrong one. */
    public void checkPayPassword(User user, String payPassword) {
        if (user.payPassword == null) throw new ApiError(ApiError.NO_PAY_PASSWORD, "请设置支付密码");
        if (!user.payPassword.equals(payPassword)) throw new ApiError(ApiError.WRONG_PAY_PASSWORD, "支付密码错误，请重试");
    }

    /** Whether the user's real-name record has passed (status 1). */
    public boolean realNamed(User user) {
        return user.certification != null && user.certification.get("status").getAsInt() == 1;
    }

    /** 1002 unless the user is real-named. */
    public void requireRealName(User user) {
        if (!realNamed(user)) throw new ApiError(ApiError.REAL_NAME_NEEDED, "兑换需要实名认证");
    }

    /** The users the user invited, oldest first. */
    public List<User> fans(User user) {
        List<User> fans = new ArrayList<>();
        for (User fan : users.values()) {
            if (Integer.valueOf(user.id).equals(fan.inviterId)) fans.add(fan);
        }
        return fans;
    }

    /** The data file's Taobao orders bought through the user's relation id (Taobao is an outside service). */
    public List<JsonObject> taobaokeOrders(User user) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement order : data.getAsJsonArray("taobaoke_orders")) {
            if (order.getAsJsonObject().get("relation_id").getAsString().equals(user.taobaokeRelationId)) orders.add(order.getAsJsonObject());
        }
        return orders;
    }

    /** Courier tracking is an outside service: the record of data.json for the order's waybill, or none. */
    public JsonElement tracking(JsonObject order) {
        JsonElement waybill = order.get("express_no");
        JsonElement record = waybill == null ? null : data.getAsJsonObject("express_tracking").get(waybill.getAsString());
        return record == null ? new JsonArray() : record.deepCopy();
    }

    /** Yuan, cut to cents. */
    public static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.DOWN).toPlainString();
    }

    public BigDecimal balance(User user, String currency) {
        BigDecimal balance = user.balances.get(currency);
        return balance == null ? BigDecimal.ZERO : balance;
    }

    /** Adds amount (negative to take) to a balance and writes the ledger; 1004 when it would go below 0. */
    public synchronized LedgerEntry change(User user, String currency, BigDecimal amount, String title) {
        BigDecimal balance = balance(user, currency).add(amount);
        if (balance.signum() < 0) throw new ApiError(ApiError.BALANCE_SHORT, "余额不足");
        user.balances.put(currency, balance);
        LedgerEntry entry = new LedgerEntry();
        entry.id = nextId();
        entry.currency = currency;
        entry.amount = amount;
        entry.title = title;
        entry.createdAt = now();
        user.ledger.add(0, entry);
        return entry;
    }

    /** Keeps an uploaded file and gives its URL on this server. */
    public synchronized String saveFile(byte[] bytes, String extension) {
        String name = "upload" + nextId() + "." + extension;
        files.put(name, bytes);
        return baseUrl + "img/" + name;
    }
}
