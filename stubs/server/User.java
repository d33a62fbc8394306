// Stand-in for the app's backend: a user account with its profile, pay password, real-name
// record, balances and ledger. toJson gives the shape that UserBean reads.
package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User {
    public int id;
    public String phone;
    public String password;
    public String name;
    public String avatar;
    public String bio;
    /** 0 保密, 1 男, 2 女 */
    public int sex;
    public String birthday;
    public JsonObject extend = new JsonObject();
    /** This user's own invite code. */
    public String code;
    public Integer inviterId;
    public String invitedAt;
    public String createdAt;
    /** null until set. */
    public String payPassword;
    public int memberId;
    /** The Taobao authorisation; null until authorised. */
    public String taobaokeRelationId;
    /** The real-name record (AuthenBean's data plus "status": 0 review, 1 passed, 2 refused); null when none. */
    public JsonObject certification;
    /** currency → amount; a currency never touched is 0. */
    public final Map<String, BigDecimal> balances = new HashMap<>();
    /** Newest first. */
    public final List<Store.LedgerEntry> ledger = new ArrayList<>();

    public JsonObject toJson(Store store) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("name", name);
        json.addProperty("avatar", avatar);
        json.addProperty("phone", phone);
        json.addProperty("complete_phone", phone);
        json.addProperty("sex", sex);
        json.addProperty("bio", bio);
        json.addProperty("code", code);
        json.addProperty("created_at", createdAt);
        json.addProperty("pay_pass_status", payPassword != null);
        JsonObject detail = new JsonObject();
        detail.addProperty("birthday", birthday);
        detail.add("extend", extend);
        json.add("detail", detail);
        json.add("member", store.member(memberId));
        User inviter = inviterId == null ? null : store.users.get(inviterId);
        if (inviter != null) {
            JsonObject invite = new JsonObject();
            invite.addProperty("name", inviter.name);
            invite.addProperty("avatar", inviter.avatar);
            invite.addProperty("invited_at", invitedAt);
            json.add("inviter", invite);
        }
        if (taobaokeRelationId != null) {
            JsonObject taobaoke = new JsonObject();
            taobaoke.addProperty("relation_id", taobaokeRelationId);
            json.add("taobaoke", taobaoke);
        }
        return json;
    }
}
