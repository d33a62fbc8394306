// Stand-in for the app's backend: the signed-in user's own settings (login and pay passwords,
// profile and avatar, real-name record with its ID photos), file uploads and the app's version.
package server;

import com.google.gson.JsonObject;

import java.util.Collections;

final class UserRoutes {
    static void register(ComcServer server) {
        Store store = server.store();
        server.route("GET", "api/v1/version/android", request -> store.data("version"));
        server.route("PATCH", "api/v1/user/password", request -> {
            User user = request.user();
            if (!user.password.equals(request.param("old_pass"))) throw new ApiError("旧密码错误");
            String password = request.require("new_pass", "请输入新密码");
            if (password.length() < 6) throw new ApiError("密码不能少于6位");
            user.password = password;
            return null;
        });
        // Checks a code sent to the user's phone without spending it: the password call that follows sends it again.
        server.route("POST", "api/v1/verification/code/valid", request -> Collections.singletonMap("status",
                store.checkCode(request.user().phone, request.param("scene"), request.param("code"))));
        server.route("POST", "api/v1/user/pay-password", request -> {
            User user = request.user();
            if (user.payPassword != null) throw new ApiError("已设置支付密码");
            String payPassword = payPassword(request, "pay_pass");
            store.useCode(user.phone, "pay-pass", request.param("code"));
            user.payPassword = payPassword;
            return null;
        });
        server.route("PATCH", "api/v1/user/forget/pay-password", request -> {
            User user = request.user();
            String payPassword = payPassword(request, "new_pass");
            store.useCode(user.phone, "update-pay-pass", request.param("code"));
            user.payPassword = payPassword;
            return null;
        });
        server.route("PATCH", "api/v1/user/pay-password/valid", request -> {
            User user = request.user();
            if (user.payPassword == null) throw new ApiError(ApiError.NO_PAY_PASSWORD, "请设置支付密码");
            return Collections.singletonMap("status", user.payPassword.equals(request.param("pay_pass")));
        });
        server.route("PATCH", "api/v1/user/pay-password", request -> {
            User user = request.user();
            store.checkPayPassword(user, request.param("old_pay_pass"));
            user.payPassword = payPassword(request, "new_pay_pass");
            return null;
        });
        // The fields sent (name, bio, sex, birthday) change; the answer is the whole user.
        server.route("PUT", "api/v1/user", request -> {
            User user = request.user();
            if (request.param("name") != null) user.name = request.require("name", "请输入昵称");
            if (request.param("bio") != null) user.bio = request.param("bio");
            if (request.param("sex") != null) user.sex = request.intParam("sex", 0);
            if (request.param("birthday") != null) user.birthday = request.param("birthday");
            return user.toJson(store);
        });
        server.route("POST", "api/v1/user/avatar", request -> {
            User user = request.user();
            user.avatar = saveFile(store, request, "avatar");
            return Collections.singletonMap("avatar", user.avatar);
        });
        server.route("POST", "api/v1/upload", request -> {
            request.user();
            return Collections.singletonMap("url", saveFile(store, request, "file"));
        });
        // AuthenBean: {"status", "data"}; no record gives {} (data null).
        server.route("GET", "api/v1/certification", request -> {
            JsonObject record = request.user().certification;
            JsonObject bean = new JsonObject();
            if (record != null) {
                JsonObject data = record.deepCopy();
                bean.add("status", data.remove("status"));
                bean.add("data", data);
            }
            return bean;
        });
        server.route("POST", "api/v1/certification", request -> {
            User user = request.user();
            if (user.certification != null) throw new ApiError("已提交过实名认证");
            user.certification = certification(request);
            return null;
        });
        // Only a refused record may be sent again; it goes back to review.
        server.route("PUT", "api/v1/certification", request -> {
            User user = request.user();
            if (user.certification == null || user.certification.get("status").getAsInt() != 2) {
                throw new ApiError("认证资料不可修改");
            }
            user.certification = certification(request);
            return null;
        });
    }

    /** Six digits. */
    private static String payPassword(Request request, String name) {
        String payPassword = request.param(name);
        if (payPassword == null || !payPassword.matches("\\d{6}")) throw new ApiError("请输入6位数字支付密码");
        return payPassword;
    }

    /** The multipart file of that name, kept on this server; its URL. */
    private static String saveFile(Store store, Request request, String name) {
        for (Request.Part part : request.parts()) {
            if (name.equals(part.name) && part.filename != null && part.data.length > 0) {
                String filename = part.filename;
                return store.saveFile(part.data, filename.substring(filename.lastIndexOf('.') + 1).toLowerCase());
            }
        }
        throw new ApiError("请选择文件");
    }

    /** A record under review (status 0) with the name, the 18-character ID number and the photos' URLs. */
    private static JsonObject certification(Request request) {
        JsonObject record = new JsonObject();
        record.addProperty("name", request.require("name", "请输入姓名"));
        String number = request.require("number", "请输入正确的身份证号码");
        if (number.length() != 18) throw new ApiError("请输入正确的身份证号码");
        record.addProperty("number", number);
        record.addProperty("front", request.require("front", "请上传身份证正面照"));
        record.addProperty("back", request.require("back", "请上传身份证反面照"));
        record.addProperty("type", request.param("type"));
        record.addProperty("status", 0);
        return record;
    }
}
