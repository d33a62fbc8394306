// Stand-in for the app's backend: one HTTP call as the handlers read it (path params, query,
// form, JSON body, multipart parts, the Bearer token).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Request {
    public static class Part {
        public String name;
        public String filename;
        public byte[] data;

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private final HttpExchange exchange;
    private final Map<String, String> pathParams;
    private final Store store;
    private final Map<String, List<String>> query;
    private final Map<String, List<String>> form;
    private final List<Part> parts = new ArrayList<>();
    private final byte[] body;
    private JsonObject json;

    Request(HttpExchange exchange, Map<String, String> pathParams, Store store) throws IOException {
        this.exchange = exchange;
        this.pathParams = pathParams;
        this.store = store;
        query = decode(exchange.getRequestURI().getRawQuery());
        body = readAll(exchange.getRequestBody());
        String type = header("Content-Type") == null ? "" : header("Content-Type");
        form = type.startsWith("application/x-www-form-urlencoded")
                ? decode(new String(body, StandardCharsets.UTF_8)) : decode(null);
        if (type.startsWith("multipart/")) {
            readParts(type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        }
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** A {param} of the route's path. */
    public String path(String name) {
        return pathParams.get(name);
    }

    public int pathInt(String name) {
        return Integer.parseInt(path(name));
    }

    public String query(String name) {
        List<String> values = query.get(name);
        return values == null ? null : values.get(0);
    }

    /** All values of a repeated form field, e.g. "ores[]". */
    public List<String> forms(String name) {
        List<String> values = form.get(name);
        return values == null ? Collections.<String>emptyList() : values;
    }

    /** The JSON body as an object ({} when there is none). */
    public JsonObject json() {
        if (json == null) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            json = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        }
        return json;
    }

    public List<Part> parts() {
        return parts;
    }

    /** A value from the JSON body, the form, a text part or the query, in that order; null if absent. */
    public String param(String name) {
        JsonElement value = json().get(name);
        if (value != null && !value.isJsonNull()) {
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        if (form.containsKey(name)) return form.get(name).get(0);
        for (Part part : parts) {
            if (name.equals(part.name) && part.filename == null) return part.text();
        }
        return query(name);
    }

    /** param(name), refused with msg when missing or blank. */
    public String require(String name, String msg) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) throw new ApiError(msg);
        return value.trim();
    }

    /** An amount above 0; refused with msg. */
    public BigDecimal positiveDecimal(String name, String msg) {
        BigDecimal amount = new BigDecimal(require(name, msg));
        if (amount.signum() <= 0) throw new ApiError(msg);
        return amount;
    }

    /** "alipay" or "wxpay", the cash payment services. */
    public String cashPayType() {
        String payType = require("pay_type", "请选择支付方式");
        if (!payType.equals("alipay") && !payType.equals("wxpay")) throw new ApiError("请选择支付方式");
        return payType;
    }

    public int intParam(String name, int fallback) {
        String value = param(name);
        return value == null || value.isEmpty() ? fallback : (int) Double.parseDouble(value);
    }

    /** The user of the Bearer token; HTTP 401 without a valid one. */
    public User user() {
        User user = optionalUser();
        if (user == null) throw ApiError.unauthorized();
        return user;
    }

    public User optionalUser() {
        String auth = header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        return store.userOfToken(auth.substring("Bearer ".length()).trim());
    }

    /**
     * One page of a list, as the app asks for it: offset + limit, or page / page_no (from 1) with
     * page_size / pagesize (default 20); the whole list when none is sent.
     */
    public <T> List<T> page(List<T> all) {
        int size = intParam("limit", intParam("page_size", intParam("pagesize", 20)));
        int from;
        if (param("offset") != null) {
            from = intParam("offset", 0);
        } else if (param("page") != null || param("page_no") != null) {
            from = (intParam("page", intParam("page_no", 1)) - 1) * size;
        } else {
            return all;
        }
        from = Math.max(0, Math.min(from, all.size()));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Map<String, List<String>> decode(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = url(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : url(pair.substring(eq + 1));
            map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    private static String url(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Splits a multipart body; ISO-8859-1 keeps every byte as one char. */
    private void readParts(String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        Pattern filename = Pattern.compile("filename=\"([^\"]*)\"");
        for (String chunk : text.split("--" + Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = new String(chunk.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Part part = new Part();
            Matcher matcher = filename.matcher(head);
            if (matcher.find()) part.filename = matcher.group(1);
            matcher = name.matcher(head.replace("filename=", ""));
            if (matcher.find()) part.name = matcher.group(1);
            String content = chunk.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            part.data = content.getBytes(StandardCharsets.ISO_8859_1);
            parts.add(part);
        }
    }
}
