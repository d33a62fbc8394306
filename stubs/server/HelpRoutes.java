// Stand-in for the app's backend: the help centre (new-user guides and FAQ from the data file),
// the customer-service page, the feedback users send, and their order and system messages.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HelpRoutes {
    public static class State {
        /** Feedback as sent: user_id, content, contact, created_at. */
        public final List<JsonObject> feedback = new ArrayList<>();
        /** user id → the user's messages, newest first (type "order" or "system", read). */
        final Map<Integer, List<JsonObject>> messages = new HashMap<>();
    }

    static void register(ComcServer server) {
        Store store = server.store();
        State state = store.state(State.class);
        server.route("GET", "api/v1/help/courses", request -> store.data("help").getAsJsonObject().get("courses"));
        server.route("GET", "api/v1/help/question/categories",
                request -> store.data("help").getAsJsonObject().get("categories"));
        server.route("GET", "api/v1/help/questions", request -> store.data("help").getAsJsonObject().get("questions"));
        // The customer-service chat is an outside service: a plain page stands in for it.
        server.route("GET", "kefu", request -> new ComcServer.Page("<html><head><meta charset=\"utf-8\">"
                + "<title>在线客服</title></head><body><p>客服暂不在线，请稍后再试。</p></body></html>"));
        server.route("POST", "api/v1/feedback", request -> {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("user_id", request.user().id);
            feedback.addProperty("content", request.require("content", "请输入反馈意见"));
            feedback.addProperty("contact", request.param("contact"));
            feedback.addProperty("created_at", Store.now());
            synchronized (state) {
                state.feedback.add(feedback);
            }
            return null;
        });
        server.route("GET", "api/v1/message/count", request -> {
            JsonObject count = new JsonObject();
            int total = 0;
            for (String type : new String[]{"order", "system"}) {
                int unread = 0;
                String newest = null;
                for (JsonObject message : messages(store, request.user(), type)) {
                    if (newest == null) newest = message.get("title").getAsString();
                    if (!message.get("read").getAsBoolean()) unread++;
                }
                JsonObject item = new JsonObject();
                item.addProperty("unread", unread);
                item.addProperty("newest", newest);
                count.add(type, item);
                total += unread;
            }
            count.addProperty("count", total);
            return count;
        });
        // The page of messages the user reads is marked read.
        server.route("GET", "api/v1/messages", request -> {
            List<JsonObject> page = request.page(messages(store, request.user(), request.require("type", "缺少消息类型")));
            for (JsonObject message : page) message.addProperty("read", true);
            return page;
        });
    }

    /** A new message for the user: type "order" or "system". */
    public static void send(Store store, User user, String type, String title, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("title", title);
        message.addProperty("content", content);
        message.addProperty("created_at", Store.now());
        message.addProperty("read", false);
        synchronized (store.state(State.class)) {
            messages(store, user).add(0, message);
        }
    }

    /** The user's messages; the data file's system notices reach every user. */
    private static List<JsonObject> messages(Store store, User user) {
        State state = store.state(State.class);
        synchronized (state) {
            return state.messages.computeIfAbsent(user.id, id -> {
                List<JsonObject> notices = new ArrayList<>();
                for (JsonElement notice : store.data.getAsJsonArray("messages")) {
                    JsonObject message = notice.getAsJsonObject().deepCopy();
                    message.addProperty("type", "system");
                    message.addProperty("read", false);
                    notices.add(message);
                }
                return notices;
            });
        }
    }

    private static List<JsonObject> messages(Store store, User user, String type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject message : messages(store, user)) {
            if (message.get("type").getAsString().equals(type)) found.add(message);
        }
        return found;
    }
}
