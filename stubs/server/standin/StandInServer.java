// Stand-in for the servers the app talks to (portal.example and its UAT hosts, push-service.example,
// updates.example, the chat room URL), which these machines cannot reach. One HTTP server on
// 127.0.0.1 with in-memory state; the app is pointed at it by the system property "pc.server".
// It answers in the shapes the app's callbacks parse: form endpoints return a JSON object with
// "errno" ("SUCCESS_200" when the call worked), "errorMsg" and "data".
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Pattern API_PATH = Pattern.compile("^/api/v[0-9.]+/(.*)$");

    private final HttpServer http;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    public final Accounts accounts = new Accounts(this::url);
    public final Content content = new Content(this);
    public final Chat chat = new Chat(this);
    public final Cards cards = new Cards(this);
    /** Push device registrations (push-service.example/api/devices) by device token. */
    /** Tests and tries may slow the media uploads down (to cancel one). */
    public volatile long uploadDelayMillis = 0;
    public final Map<String, Map<String, String>> devices = new java.util.concurrent.ConcurrentHashMap<>();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on the given port (0 = a free one). */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    private static StandInServer shared;

    /** One server for the whole JVM, on a free port (tests and the start share it). */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) shared = start(0);
        return shared;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Every request so far, as "METHOD path" (the API prefix /api/vX/ left out). */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Waits until a request whose "METHOD path" starts with the prefix arrives; false on timeout. */
    public boolean awaitRequest(String prefix, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            for (String request : requests()) {
                if (request.startsWith(prefix)) return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String rawPath = exchange.getRequestURI().getRawPath();
        Matcher api = API_PATH.matcher(rawPath);
        String path = api.matches() ? api.group(1) : rawPath.substring(1);
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        // An upload's body is the file itself, not a form.
        Map<String, String> form = rawPath.contains("therichlife/upload/") ? new LinkedHashMap<>() : parseForm(body);
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) form.putAll(parseForm(query));
        requests.add(exchange.getRequestMethod() + " " + path);
        try {
            Object reply;
            if (path.startsWith("SYSM/setup/track/")) {
                reply = "OK";
            } else if (form.containsKey("token") && !Accounts.sha256(form.get("useridx") + "|" + form.get("timestamp")).equals(form.get("token"))) {
                reply = envelope("ERROR_401", "Invalid request signature", null);
            } else if (path.equals("api/devices") && exchange.getRequestMethod().equals("POST")) {
                if (form.getOrDefault("device_token", "").isEmpty()) {
                    reply = envelope("ERROR_400", "No device token", null);
                } else {
                    devices.put(form.get("device_token"), new LinkedHashMap<>(form));
                    reply = envelope("SUCCESS_200", "", form.get("device_token"));
                }
            } else if (path.startsWith("therichlife/upload/") && exchange.getRequestMethod().equals("PUT")) {
                // The object storage for posts' media: the file is kept and its public path returned.
                String stored = "files/posts/" + path.substring(path.lastIndexOf('/') + 1);
                try {
                    Thread.sleep(uploadDelayMillis);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                accounts.files.put(stored, raw);
                reply = url() + "/" + stored;
            } else if (accounts.files.containsKey(path)) {
                reply = accounts.files.get(path);
            } else if ((reply = accounts.handle(path, form)) == null && (reply = content.handle(path, form)) == null
                    && (reply = chat.handle(path, form)) == null && (reply = cards.handle(path, form)) == null) {
                send(exchange, 404, "application/json; charset=utf-8", GSON.toJson(envelope("ERROR_404", "Not found: " + path, null)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (reply instanceof byte[]) {
                send(exchange, 200, path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/" + (path.endsWith(".png") ? "png" : "jpeg"), (byte[]) reply);
            } else if (reply instanceof String) {
                send(exchange, 200, path.endsWith(".html") || path.startsWith("crms/") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8", ((String) reply).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json; charset=utf-8", GSON.toJson(envelope("ERROR_500", String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    static Map<String, Object> envelope(String errno, String errorMsg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("errno", errno);
        reply.put("errorMsg", errorMsg);
        reply.put("data", data);
        return reply;
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        if (body == null || body.isEmpty()) return form;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server alone: java standin.StandInServer [port]. */
    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + server.url());
        Thread.currentThread().join();
    }
}
