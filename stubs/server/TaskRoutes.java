// Stand-in for the app's backend: the task centre. The tasks are data.json's; whether a user has
// done one is read from what the server knows of the user (orders paid today, linked ecology
// accounts, ...); sign-in once a day.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class TaskRoutes {
    static class State {
        /** user id → the day (yyyy-MM-dd) of the user's last sign-in */
        final Map<Integer, String> signedOn = new HashMap<>();
    }

    static void register(ComcServer server) {
        Store store = server.store();
        State state = store.state(State.class);
        server.route("GET", "api/v1/user/tasks", request -> {
            User user = request.user();
            JsonObject tasks = store.data("tasks").getAsJsonObject();
            for (String list : new String[]{"novice", "daily"}) {
                for (JsonElement element : tasks.getAsJsonArray(list)) {
                    JsonObject task = element.getAsJsonObject();
                    int progress = progress(store, state, user, task.get("trigger").getAsString());
                    JsonObject note = new JsonObject();
                    note.addProperty("progress", progress);
                    task.add("note", note);
                    task.addProperty("completed", progress >= task.get("number").getAsInt());
                }
            }
            return tasks;
        });
        server.route("POST", "api/v1/sign-in", request -> {
            User user = request.user();
            String today = Store.now().substring(0, 10);
            synchronized (state) {
                if (today.equals(state.signedOn.get(user.id))) throw new ApiError("今天已经签到过了");
                state.signedOn.put(user.id, today);
            }
            return new ComcServer.Reply(null, "签到成功");
        });
    }

    /** How far the user is with a task of this trigger; a trigger the server keeps no record of is 0. */
    private static int progress(Store store, State state, User user, String trigger) {
        switch (trigger) {
            case "sign:in":
                return Store.now().substring(0, 10).equals(state.signedOn.get(user.id)) ? 1 : 0;
            case "fill:invite:code":
                return user.inviterId == null ? 0 : 1;
            case "real:name:auth":
                return store.realNamed(user) ? 1 : 0;
            case "perfect:info":
                return user.avatar != null && user.birthday != null ? 1 : 0;
            case "invite:friend":
                return store.fans(user).size();
            case "shoping":
                int paid = 0;
                String today = Store.now().substring(0, 10);
                for (JsonObject order : store.state(Orders.class).of(user)) {
                    JsonElement time = order.get("pay_time");
                    if (time != null && !time.isJsonNull() && time.getAsString().startsWith(today)) paid++;
                }
                return paid;
            case "bind:ifutrue":
                return EcologyRoutes.linked(store, user, "iFuture") ? 1 : 0;
            case "bind:ifutrue2":
                return EcologyRoutes.linked(store, user, "iFuture2") ? 1 : 0;
            case "bind:imeet":
                return EcologyRoutes.linked(store, user, "iMeet") ? 1 : 0;
            default:
                return 0;
        }
    }
}
