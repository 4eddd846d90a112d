/*
 * Server stand-in: the app's own server can't be had, so this small server on localhost speaks
 * the app's envelopes (com.dalvenix.core.rpc.request.ApiRequest: RequestPacket in, UpdateCallback
 * out) with the app's own message classes, keeps its state in memory and computes each answer
 * from the request. Short link: HTTP POST /shortmsg, the envelope as the body. Long link: a TCP
 * socket with frames [int length][int cmdId][int seq][body] (see the Mars stand-in's StnLogic);
 * an answer has the call's seq, a push has seq 0. A call it does not know answers code 404.
 *
 * Start: java com.dalvenix.stubserver.StubServer <shortLinkPort> [<longLinkPort>]
 * (0 = any free port; the long link defaults to the short link's port + 1). The app finds it by
 * the settings app.server.host, app.server.shortport and app.server.longport (MarsProfile).
 */
package com.dalvenix.stubserver;

import app.proto.UserLoginProto;
import com.dalvenix.core.rpc.request.ApiRequest;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {
    /** Heartbeat frames, echoed as they come. */
    static final int NOOP_CMDID = 6;
    static final int RELOGIN_PUSH = 501001;
    static final int UNKNOWN_CALL = 404;

    interface Handler {
        MessageNano handle(Call call) throws CallError;
    }

    /** A call's answer with a non-zero code. */
    static class CallError extends Exception {
        final int code;

        CallError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One incoming call. */
    class Call {
        final String servant;
        final String func;
        final Map<String, String> headers;
        final byte[] body;
        final Conn conn;

        Call(ApiRequest.RequestPacket packet, Conn conn) {
            String[] parts = packet.servantName.split("\\.");
            this.servant = parts.length >= 2 ? parts[parts.length - 2] + "." + parts[parts.length - 1] : packet.servantName;
            this.func = packet.funcPath;
            this.headers = packet.headers != null ? packet.headers : new HashMap<>();
            this.body = packet.body;
            this.conn = conn;
        }

        <T extends MessageNano> T body(T message) throws CallError {
            try {
                return MessageNano.mergeFrom(message, body);
            } catch (IOException e) {
                throw new CallError(400, "参数错误");
            }
        }

        String header(String name) {
            String value = headers.get(name);
            return value == null ? "" : value;
        }

        /** The caller's user id, from the X-Token header. */
        long uid() throws CallError {
            Long uid = state.tokens.get(header("X-Token"));
            if (uid == null) throw new CallError(37001, "请重新登录");
            return uid;
        }
    }

    /** A long-link connection. */
    static class Conn {
        final Socket socket;
        final DataOutputStream out;
        volatile long uid;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        synchronized void write(int cmdId, int seq, byte[] body) {
            try {
                out.writeInt(8 + body.length);
                out.writeInt(cmdId);
                out.writeInt(seq);
                out.write(body);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    final State state = new State();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<Long, Conn> online = new ConcurrentHashMap<>();
    private final StartCalls startCalls = new StartCalls(this);
    private final AccountCalls accountCalls = new AccountCalls(this);
    final UserCalls userCalls = new UserCalls(this);
    final ImCalls imCalls = new ImCalls(this);
    private final GiftCalls giftCalls = new GiftCalls(this, startCalls.uploads);
    final CakeCalls cakeCalls = new CakeCalls(this, giftCalls);
    final EntranceCalls entranceCalls = new EntranceCalls(this);
    final PkCalls pkCalls = new PkCalls(this);
    private final VisitCalls visitCalls = new VisitCalls(this);
    private final OrderCalls orderCalls = new OrderCalls(this);
    private final PushCalls pushCalls = new PushCalls(this);
    private final EmotionCalls emotionCalls = new EmotionCalls(this);
    private final GameCalls gameCalls = new GameCalls(this, startCalls.uploads);
    final BountyCalls bountyCalls = new BountyCalls(this);
    final BlindDateCalls blindDateCalls = new BlindDateCalls(this);
    final ShareChairCalls shareChairCalls = new ShareChairCalls(this);
    final BossQueueCalls bossQueueCalls = new BossQueueCalls(this);
    final ThemeCalls themeCalls = new ThemeCalls(this);
    private final TeenCalls teenCalls = new TeenCalls(this);
    private PayCalls payCalls;
    /** The intimate pairs (the hall's hand-in-hand card reads them). */
    MallCalls mallCalls;
    IntimateCalls intimateCalls;
    private ShopCalls shopCalls;
    private HttpServer http;
    private ServerSocket longLink;

    public StubServer() {
        accountCalls.register();
        new HallCalls(this).register();
        new RoomCalls(this).register();
        new SocialCalls(this).register();
        startCalls.register();
        new SoundCalls(this, startCalls.uploads).register();
        // Teen mode
        teenCalls.register();

        // Payment, the community and its groups
        payCalls = new PayCalls(this);
        CommunityCalls community = new CommunityCalls(this);
        community.register();
        new GroupCalls(this, community).register();

        // Room themes, PK, blind dates, shared seats, emotions
        themeCalls.register();
        pkCalls.register();
        blindDateCalls.register();
        shareChairCalls.register();
        emotionCalls.register();

        // Songs, room settings, the hourly rank, votes, cakes, entrances
        new SongCalls(this, startCalls.uploads).register();
        new RoomSettingCalls(this).register();
        new RoomRankCalls(this).register();
        new VoteCalls(this).register();
        cakeCalls.register();
        entranceCalls.register();

        // The user pages and the mall
        userCalls.register();
        mallCalls = new MallCalls(this, startCalls.uploads, giftCalls);
        mallCalls.register();

        // Intimacy, reports, IM, visits
        new IntimateRecordCalls(this, mallCalls).register();
        intimateCalls = new IntimateCalls(this, mallCalls);
        intimateCalls.register();
        reportCalls = new ReportCalls(this, startCalls.uploads);
        reportCalls.register();
        imCalls.register();
        visitCalls.register();
        visitCalls.registerVisitorPages();

        // Orders
        orderCalls.register();

        // Charge, bounty, room types, the boss queue, face check, games
        new ChargeCalls(this, payCalls).register();
        bountyCalls.register();
        new RoomTypeCalls(this, gameCalls).register();
        bossQueueCalls.register();
        new FaceIdCalls(this).register();
        gameCalls.register();

        // Gifts, new-user gifts, eggs, pushes, sign-in, the intimate shop
        giftCalls.register();
        new NewUserCalls(this, giftCalls).register();
        new EggCalls(this, giftCalls).register();
        pushCalls.register();
        new SignCalls(this).register();
        shopCalls = new ShopCalls(this, mallCalls, giftCalls);
        shopCalls.register();

        // Seat PK, after the gifts, whose calls it follows
        new QuickPkCalls(this).register();
    }

    void on(String servant, String func, Handler handler) {
        handlers.put(servant + "/" + func, handler);
    }

    /** The handler registered for a call, so that a later one can hand calls on to it. */
    Handler handler(String servant, String func) {
        return handlers.get(servant + "/" + func);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer();
        int shortLinkPort = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        int longLinkPort = args.length > 1 ? Integer.parseInt(args[1]) : shortLinkPort == 0 ? 0 : shortLinkPort + 1;
        server.start(shortLinkPort, longLinkPort);
        System.out.println("stub server: short link http://127.0.0.1:" + server.getShortLinkPort()
                + "/shortmsg, long link 127.0.0.1:" + server.getLongLinkPort());
    }

    public void start(int shortLinkPort, int longLinkPort) throws IOException {
        InetAddress local = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(local, shortLinkPort), 0);
        http.createContext("/shortmsg", exchange -> {
            byte[] answer = answer(readAll(exchange.getRequestBody()), null);
            exchange.getResponseHeaders().set("Content-Type", "application/protobuf");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        startCalls.serveUploads(http);
        imCalls.serveCloud(http);
        payCalls.serve(http);
        userCalls.serve(http);
        emotionCalls.serve(http);
        giftCalls.serve(http);
        teenCalls.serve(http);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        longLink = new ServerSocket(longLinkPort, 50, local);
        Thread acceptor = new Thread(this::accept, "StubServerLongLink");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public void stop() {
        if (http != null) http.stop(0);
        try {
            if (longLink != null) longLink.close();
        } catch (IOException ignored) {
        }
        for (Conn conn : online.values()) conn.close();
    }

    public int getShortLinkPort() {
        return http.getAddress().getPort();
    }

    public int getLongLinkPort() {
        return longLink.getLocalPort();
    }

    /** The last code sent to the phone and not yet used (the SMS this server stands in for). */
    public String smsCode(String phone) {
        synchronized (state) {
            return state.smsCodes.get(phone);
        }
    }

    /** The sex of the phone's account and the id of the user who invited it (0: none), for a test. */
    public long[] account(String phone) {
        synchronized (state) {
            Long uid = state.phones.get(phone);
            Long inviter = uid == null ? null : accountCalls.invitedBy.get(uid);
            return uid == null ? null : new long[] {state.users.get(uid).sex, inviter == null ? 0 : inviter};
        }
    }

    private ReportCalls reportCalls;

    /** The reports kept (reporter, type, target, reasons, text, pictures), oldest first. */
    public java.util.List<Object[]> reports() {
        synchronized (reportCalls.reports) {
            return new java.util.ArrayList<>(reportCalls.reports);
        }
    }

    /** The orders placed, for a test: id, buyer, seller, skill, count, price, pay, status, stars, appealed (1) each. */
    /** The official feedbacks sent (sender, player, text, pictures), oldest first. */
    public java.util.List<Object[]> feedbacks() {
        synchronized (orderCalls) {
            return new java.util.ArrayList<>(orderCalls.feedbacks);
        }
    }

    public java.util.List<long[]> orders() {
        java.util.List<long[]> list = new java.util.ArrayList<>();
        synchronized (orderCalls) {
            for (OrderCalls.Order o : orderCalls.orders.values()) {
                list.add(new long[] {o.id, o.buyer, o.seller, o.skillId, o.count, o.price, o.pay, o.status, o.score, o.appeal == null ? 0 : 1});
            }
        }
        return list;
    }

    /** A user's player card (the skills he takes orders for), null for none. */
    app.proto.OrderProto.BillPlayerCard playerCard(long uid) {
        return orderCalls.card(uid);
    }

    /** A user's gold, for a test. */
    /** The user's labels of a type (1 own, 2 hoped for), for a test. */
    public int[] labels(long uid, int type) {
        synchronized (state) {
            return state.users.get(uid).labels.getOrDefault(type, new int[0]);
        }
    }

    /** How many charge orders the pay addresses took, for a test. */
    public int payOrders() {
        return payCalls.orders.size();
    }

    public long gold(long uid) {
        synchronized (state) {
            return state.users.get(uid).gold;
        }
    }

    /** Gives users game cards (UID:GAMETYPE:NICKNAME:TYPE.NAME=VALUE/VALUE+...), for a test. */
    public void gameCards(String spec) {
        bountyCalls.addGameCards(spec);
    }

    /** Gives the user bounty tickets (赏金券), for a test. */
    public void giveTickets(long uid, int count) {
        bountyCalls.tickets.merge(uid, count, Integer::sum);
    }

    /** Makes the user a player of the skill, for a test. */
    public void certify(long uid, int skillId) {
        orderCalls.certify(uid, skillId);
    }

    /** Seats the user in the room's game, ready, for a test. */
    public void seatInGame(long roomId, long uid) {
        gameCalls.seat(roomId, uid);
    }

    /** Makes the two users intimate friends of the type, at the level, for a test. */
    public void intimate(long uid, long friendId, int type, int level) {
        synchronized (state) {
            shopCalls.befriend(uid, friendId, type, level);
            shopCalls.befriend(friendId, uid, type, level);
        }
    }

    /** The user's signature as last set, for a test. */
    public String signature(long uid) {
        synchronized (state) {
            return state.users.get(uid).signature;
        }
    }

    /** The room's name as last set, for a test. */
    public String roomName(long roomId) {
        synchronized (state) {
            return state.rooms.get(roomId).name;
        }
    }

    /** Who is in the room now, for a test. */
    public java.util.Set<Long> roomMembers(long roomId) {
        synchronized (state) {
            return new java.util.LinkedHashSet<>(state.rooms.get(roomId).members);
        }
    }

    /** The feedback texts received, for a test. */
    public java.util.List<String> feedback() {
        synchronized (state) {
            return new java.util.ArrayList<>(userCalls.feedback);
        }
    }

    /** Who has visited the user's zone, for a test. */
    public java.util.Set<Long> visitors(long owner) {
        return visitCalls.visitors(owner);
    }

    /** The super manager's actions (target:type:minutes:reason), for a test. */
    public java.util.List<String> superManagerActions() {
        synchronized (state) {
            return new java.util.ArrayList<>(userCalls.superManagerActions);
        }
    }

    /** The users the user has accosted, for a test. */
    public java.util.Set<Long> accosted(long uid) {
        synchronized (state) {
            return new java.util.HashSet<>(giftCalls.accosted.getOrDefault(uid, java.util.Collections.emptySet()));
        }
    }

    /** The users the user follows, for a test. */
    public java.util.Set<Long> follows(long uid) {
        synchronized (state) {
            return new java.util.HashSet<>(state.follows(uid));
        }
    }

    /** The user's gold and charm, for a test. */
    public long[] wallet(long uid) {
        synchronized (state) {
            State.User user = state.users.get(uid);
            return user == null ? null : new long[] {user.gold, user.charm};
        }
    }

    /** How many of the gift the user's bag holds, for a test. */
    public int bagCount(long uid, int giftId) {
        synchronized (state) {
            return giftCalls.bags.getOrDefault(uid, java.util.Map.of()).getOrDefault(giftId, 0);
        }
    }

    /** A popup on offer to the user (style 3 common, 4 "turn on notifications", 5 sign-in), for a test; its id. */
    public int addPopup(long uid, int style, String title, String content, String button) {
        return pushCalls.addPopup(uid, style, title, content, button, "");
    }

    /** An H5 popup (style 3, subType 2: the page at url) on offer to the user, for a test; its id. */
    public int addH5Popup(long uid, String url) {
        return pushCalls.addH5Popup(uid, url);
    }

    /** Whether the app reported the popup shown to the user, for a test. */
    public boolean popupShown(long uid, int id) {
        return pushCalls.wasShown(uid, id);
    }

    /** Users to accost recommended to the user (pushed), for a test. */
    public void pushAccostRecommend(long uid) {
        pushCalls.pushAccostRecommend(uid);
    }

    /** A popup pushed to the user at once (the window notice), for a test. */
    public void pushPopup(long uid, int style, String title, String content, String button) {
        pushCalls.pushPopup(uid, style, title, content, button, "");
    }

    /** The common notice (a snack bar over the top screen) pushed to the user at once, for a test. */
    public void pushNotice(long uid, String title, String content, String route) {
        pushCalls.pushNotice(uid, title, content, route);
    }

    /** The pushes a long-link call makes, held until its answer is sent: a server answers a call before it tells of it. */
    private final ThreadLocal<java.util.List<Runnable>> afterAnswer = new ThreadLocal<>();

    /** Sends a push to the user, if the user's long link is up. */
    void push(long uid, int cmdId, MessageNano message) {
        Conn conn = online.get(uid);
        if (conn != null) {
            byte[] data = MessageNano.toByteArray(message);
            java.util.List<Runnable> held = afterAnswer.get();
            if (held != null) {
                held.add(() -> conn.write(cmdId, 0, data));
            } else {
                conn.write(cmdId, 0, data);
            }
        }
    }

    /**
     * The long link speaks for this user from now on; pushes for the user go there. A link the
     * user held before hears that the user logged in from the given device.
     */
    void bind(Conn conn, long uid, String deviceId) {
        Conn before = online.get(uid);
        if (before != null && before != conn) {
            UserLoginProto.UserReloginPush relogin = new UserLoginProto.UserReloginPush();
            relogin.deviceId = deviceId;
            push(uid, RELOGIN_PUSH, relogin);
        }
        if (conn.uid != 0) online.remove(conn.uid, conn);
        conn.uid = uid;
        online.put(uid, conn);
    }

    void unbind(long uid) {
        Conn conn = online.remove(uid);
        if (conn != null) conn.uid = 0;
    }

    private void accept() {
        while (!longLink.isClosed()) {
            try {
                Socket socket = longLink.accept();
                Thread reader = new Thread(() -> serve(socket), "StubServerConn");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        Conn conn = null;
        try {
            conn = new Conn(socket);
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                int length = in.readInt();
                int cmdId = in.readInt();
                int seq = in.readInt();
                byte[] body = new byte[length - 8];
                in.readFully(body);
                afterAnswer.set(new java.util.ArrayList<>());
                try {
                    conn.write(cmdId, seq, cmdId == NOOP_CMDID ? body : answer(body, conn));
                } finally {
                    java.util.List<Runnable> held = afterAnswer.get();
                    afterAnswer.remove();
                    for (Runnable send : held) send.run();
                }
            }
        } catch (IOException e) {
            if (conn != null && conn.uid != 0) online.remove(conn.uid, conn);
        }
    }

    /** The answer envelope for a request envelope. */
    byte[] answer(byte[] requestBytes, Conn conn) {
        ApiRequest.UpdateCallback answer = new ApiRequest.UpdateCallback();
        try {
            ApiRequest.RequestPacket packet = MessageNano.mergeFrom(new ApiRequest.RequestPacket(), requestBytes);
            Call call = new Call(packet, conn);
            Handler handler = handlers.get(call.servant + "/" + call.func);
            if (handler == null) {
                throw new CallError(UNKNOWN_CALL, "未知请求：" + call.servant + "/" + call.func);
            }
            MessageNano response;
            synchronized (state) {
                response = handler.handle(call);
            }
            answer.body = MessageNano.toByteArray(response);
        } catch (CallError e) {
            answer.code = e.code;
            answer.message = e.getMessage();
        } catch (IOException e) {
            answer.code = 400;
            answer.message = "请求异常";
        }
        return MessageNano.toByteArray(answer);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
