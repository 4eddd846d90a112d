package com.dalvenix.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the server stand-in knows, in memory. Calls run one at a time under its lock.
 */
class State {
    static final int SEATS = 9;
    static final long START_GOLD = 1000;
    /** Gift id to its price in gold. */
    static final Map<Integer, Long> GIFT_PRICES = Map.of(1, 1L, 2, 10L, 3, 100L, 4, 520L, 5, 1314L, 6, 99L);
    /** The hall's navigation tabs, by id, and their titles; 娱乐 (193) has second-level navs; 赏金赛 (200) the bounty matches; 精选 (201) the further card factories. */
    static final int[] HALL_NAVS = {1, 2, 193, 200, 201};
    static final String[] HALL_NAV_NAMES = {"推荐", "交友", "娱乐", "赏金赛", "精选"};
    static final String[] HALL_SUB_NAV_NAMES = {"在房间", "房间", "房主"};

    static class User {
        final long id;
        String phone;
        String name;
        String icon = "";
        String signature = "";
        /** The voice identification card the user chose to show (an upload path), "" for none. */
        String soundCard = "";
        int sex;
        long gold = START_GOLD;
        long charm;
        long roomId;
        /** The nice id in use (shown as the user's id), 0 for none. */
        long id2;
        /** Gold spent on gifts, and the gifts received by gift id (the hall's rank lists). */
        long spent;
        final Map<Integer, Long> giftsReceived = new HashMap<>();
        /** Gold of the gifts received, by who gave them (the accompany rank). */
        final Map<Long, Long> giftsFrom = new HashMap<>();
        /** The user's labels by type (1 the user's own, 2 those hoped for in others), as label ids. */
        final Map<Integer, int[]> labels = new HashMap<>();
        /** The personal info page's numbers by SetUserInfo type (13 stature ... 20 weight). */
        final Map<Integer, Integer> details = new HashMap<>();
        /** The rooms the user entered, the latest first, each once (the hall's footprints). */
        final List<Long> footprints = new ArrayList<>();
        /** When the account was made (ms). */
        final long created = System.currentTimeMillis();
        /** Real-name certified (FaceIdCalls): flag 38 of the player's flagVal1. */
        boolean certified;

        User(long id, String phone) {
            this.id = id;
            this.phone = phone;
            this.name = "user" + id;
        }
    }

    static class Room {
        final long id;
        final long ownerId;
        String name;
        String notice = "";
        /** The room's lock: who enters gives it, the owner aside; empty when the room is open. */
        String password = "";
        /** The room's template (1 the normal room). */
        int pattern = 1;
        final Set<Long> members = new LinkedHashSet<>();
        /** The seats; the CP room (100) has one more, its VIP seat (9). */
        final long[] seats = new long[SEATS + 1];
        final List<app.proto.ChairMessages.ChatBroadcast> chat = new ArrayList<>();
        /** The gifts given in the room: time (ms), sender, receiver, gold (the room's rank lists). */
        final List<long[]> gifts = new ArrayList<>();
        /** The room's admins named by its owner: user to admin type (15 admin, 40 super admin). */
        final Map<Long, Integer> admins = new LinkedHashMap<>();
        /** When the room opened, or an anchor room's live last began (ms). */
        long opened = System.currentTimeMillis();
        /** Till when a super manager hid the room from the hall's lists (seconds; 0: shown). */
        long hiddenUntil;

        boolean hidden() {
            return hiddenUntil > System.currentTimeMillis() / 1000;
        }

        int seatCount() {
            return pattern == 100 ? SEATS + 1 : SEATS;
        }

        Room(long id, long ownerId, String name) {
            this.id = id;
            this.ownerId = ownerId;
            this.name = name;
        }
    }

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> phones = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** Proof of a checked code: token to phone. */
    final Map<String, String> smsTokens = new HashMap<>();
    final Map<String, Long> tokens = new java.util.concurrent.ConcurrentHashMap<>();
    final Map<Long, Room> rooms = new LinkedHashMap<>();
    final Map<Long, Set<Long>> follows = new HashMap<>();
    final Map<Long, Set<Long>> blocks = new HashMap<>();
    /** Every gift given, in order: time (ms), sender, receiver, gift id, number, gold. */
    final List<long[]> giftRecords = new ArrayList<>();
    /** The app update on offer; none unless configured (system property "stubserver.upgrade.url"). */
    final String upgradeUrl = System.getProperty("stubserver.upgrade.url", "");
    final int upgradeVersionCode = Integer.getInteger("stubserver.upgrade.versionCode", 0);
    final String upgradeVersionName = System.getProperty("stubserver.upgrade.versionName", String.valueOf(upgradeVersionCode));
    private long nextId = 100000;

    long nextId() {
        return ++nextId;
    }

    User user(long id) throws StubServer.CallError {
        User user = users.get(id);
        // The app asks by the id a user shows: his nice id where he uses one.
        if (user == null) user = users.values().stream().filter(u -> u.id2 != 0 && u.id2 == id).findFirst().orElse(null);
        if (user == null) throw new StubServer.CallError(1001, "用户不存在");
        return user;
    }

    Room room(long id) throws StubServer.CallError {
        Room room = rooms.get(id);
        if (room == null) throw new StubServer.CallError(2001, "房间不存在");
        return room;
    }

    /** The room the user is in. */
    Room currentRoom(long uid) throws StubServer.CallError {
        User user = user(uid);
        if (user.roomId == 0) throw new StubServer.CallError(2005, "不在房间中");
        return room(user.roomId);
    }

    Set<Long> follows(long uid) {
        return follows.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    Set<Long> blocks(long uid) {
        return blocks.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }
}
