// Stand-in for the store's backend API (what ApiService talks to): a small HTTP server on this
// machine. Its settings and Google services config come from store.json beside it; it keeps what
// it is sent (push tokens, orders, payment confirmations) and answers from that.
package store;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StoreServer {
    public final JsonObject settings;
    public final JsonObject googleServices;
    public final Map<String, String> pushTokens = new ConcurrentHashMap<>();
    public final List<String> payuTransactions = new CopyOnWriteArrayList<>();
    // Razorpay order id -> the store's own order id
    public final Map<String, String> razorpayOrders = new ConcurrentHashMap<>();
    public final List<String> razorpayPayments = new CopyOnWriteArrayList<>();

    private final HttpServer server;

    private StoreServer() throws IOException {
        try (InputStream in = StoreServer.class.getResourceAsStream("store.json")) {
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            settings = data.getAsJsonObject("settings");
            googleServices = data.getAsJsonObject("googleServices");
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    public static StoreServer start() throws IOException {
        return new StoreServer();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = decode(exchange.getRequestURI().getRawQuery());
        form.putAll(decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        switch (path) {
            case "/api/setting": {
                String key = form.get("key");
                if (key != null && settings.has(key)) {
                    answer(exchange, 200, settings.get(key).toString());
                } else {
                    answer(exchange, 404, "{\"success\":false,\"message\":\"unknown setting\"}");
                }
                break;
            }
            case "/api/google-services":
                answer(exchange, 200, googleServices.toString());
                break;
            case "/api/push-token":
                if (isBlank(form.get("user_id")) || isBlank(form.get("push_token"))) {
                    answer(exchange, 400, "{\"success\":false}");
                } else {
                    pushTokens.put(form.get("user_id"), form.get("push_token"));
                    answer(exchange, 200, "{\"success\":true}");
                }
                break;
            case "/api/payu/confirm":
                if (isBlank(form.get("txnid"))) {
                    answer(exchange, 400, "{\"success\":false}");
                } else {
                    payuTransactions.add(form.get("txnid"));
                    answer(exchange, 200, "{\"success\":true}");
                }
                break;
            case "/api/razorpay/order": {
                if (isBlank(form.get("id"))) {
                    answer(exchange, 400, "{\"success\":false}");
                    break;
                }
                String orderId = "order_" + (razorpayOrders.size() + 1);
                razorpayOrders.put(orderId, form.get("id"));
                answer(exchange, 200, "{\"id\":\"" + orderId + "\"}");
                break;
            }
            case "/api/razorpay/confirm": {
                String orderId = form.get("razorpay_order_id");
                if (orderId != null && form.get("id") != null && form.get("id").equals(razorpayOrders.get(orderId))
                        && !isBlank(form.get("razorpay_payment_id"))) {
                    razorpayPayments.add(form.get("razorpay_payment_id"));
                    answer(exchange, 200, "{\"success\":true}");
                } else {
                    answer(exchange, 400, "{\"success\":false,\"message\":\"unknown order\"}");
                }
                break;
            }
            default:
                answer(exchange, 404, "{\"success\":false}");
        }
    }

    private static boolean isBlank(String value) {
        return value == null || value.isEmpty();
    }

    private static Map<String, String> decode(String text) {
        Map<String, String> values = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return values;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
