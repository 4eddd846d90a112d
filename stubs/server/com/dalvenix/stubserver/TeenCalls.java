package com.dalvenix.stubserver;

import app.proto.IndexMessages;
import app.proto.YoungModeProto;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Teen ("young") mode, kept per user: the app's query (index YoungModel) and the teen page
 * (/commonality/teenager/index.html, the web page the settings' 青少年模式 row opens). The page
 * knows its user by the cookie the app's web view sets (miza-key, the login's token); its form
 * (action=open|close, password) turns the mode on with a password and off with the same one, and
 * each change is pushed to the user (203003), as the app's hall listens for it.
 */
class TeenCalls {
    static final int YOUNG_MODE_PUSH = 203003;

    private final StubServer server;
    /** The password each user opened teen mode with; a user absent here is not in teen mode. */
    private final Map<Long, String> passwords = new ConcurrentHashMap<>();

    TeenCalls(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("index.IndexExtObj", "YoungModel", call -> {
            IndexMessages.YoungModeResponse rsp = new IndexMessages.YoungModeResponse();
            rsp.data = model(call.uid());
            return rsp;
        });
    }

    private YoungModeProto.YoungModeModel model(long uid) {
        YoungModeProto.YoungModeModel model = new YoungModeProto.YoungModeModel();
        model.isOpen = passwords.containsKey(uid);
        return model;
    }

    void serve(HttpServer http) {
        http.createContext("/commonality/teenager/", exchange -> {
            Long uid = server.state.tokens.get(cookie(exchange, "miza-key"));
            int code = 200;
            String text;
            if (uid == null) {
                code = 401;
                text = "请重新登录";
            } else if ("POST".equals(exchange.getRequestMethod())) {
                Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String password = form.getOrDefault("password", "");
                String action = form.getOrDefault("action", "");
                if (password.length() != 4) {
                    code = 400;
                    text = "请输入4位密码";
                } else if ("open".equals(action)) {
                    passwords.putIfAbsent(uid, password);
                    text = "青少年模式已开启";
                } else if ("close".equals(action) && password.equals(passwords.get(uid))) {
                    passwords.remove(uid);
                    text = "青少年模式已关闭";
                } else {
                    code = 403;
                    text = "密码错误";
                }
                if (code == 200) {
                    System.out.println("stub server: teen mode of " + uid + ": " + passwords.containsKey(uid));
                    server.push(uid, YOUNG_MODE_PUSH, model(uid));
                }
            } else {
                text = passwords.containsKey(uid) ? "青少年模式已开启" : "青少年模式未开启";
            }
            page(exchange, code, text, uid != null && passwords.containsKey(uid));
        });
    }

    private static void page(HttpExchange exchange, int code, String text, boolean open) throws IOException {
        String html = "<html><head><meta charset=\"utf-8\"><title>青少年模式</title></head><body><p>" + text
                + "</p><form method=\"post\"><input name=\"password\" type=\"password\" maxlength=\"4\">"
                + "<button name=\"action\" value=\"" + (open ? "close" : "open") + "\">"
                + (open ? "关闭青少年模式" : "开启青少年模式") + "</button></form></body></html>";
        byte[] body = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String cookie(HttpExchange exchange, String name) {
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", java.util.Collections.emptyList())) {
            for (String pair : header.split(";")) {
                String[] f = pair.trim().split("=", 2);
                if (f.length == 2 && f[0].equals(name)) return f[1];
            }
        }
        return "";
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] f = pair.split("=", 2);
            if (f.length == 2) form.put(f[0], URLDecoder.decode(f[1], StandardCharsets.UTF_8));
        }
        return form;
    }
}
