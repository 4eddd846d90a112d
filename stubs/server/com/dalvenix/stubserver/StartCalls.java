package com.dalvenix.stubserver;

import app.proto.AdProtos;
import app.proto.IndexMessages;
import app.proto.MaintainProto;
import app.proto.PushProto;
import app.proto.UserLoginProto;
import com.sun.net.httpserver.HttpServer;
import ures.proto.UresProto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * What the app asks as it starts: the switches (system property "stubserver.switches", e.g.
 * "3=1,7=0"), dynamic settings (none), the splash ad ("stubserver.ad.image", "stubserver.ad.url",
 * "stubserver.ad.duration"), maintenance (a notice in "stubserver.maintain" answers code 16666),
 * the activation report (remembered per device), level resources (none) and the push client id
 * (kept per user). It also stores uploaded files: PUT /upload/... keeps the body, GET gives it back.
 */
class StartCalls {
    /** The error code the app reads as "the server is under maintenance". */
    private static final int MAINTAIN = 16666;
    private final StubServer server;
    private final Set<String> activatedDevices = new LinkedHashSet<>();
    private final Map<Long, String> pushClientIds = new HashMap<>();
    final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();

    StartCalls(StubServer server) {
        this.server = server;
    }

    /** The switches as the setting gives them when asked. */
    private PushProto.GetOnOffListResponse onOffList() {
        Map<Integer, Integer> switches = new HashMap<>();
        for (String pair : System.getProperty("stubserver.switches", "").split(",")) {
            String[] kv = pair.split("=");
            if (kv.length == 2) switches.put(Integer.parseInt(kv[0].trim()), Integer.parseInt(kv[1].trim()));
        }
        PushProto.GetOnOffListResponse rsp = new PushProto.GetOnOffListResponse();
        rsp.items = switches.entrySet().stream().map(e -> {
            PushProto.Items item = new PushProto.Items();
            item.type = e.getKey();
            item.onOff = e.getValue();
            return item;
        }).toArray(PushProto.Items[]::new);
        return rsp;
    }

    void register() {
        server.on("user.UserExtObj", "NoAuthOnOffList", call -> {
            call.body(new PushProto.NoAuthOnOffListRequest());
            return onOffList();
        });
        // A logged-in player's switches are the same as everyone's.
        server.on("user.UserExtObj", "GetOnOffList", call -> {
            call.body(new PushProto.GetOnOffListRequest());
            return onOffList();
        });
        server.on("user.UserExtObj", "GetDynConf", call -> {
            PushProto.DyConfig rsp = new PushProto.DyConfig();
            rsp.group = call.body(new PushProto.DyConfigReq()).group;
            return rsp;
        });
        server.on("index.IndexExtObj", "GetAppAdConfig", call -> {
            IndexMessages.AppAdResponse rsp = new IndexMessages.AppAdResponse();
            rsp.image = System.getProperty("stubserver.ad.image", "");
            if (!rsp.image.isEmpty()) {
                rsp.url = System.getProperty("stubserver.ad.url", "");
                rsp.duration = Integer.getInteger("stubserver.ad.duration", 3);
            }
            return rsp;
        });
        server.on("index.IndexExtObj", "CheckMaintain", call -> {
            String notice = System.getProperty("stubserver.maintain", "");
            if (!notice.isEmpty()) throw new StubServer.CallError(MAINTAIN, notice);
            return new MaintainProto.MaintainResponse();
        });
        server.on("index.IndexExtObj", "GetAdActive", call -> {
            AdProtos.GetAdActiveReq req = call.body(new AdProtos.GetAdActiveReq());
            if (req.deviceId.isEmpty()) throw new StubServer.CallError(400, "设备id为空");
            activatedDevices.add(req.deviceId);
            return new AdProtos.GetAdActiveRes();
        });
        server.on("ures.UresExtObj", "GetSourceConf", call -> {
            call.body(new UresProto.GetResConfigReq());
            return new UresProto.GetResConfigRes();
        });
        server.on("userstatus.UserStatusExtObj", "UpdatePushCId", call -> {
            UserLoginProto.UpdatePushCIdRequest req = call.body(new UserLoginProto.UpdatePushCIdRequest());
            pushClientIds.put(call.uid(), req.clientId);
            return new UserLoginProto.UpdatePushCIdResponse();
        });
    }

    /** Serves /upload/: a PUT stores the body under its path, a GET returns it (404 if none). */
    void serveUploads(HttpServer http) {
        http.createContext("/upload/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = null;
            int code = 404;
            if ("PUT".equals(exchange.getRequestMethod())) {
                try (InputStream in = exchange.getRequestBody()) {
                    uploads.put(path, in.readAllBytes());
                }
                code = 200;
            } else if ((body = uploads.get(path)) != null) {
                code = 200;
            }
            exchange.sendResponseHeaders(code, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
    }
}
