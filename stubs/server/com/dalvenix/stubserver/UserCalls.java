package com.dalvenix.stubserver;

import app.proto.Messages;
import app.proto.PushProto;
import app.proto.SharedMessages;
import app.proto.TaskMessages;
import com.sun.net.httpserver.HttpServer;
import proto.message.SearchResponses;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The account and user pages beside login: feedback; levels and their ranks, and the
 * level table the app downloads (GET /config/level.js); privacy settings; nice ids (an account's ids, a
 * number of slots for them, one slot more bought with gold, the id in use shown as the user's id
 * and pushed to the user; which accounts own which ids is a setting, "stubserver.niceIds", e.g.
 * 100001=8888|6666;100002=5555); the daily task center (welfare): each task's progress computed
 * from what the server knows of the user.
 */
class UserCalls {
    private final StubServer server;
    private final State state;
    /** The super manager's actions, as target:type:minutes:reason. */
    final List<String> superManagerActions = new ArrayList<>();
    /** Player id to the users they took off their accompany rank. */
    final Map<Long, Set<Long>> accompanyRemoved = new HashMap<>();
    /**
     * The prices of a private message a user may set (IM payment), by id: price in diamonds and
     * the charm a user needs for it; 10 is the one recommended.
     */
    static final long[][] IM_PRICES = {{1, 0, 0}, {2, 10, 0}, {3, 50, 1000}, {4, 100, 5000}};
    /** User id to the id of the message price set; 1 (free) when not set. */
    final Map<Long, Long> imPrice = new HashMap<>();
    /** User id to the voice sign in use. */
    final Map<Long, proto.message.ConfigProto.VoiceSign> voiceSigns = new java.util.concurrent.ConcurrentHashMap<>();
    /** Feedback texts, as they came. */
    final List<String> feedback = new ArrayList<>();
    static final String ACTIVITY = "activity.ActivityExtObj";
    static final int NICE_SLOTS = 3;
    static final long NICE_SLOT_PRICE = 30000;
    static final int SHORT_ID_PUSH = 500012;
    /** User id to its nice ids. */
    final Map<Long, Set<Long>> niceIds = new HashMap<>();
    /** User id to its nice-id slots, when more than NICE_SLOTS were bought. */
    final Map<Long, Integer> niceSlots = new HashMap<>();

    /** The texts offered to read aloud for a voice sign, by id (from 1). */
    static final String[][] VOICE_WORDS = {{"自我介绍", "你好呀，很高兴在这里认识你，希望我们能成为朋友。"},
            {"晚安", "今天辛苦啦，早点休息，明天也要元气满满哦。"}, {"点歌", "想听什么歌？告诉我，我唱给你听。"}};

    /** The privacy switches the settings page shows, by type. */
    static final int[] PRIVACY_TYPES = {1, 2, 3, 11, 13, 14, 15, 16, 17, 18};
    /** User id to its privacy settings (type to value, 1 = on); a type not set is off. */
    final Map<Long, Map<Integer, Integer>> privacy = new HashMap<>();

    /** The top wealth and charm level, and the top devote level. */
    static final int MAX_LEVEL = 60;
    static final int MAX_DEVOTE_LEVEL = 20;

    /** Where wealth or charm level n starts: 500·n·(n+1), so level 1 from 1000. */
    static long levelValue(int level) {
        return 500L * level * (level + 1);
    }

    /** A user's entry on an accompany rank, with how the viewer stands to them. */
    private proto.friend.FriendRelationProtos.AccompanyItem accompanyItem(long viewer, long userId, long value)
            throws StubServer.CallError {
        State.User user = state.user(userId);
        proto.friend.FriendRelationProtos.AccompanyItem item = new proto.friend.FriendRelationProtos.AccompanyItem();
        item.user = new proto.friend.FriendRelationProtos.AccompanyUser();
        item.user.uid = user.id;
        item.user.nickname = user.name;
        item.user.headImg = user.icon;
        item.user.sex = user.sex;
        item.user.roomId = user.roomId;
        boolean follows = state.follows(viewer).contains(userId);
        boolean fan = state.follows(userId).contains(viewer);
        item.relation = viewer == userId ? 0 : follows && fan ? 2 : follows ? 1 : fan ? 5 : 0;
        item.accompanyValue = value;
        return item;
    }

    /** The wealth or charm level of a value, by the level table. */
    static int level(long value) {
        int level = 0;
        while (level < MAX_LEVEL && value >= levelValue(level + 1)) level++;
        return level;
    }

    /** The level table as the app reads it: wealth and charm levels, and devote (hours in rooms, 5·n·n). */
    static String levelConfig() {
        StringBuilder wealth = new StringBuilder();
        StringBuilder devote = new StringBuilder();
        for (int n = 0; n <= MAX_LEVEL; n++) {
            wealth.append(n == 0 ? "" : ",").append("{\"level\":").append(n).append(",\"value\":").append(levelValue(n)).append('}');
        }
        for (int n = 0; n <= MAX_DEVOTE_LEVEL; n++) {
            devote.append(n == 0 ? "" : ",").append("{\"level\":").append(n).append(",\"value\":").append(5 * n * n).append('}');
        }
        return "{\"wealth\":[" + wealth + "],\"charm\":[" + wealth + "],\"devote\":[" + devote + "]}";
    }

    /** Serves the level table. */
    void serve(HttpServer http) {
        http.createContext("/config/level.js", exchange -> {
            byte[] body = levelConfig().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /** The daily task center's activity, and the activity its task statuses are kept under. */
    static final int TASK_ACTIVITY = 1;
    static final int TASK_STATUS_ACTIVITY = 2;
    /** A task's status once it is done (its award given). */
    static final int TASK_DONE = 3;
    static final String[] TASK_TABS = {"每日任务", "新手任务"};

    /** The tasks: id, tab (index in TASK_TABS), name, how many it takes. */
    static TaskMessages.TaskInfo[] tasks() {
        return new TaskMessages.TaskInfo[]{
                task(1, 0, "每日登录", 1, "登录一次"),
                task(2, 0, "送出礼物", 100, "送出价值100金币的礼物"),
                task(3, 1, "设置头像", 1, "上传一张头像"),
                task(4, 1, "进入房间", 1, "进入一个语音房")};
    }

    private static TaskMessages.TaskInfo task(int id, int tab, String name, long count, String remark) {
        TaskMessages.TaskInfo task = new TaskMessages.TaskInfo();
        task.id = id;
        task.tabType = new TaskMessages.TabType();
        task.tabType.id = tab + 1;
        task.tabType.name = TASK_TABS[tab];
        task.name = name;
        task.taskNum = count;
        task.remark = remark;
        task.awards = new TaskMessages.Award[]{new TaskMessages.Award()};
        task.endTime = Long.MAX_VALUE / 2;
        return task;
    }

    /** How far the user is with a task, from its state. */
    static long taskProgress(State.User user, int task) {
        switch (task) {
            case 1: return 1;
            case 2: return Math.min(user.spent, 100);
            case 3: return user.icon.isEmpty() ? 0 : 1;
            default: return user.footprints.isEmpty() ? 0 : 1;
        }
    }

    UserCalls(StubServer server) {
        this.server = server;
        this.state = server.state;
    }

    /** The user's nice ids: at first, those the setting gives it. */
    Set<Long> niceIds(long uid) {
        return niceIds.computeIfAbsent(uid, k -> {
            Set<Long> ids = new LinkedHashSet<>();
            for (String entry : System.getProperty("stubserver.niceIds", "").split(";")) {
                String[] kv = entry.split("=", 2);
                if (kv.length < 2 || Long.parseLong(kv[0].trim()) != uid) continue;
                for (String id : kv[1].split("\\|")) ids.add(Long.parseLong(id.trim()));
            }
            return ids;
        });
    }

    /** The labels by id (from 1), then their type: the first half suits 男 (1), the rest 女 (2). */
    static final String[] LABELS = {"阳光", "幽默", "游戏达人", "暖男", "可爱", "温柔", "声控", "御姐"};

    static proto.message.ConfigProto.LabelConf label(int id) {
        proto.message.ConfigProto.LabelConf conf = new proto.message.ConfigProto.LabelConf();
        conf.id = id;
        conf.name = LABELS[id - 1];
        conf.labelTypeId = id <= LABELS.length / 2 ? 1 : 2;
        conf.labelTypeName = conf.labelTypeId == 1 ? "男" : "女";
        return conf;
    }

    void register() {
        // The room's player search (找ID): users whose name holds the word or whose id or nice id is
        // it, a page at a time.
        server.on("user.UserExtObj", "SearchPlayers", call -> {
            call.uid();
            PushProto.SearchPlayersRequest req = call.body(new PushProto.SearchPlayersRequest());
            String word = req.query.trim();
            java.util.List<app.proto.CommonProtos.SearchPlayerItem> found = new java.util.ArrayList<>();
            synchronized (server.state) {
                for (State.User user : server.state.users.values()) {
                    if (word.isEmpty() || !(user.name.contains(word) || String.valueOf(user.id).equals(word)
                            || user.id2 != 0 && String.valueOf(user.id2).equals(word))) continue;
                    app.proto.CommonProtos.SearchPlayerItem item = new app.proto.CommonProtos.SearchPlayerItem();
                    item.playerId = user.id;
                    item.uid = user.id;
                    item.gloryId = (int) user.id2;
                    item.name = user.name;
                    item.iconUrl = user.icon;
                    item.roomId = user.roomId;
                    found.add(item);
                }
            }
            int size = req.pageSize > 0 ? req.pageSize : 20;
            int from = Math.min(found.size(), Math.max(req.pageNum - 1, 0) * size);
            PushProto.SearchPlayersResponse rsp = new PushProto.SearchPlayersResponse();
            rsp.players = found.subList(from, Math.min(found.size(), from + size)).toArray(new app.proto.CommonProtos.SearchPlayerItem[0]);
            return rsp;
        });
        // The labels a user may pick, by type (the label type is the sex it suits: 1 男, 2 女), and a
        // user's own (type 1) and hoped-for (type 2) labels, set from the tag page.
        server.on("user.UserExtObj", "UserLabelConf", call -> {
            PushProto.UserLabelConfResponse rsp = new PushProto.UserLabelConfResponse();
            rsp.labelList = new proto.message.ConfigProto.LabelConf[LABELS.length];
            for (int i = 0; i < LABELS.length; i++) rsp.labelList[i] = label(i + 1);
            return rsp;
        });
        server.on("user.UserExtObj", "UserLabel", call -> {
            State.User user = state.user(call.uid());
            PushProto.UserLabelResponse rsp = new PushProto.UserLabelResponse();
            rsp.userLabels = new PushProto.UserLabel[2];
            for (int type = 1; type <= 2; type++) {
                rsp.userLabels[type - 1] = new PushProto.UserLabel();
                rsp.userLabels[type - 1].type = type;
                rsp.userLabels[type - 1].labelList = java.util.Arrays.stream(user.labels.getOrDefault(type, new int[0]))
                        .mapToObj(UserCalls::label).toArray(proto.message.ConfigProto.LabelConf[]::new);
            }
            return rsp;
        });
        server.on("user.UserExtObj", "UserSetLabel", call -> {
            PushProto.UserSetLabelRequest req = call.body(new PushProto.UserSetLabelRequest());
            for (int id : req.idList) {
                if (id < 1 || id > LABELS.length) throw new StubServer.CallError(404, "标签不存在");
            }
            synchronized (state) {
                state.user(call.uid()).labels.put(req.type, req.idList);
            }
            return new PushProto.UserSetLabelResponse();
        });
        // The super manager's actions on a user (bans by type and minutes, with the reason; the
        // clearing of a name, signature, album or avatar), kept in order.
        // A player's accompany rank: who gave them gifts, by the gold given (the stand-in keeps no
        // time spent together: minutes 0), less those the player took off it, a page at a time;
        // to another user, their own entry and place.
        server.on("friend.FriendExtObj", "GetPlayerAccompanyRank", call -> {
            long uid = call.uid();
            pb.nano.friend.GetPlayerAccompanyRankReq req = call.body(new pb.nano.friend.GetPlayerAccompanyRankReq());
            State.User player = state.user(req.playerId);
            Set<Long> removed = accompanyRemoved.getOrDefault(player.id, Set.of());
            List<Map.Entry<Long, Long>> rank = new ArrayList<>();
            for (Map.Entry<Long, Long> entry : player.giftsFrom.entrySet()) {
                if (!removed.contains(entry.getKey()) && state.users.containsKey(entry.getKey())) rank.add(entry);
            }
            rank.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            int size = req.pageSize > 0 ? (int) req.pageSize : 20;
            int from = (int) Math.max(0, req.page - 1) * size;
            pb.nano.friend.GetPlayerAccompanyRankRes res = new pb.nano.friend.GetPlayerAccompanyRankRes();
            List<proto.friend.FriendRelationProtos.AccompanyItem> items = new ArrayList<>();
            for (int i = from; i < Math.min(rank.size(), from + size); i++) {
                items.add(accompanyItem(uid, rank.get(i).getKey(), rank.get(i).getValue()));
            }
            res.items = items.toArray(new proto.friend.FriendRelationProtos.AccompanyItem[0]);
            if (uid != player.id) {
                long mine = 0;
                for (int i = 0; i < rank.size(); i++) {
                    if (rank.get(i).getKey() == uid) {
                        res.rank = i + 1;
                        mine = rank.get(i).getValue();
                    }
                }
                res.mine = accompanyItem(uid, uid, mine);
            }
            return res;
        });
        // The asker's accompany value with a player (what he gave him) and how many are on the
        // player's rank (the visiting card's row).
        server.on("friend.FriendExtObj", "GetPlayerAccompanyWithOther", call -> {
            long uid = call.uid();
            pb.nano.friend.GetPlayerAccompanyWithOtherReq req = call.body(new pb.nano.friend.GetPlayerAccompanyWithOtherReq());
            State.User player = state.user(req.playerId);
            Set<Long> removed = accompanyRemoved.getOrDefault(player.id, Set.of());
            pb.nano.friend.GetPlayerAccompanyWithOtherRes res = new pb.nano.friend.GetPlayerAccompanyWithOtherRes();
            for (Map.Entry<Long, Long> entry : player.giftsFrom.entrySet()) {
                if (removed.contains(entry.getKey()) || !state.users.containsKey(entry.getKey())) continue;
                res.rankCount++;
                if (entry.getKey() == uid) res.accompanyValue = entry.getValue();
            }
            return res;
        });
        server.on("friend.FriendExtObj", "DelPlayerAccompanyWithOther", call -> {
            pb.nano.friend.DelPlayerAccompanyWithOtherReq req = call.body(new pb.nano.friend.DelPlayerAccompanyWithOtherReq());
            state.user(req.playerId);
            accompanyRemoved.computeIfAbsent(call.uid(), k -> new LinkedHashSet<>()).add(req.playerId);
            return new pb.nano.friend.DelPlayerAccompanyWithOtherRes();
        });
        // IM payment: the prices on offer and the one the user set; setting one above the user's
        // charm is refused.
        server.on("friend.FriendExtObj", "GetUserIMPaySetting", call -> {
            long uid = call.uid();
            state.user(uid);
            pb.nano.friend.GetUserIMPaySettingRes res = new pb.nano.friend.GetUserIMPaySettingRes();
            res.prices = new app.proto.GoodsProto.PriceItem[IM_PRICES.length];
            long chosen = imPrice.getOrDefault(uid, 1L);
            for (int i = 0; i < IM_PRICES.length; i++) {
                app.proto.GoodsProto.PriceItem item = new app.proto.GoodsProto.PriceItem();
                item.id = IM_PRICES[i][0];
                item.price = IM_PRICES[i][1];
                item.charmLimit = IM_PRICES[i][2];
                item.recommend = item.price == 10;
                res.prices[i] = item;
                if (item.id == chosen) res.price = item.price;
            }
            return res;
        });
        server.on("friend.FriendExtObj", "UpdateUserIMPaySetting", call -> {
            long uid = call.uid();
            State.User user = state.user(uid);
            pb.nano.friend.UpdateUserIMPaySettingReq req = call.body(new pb.nano.friend.UpdateUserIMPaySettingReq());
            long[] price = null;
            for (long[] each : IM_PRICES) if (each[0] == req.payType) price = each;
            if (price == null) throw new StubServer.CallError(5101, "价格不存在");
            if (user.charm < price[2]) throw new StubServer.CallError(5102, "魅力值达到" + price[2] + "才可选");
            imPrice.put(uid, price[0]);
            return new pb.nano.friend.UpdateUserIMPaySettingRes();
        });
        server.on("user.UserExtObj", "UserVoiceConf", call -> {
            PushProto.UserVoiceConfResponse res = new PushProto.UserVoiceConfResponse();
            res.list = new PushProto.VoiceWordItem[VOICE_WORDS.length];
            for (int i = 0; i < VOICE_WORDS.length; i++) {
                res.list[i] = new PushProto.VoiceWordItem();
                res.list[i].id = i + 1;
                res.list[i].title = VOICE_WORDS[i][0];
                res.list[i].content = VOICE_WORDS[i][1];
            }
            return res;
        });
        // The voice sign: the path of the uploaded recording and the words read (in use at once,
        // as type 2); a user's voices.
        server.on("user.UserExtObj", "UpdateVoice", call -> {
            PushProto.UpdateVoiceRequest req = call.body(new PushProto.UpdateVoiceRequest());
            if (req.type == 1 && req.content.startsWith("/upload/voicecard/")) {
                // Type 1 with a card the appraisal made: the voice identification card to show on
                // the profile (type 1 is also the first voice sign text's id).
                PushProto.UpdateVoiceResponse res = new PushProto.UpdateVoiceResponse();
                res.soundCard = state.user(call.uid()).soundCard = req.content;
                return res;
            }
            if (!req.content.startsWith("/upload/")) throw new StubServer.CallError(1006, "录音未上传");
            proto.message.ConfigProto.VoiceSign voice = new proto.message.ConfigProto.VoiceSign();
            voice.type = 2;
            voice.url = req.content;
            voiceSigns.put(state.user(call.uid()).id, voice);
            return new PushProto.UpdateVoiceResponse();
        });
        // An uploaded picture's path kept by its type: 2 the user's head, 20 the voice identification card.
        server.on("user.UserExtObj", "SaveOssImageList", call -> {
            PushProto.SaveOssImageListRequest req = call.body(new PushProto.SaveOssImageListRequest());
            State.User user = state.user(call.uid());
            for (String url : req.ossPaths) {
                String path = java.net.URI.create(url).getPath();
                if (!path.startsWith("/upload/")) throw new StubServer.CallError(1006, "图片未上传");
                if (req.type == 2) user.icon = path;
                else if (req.type == 20) user.soundCard = path;
            }
            return new PushProto.SaveOssImageListResponse();
        });
        server.on("user.UserExtObj", "UserVoice", call -> {
            PushProto.UserVoiceRequest req = call.body(new PushProto.UserVoiceRequest());
            PushProto.UserVoiceResponse res = new PushProto.UserVoiceResponse();
            proto.message.ConfigProto.VoiceSign voice = voiceSigns.get(state.user(req.userId).id);
            if (voice != null) res.voices = new proto.message.ConfigProto.VoiceSign[]{voice};
            return res;
        });
        server.on("user.UserExtObj", "SuperManager", call -> {
            long uid = call.uid();
            PushProto.SuperManagerRequest req = call.body(new PushProto.SuperManagerRequest());
            if (req.targetId == uid) throw new StubServer.CallError(3001, "不能对自己操作");
            if (!state.users.containsKey(req.targetId)) throw new StubServer.CallError(239005, "用户不存在");
            superManagerActions.add(req.targetId + ":" + req.type + ":" + req.time + ":" + req.content);
            // The target is told of the ban (its minutes as seconds; 0 lifts it).
            PushProto.UserBanPush ban = new PushProto.UserBanPush();
            ban.type = req.type;
            ban.flag = req.operType;
            ban.duration = req.time * 60;
            server.push(req.targetId, 500008, ban);
            return new PushProto.SuperManagerResponse();
        });
        // The settings' blacklist takes a user off it (FriendOper, operType 4), as the friend
        // servant's friendOper does: 3 blocks, 4 unblocks.
        server.on("friend.FriendExtObj", "FriendOper", call -> {
            long uid = call.uid();
            pb.nano.friend.FriendOperReq req = call.body(new pb.nano.friend.FriendOperReq());
            if (req.playerId == uid) throw new StubServer.CallError(3001, "不能对自己操作");
            if (req.operType == 3) {
                state.blocks(uid).add(req.playerId);
                state.follows(uid).remove(req.playerId);
                state.follows(req.playerId).remove(uid);
            } else if (req.operType == 4) {
                state.blocks(uid).remove(req.playerId);
            } else {
                throw new StubServer.CallError(400, "未知操作：" + req.operType);
            }
            return new pb.nano.friend.FriendOperRes();
        });
        // Feedback from the login page (no account needed).
        server.on("activity.ActivityExtObj", "GetActivityInfo", call -> {
            SearchResponses.FeedbackReq req = call.body(new SearchResponses.FeedbackReq());
            if (req.content.trim().isEmpty()) throw new StubServer.CallError(1006, "请填写反馈内容");
            feedback.add(req.content);
            System.out.println("stub server: feedback: " + req.content);
            return new SearchResponses.FeedbackRes();
        });
        // The level page: the user's wealth (the gold of the gifts given) and charm, each
        // with its rank among all accounts (1 = highest).
        server.on("user.UserExtObj", "GetLevel", call -> {
            State.User user = state.user(call.uid());
            PushProto.GetLevelResponse rsp = new PushProto.GetLevelResponse();
            rsp.wealth = user.spent;
            rsp.charm = user.charm;
            rsp.wealthRank = 1 + (int) state.users.values().stream().filter(u -> u.spent > user.spent).count();
            rsp.charmRank = 1 + (int) state.users.values().stream().filter(u -> u.charm > user.charm).count();
            return rsp;
        });
        // Privacy settings: each switch's value, and a change that answers the value now kept.
        server.on("user.UserExtObj", "PrivacySetting", call -> {
            Map<Integer, Integer> settings = privacy.computeIfAbsent(state.user(call.uid()).id, k -> new HashMap<>());
            PushProto.PrivacySettingResponse rsp = new PushProto.PrivacySettingResponse();
            rsp.onOffList = new PushProto.OnOffItem[PRIVACY_TYPES.length];
            rsp.settings = new PushProto.PrivacySettingItem[PRIVACY_TYPES.length];
            for (int i = 0; i < PRIVACY_TYPES.length; i++) {
                rsp.onOffList[i] = new PushProto.OnOffItem();
                rsp.onOffList[i].type = PRIVACY_TYPES[i];
                rsp.onOffList[i].status = settings.getOrDefault(PRIVACY_TYPES[i], 0);
                rsp.settings[i] = new PushProto.PrivacySettingItem();
                rsp.settings[i].type = PRIVACY_TYPES[i];
                rsp.settings[i].value = rsp.onOffList[i].status;
            }
            return rsp;
        });
        server.on("user.UserExtObj", "ChangePrivacy", call -> {
            PushProto.ChangePrivacyRequest req = call.body(new PushProto.ChangePrivacyRequest());
            if (req.setting == null) throw new StubServer.CallError(1006, "设置项不能为空");
            privacy.computeIfAbsent(state.user(call.uid()).id, k -> new HashMap<>()).put(req.setting.type, req.setting.value);
            PushProto.ChangePrivacyResponse rsp = new PushProto.ChangePrivacyResponse();
            rsp.setting = new PushProto.Setting();
            rsp.setting.type = req.setting.type;
            rsp.setting.value = req.setting.value;
            return rsp;
        });
        // The daily task center: its activity ids, its tasks, and each task's progress (entering a
        // room is the special task, checked apart).
        server.on(ACTIVITY, "ClientGetActivity", call -> {
            call.body(new Messages.Mode());
            Messages.Pair rsp = new Messages.Pair();
            rsp.min = TASK_ACTIVITY;
            rsp.max = TASK_STATUS_ACTIVITY;
            return rsp;
        });
        server.on(ACTIVITY, "GetActivity", call -> {
            Messages.Envelope rsp = new Messages.Envelope();
            if (call.body(new Messages.Version()).version == TASK_ACTIVITY) {
                SharedMessages.Bundle bundle = new SharedMessages.Bundle();
                bundle.activityId = TASK_ACTIVITY;
                rsp.bundles = new SharedMessages.Bundle[]{bundle};
                rsp.welfare = tasks();
            }
            return rsp;
        });
        server.on(ACTIVITY, "ListWelfare", call -> {
            State.User user = state.user(call.uid());
            call.body(new Messages.Triple());
            List<TaskMessages.TaskStatus> list = new ArrayList<>();
            for (TaskMessages.TaskInfo task : tasks()) {
                if (task.id == 4) continue;
                TaskMessages.TaskStatus status = new TaskMessages.TaskStatus();
                status.id = task.id;
                status.completeNum = taskProgress(user, task.id);
                status.status = status.completeNum >= task.taskNum ? TASK_DONE : 0;
                list.add(status);
            }
            Messages.Items rsp = new Messages.Items();
            rsp.list = list.toArray(new TaskMessages.TaskStatus[0]);
            return rsp;
        });
        server.on(ACTIVITY, "ClientCheckWelfare", call -> {
            State.User user = state.user(call.uid());
            call.body(new Messages.Level2());
            Messages.IntegerMap rsp = new Messages.IntegerMap();
            rsp.welfareStatus = new HashMap<>();
            rsp.welfareStatus.put(4, taskProgress(user, 4) > 0 ? TASK_DONE : 0);
            return rsp;
        });
        // The settings page: the phone the account is bound to.
        server.on("user.UserExtObj", "GetPhone", call -> {
            proto.user.UserExt.GetPhoneRes rsp = new proto.user.UserExt.GetPhoneRes();
            rsp.phoneInfo = new proto.user.UserExt.PhoneInfo();
            rsp.phoneInfo.phone = state.user(call.uid()).phone;
            return rsp;
        });
        server.on(ACTIVITY, "GoodNumList", call -> {
            State.User user = state.user(call.uid());
            Messages.Series rsp = new Messages.Series();
            rsp.series = niceIds(user.id).stream().mapToLong(Long::longValue).toArray();
            rsp.minimum = user.id2;
            rsp.maximum = niceSlots.getOrDefault(user.id, NICE_SLOTS);
            return rsp;
        });
        server.on(ACTIVITY, "UseGoodNum", call -> {
            State.User user = state.user(call.uid());
            Messages.Ticket req = call.body(new Messages.Ticket());
            if (req.tick != user.id && !niceIds(user.id).contains(req.tick)) {
                throw new StubServer.CallError(5001, "你没有这个靓号");
            }
            user.id2 = req.tick == user.id ? 0 : req.tick;
            PushProto.BroadcastShortIdPush push = new PushProto.BroadcastShortIdPush();
            push.playerId = user.id;
            push.shortId = req.tick;
            server.push(user.id, SHORT_ID_PUSH, push);
            return new Messages.EmptyMessageB();
        });
        server.on(ACTIVITY, "DelGoodNum", call -> {
            State.User user = state.user(call.uid());
            Messages.IdList req = call.body(new Messages.IdList());
            for (long id : req.values) {
                if (!niceIds(user.id).remove(id)) throw new StubServer.CallError(5001, "你没有这个靓号");
                if (user.id2 == id) user.id2 = 0;
            }
            return new Messages.EmptyMessageC();
        });
        server.on(ACTIVITY, "BuyGoodNumSlot", call -> {
            State.User user = state.user(call.uid());
            if (user.gold < NICE_SLOT_PRICE) throw new StubServer.CallError(5002, "金币不足");
            user.gold -= NICE_SLOT_PRICE;
            niceSlots.put(user.id, niceSlots.getOrDefault(user.id, NICE_SLOTS) + 1);
            return new Messages.EmptyMessageD();
        });
    }
}
