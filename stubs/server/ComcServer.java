// Stand-in for the app's backend (the server behind ComcApi): plain JDK HTTP server on 127.0.0.1,
// JSON answers in the envelope {"code":0,"msg":"…","data":…}. Not part of the app.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

public class ComcServer {
    public static final int DEFAULT_PORT = 18080;

    /** One line per domain file: each registers its routes on the server. */
    static final List<Consumer<ComcServer>> DOMAINS = Arrays.asList(
            AccountRoutes::register,
            AddressRoutes::register,
            ChargeRoutes::register,
            CollectionRoutes::register,
            EcologyRoutes::register,
            HelpRoutes::register,
            IncomeRoutes::register,
            InviteRoutes::register,
            MakerRoutes::register,
            MiningRoutes::register,
            OrderListRoutes::register,
            ShopOrderRoutes::register,
            ShopRoutes::register,
            TaobaoGoodsRoutes::register,
            TaskRoutes::register,
            UserRoutes::register,
            WalletRoutes::register,
            YouzanRoutes::register
    );

    /** A route's work: returns the envelope's data (null gives {}; errors send null), or throws ApiError. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** Data with a success message other than the default one. */
    public static class Reply {
        final Object data;
        final String msg;

        public Reply(Object data, String msg) {
            this.data = data;
            this.msg = msg;
        }
    }

    /** A web page instead of the envelope: the stand-in of an outside page the app opens. */
    public static class Page {
        final String html;

        public Page(String html) {
            this.html = html;
        }
    }

    private static class Route {
        String method;
        String[] segments;
        Handler handler;
    }

    static final Gson GSON = new Gson();
    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    private final HttpServer http;

    private ComcServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/img/", this::image);
        http.createContext("/", this::dispatch);
        for (Consumer<ComcServer> domain : DOMAINS) {
            domain.accept(this);
        }
    }

    /** Starts a server with a fresh store loaded from the data file (system property comc.data, or stubs/server/data.json). */
    public static ComcServer start(int port) throws IOException {
        ComcServer server = new ComcServer(port, Store.load(System.getProperty("comc.data", "stubs/server/data.json")));
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("[server] listening on http://127.0.0.1:" + port + "/");
    }

    /** method: GET, POST, PUT, PATCH or DELETE; pattern: a path such as "api/v1/adspaces/{id}/ads". */
    public void route(String method, String pattern, Handler handler) {
        Route route = new Route();
        route.method = method;
        route.segments = trim(pattern).split("/");
        route.handler = handler;
        routes.add(route);
    }

    private static String trim(String path) {
        return path.replaceAll("^/+|/+$", "");
    }

    /** The matching route with the fewest {params}, so "favorites/items" wins over "favorites/{id}". */
    private Route match(String method, String[] segments, Map<String, String> params) {
        Route best = null;
        int bestParams = Integer.MAX_VALUE;
        for (Route route : routes) {
            if (!route.method.equals(method) || route.segments.length != segments.length) continue;
            Map<String, String> found = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < segments.length && ok; i++) {
                String part = route.segments[i];
                if (part.startsWith("{") && part.endsWith("}")) {
                    found.put(part.substring(1, part.length() - 1), segments[i]);
                } else {
                    ok = part.equals(segments[i]);
                }
            }
            if (ok && found.size() < bestParams) {
                best = route;
                bestParams = found.size();
                params.clear();
                params.putAll(found);
            }
        }
        return best;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = trim(exchange.getRequestURI().getPath());
        int status = 200;
        int code = 0;
        String msg = "成功";
        JsonElement data = JsonNull.INSTANCE;
        try {
            Map<String, String> params = new HashMap<>();
            Route route = match(method, path.split("/"), params);
            if (route == null) throw new ApiError(404, 404, "接口不存在");
            Object result = route.handler.handle(new Request(exchange, params, store));
            if (result instanceof Page) {
                send(exchange, 200, "text/html; charset=utf-8", ((Page) result).html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (result instanceof Reply) {
                msg = ((Reply) result).msg;
                result = ((Reply) result).data;
            }
            data = result == null ? new JsonObject() : GSON.toJsonTree(result);
        } catch (ApiError e) {
            status = e.status;
            code = e.code;
            msg = e.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            code = 500;
            msg = "服务器错误";
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.add("data", data);
        System.out.println("[server] " + method + " /" + path + " -> " + code + (code == 0 ? "" : " " + msg));
        send(exchange, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** GET /img/{name}: an uploaded file (Store.saveFile), else a solid placeholder picture coloured by its name. */
    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/img/".length());
        byte[] bytes = store.files.get(name);
        if (bytes == null) {
            BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) picture.setRGB(x, y, rgb);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", out);
            bytes = out.toByteArray();
        }
        send(exchange, 200, "image/png", bytes);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
