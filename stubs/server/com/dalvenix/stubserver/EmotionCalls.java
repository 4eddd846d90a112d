package com.dalvenix.stubserver;

import app.proto.ChairMessages;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The room's emotions: the list the app downloads (each one's picture served under /emotion/,
 * one solid colour each), and an emotion sent in a room, pushed to everyone in it; the dice and
 * the finger-guess draw their result here. The app sends an emotion's type and looks it up by its
 * id: each emotion here has the two equal.
 */
class EmotionCalls {
    /** An emotion sent in the room (EmotionConfig). */
    static final int EMOTION_PUSH = 100107;
    static final int DICE = 60010;
    static final int FINGER_GUESS = 60011;
    /** Id, name, colour of each emotion. */
    private static final Object[][] EMOTIONS = {
            {60001, "开心", 0xFFFFC107}, {60002, "大哭", 0xFF2196F3}, {60003, "生气", 0xFFF44336},
            {60004, "亲亲", 0xFFE91E63}, {DICE, "骰子", 0xFF4CAF50}, {FINGER_GUESS, "猜拳", 0xFF9C27B0}};

    private final StubServer server;

    EmotionCalls(StubServer server) {
        this.server = server;
    }

    void register() {
        server.on("room.RoomExtObj", "GetEmotionInfo", call -> {
            ChairMessages.GetEmotionInfoRsp rsp = new ChairMessages.GetEmotionInfoRsp();
            rsp.emotions = new ChairMessages.EmotionBean[EMOTIONS.length];
            for (int i = 0; i < EMOTIONS.length; i++) {
                ChairMessages.EmotionBean bean = new ChairMessages.EmotionBean();
                bean.id = (int) EMOTIONS[i][0];
                bean.type = bean.id;
                bean.name = (String) EMOTIONS[i][1];
                bean.iconUrl = "http://localhost:" + server.getShortLinkPort() + "/emotion/" + bean.id + ".png";
                bean.path = bean.iconUrl;
                rsp.emotions[i] = bean;
            }
            return rsp;
        });
        server.on("room.RoomExtObj", "SendEmotion", call -> {
            long uid = call.uid();
            int id = call.body(new ChairMessages.SendEmotionReq()).emotionId;
            if (index(id) < 0) throw new StubServer.CallError(2008, "表情不存在");
            State.User user = server.state.user(uid);
            if (user.roomId == 0) throw new StubServer.CallError(2005, "不在房间中");
            State.Room room = server.state.room(user.roomId);
            ChairMessages.EmotionConfig push = new ChairMessages.EmotionConfig();
            push.playerId = uid;
            push.emotionId = id;
            if (id == DICE || id == FINGER_GUESS) {
                int result = 1 + ThreadLocalRandom.current().nextInt(id == DICE ? 6 : 3);
                push.resultFlag = 1;
                push.source = new int[] {result};
                push.resultNums = new String[] {String.valueOf(result)};
            }
            for (long member : new java.util.ArrayList<>(room.members)) server.push(member, EMOTION_PUSH, push);
            return new ChairMessages.SendEmotionRsp();
        });
    }

    /** GET /emotion/ID.png: the emotion's picture. */
    void serve(HttpServer http) {
        http.createContext("/emotion/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/emotion/".length());
            int index = -1;
            try {
                index = index(Integer.parseInt(name.replace(".png", "")));
            } catch (NumberFormatException ignored) {
            }
            byte[] body = index < 0 ? null : picture((int) EMOTIONS[index][2]);
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
    }

    private static int index(int id) {
        for (int i = 0; i < EMOTIONS.length; i++) {
            if ((int) EMOTIONS[i][0] == id) return i;
        }
        return -1;
    }

    private static byte[] picture(int argb) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(argb, true));
        g.fillOval(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
