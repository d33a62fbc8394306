// Stand-in for the app's backend: the start-up and account calls (system config, ads, SMS codes,
// register, log in, user info, forgotten password).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;

final class AccountRoutes {
    static void register(ComcServer server) {
        Store store = server.store();
        server.route("GET", "api/v1/appliaction", request -> store.data("config"));
        server.route("GET", "api/v1/adspaces", request -> {
            JsonArray spaces = new JsonArray();
            for (JsonElement space : store.data.getAsJsonArray("adspaces")) {
                JsonObject copy = space.getAsJsonObject().deepCopy();
                copy.remove("ads");
                spaces.add(copy);
            }
            return spaces;
        });
        // An unknown space (BannerUtils asks for -1) has no ads; "id" keeps the ads of that special field.
        server.route("GET", "api/v1/adspaces/{id}/ads", request -> {
            JsonArray ads = new JsonArray();
            String special = request.query("id");
            for (JsonElement space : store.data.getAsJsonArray("adspaces")) {
                if (space.getAsJsonObject().get("id").getAsInt() != request.pathInt("id")) continue;
                for (JsonElement ad : space.getAsJsonObject().getAsJsonArray("ads")) {
                    JsonElement specialId = ad.getAsJsonObject().get("special_id");
                    if (special == null || specialId != null && specialId.getAsString().equals(special)) {
                        ads.add(ad.deepCopy());
                    }
                }
            }
            return ads;
        });
        // Without "number" (phone verification of a logged-in user) the code goes to the user's phone.
        server.route("POST", "api/v1/verification/code", request -> {
            String phone = request.param("number");
            if (phone == null) phone = request.user().phone;
            store.sendCode(phone, request.require("scene", "缺少验证码场景"));
            return null;
        });
        server.route("POST", "api/v1/auth/register", request -> {
            String phone = request.require("phone", "请输入正确的手机号");
            if (store.userByPhone(phone) != null) throw new ApiError("该手机号已注册");
            String password = newPassword(request);
            String inviteCode = request.param("invite_code");
            User inviter = inviteCode == null ? null : store.userByCode(inviteCode);
            if (inviteCode != null && inviter == null) throw new ApiError("邀请码不存在");
            store.useCode(phone, "register", request.param("code"));
            User user = store.addUser(phone, password);
            if (inviter != null) {
                user.inviterId = inviter.id;
                user.invitedAt = user.createdAt;
            }
            return Collections.singletonMap("token", store.login(user));
        });
        // type "password" (phone + password) or "code" (phone + the SMS code of scene "login").
        server.route("POST", "api/v1/auth/login", request -> {
            String phone = request.require("phone", "请输入正确的手机号");
            User user = store.userByPhone(phone);
            if ("code".equals(request.param("type"))) {
                if (user == null) throw new ApiError("该手机号未注册");
                store.useCode(phone, "login", request.param("code"));
            } else if (user == null || !user.password.equals(request.param("password"))) {
                throw new ApiError("手机号或密码错误");
            }
            return Collections.singletonMap("token", store.login(user));
        });
        server.route("GET", "api/v1/user", request -> request.user().toJson(store));
        server.route("PATCH", "api/v1/user/forget/password", request -> {
            String phone = request.require("phone", "请输入正确的手机号");
            User user = store.userByPhone(phone);
            if (user == null) throw new ApiError("该手机号未注册");
            String password = newPassword(request);
            store.useCode(phone, "forget-pass", request.param("code"));
            user.password = password;
            return null;
        });
    }

    /** "password" and "password_confirmation": equal and at least 6 characters. */
    private static String newPassword(Request request) {
        String password = request.require("password", "请输入密码");
        if (!password.equals(request.param("password_confirmation"))) throw new ApiError("两次密码不一致");
        if (password.length() < 6) throw new ApiError("密码不能少于6位");
        return password;
    }
}
