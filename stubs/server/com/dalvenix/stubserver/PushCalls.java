package com.dalvenix.stubserver;

import app.proto.CommonProtos;
import app.proto.GoodsProto;
import app.proto.PushProto;
import app.proto.SystemProto;
import proto.nano.PushNoticeModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The popup list and the popup pushes: the popups on offer (from the setting
 * {@code stubserver.popup}, {@code style|title|content|button[|url[|subType]]}, style 3 a common popup
 * (subType 2: the H5 popup, the url its page), 4 the "turn on notifications" one, 5 the sign-in, 7 a
 * received coupon (title, description, button, the url its route; valid 7 days); and those a test adds for one user), each listed for a user until the
 * app reports it shown (DialogCallbackV2); a popup pushed to one user goes out as the window
 * notice 101033. The setting {@code stubserver.notice}, {@code title|content[|route]}, is pushed
 * to a user as the common notice 200206 when the hall asks for its popups. The setting
 * {@code stubserver.hallGuide}, {@code roomId|text}, adds the hall's guide (style 6) to each user's list.
 */
final class PushCalls {
    static final String SERVANT = "user.UserExtObj";
    static final int WINDOW_NOTICE = 101033;
    /** The common notice, shown as a snack bar over the top screen. */
    static final int NOTICE = 200206;
    static final int ACCOST_RECOMMEND = 200208;
    /** With the setting stubserver.accostrecommend, each user's first popup list brings the accost recommendation. */
    private final boolean recommendOnList = Boolean.getBoolean("stubserver.accostrecommend");
    private final Set<Long> recommended = ConcurrentHashMap.newKeySet();
    /** The setting stubserver.notice's fields: title, content, route. */
    private final String[] notice = System.getProperty("stubserver.notice", "").split("\\|", -1);

    private final StubServer server;
    private final List<PushNoticeModel.NoticeInfo> popups = new ArrayList<>();
    /** Per popup id, the one user it is for (0 or absent: everyone). */
    private final Map<Integer, Long> popupUser = new ConcurrentHashMap<>();
    private final Map<Long, Set<Integer>> shown = new ConcurrentHashMap<>();

    PushCalls(StubServer server) {
        this.server = server;
        String setting = System.getProperty("stubserver.popup", "");
        if (!setting.isEmpty()) {
            String[] f = setting.split("\\|", -1);
            addPopup(0, Integer.parseInt(f[0]), f.length > 1 ? f[1] : "", f.length > 2 ? f[2] : "",
                    f.length > 3 ? f[3] : "", f.length > 4 ? f[4] : "");
            if (f.length > 5) {
                popups.get(0).subType = Integer.parseInt(f[5]);
                popups.get(0).dialogPatternUrl = f[4];
            }
            if (popups.get(0).dialogStyle == 7) {
                proto.nano.CommentProtos.ReceivedCoupon coupon = new proto.nano.CommentProtos.ReceivedCoupon();
                coupon.title = popups.get(0).title;
                coupon.desc = popups.get(0).content;
                coupon.buttonText = f.length > 3 ? f[3] : "";
                coupon.skipRoute = f.length > 4 ? f[4] : "";
                coupon.expireTime = System.currentTimeMillis() / 1000 + 7 * 86400;
                popups.get(0).payload = com.google.protobuf.nano.MessageNano.toByteArray(coupon);
            }
        }
    }

    void register() {
        server.on(SERVANT, "DialogList", call -> {
            long uid = call.uid();
            PushProto.DialogListResponse rsp = new PushProto.DialogListResponse();
            List<PushNoticeModel.NoticeInfo> open = new ArrayList<>();
            synchronized (popups) {
                for (PushNoticeModel.NoticeInfo popup : popups) {
                    long user = popupUser.getOrDefault(popup.id, 0L);
                    if ((user == 0 || user == uid) && !shown.getOrDefault(uid, new HashSet<>()).contains(popup.id)) {
                        open.add(popup);
                    }
                }
            }
            // With the setting stubserver.hallGuide (ROOMID|TEXT), each user's popups bring the hall's
            // guide (style 6) once: the room's owner as the state holds him, inviting into his room.
            String[] guide = System.getProperty("stubserver.hallGuide", "").split("\\|", 2);
            if (!guide[0].isEmpty() && !shown.getOrDefault(uid, new HashSet<>()).contains(GUIDE_ID)) {
                open.add(hallGuide(Long.parseLong(guide[0]), guide.length > 1 ? guide[1] : ""));
            }
            rsp.dialogList = open.toArray(new PushNoticeModel.NoticeInfo[0]);
            if (notice.length > 1 || !notice[0].isEmpty()) {
                pushNotice(uid, notice[0], notice.length > 1 ? notice[1] : "", notice.length > 2 ? notice[2] : "");
            }
            if (recommendOnList && recommended.add(uid)) {
                pushAccostRecommend(uid);
            }
            // With the setting stubserver.impayprompt, a user who has set no IM price is asked to (push 500024).
            if (Boolean.getBoolean("stubserver.impayprompt") && !server.userCalls.imPrice.containsKey(uid)) {
                server.push(uid, 500024, new PushProto.UserPushEmpty());
            }
            return rsp;
        });
        server.on(SERVANT, "DialogCallbackV2", call -> {
            PushProto.DialogCallbackV2Request req = call.body(new PushProto.DialogCallbackV2Request());
            shown.computeIfAbsent(call.uid(), k -> ConcurrentHashMap.newKeySet()).add(req.type);
            return new PushProto.DialogCallbackV2Response();
        });
    }

    static final int GUIDE_ID = 900;

    /** The hall's guide popup: the room's owner (his head and name), the text, the room to enter. */
    private PushNoticeModel.NoticeInfo hallGuide(long roomId, String text) {
        PushNoticeModel.NoticeInfo popup = popup(GUIDE_ID, 6, "", "", "", "");
        app.proto.ChairMessages.GuideInfo info = new app.proto.ChairMessages.GuideInfo();
        synchronized (server.state) {
            State.Room room = server.state.rooms.get(roomId);
            State.User owner = room == null ? null : server.state.users.get(room.ownerId);
            info.user = new app.proto.ChairMessages.User();
            info.user.id = room == null ? 0 : room.ownerId;
            info.user.name = owner == null || owner.name == null ? String.valueOf(info.user.id) : owner.name;
            info.user.icon = owner == null || owner.icon == null ? "" : owner.icon;
        }
        info.guideText = text;
        info.roomId = roomId;
        popup.payload = com.google.protobuf.nano.MessageNano.toByteArray(info);
        return popup;
    }

    /** A popup on offer to the user (0: every user), shown on any page; its id. */
    int addPopup(long uid, int style, String title, String content, String button, String url) {
        synchronized (popups) {
            PushNoticeModel.NoticeInfo popup = popup(popups.size() + 1, style, title, content, button, url);
            popups.add(popup);
            popupUser.put(popup.id, uid);
            return popup.id;
        }
    }

    /** The H5 popup on offer to the user: its page shown in a web view; its id. */
    int addH5Popup(long uid, String url) {
        int id = addPopup(uid, 3, "", "", "", url);
        synchronized (popups) {
            popups.get(id - 1).subType = 2;
            popups.get(id - 1).dialogPatternUrl = url;
        }
        return id;
    }

    boolean wasShown(long uid, int id) {
        return shown.getOrDefault(uid, new HashSet<>()).contains(id);
    }

    /** The popup pushed to the user at once, as the window notice. */
    void pushPopup(long uid, int style, String title, String content, String button, String url) {
        SystemProto.WindowNotice notice = new SystemProto.WindowNotice();
        notice.notice = popup(1000 + (int) (System.nanoTime() % 1000), style, title, content, button, url);
        server.push(uid, WINDOW_NOTICE, notice);
    }

    /** The common notice pushed to the user at once: a snack bar that opens the route when tapped. */
    void pushNotice(long uid, String title, String content, String route) {
        CommonProtos.CommonInfo notice = new CommonProtos.CommonInfo();
        notice.title = title;
        notice.content = content;
        notice.route = route;
        server.push(uid, NOTICE, notice);
    }

    /** Users to accost recommended to the user: up to six other accounts, pushed as 200208. */
    void pushAccostRecommend(long uid) {
        GoodsProto.RecommendList list = new GoodsProto.RecommendList();
        list.title = "和Ta打个招呼吧";
        List<GoodsProto.RecommendUser> users = new ArrayList<>();
        synchronized (server.state) {
            for (State.User user : server.state.users.values()) {
                if (user.id != uid && users.size() < 6) {
                    GoodsProto.RecommendUser u = new GoodsProto.RecommendUser();
                    u.uid = user.id;
                    u.nickname = user.name == null ? String.valueOf(user.id) : user.name;
                    u.avatar = user.icon;
                    u.desc = user.signature;
                    users.add(u);
                }
            }
        }
        list.users = users.toArray(new GoodsProto.RecommendUser[0]);
        GoodsProto.AccostRecommend recommend = new GoodsProto.AccostRecommend();
        recommend.list = new GoodsProto.RecommendList[] {list};
        server.push(uid, ACCOST_RECOMMEND, recommend);
    }

    /**
     * A popup for any page (location 3) at once (no delay); the callback id is the popup's id, as
     * the app reports it; a button with a web address opens it (action 5), else it only closes.
     */
    private static PushNoticeModel.NoticeInfo popup(int id, int style, String title, String content, String button, String url) {
        PushNoticeModel.NoticeInfo popup = new PushNoticeModel.NoticeInfo();
        popup.id = id;
        popup.callbackId = id;
        popup.dialogStyle = style;
        popup.location = 3;
        popup.title = title;
        popup.content = content;
        if (!button.isEmpty()) {
            SystemProto.NoticeButton b = new SystemProto.NoticeButton();
            b.text = button;
            b.clickable = true;
            b.url = url;
            b.actionType = url.isEmpty() ? 1 : 5;
            popup.buttons = new SystemProto.NoticeButton[] {b};
        }
        return popup;
    }
}
