// Stand-in for the platform's server, on 127.0.0.1: see README.
package com.brabevel.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlatformServer {
    public final List<String> paths = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
    public final List<String> paid = new CopyOnWriteArrayList<>();
    public volatile int brabevelP = 0;
    private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    public final String url = "http://127.0.0.1:" + server.getAddress().getPort();

    public PlatformServer() throws IOException {
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public Map<String, String> last(String path) {
        int i = paths.lastIndexOf(path);
        return i < 0 ? null : requests.get(i);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new HashMap<>();
        for (String pair : new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next().split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        String id = String.valueOf(1000 + requests.size());
        requests.add(params);
        paths.add(path);
        JSONObject answer = new JSONObject();
        try {
            JSONObject data = new JSONObject(params);
            if (path.equals("/login")) {
                JSONObject login = new JSONObject(params.get("login_data"));
                answer.put("code", login.optString("authToken").isEmpty() ? 1 : 0);
                data.put("uid", "u" + login.optString("openId").hashCode());
            } else if (path.equals("/pay/config")) {
                data.put("brabevel_p", brabevelP);
            } else if (path.equals("/order")) {
                data.put("order_id", "BV" + id).put("product_id", "p_" + params.get("goods_id"))
                        .put("url", url + "/pay/page?order_id=BV" + id).put("referer", url);
            } else if (path.equals("/order/query")) {
                data.put("status", paid.contains(params.get("order_id")) ? 1 : 0);
            } else if (path.equals("/pay/notify")) {
                paid.add(params.get("order_id"));
            } else if (path.equals("/ad/order")) {
                data.put("order_id", "AD" + id);
            }
            answer.put("data", data);
        } catch (Exception e) {
            throw new IOException(e);
        }
        byte[] body = answer.toString().getBytes("UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
