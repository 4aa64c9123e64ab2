// Replacement of the app's own server (api.php?g=…&c=…&a=…) and a plain stand-in for WeChat's
// OAuth API (sns/oauth2/access_token, sns/userinfo), for running the app and its tests here.
// HTTP on the JDK's com.sun.net.httpserver, bound to 127.0.0.1; the work is done by ServerState
// (app API) and WeChatOAuth, both seeded from server-data.json beside this file.
// Start on its own: see README (java -Dserver.port=8123 -cp <classes>:<dependencies> server.AppServer)
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppServer {

    private static final String DATA = "/server/server-data.json";

    private final HttpServer http;
    private final ExecutorService pool;
    private final ServerState state;
    private final WeChatOAuth weChat;
    private boolean verbose;

    private AppServer(HttpServer http, JSONObject data) {
        this.http = http;
        this.state = new ServerState(data);
        this.weChat = new WeChatOAuth(data.getJSONObject("wechat_profile"));
        this.pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts a server with fresh state from the data file; port 0 picks a free port. */
    public static AppServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            AppServer server = new AppServer(http, loadData());
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the server on port " + port, e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The server's state, for tests (e.g. state().order(orderId), state().smsCode(phone)). */
    public ServerState state() {
        return state;
    }

    /** Runs until the process is stopped; the port comes from -Dserver.port (default 8123). */
    public static void main(String[] args) throws InterruptedException {
        int port = Integer.parseInt(System.getProperty("server.port", "8123"));
        AppServer server = start(port);
        server.verbose = true;
        System.out.println("AppServer listening on http://127.0.0.1:" + server.getPort() + "/");
        Thread.currentThread().join();
    }

    private static JSONObject loadData() throws IOException {
        try (InputStream in = AppServer.class.getResourceAsStream(DATA)) {
            if (in == null) {
                throw new IOException(DATA + " is not on the class path");
            }
            return JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8), Feature.OrderedField);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object reply;
        try {
            Map<String, String> params = params(ex);
            String path = ex.getRequestURI().getPath();
            byte[] png = path.endsWith("/api.php") && "YunkeTwo".equals(params.get("c")) && "qrpng".equals(params.get("a"))
                    ? ServerState.qrPng(params.get("shareid")) : null;
            if (png != null) {
                ex.getResponseHeaders().set("Content-Type", "image/png");
                ex.sendResponseHeaders(200, png.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(png);
                }
                return;
            }
            if (path.endsWith("/api.php")) {
                reply = state.dispatch(params.get("c"), params.get("a"), params);
                if (reply == null) {
                    code = 404;
                    reply = ServerState.fail(404, "没有这个接口: c=" + params.get("c") + "&a=" + params.get("a"));
                }
            } else if (path.endsWith("/sns/oauth2/access_token")) {
                reply = weChat.accessToken(params);
            } else if (path.endsWith("/sns/userinfo")) {
                reply = weChat.userInfo(params);
            } else {
                code = 404;
                reply = ServerState.fail(404, "没有这个地址: " + path);
            }
        } catch (RuntimeException e) {
            // A RuntimeException, including one from the WeChat handlers, comes back as HTTP 500
            // in the app's status/errorMsg envelope. WeChat itself reports failures as
            // errcode/errmsg JSON.
            code = 500;
            reply = ServerState.fail(500, "服务器错误: " + e);
        }
        byte[] body = (reply instanceof String ? (String) reply : JSON.toJSONString(reply)).getBytes(StandardCharsets.UTF_8);
        if (verbose) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + new String(body, StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", (reply instanceof String ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query parameters, then the form body (or a JSON object body) on top. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), params);
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.startsWith("{") && (type == null || type.contains("json"))) {
            for (Map.Entry<String, Object> e : JSON.parseObject(body).entrySet()) {
                params.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        } else {
            decodeForm(body, params);
        }
        return params;
    }

    private static void decodeForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
