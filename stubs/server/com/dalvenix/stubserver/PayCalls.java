package com.dalvenix.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The charge orders: the app posts the account, pay type, gold and charge item to a channel's
 * order URL and gets the order the channel's app needs. Orders stay unpaid: the pay channels are
 * not rebuilt here.
 */
final class PayCalls {
    static final class Order {
        final String id;
        final String channel;
        final long accountId;
        final long gold;
        final long payConfId;
        final long time = System.currentTimeMillis() / 1000;
        /** Set by the channel's payment notice, which no channel sends here. */
        boolean paid;

        Order(String id, String channel, long accountId, long gold, long payConfId) {
            this.id = id;
            this.channel = channel;
            this.accountId = accountId;
            this.gold = gold;
            this.payConfId = payConfId;
        }
    }

    final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);

    PayCalls(StubServer server) {
    }

    void serve(HttpServer http) {
        http.createContext("/wxpay_request", exchange -> order(exchange, "wechat"));
        http.createContext("/alipay_request", exchange -> order(exchange, "alipay"));
    }

    private void order(HttpExchange exchange, String channel) throws IOException {
        Map<String, String> form = form(exchange.getRequestBody());
        String json;
        long accountId = number(form.get("accountId"));
        long gold = number(form.get("gold"));
        if (accountId <= 0 || gold <= 0) {
            json = "{\"code\":1,\"msg\":\"充值参数错误\"}";
        } else {
            Order order = new Order("P" + nextId.getAndIncrement(), channel, accountId, gold, number(form.get("payConfId")));
            orders.put(order.id, order);
            String data = "wechat".equals(channel)
                    ? "{\"appid\":\"miya-wx\",\"partnerid\":\"miya\",\"prepayid\":\"" + order.id
                    + "\",\"package\":\"Sign=WXPay\",\"noncestr\":\"" + order.id + "\",\"timestamp\":\""
                    + System.currentTimeMillis() / 1000 + "\",\"sign\":\"" + Integer.toHexString(order.id.hashCode()) + "\"}"
                    : "{\"orderInfo\":\"out_trade_no=" + order.id + "&total_amount=" + gold + "\"}";
            json = "{\"code\":0,\"msg\":\"\",\"data\":" + data + "}";
        }
        byte[] answer = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static long number(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
