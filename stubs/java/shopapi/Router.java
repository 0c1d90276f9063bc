// Stand-in for the shop's backend (the app's own server cannot be had): the router. It matches
// routes without regard to case, reads the request (query, form or JSON body, the
// Authorization-Token header) and writes the app's envelope: HTTP 200 {"status":"success"|"error",
// "messages":[...],"data":...} for answers and business errors, HTTP 4xx with the app's
// BaseErrorBody for malformed requests, and one log line per request on stdout.
package shopapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class Router implements HttpHandler {

    interface Handler {
        Object handle(Req r);
    }

    /** A malformed request: answered with this HTTP code and a BaseErrorBody. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A business error: HTTP 200, status "error", the message first in messages, data as given. */
    static final class Fail extends RuntimeException {
        final Object data;

        Fail(String message) {
            this(message, null);
        }

        Fail(String message, Object data) {
            super(message);
            this.data = data;
        }
    }

    /** A success envelope with a message or top-level extras (UyelikSozlesmesi, SatisSozlesmesi). */
    static final class Reply {
        final Map<String, Object> body;

        Reply(Object data, String message) {
            body = Json.o("status", "success", "messages", message == null ? List.of() : List.of(message), "data", data);
        }

        Reply with(String key, Object value) {
            body.put(key, value);
            return this;
        }
    }

    /** A reply outside the envelope: pictures, HTML pages, the pay3d JSON, redirects. */
    static final class Raw {
        final int code;
        final String type;
        final byte[] bytes;
        final String location;

        Raw(int code, String type, byte[] bytes, String location) {
            this.code = code;
            this.type = type;
            this.bytes = bytes;
            this.location = location;
        }

        static Raw html(String html) {
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
        }

        static Raw json(Object o) {
            return new Raw(200, "application/json; charset=utf-8", Json.GSON.toJson(o).getBytes(StandardCharsets.UTF_8), null);
        }

        static Raw redirect(String url) {
            return new Raw(302, "text/plain", new byte[0], url);
        }
    }

    /** One request as the handlers see it. */
    static final class Req {
        final String method;
        final String path;
        final String pathParam;
        final Store store;
        final String token;
        final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        JsonObject body;

        Req(String method, String path, String pathParam, Store store, String token) {
            this.method = method;
            this.path = path;
            this.pathParam = pathParam;
            this.store = store;
            this.token = token;
        }

        /** A query/form parameter or JSON body member; null when absent. */
        String str(String name) {
            String v = params.get(name);
            return v != null ? v : Json.str(body, name);
        }

        String need(String name) {
            String v = str(name);
            if (v == null) throw new ApiError(400, "Eksik parametre: " + name);
            return v;
        }

        Integer optInt(String name) {
            String v = str(name);
            if (v == null || v.isBlank() || v.equals("null")) return null;
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "Geçersiz sayı: " + name);
            }
        }

        int i(String name) {
            Integer v = optInt(name);
            if (v == null) throw new ApiError(400, "Eksik parametre: " + name);
            return v;
        }

        int i(String name, int dflt) {
            Integer v = optInt(name);
            return v == null ? dflt : v;
        }

        Double optDouble(String name) {
            String v = str(name);
            if (v == null || v.isBlank()) return null;
            try {
                return Double.parseDouble(v.trim().replace(',', '.'));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "Geçersiz sayı: " + name);
            }
        }

        boolean b(String name) {
            String v = str(name);
            return v != null && (v.equalsIgnoreCase("true") || v.equalsIgnoreCase("on") || v.equals("1"));
        }

        /** The session's customer (guest or member); a request without a known token is refused. */
        Store.Customer customer() {
            Store.Customer c = store.byToken(token);
            if (c == null) throw new ApiError(401, "Oturum bulunamadı. Lütfen uygulamayı yeniden başlatın.");
            return c;
        }

        /** The session's customer, who must have signed in. */
        Store.Customer member() {
            Store.Customer c = customer();
            if (c.guest) throw new Fail("Bu işlem için giriş yapmalısınız.");
            return c;
        }
    }

    private final Store store;
    private final Map<String, Handler> api = new HashMap<>();
    private final Map<String, Handler> root = new HashMap<>();

    Router(Store store) {
        this.store = store;
    }

    /** A route of the app's main base URL (served under /v2/). */
    void get(String path, Handler h) {
        api.put("GET " + key(path), h);
    }

    void post(String path, Handler h) {
        api.put("POST " + key(path), h);
    }

    void route(String method, String path, Handler h) {
        api.put(method + " " + key(path), h);
    }

    /** A route the app reaches on the host root (/gw/..., the pay3d form, pictures, pages). */
    void rootGet(String path, Handler h) {
        root.put("GET " + key(path), h);
    }

    void rootPost(String path, Handler h) {
        root.put("POST " + key(path), h);
    }

    private static String key(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = utf8(ex.getRequestURI().getRawPath());
        int code;
        try {
            Object out;
            try {
                out = dispatch(ex, method, path);
            } catch (ApiError e) {
                out = new Raw(e.code, "application/json; charset=utf-8", Json.GSON.toJson(
                        Json.o("messages", List.of(e.getMessage()), "status", "error")).getBytes(StandardCharsets.UTF_8), null);
            } catch (Fail e) {
                out = Json.o("status", "error", "messages", List.of(e.getMessage()), "data", e.data);
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
                out = new Raw(500, "application/json; charset=utf-8", Json.GSON.toJson(
                        Json.o("messages", List.of("Sunucu hatası"), "status", "error")).getBytes(StandardCharsets.UTF_8), null);
            }
            Raw raw;
            if (out instanceof Raw) raw = (Raw) out;
            else if (out instanceof Reply) raw = Raw.json(((Reply) out).body);
            else if (out instanceof Map && "error".equals(((Map<?, ?>) out).get("status"))) raw = Raw.json(out);
            else raw = Raw.json(new Reply(out, null).body);
            code = raw.code;
            ex.getResponseHeaders().set("Content-Type", raw.type);
            if (raw.location != null) ex.getResponseHeaders().set("Location", raw.location);
            ex.sendResponseHeaders(code, raw.bytes.length == 0 ? -1 : raw.bytes.length);
            if (raw.bytes.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(raw.bytes);
                }
            }
        } finally {
            ex.close();
        }
        System.out.println(method + " " + path + " " + code);
    }

    private Object dispatch(HttpExchange ex, String method, String path) throws IOException {
        String p = key(URLDecoder.decode(path, StandardCharsets.UTF_8));
        Map<String, Handler> table = root;
        if (p.startsWith("v2/")) {
            table = api;
            p = p.substring(3);
        }
        String param = null;
        Handler h = table.get(method + " " + p);
        if (h == null && p.contains("/")) {
            param = p.substring(p.lastIndexOf('/') + 1);
            h = table.get(method + " " + p.substring(0, p.lastIndexOf('/')) + "/*");
        }
        if (h == null) throw new ApiError(404, "Bulunamadı: " + path);
        String token = ex.getRequestHeaders().getFirst("Authorization-Token");
        if (token == null || token.isBlank()) token = cookieToken(ex.getRequestHeaders().getFirst("Cookie"));
        Req r = new Req(method, p, param, store, token);
        parseQuery(utf8(ex.getRequestURI().getRawQuery()), r.params);
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("application/x-www-form-urlencoded")) {
            parseQuery(text, r.params);
        } else if (!text.isEmpty()) {
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) r.body = e.getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(400, "Geçersiz istek gövdesi");
            }
        }
        return h.handle(r);
    }

    /** The request line arrives as ISO-8859-1; bytes a client sent unescaped are read back as UTF-8. */
    private static String utf8(String raw) {
        return raw == null ? null : new String(raw.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static String cookieToken(String cookie) {
        if (cookie == null) return null;
        for (String part : cookie.split(";")) {
            String s = part.trim();
            if (s.startsWith("INV.Customer=")) return s.substring("INV.Customer=".length());
        }
        return null;
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }
}
