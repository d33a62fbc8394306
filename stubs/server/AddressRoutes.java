// Stand-in for the app's backend: the users' delivery addresses (consignees), as AddressBean reads them.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class AddressRoutes {
    /** Every user's addresses (AddressBean JSON plus "user_id"), oldest first. */
    public static class State {
        public final List<JsonObject> all = new ArrayList<>();

        public synchronized List<JsonObject> of(User user) {
            List<JsonObject> addresses = new ArrayList<>();
            for (JsonObject address : all) {
                if (address.get("user_id").getAsInt() == user.id) addresses.add(address);
            }
            return addresses;
        }

        /** The user's address with this id; refused with "地址不存在". */
        public synchronized JsonObject find(User user, int id) {
            for (JsonObject address : of(user)) {
                if (address.get("id").getAsInt() == id) return address;
            }
            throw new ApiError("地址不存在");
        }

        /** Makes this address the user's only default one. */
        synchronized void makeDefault(User user, JsonObject chosen) {
            for (JsonObject address : of(user)) {
                address.addProperty("default", address == chosen);
            }
        }
    }

    static void register(ComcServer server) {
        Store store = server.store();
        State state = store.state(State.class);
        server.route("GET", "api/v1/consignees", request -> request.page(state.of(request.user())));
        // The first address of a user becomes the default one, as does one sent with "default" true.
        server.route("POST", "api/v1/consignees", request -> {
            User user = request.user();
            JsonObject address = form(request);
            address.addProperty("id", store.nextId());
            address.addProperty("user_id", user.id);
            boolean first = state.of(user).isEmpty();
            synchronized (state) {
                state.all.add(address);
            }
            address.addProperty("default", false);
            if (first || Boolean.parseBoolean(request.param("default"))) state.makeDefault(user, address);
            return address;
        });
        // "default" true makes the address the default one; false takes the mark off it.
        server.route("PUT", "api/v1/consignees/{id}", request -> {
            JsonObject address = state.find(request.user(), request.pathInt("id"));
            JsonObject form = form(request);
            for (String key : form.keySet()) {
                address.add(key, form.get(key));
            }
            if (Boolean.parseBoolean(request.param("default"))) state.makeDefault(request.user(), address);
            else address.addProperty("default", false);
            return address;
        });
        server.route("DELETE", "api/v1/consignees/{id}", request -> {
            User user = request.user();
            JsonObject address = state.find(user, request.pathInt("id"));
            synchronized (state) {
                state.all.remove(address);
            }
            return null;
        });
        server.route("PATCH", "api/v1/consignees/{id}/default", request -> {
            User user = request.user();
            JsonObject address = state.find(user, request.pathInt("id"));
            state.makeDefault(user, address);
            return address;
        });
    }

    /** The form of AddAddressActivity, checked as the app checks it. */
    private static JsonObject form(Request request) {
        JsonObject address = new JsonObject();
        address.addProperty("name", request.require("name", "请输入收货人姓名"));
        String phone = request.require("phone", "请输入正确的电话号码");
        if (!phone.matches("\\d{11}")) throw new ApiError("请输入正确的电话号码");
        address.addProperty("phone", phone);
        address.addProperty("area", request.require("area", "请选择区域"));
        address.addProperty("detail", request.require("detail", "请输入详细地址"));
        for (String key : new String[]{"province", "city", "county", "area_code"}) {
            address.addProperty(key, request.param(key));
        }
        return address;
    }
}
